// Declaration-only stand-in for a library view under the obfuscated name f3.i that keeps a gesture helper
// in field A. Only the dead type 1 of app.ui.adapters.ItemTouchListener names it; no app code builds one.
package f3;

import com.google.android.gms.internal.ads.A4_2;

public class i {

    public A4_2 A;
}
