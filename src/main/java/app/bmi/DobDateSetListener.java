/*
 * Takes the date chosen in a date picker and writes it as a yyyy-MM-dd string into the dob column
 * of the settings row with the highest id. It then shows only the year of that date in the
 * fragment's date-of-birth view.
 */
package app.bmi;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.database.SchemaDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Callback for handling settings-related DatePickerDialog.OnDateSetListener interactions. */
public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SettingsFragment fragment;

    public DobDateSetListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Calendar.getInstance starts at the current moment, and only year, month and day are
        // replaced, so the leftover time of day never reaches the formatted date. The month
        // arrives zero-based from DatePicker, which matches Calendar.MONTH.
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.YEAR, year);
        picked.set(Calendar.MONTH, month);
        picked.set(Calendar.DAY_OF_MONTH, day);
        long selectedMillis = picked.getTimeInMillis();
        String selectedDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(selectedMillis));
        Integer latestId = fragment.settingsDb.getMaxSettingsId();
        SchemaDao settingsDb = fragment.settingsDb;
        Long rowId = (long) latestId.intValue();
        settingsDb.db.execSQL("UPDATE settingsdetails SET dob='" + selectedDate + "' WHERE _id = " + rowId);
        fragment.dobView.setText((new SimpleDateFormat("yyyy")).format(new Date(selectedMillis)));
    }
}
