// Stand-in for com.google.android.material.snackbar.Snackbar under the obfuscated name x4.h_2
// (wraps the real Snackbar): f(view, text, duration) = Snackbar.make, g() = show().
// Durations as Snackbar: 0 = LENGTH_LONG, -1 = LENGTH_SHORT, -2 = LENGTH_INDEFINITE.
package x4;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class h_2 {

    public final Snackbar snackbar;

    private h_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static h_2 f(View view, CharSequence text, int duration) {
        return new h_2(Snackbar.make(view, text, duration));
    }

    public void g() {
        snackbar.show();
    }
}
