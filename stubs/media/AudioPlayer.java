// Stand-in for media3's ExoPlayer under the name media.AudioPlayer (PlayerMusicTabs, TaskDispatcher
// kind 16): it builds and wraps a real androidx.media3 ExoPlayer and hands each call on to it.
package media;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public class AudioPlayer {
    /** The real player. */
    protected final ExoPlayer exoPlayer;
    /** Holds the player's listener list. */
    public final PlayerCore core;

    public AudioPlayer(AudioPlayerBuilder builder) {
        this.exoPlayer = builder.builder.build();
        this.core = new PlayerCore(exoPlayer);
    }

    /** Waits until the player is constructed: the real player is complete once built, so nothing is left to wait for. */
    public void initialize() {
    }

    public void setMediaSource(MediaSource mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public void release() {
        exoPlayer.release();
    }

    /** Called after release(): the released player holds nothing more to clear. */
    public void clear() {
    }
}
