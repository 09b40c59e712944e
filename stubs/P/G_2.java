// Stand-in for androidx.core.view.ViewCompat under the obfuscated name P.G_2.
// q(view, tint) = ViewCompat.setBackgroundTintList(view, tint).
package P;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class G_2 {

    private G_2() {
    }

    public static void q(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
