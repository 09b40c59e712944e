/*
 * Handles the buttons on the custom-menu exercise screen, chosen by the selector: 0 shows every
 * menu exercise again, 1 closes the search bar and restores the toolbar, 2 and 3 lower and raise
 * the step count, and 4 and any other value lower and raise the seconds count. The counter
 * branches read and write the text views that ClickActionListener stores on the screen when it
 * opens the add dialog.
 */
package listeners;

import androidx.core.content.ContextCompat;
import app.ui.adapters.MenuAdapter;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

import java.util.LinkedList;

public final class MenuActionListener implements android.view.View.OnClickListener {

    public final int selector;
    public final AllMenuExercisesList list;

    public MenuActionListener(AllMenuExercisesList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (selector) {
            case 0: {
                // Reloads the full list from menuDao and gives the adapter its own copy, undoing a
                // filter set by a menu button.
                list.exerciseItems = list.menuDao.getMenuExercises();
                MenuAdapter menuAdapter = list.menuAdapter;
                (menuAdapter.items = new LinkedList<>()).addAll(list.exerciseItems);
                menuAdapter.notifyDataSetChanged();
                list.clearSearchButton.setBackground(ContextCompat.getDrawable(list.getApplicationContext(), R.drawable.button_menu_selected_bg));
                for (android.widget.Button btn : list.menuButtons) {
                    btn.setBackground(ContextCompat.getDrawable(list.getApplicationContext(), R.drawable.custom_button_default_bgb));
                }
                return;
            }
            case 1: {
                // Hides the search bar and restores the toolbar title and back arrow; the box is
                // cleared and the keyboard is hidden both through hideKeyboard and through
                // InputMethodManager.
                list.setSupportActionBar(list.toolbar);
                list.findViewById(R.id.searchBarBox).setVisibility(android.view.View.GONE);
                list.toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
                list.actionBar.setDisplayHomeAsUpEnabled(true);
                list.toolbar.setTitle(list.type);
                list.hideKeyboard();
                list.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                android.widget.EditText searchBox = list.findViewById(R.id.searchBox);
                searchBox.getText().clear();
                searchBox.requestFocus();
                ((android.view.inputmethod.InputMethodManager) list.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
                return;
            }
            case 2: {
                // The text must be a whole number, or parseInt throws; the count never drops below
                // 1, so "5" becomes "4" and "1" stays "1".
                int count = Integer.parseInt(list.stepCountView.getText().toString());
                if (count > 1) {
                    list.stepCountView.setText(count - 1 + "");
                }
                return;
            }
            case 3: {
                // Raising has no upper bound; at Integer.MAX_VALUE the increment wraps to
                // -2147483648.
                int count = Integer.parseInt(list.stepCountView.getText().toString());
                count++;
                list.stepCountView.setText(count + "");
                return;
            }
            case 4: {
                // Same floor of 1 as the step count, applied to the seconds view.
                int count = Integer.parseInt(list.secondsCountView.getText().toString());
                if (count > 1) {
                    list.secondsCountView.setText(count - 1 + "");
                }
                return;
            }
            default: {
                int count = Integer.parseInt(list.secondsCountView.getText().toString());
                count++;
                list.secondsCountView.setText(count + "");
                return;
            }
        }
    }
}
