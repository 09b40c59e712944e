// Stand-in for media3's ExoPlayer.Builder under the obfuscated name U1.p_2 (PlayerWorkout): the same
// builder as media.AudioPlayerBuilder; field p is its one-player-only mark.
package U1;

import android.content.Context;

import media.AudioPlayerBuilder;

public class p_2 extends AudioPlayerBuilder {
    /** Set by the caller once a player has been made from this builder. */
    public boolean p;

    public p_2(Context context) {
        super(context);
    }
}
