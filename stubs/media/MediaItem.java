// Stand-in for media3's MediaItem under the name media.MediaItem (PlayerMusicTabs): it carries the
// real androidx.media3.common.MediaItem made from a URI.
package media;

public class MediaItem {
    /** The real media item. */
    public final androidx.media3.common.MediaItem item;

    protected MediaItem(androidx.media3.common.MediaItem item) {
        this.item = item;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(androidx.media3.common.MediaItem.fromUri(uri));
    }
}
