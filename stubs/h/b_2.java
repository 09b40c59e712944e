// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the obfuscated name h.b_2
// (field a of h.e_2). Fields: a = context, f = message, g/h = positive button text/listener,
// k = OnCancelListener, m = items, o = items click listener, q = single choice, r = checked item.
// apply() hands them to the real builder, as AlertParams.apply does.
package h;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import base.DialogParams;

public class b_2 extends DialogParams {

    public final Context a;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public DialogInterface.OnCancelListener k;
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
    public boolean q;
    public int r = -1;

    public b_2(Context context) {
        this.a = context;
    }

    @Override
    public void apply(AlertDialog.Builder builder) {
        if (f != null) {
            builder.setMessage(f);
        }
        // g/h are the builder's positive button itself (setPositiveButton writes them too).
        builder.setPositiveButton(g, h);
        if (k != null) {
            builder.setOnCancelListener(k);
        }
        items = m;
        itemClickListener = o;
        checkedItem = r;
        singleChoice = q;
        super.apply(builder);
    }
}
