// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper under the app's name menus.MenuPopupController,
// as an ItemPopup (PopupMenu) drives it: isShowing(), anchorView, showPopup(x, y, ...) = the popup's show()
// with its click listener.
package menus;

import android.view.View;

import popup.ItemPopup;

public final class MenuPopupController {

    public final ItemPopup popup;
    public final View anchorView;
    private boolean showing;

    public MenuPopupController(ItemPopup popup, View anchorView) {
        this.popup = popup;
        this.anchorView = anchorView;
        popup.setOnDismissListener(menu -> showing = false);
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the popup at its anchor (the offsets and flags are PopupMenu.show()'s own: 0, 0, false, false). */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.setOnMenuItemClickListener(popup.clickListener);
        popup.show();
        showing = true;
    }
}
