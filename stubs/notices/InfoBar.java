// Stand-in for com.google.android.material.snackbar.Snackbar under the app's name notices.InfoBar:
// make(view, text, duration) = Snackbar.make (the real Snackbar comes back; show() is its own).
package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class InfoBar {

    private InfoBar() {
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
