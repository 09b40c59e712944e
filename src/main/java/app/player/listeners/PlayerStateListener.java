/*
 * Relays media3 player events to the host activity by kind: kind 0 treats the host as a
 * PlayerWorkout and any other kind as a PlayerMusicTabs. For the workout, playing swaps the button
 * to a pause icon and animates the disc, stopping swaps it back, and the ended state moves on to
 * and plays the next track. For the music tabs, playing reposts the progress task and stopping
 * shows the play icon, while playback-state changes are ignored.
 */
package app.player.listeners;

import androidx.media3.common.Player;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

public final class PlayerStateListener implements Player.Listener
{
    public final int kind;
    /**
     * host must be the activity type its kind casts to, or the cast throws when the event arrives.
     */
    public final AppCompatActivity host;

    public PlayerStateListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private void onIndexIgnored(int i) {
    }

    @Override
	public final void onIsPlayingChanged(boolean flag)
    {
        switch(kind) {
            // default is written first in the switch, but it still handles every kind except 0.
            default:
                PlayerMusicTabs musicTabs = (PlayerMusicTabs) host;
                // A true flag reposts progressTask. A false flag only switches the icon back to play.
                if(flag) {
                    musicTabs.handler.post(musicTabs.progressTask);
                    return;
                }
                musicTabs.playButton.setImageResource(R.drawable.ic_play_circle_outline_36dp);
                return;
            case 0:
                PlayerWorkout playerWorkout = (PlayerWorkout) host;
                if(flag) {
                    playerWorkout.playPauseButton.setImageResource(R.drawable.ic_pause_black_36dp);
                    PlayerWorkout.animateDisc(playerWorkout);
                } else {
                    playerWorkout.playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_36dp);
                }
            break;
        }
    }

    @Override
	public final void onPlaybackStateChanged(int i)
    {
        switch(kind) {
            default:
                return;
            case 0:
                // State 4: the current track has ended, move on to the next one
                if(i == 4) {
                    PlayerWorkout workout = (PlayerWorkout) host;
                    // The icon is reset to play before advanceMusic and playMusic select and start
                    // the next track.
                    workout.playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_36dp);
                    PlayerWorkout.advanceMusic(workout);
                    workout.playMusic();
                }
                break;
        }
    }
}
