// Declaration-only stand-in for a Google Mobile Ads internal debug-menu object under the obfuscated
// name j3.h_2 (t = its context), named only by a dead kind of app.player.listeners.DialogClickListener.
package j3;

import android.content.Context;

public class h_2 {

    public Context t;
}
