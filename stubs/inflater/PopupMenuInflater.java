// Stand-in for androidx.appcompat.view.SupportMenuInflater (PopupMenu's menu inflater) under the app's
// name inflater.PopupMenuInflater: inflate(menuRes, model) inflates into the model's real menu.
package inflater;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

import menus.MenuModel;

public class PopupMenuInflater extends SupportMenuInflater {

    public PopupMenuInflater(Context context) {
        super(context);
    }

    public void inflate(int menuRes, MenuModel model) {
        inflate(menuRes, model.menu);
    }
}
