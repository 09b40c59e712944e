// Stand-in for androidx.core.view.ViewCompat under the app's name views.FocusChangeListener (the same
// call as P.G_2.q): setBackgroundTint(view, tint) = ViewCompat.setBackgroundTintList.
package views;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class FocusChangeListener {

    private FocusChangeListener() {
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
