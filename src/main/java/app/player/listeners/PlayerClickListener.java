/*
 * Handles the workout player's button taps by action code, reading and changing the
 * PlayerWorkout's shared fields directly. Actions 0 to 7 drive the exercise flow: showing the
 * exercise video, finishing a rep set, stepping to the next or previous exercise, pausing and
 * resuming the exercise timer, and skipping or extending rest. Actions 8 and up drive music:
 * opening the music screen, next and previous track, and play/pause, whose state is kept under
 * "musicplay" in the ID_STORAGE preferences. Actions 1, 2, 3, 4, 6 and 7 cancel and null the
 * timers they replace before calling PlayerWorkout's start methods.
 */
package app.player.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

public final class PlayerClickListener
        implements View.OnClickListener
{
    /**
     * Picks the onClick branch: 0 to 10 are handled explicitly, and every other value falls to the
     * play/pause default.
     */
    public final int action;
    public final PlayerWorkout workout;

    public PlayerClickListener(PlayerWorkout playerWorkout, int action)
    {
        this.action = action;
        workout = playerWorkout;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String youtubeUrl = workout.youtubeUrl;
                // A null or empty url shows a toast instead of starting the video screen.
                if (youtubeUrl != null && !youtubeUrl.equalsIgnoreCase("") && !workout.youtubeUrl.isEmpty()) {
                    youtubeUrl = workout.youtubeUrl.trim();
                    String videoDesc = workout.exerciseInfo;
                    // VideoActivty receives the trimmed url, exerciseName and exerciseInfo under
                    // the keys url, videotitle and description.
                    Intent videoIntent = new Intent(workout.getApplicationContext(), VideoActivty.class);
                    videoIntent.putExtra("url", youtubeUrl);
                    videoIntent.putExtra("videotitle", workout.exerciseName);
                    videoIntent.putExtra("description", videoDesc);
                    workout.startActivity(videoIntent);
                } else {
                    // The toast is kept in workout.toast, replacing any earlier reference held
                    // there.
                    workout.toast = Toast.makeText(workout.getApplicationContext(), "Video not available for this exercise", Toast.LENGTH_SHORT);
                    workout.toast.show();
                }
                return;
            }
            case 1: {
                // Ends a rep set: the running lead-in timer is cancelled and dropped before the
                // calories are added and the rest countdown starts.
                if (workout.setTimer != null) {
                    workout.setTimer.cancel();
                    workout.setTimer = null;
                }
                // An unset calorie value defaults to "5". The value must hold an integer, or
                // parseInt throws NumberFormatException.
                if (workout.calorieBurn == null) {
                    workout.calorieBurn = "5";
                }
                // With the default, 12 calories become 17.
                workout.calories += Integer.parseInt(workout.calorieBurn);
                PlayerWorkout.updateDayCounts(workout);
                PlayerWorkout.startRest(workout);
                return;
            }
            case 2: {
                // textToSpeech is read without a null check, so it must exist before this button
                // can be tapped; speech is stopped and both exercise timers cancelled before the
                // index moves.
                if (workout.textToSpeech.isSpeaking()) {
                    workout.textToSpeech.stop();
                }
                if (workout.setTimer != null) {
                    workout.setTimer.cancel();
                    workout.setTimer = null;
                }
                if (workout.exerciseTimer != null) {
                    workout.exerciseTimer.cancel();
                    workout.exerciseTimer = null;
                }
                // The index changes before loadExercise and startNextPhase run, and timerPaused is
                // cleared only after the new phase has started, so a pause from action 4 is
                // dropped.
                workout.exerciseIndex++;
                workout.loadExercise();
                PlayerWorkout.startNextPhase(workout);
                workout.timerPaused = false;
                return;
            }
            // Same steps as action 2, but exerciseIndex moves back by one.
            case 3: {
                if (workout.textToSpeech.isSpeaking()) {
                    workout.textToSpeech.stop();
                }

                if (workout.setTimer != null) {
                    workout.setTimer.cancel();
                    workout.setTimer = null;
                }

                if (workout.exerciseTimer != null) {
                    workout.exerciseTimer.cancel();
                    workout.exerciseTimer = null;
                }

                workout.exerciseIndex--;
                workout.loadExercise();
                PlayerWorkout.startNextPhase(workout);
                workout.timerPaused = false;
                return;
            }
            case 4: {
                // Only the exercise timer is cancelled. timerResumePending marks the state as
                // resumable by action 5, and the overlay with its resume button replaces the next
                // button.
                if (workout.exerciseTimer != null) {
                    workout.exerciseTimer.cancel();
                    workout.exerciseTimer = null;
                }
                workout.timerResumePending = true;
                workout.timerPaused = true;
                workout.nextButton.setVisibility(View.GONE);
                workout.stopButton.setVisibility(View.VISIBLE);
                workout.rootView.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                // Resuming only happens after action 4 set timerResumePending; the flag is cleared
                // first, so a second tap shows the toast instead of starting the exercise twice.
                if (workout.timerResumePending) {
                    workout.timerResumePending = false;
                    workout.startExercise();
                    workout.timerPaused = false;
                } else {
                    workout.toast = Toast.makeText(workout.getApplicationContext(), "Dont know what to do-...", Toast.LENGTH_SHORT);
                    workout.toast.show();
                }
                // In both cases the next button comes back and the overlay is hidden.
                workout.nextButton.setVisibility(View.VISIBLE);
                workout.rootView.setVisibility(View.GONE);
                return;
            }
            case 6: {
                // Skips the rest: the exercise and rest timers are cancelled, then restSeconds is
                // set to "0" before startRest is called.
                if (workout.textToSpeech.isSpeaking()) {
                    workout.textToSpeech.stop();
                }
                if (workout.exerciseTimer != null) {
                    workout.exerciseTimer.cancel();
                    workout.exerciseTimer = null;
                }
                if (workout.restTimer != null) {
                    workout.restTimer.cancel();
                    workout.restTimer = null;
                }

                workout.restSeconds = "0";
                PlayerWorkout.startRest(workout);
                return;
            }
            case 7: {
                if (workout.exerciseTimer != null) {
                    workout.exerciseTimer.cancel();
                    workout.exerciseTimer = null;
                }
                if (workout.restTimer != null) {
                    workout.restTimer.cancel();
                    workout.restTimer = null;
                }

                // restSeconds must hold an integer string or parseInt throws. Example: "30"
                // becomes "50", and startRest is called after the update, with the old rest timer
                // already cancelled.
                int currentSeconds = Integer.parseInt(workout.restSeconds);
                currentSeconds += 20;
                workout.restSeconds = Integer.toString(currentSeconds);
                PlayerWorkout.startRest(workout);
                return;
            }
            case 8: {
                // Opens the music screen; no field of the workout is changed.
                workout.startActivity(new Intent(workout.getApplicationContext(), PlayerMusicTabs.class));
                return;
            }
            case 9: {
                // The toast only warns; advanceMusic and playMusic still run without a connection.
                if (!AppUtils.isNetworkAvailable(workout.getApplicationContext())) {
                    workout.toast = Toast.makeText(workout.getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
                    workout.toast.show();
                }
                PlayerWorkout.advanceMusic(workout);
                workout.playMusic();
                return;
            }
            case 10: {
                if (!AppUtils.isNetworkAvailable(workout.getApplicationContext())) {
                    workout.toast = Toast.makeText(workout.getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
                    workout.toast.show();
                }

                int musicIndex = workout.musicIndex;
                // Only an index inside musicList is acted on; otherwise playMusic runs with the
                // file name already set.
                if (musicIndex >= 0 && musicIndex < workout.musicList.size()) {
                    boolean alreadyAtFirst = false;
                    // musicIndex is one past the track playing, so the one before it is two back.
                    String musicTitle = (String) workout.musicList.get((musicIndex + workout.musicList.size() - 2) % workout.musicList.size());
                    // If several rows match the title, the last one's file name and title are
                    // kept; no match leaves both fields unchanged.
                    for (MusicDetails music : (LinkedList<MusicDetails>) workout.musicDb.getMusicById(musicTitle)) {
                        workout.musicFileName = music.musicFileName;
                        workout.musicTitle = music.musicFileTitle;
                    }

                    // Going back from the first track wraps around to the last one
                    if (workout.musicIndex == 0) {
                        workout.musicIndex = workout.musicList.size() - 1;
                        alreadyAtFirst = true;
                    }
                    // alreadyAtFirst stops the wrapped index from also being decremented in the
                    // same tap. Example: with 5 tracks, index 0 becomes 4 and index 3 becomes 2.
                    if (workout.musicIndex > 0 && !alreadyAtFirst) {
                        workout.musicIndex--;
                    }
                }
                workout.playMusic();
                return;
            }
            default: {
                if (!AppUtils.isNetworkAvailable(workout.getApplicationContext())) {
                    workout.toast = Toast.makeText(workout.getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
                    workout.toast.show();
                }
                // An empty or "no" stored value counts as stopped and starts playback; any other
                // value toggles by the player's live isPlaying state.
                String playState = workout.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("musicplay", "");
                SharedPreferences.Editor editor = workout.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
                if (playState.equalsIgnoreCase("") || playState.equalsIgnoreCase("no")) {
                    // Pending musicHandler callbacks are dropped before playback starts.
                    if (workout.musicHandler != null) {
                        workout.musicHandler.removeCallbacksAndMessages(null);
                    }
                    Log.e("playerWorkout", "------------------------musicFileName---------------" + workout.musicFileName);
                    // A paused player with a loaded file name longer than one character resumes in
                    // place; otherwise the next track is chosen and played.
                    if (workout.audioPlayer != null && !workout.audioPlayer.isPlaying() && workout.musicFileName != null && workout.musicFileName.length() > 1) {
                        workout.audioPlayer.setPlayWhenReady(true);
                        workout.playPauseButton.setImageResource(R.drawable.ic_pause_black_36dp);
                    } else {
                        PlayerWorkout.advanceMusic(workout);
                        workout.playMusic();
                    }
                    editor.putString("musicplay", "yes");
                    editor.apply();
                } else {
                    // Pausing writes "no" so the next tap takes the start branch above; resuming
                    // reposts musicTask on musicPlayHandler and writes "yes".
                    if (workout.audioPlayer.isPlaying()) {
                        workout.audioPlayer.setPlayWhenReady(false);
                        workout.playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_36dp);
                        editor.putString("musicplay", "no");
                        editor.apply();
                    } else {
                        workout.audioPlayer.setPlayWhenReady(true);
                        workout.playPauseButton.setImageResource(R.drawable.ic_pause_black_36dp);
                        workout.musicPlayHandler.post(workout.musicTask);
                        editor.putString("musicplay", "yes");
                        editor.apply();
                    }
                }
                return;
            }
        }
    }
}
