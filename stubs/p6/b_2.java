// Stand-in for androidx.appcompat.app.ActionBar under the obfuscated name p6.b_2 (wraps the real bar):
// N(cs) = setTitle, I(b) = setDisplayHomeAsUpEnabled, J() = setHomeButtonEnabled(true),
// K() = setDisplayShowHomeEnabled(true), G(drawable) = setBackgroundDrawable.
package p6;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;

import actionbar.ActionBarController;

public class b_2 extends ActionBarController {

    public b_2(ActionBar bar) {
        super(bar);
    }

    public final void N(CharSequence title) {
        bar.setTitle(title);
    }

    public final void I(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public final void J() {
        bar.setHomeButtonEnabled(true);
    }

    public final void K() {
        bar.setDisplayShowHomeEnabled(true);
    }

    public final void G(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }
}
