// Declaration-only stand-in for androidx.appcompat.widget.ListPopupWindow under the obfuscated name m.w0_2,
// as its popup touch interceptor (the dead type 2 of app.ui.adapters.ItemTouchListener) reads it:
// S = the popup window, O = its handler, K = the resize-popup runnable. No app code builds one.
package m;

import android.os.Handler;
import android.widget.PopupWindow;

public class w0_2 {

    public PopupWindow S;
    public Handler O;
    public Runnable K;
}
