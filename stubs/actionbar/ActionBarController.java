// Stand-in for androidx.appcompat.app.ActionBar under the app's name actionbar.ActionBarController:
// a wrapper handing each call on to the activity's real support action bar. p6.b_2 (the obfuscated
// ActionBar) extends it.
package actionbar;

import androidx.appcompat.app.ActionBar;

public class ActionBarController {

    /** The real action bar every call goes to. */
    public final ActionBar bar;

    public ActionBarController(ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setHomeButtonEnabled(true). */
    public void enableHomeButton() {
        bar.setHomeButtonEnabled(true);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
