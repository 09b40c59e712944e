// Stand-in for androidx.appcompat.view.menu.MenuBuilder under the app's name menus.MenuModel:
// a wrapper around the popup's real menu (PopupMenu.getMenu()), which PopupMenuInflater fills.
package menus;

import android.view.Menu;

public final class MenuModel {

    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
