// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the app's name base.AlertDialogBuilder:
// the real builder plus the field-filled params (base.DialogParams) that show() applies first.
// h.e_2 (the obfuscated builder) extends it.
package base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {

    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /** themeResId 0 = the context theme's alertDialogTheme, as AlertDialog.Builder(context). */
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.params = newParams(getContext());
    }

    /** The params this builder shows from, made with the dialog's themed context. */
    protected DialogParams newParams(Context dialogContext) {
        return new DialogParams();
    }

    @Override
    public AlertDialog show() {
        params.apply(this);
        return super.show();
    }
}
