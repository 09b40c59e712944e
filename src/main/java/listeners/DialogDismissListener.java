/*
 * Closes a dialog from a button; ClickActionListener attaches one with selector 0 to the menu
 * dialog's cancel button, and the dismissal then runs that dialog's dismiss listener.
 */
package listeners;

/**
 * Dismisses the captured dialog on click, whatever the selector.
 */
public final class DialogDismissListener implements android.view.View.OnClickListener {

    public final int selector;
    public final android.app.Dialog dialog;

    public DialogDismissListener(android.app.Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The selector only picks a branch, and every branch makes the same call, so any int
        // behaves alike.
        switch (selector) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
