// Stand-in for media3's Player.Listener under the obfuscated name U1.y0_2 (PlayerStateListener):
// G(boolean) is onIsPlayingChanged and r(int) is onPlaybackStateChanged; the real callbacks hand on to them.
package U1;

import androidx.media3.common.Player;

public interface y0_2 extends Player.Listener {
    void G(boolean isPlaying);

    void r(int playbackState);

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        G(isPlaying);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        r(playbackState);
    }
}
