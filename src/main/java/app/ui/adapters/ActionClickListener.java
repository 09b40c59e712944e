/*
 * Handles one kind of click per instance, chosen by action, with owner and data cast to the types
 * that action expects. Actions 0 to 2 open a popup menu anchored to the clicked view for a day or
 * music row. Action 3 moves a pager forward one page, and every other value saves a weight entry
 * from a BMI dialog. The casts are unchecked, so a mismatched owner or data type fails with
 * ClassCastException only when the view is clicked.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import actions.ActionListener;
import androidx.appcompat.app.AppCompatActivity;
import app.bmi.BmiFragment;
import app.bmi.CardPagerFragment;
import app.database.SchemaDao;
import com.google.android.gms.internal.ads.RowMenuItemHandler;
import com.ixlevia.components.R;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.MusicDetails;
import handlers.MenuItemHandler;
import inflater.PopupMenuInflater;
import menus.MenuModel;
import menus.MenuPopupController;
import popup.ItemPopup;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 is the day menu, 1 the favourite music menu, 2 the other music menu, 3
     * the next page, and anything else the weight save.
     */
    public final int action;

    /**
     * Depends on action: DaysDetails for 0, MusicDetails for 1 and 2, the ImageButton to reveal
     * for 3, and the Dialog to dismiss otherwise.
     */
    public final Object data;
    /**
     * Depends on action: DayAdapter for 0, MusicAdapter for 1 and 2, CardPagerFragment for 3, and
     * BmiFragment otherwise.
     */
    public final Object owner;

    /**
     * The argument order is owner, action, data, which differs from the field order; DayAdapter
     * passes (this, 0, daysDetails).
     */
    public ActionClickListener(Object owner, int action, Object data) {
        this.action = action;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DayAdapter day = (DayAdapter) this.owner;
                // With no dialogHelper the click is swallowed and no menu appears.
                if (day.dialogHelper != null) {
                    AppCompatActivity popupContext = day.context;
                    ItemPopup popup = new ItemPopup(popupContext, view);
                    popup.clickListener = new RowMenuItemHandler(day, view, (DaysDetails) this.data, 8);
                    new PopupMenuInflater(popupContext).inflate(R.menu.popup_custom_day, (MenuModel) popup.menu);
                    MenuPopupController controller = (MenuPopupController) popup.helper;
                    // A popup that is already showing is left as is, so repeated taps do not stack
                    // menus; an unset anchor throws before anything is shown.
                    if (!controller.isShowing()) {
                        if (controller.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        controller.showPopup(0, 0, false, false);
                    }
                    return;
                }
                return;
            case 1:
                MusicAdapter musicAdapter = (MusicAdapter) this.owner;
                // Actions 1 and 2 differ only in the click handler and the menu resource. Both
                // require menuActions to be set.
                if (((ActionListener) musicAdapter.menuActions) != null) {
                    AppCompatActivity popupContext = musicAdapter.context;
                    ItemPopup popup = new ItemPopup(popupContext, view);
                    popup.clickListener = new MenuItemHandler(musicAdapter, view, (MusicDetails) this.data, 10, false);
                    new PopupMenuInflater(popupContext).inflate(R.menu.popup_music_favourite, (MenuModel) popup.menu);
                    MenuPopupController controller = (MenuPopupController) popup.helper;
                    if (!controller.isShowing()) {
                        if (controller.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        controller.showPopup(0, 0, false, false);
                    }
                    return;
                }
                return;
            case 2:
                MusicAdapter otherMusicAdapter = (MusicAdapter) this.owner;
                if (((ActionListener) otherMusicAdapter.menuActions) != null) {
                    AppCompatActivity popupContext = otherMusicAdapter.context;
                    ItemPopup popup = new ItemPopup(popupContext, view);
                    popup.clickListener = new RowMenuItemHandler(otherMusicAdapter, view, (MusicDetails) this.data, 9);
                    new PopupMenuInflater(popupContext).inflate(R.menu.popup_music_other, (MenuModel) popup.menu);
                    MenuPopupController controller = (MenuPopupController) popup.helper;
                    if (!controller.isShowing()) {
                        if (controller.anchorView == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        controller.showPopup(0, 0, false, false);
                    }
                    return;
                }
                return;
            case 3:
                CardPagerFragment cardPagerFragment = (CardPagerFragment) this.owner;
                // The page index is read before the move, so a tap from page 0 gives nextItem 1.
                int nextItem = cardPagerFragment.pager.getCurrentItem() + 1;
                cardPagerFragment.pager.setCurrentItem(nextItem);
                // Starting from page 0, nextItem is 1, so the button becomes visible after the
                // first forward tap.
                if (nextItem > 0) {
                    ((ImageButton) this.data).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                BmiFragment bmi = (BmiFragment) this.owner;
                // An empty weight (or a lone ".") in the field shown only shows a toast, but the
                // stats refresh below still runs.
                if ((bmi.kilogramInput.getVisibility() == View.VISIBLE ? bmi.kilogramInput : bmi.poundInput).getText().toString().matches("\\.?")) {
                    Toast.makeText(bmi.requireContext(), "Please enter your weight", 0).show();
                } else {
                    // The saved value comes from bmi.latestWeight, not the field text checked
                    // above; it must parse as a number, or parseDouble and parseFloat below throw
                    // NumberFormatException.
                    String pickedDate = bmi.pickedDate;
                    String finalDate;
                    // With no pickedDate the entry is dated today and timestamped now. Otherwise
                    // pickedDate serves as the date and the earlier lastEntryTime is kept.
                    if (pickedDate == null || pickedDate.equalsIgnoreCase("")) {
                        // The date key has a four-digit year, a two-digit month and a two-digit
                        // day joined by hyphens, using the default locale and time zone.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        finalDate = df.format(new Date());
                        bmi.lastEntryTime = System.currentTimeMillis();
                    } else {
                        finalDate = bmi.pickedDate;
                    }

                    // An existing weight for the date is updated and a new one is inserted
                    // otherwise, so a second save on the same date goes through updateWeight.
                    if (bmi.weightDb.hasWeightOnDate(finalDate)) {
                        SchemaDao weightDatabaseHelper = bmi.weightDb;
                        String weight = bmi.latestWeight;
                        long millis = bmi.lastEntryTime;
                        weightDatabaseHelper.updateWeight(millis, weight, finalDate);
                    } else {
                        SchemaDao weightDatabaseHelper = bmi.weightDb;
                        String weight = bmi.latestWeight;
                        long millis = bmi.lastEntryTime;
                        weightDatabaseHelper.insertWeight(millis, weight, finalDate);
                    }

                    Toast.makeText(bmi.requireContext(), "Weight added successfully ", 0).show();
                    ((Dialog) this.data).dismiss();
                    // The unit is read fresh on each save and defaults to "lb" when no preference
                    // is stored.
                    bmi.weightUnit = bmi.requireContext().getSharedPreferences("ID_STORAGE", 0).getString("weightpreference", "lb");

                    // The weight is entered in pounds; convert to kilograms when that unit is chosen.
                    if (bmi.weightUnit.equalsIgnoreCase("kg")) {
                        // Example: latestWeight "150" gives 150 × 0.453592 = 68.0388; times 100
                        // this rounds to 6804, and divided by 100 it gives 68.04 kg, kept to two
                        // decimals.
                        double val = (double) (Math.round(Double.parseDouble(String.valueOf(Double.parseDouble(bmi.latestWeight) * 0.453592d)) * 100.0d)) / 100.0d;
                        bmi.addWeightEntry(finalDate, (float) val);
                    } else {
                        // Any unit other than "kg", including the "lb" default, stores the parsed
                        // value unchanged.
                        float raw = Float.parseFloat(bmi.latestWeight);
                        bmi.addWeightEntry(finalDate, raw);
                    }
                }

                // Runs on both the empty-input path and the save path, so the stats and marker
                // refresh after every tap.
                bmi.refreshWeightStats();
                BmiFragment.makeMarker(bmi);
                return;
        }
    }
}
