// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the app's name base.DialogParams:
// the list part of an AlertDialog that the app fills by field (items, click listener, checked item,
// single choice). AlertDialogBuilder.show() hands them to the real builder. h.b_2 extends it.
package base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogParams {

    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public int checkedItem = -1;
    public boolean singleChoice;

    /** Hands the fields to the real builder, as AlertParams.apply does. */
    public void apply(AlertDialog.Builder builder) {
        if (items != null) {
            if (singleChoice) {
                builder.setSingleChoiceItems(items, checkedItem, itemClickListener);
            } else {
                builder.setItems(items, itemClickListener);
            }
        }
    }
}
