// Stand-in for media3's player implementation core under the obfuscated name U1.D_2 (PlayerWorkout):
// field k is its listener set, whose a(listener) hands on to the real ExoPlayer.addListener.
package U1;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class D_2 {
    /** The player's listener set. */
    public final ListenerSet k;

    D_2(ExoPlayer player) {
        this.k = new ListenerSet(player);
    }

    /** The listener set of one real player. */
    public static class ListenerSet {
        final ExoPlayer player;

        ListenerSet(ExoPlayer player) {
            this.player = player;
        }

        public void a(Player.Listener listener) {
            player.addListener(listener);
        }
    }
}
