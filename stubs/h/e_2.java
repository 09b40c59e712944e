// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the obfuscated name h.e_2.
// Field a = its params (h.b_2), which the app fills directly. setPositiveButton also
// records text and listener in a.g / a.h, as the real builder's params hold them.
package h;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import base.AlertDialogBuilder;

public class e_2 extends AlertDialogBuilder {

    public final b_2 a;

    public e_2(Context context) {
        this(context, 0);
    }

    public e_2(Context context, int themeResId) {
        super(context, themeResId);
        this.a = (b_2) params;
    }

    @Override
    protected b_2 newParams(Context dialogContext) {
        return new b_2(dialogContext);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        a.g = a.a.getText(textId);
        a.h = listener;
        return super.setPositiveButton(textId, listener);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        a.g = text;
        a.h = listener;
        return super.setPositiveButton(text, listener);
    }
}
