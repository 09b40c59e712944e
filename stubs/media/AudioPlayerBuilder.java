// Stand-in for media3's ExoPlayer.Builder under the name media.AudioPlayerBuilder (PlayerMusicTabs):
// it wraps the real androidx.media3 ExoPlayer.Builder; the public "built" flag is the builder's
// one-player-only mark that the caller checks and sets before building.
package media;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public class AudioPlayerBuilder {
    /** Set by the caller once a player has been made from this builder. */
    public boolean built;

    /** The real builder the player is built from. */
    final ExoPlayer.Builder builder;

    public AudioPlayerBuilder(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }
}
