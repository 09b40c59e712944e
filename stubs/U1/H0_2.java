// Stand-in for media3's ExoPlayer under the obfuscated name U1.H0_2 (PlayerWorkout): the same player
// as media.AudioPlayer, with the obfuscated member names: A setVolume, B stop, x release, r isPlaying,
// z setPlayWhenReady, y setMediaItems, w prepare, v initialize, b the core with the listener set.
package U1;

import java.util.ArrayList;
import java.util.List;

import media.AudioPlayer;
import media.MediaItem;

public class H0_2 extends AudioPlayer {
    /** The core holding the player's listener set. */
    public final D_2 b;

    public H0_2(p_2 builder) {
        super(builder);
        this.b = new D_2(exoPlayer);
    }

    public void A(float volume) {
        exoPlayer.setVolume(volume);
    }

    public void B() {
        exoPlayer.stop();
    }

    public void x() {
        release();
    }

    public boolean r() {
        return isPlaying();
    }

    public void z(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void y(List<? extends MediaItem> mediaItems) {
        List<androidx.media3.common.MediaItem> items = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            items.add(mediaItem.item);
        }
        exoPlayer.setMediaItems(items);
    }

    public void w() {
        prepare();
    }

    public void v() {
        initialize();
    }
}
