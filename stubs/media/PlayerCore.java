// Stand-in for media3's player implementation core under the name media.PlayerCore (PlayerMusicTabs):
// it holds the listener list of the real androidx.media3 ExoPlayer; adding to it registers the
// listener on the real player.
package media;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerCore {
    /** The player's listeners: add(listener) hands on to ExoPlayer.addListener. */
    public final Listeners listeners;

    public PlayerCore(ExoPlayer player) {
        this.listeners = new Listeners(player);
    }

    /** The listener set of one real player. */
    public static class Listeners {
        final ExoPlayer player;

        Listeners(ExoPlayer player) {
            this.player = player;
        }

        public void add(Player.Listener listener) {
            player.addListener(listener);
        }
    }
}
