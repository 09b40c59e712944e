// Declaration-only stand-in for a Google Mobile Ads internal utility under the obfuscated name j3.E_2,
// named only by the dead ads debug-menu kinds of app.player.listeners.DialogClickListener; never run.
package j3;

import android.content.Context;
import android.net.Uri;

public final class E_2 {

    public static void q(Context context, Uri uri) {
        throw new UnsupportedOperationException("ads debug menu is not part of this app");
    }
}
