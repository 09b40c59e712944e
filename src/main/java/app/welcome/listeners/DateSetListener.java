package app.welcome.listeners;

import android.view.MenuItem;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.bmi.BmiFragment;
import app.bmi.CardPagerFragment;
import app.bmi.RoutinesFragment;
import app.bmi.SettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One listener class for two jobs, chosen by kind. Kind 0 is the main screen's bottom navigation:
 * each tab replaces the fragment in the screen's container (home = routines, plans = the plan
 * pager, report = BMI and weight, settings). Kind 12 is the weight dialog's date picker: the
 * picked day becomes the date of the next weight entry and the text of the date button.
 */
public final class DateSetListener implements BottomNavigationView.OnNavigationItemSelectedListener, DatePickerDialog.OnDateSetListener {
    public final int kind;
    /** MainMasterTabsActivity for kind 0, BmiFragment for kind 12. */
    public final Object host;
    /** The weight dialog's date button (kind 12). */
    public final Button button;
    /** Passed false by the weight dialog; nothing depends on it. */
    public final boolean flag;

    public DateSetListener(MainMasterTabsActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
        this.button = null;
        this.flag = false;
    }

    public DateSetListener(BmiFragment fragment, Button button, int kind, boolean flag) {
        this.kind = kind;
        this.host = fragment;
        this.button = button;
        this.flag = flag;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainMasterTabsActivity activity = (MainMasterTabsActivity) host;
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            fragment = new RoutinesFragment();
        } else if (id == R.id.nav_plans) {
            fragment = new CardPagerFragment();
        } else if (id == R.id.nav_report) {
            fragment = new BmiFragment();
        } else if (id == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        return true;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        BmiFragment bmi = (BmiFragment) host;
        // The month is 0-based, as in Calendar.
        Calendar picked = Calendar.getInstance();
        picked.set(year, monthOfYear, dayOfMonth);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime());
        // The save button (ActionClickListener kind 4) stores the weight under this date and time.
        bmi.pickedDate = date;
        bmi.lastEntryTime = picked.getTimeInMillis();
        button.setText(date);
    }
}
