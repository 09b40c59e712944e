// Stand-in for androidx.appcompat.widget.PopupMenu under the app's name popup.ItemPopup.
// Fields as the app reaches them: menu (the menu, as menus.MenuModel), helper (the popup helper, as
// menus.MenuPopupController, whose showPopup shows this popup) and clickListener (the item click
// listener, handed on when the popup shows).
package popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import menus.MenuModel;
import menus.MenuPopupController;

public class ItemPopup extends PopupMenu {

    public final MenuModel menu;
    public final MenuPopupController helper;
    public PopupMenu.OnMenuItemClickListener clickListener;

    public ItemPopup(Context context, View anchor) {
        super(context, anchor);
        this.menu = new MenuModel(getMenu());
        this.helper = new MenuPopupController(this, anchor);
    }
}
