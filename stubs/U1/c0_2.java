// Stand-in for media3's MediaItem under the obfuscated name U1.c0_2 (PlayerWorkout): a(uri) is
// MediaItem.fromUri, the same item as media.MediaItem.
package U1;

import media.MediaItem;

public class c0_2 extends MediaItem {
    private c0_2(androidx.media3.common.MediaItem item) {
        super(item);
    }

    public static c0_2 a(String uri) {
        return new c0_2(androidx.media3.common.MediaItem.fromUri(uri));
    }
}
