// Stand-in for androidx.appcompat.app.AppCompatActivity under the obfuscated name h.i.
// D(Toolbar) = setSupportActionBar, u() = getSupportActionBar (wrapped as p6.b_2).
// base.WorkoutContext extends it (the same activity under the app's other name).
package h;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import hosts.HostActivity;

public class i extends HostActivity {

    /** setSupportActionBar(toolbar). */
    public final void D(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar(), wrapped; null when the activity has no action bar. */
    public final p6.b_2 u() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new p6.b_2(bar);
    }
}
