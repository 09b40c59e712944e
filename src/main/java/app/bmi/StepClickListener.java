package app.bmi;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.model.MenuExerciseDetails;

/**
 * Two buttons, told apart by the constructor used.
 * Height unit (SettingsFragment's height dialog): shows showView and hides hideView, marks
 * activeButton as the chosen unit, stores the unit in heightpreference ("ftinch" when showView is
 * the feet and inch row, "cm" otherwise) and carries the height typed so far over to the other
 * unit's fields.
 * Add (AllMenuExercisesList's exercise dialog): adds the exercise to the custom day stored in
 * ID_STORAGE, with the repetitions or seconds counted in the dialog, then closes the dialog and
 * the picker, so the day's list shows it.
 */
public final class StepClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;
    public final View showView;
    public final View hideView;
    public final Button activeButton;
    public final Button inactiveButton;
    public final EditText feetView;
    public final EditText inchView;

    public final AllMenuExercisesList list;
    public final TextView stepCountView;
    public final MenuExerciseDetails menuExercise;
    public final Dialog dialog;
    public final LinearLayout repsLayout;
    public final LinearLayout secondsLayout;
    public final String language;

    public StepClickListener(SettingsFragment fragment, View showView, View hideView, Button activeButton,
                             Button inactiveButton, EditText feetView, EditText inchView) {
        this.fragment = fragment;
        this.showView = showView;
        this.hideView = hideView;
        this.activeButton = activeButton;
        this.inactiveButton = inactiveButton;
        this.feetView = feetView;
        this.inchView = inchView;
        this.list = null;
        this.stepCountView = null;
        this.menuExercise = null;
        this.dialog = null;
        this.repsLayout = null;
        this.secondsLayout = null;
        this.language = null;
    }

    public StepClickListener(AllMenuExercisesList list, TextView stepCountView, MenuExerciseDetails menuExercise,
                             Dialog dialog, LinearLayout repsLayout, LinearLayout secondsLayout, String language) {
        this.list = list;
        this.stepCountView = stepCountView;
        this.menuExercise = menuExercise;
        this.dialog = dialog;
        this.repsLayout = repsLayout;
        this.secondsLayout = secondsLayout;
        this.language = language;
        this.fragment = null;
        this.showView = null;
        this.hideView = null;
        this.activeButton = null;
        this.inactiveButton = null;
        this.feetView = null;
        this.inchView = null;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment != null) {
            switchHeightUnit();
        } else {
            addExercise();
        }
    }

    /** Like the onboarding's unit buttons: a height that converts to nothing leaves the fields. */
    private void switchHeightUnit() {
        Context context = fragment.requireContext();
        showView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(activeButton, ContextCompat.getColorStateList(context, R.color.colorPrimary));
        activeButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(inactiveButton, ContextCompat.getColorStateList(context, R.color.colorLightGrey));
        inactiveButton.setTextColor(Color.GRAY);
        boolean feetAndInches = showView.getId() == R.id.ft_inch_layout;
        if (feetAndInches) {
            EditText cmView = (EditText) hideView;
            String[] parts;
            try {
                parts = SettingsFragment.formatHeightFeetInches(cmView.getText().toString().trim()).split(" ", 2);
            } catch (NumberFormatException e) {
                // partial text such as a lone "." converts to nothing
                parts = new String[] {"0", "0"};
            }
            if (Integer.parseInt(parts[0]) > 0 || Integer.parseInt(parts[1]) > 0) {
                feetView.setText(parts[0]);
                inchView.setText(parts[1]);
            }
        } else {
            EditText cmView = (EditText) showView;
            double cm = SettingsFragment.roundTwoDecimals(SettingsFragment.toCentimeters(
                    feetView.getText().toString(), inchView.getText().toString()));
            if (cm > 1) {
                cmView.setText(String.valueOf(cm));
            }
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        editor.putString("heightpreference", feetAndInches ? "ftinch" : "cm");
        editor.apply();
    }

    /**
     * In menudetails display_id "2" marks a timed exercise (the dialog shows its seconds counter);
     * in exercisedetails a timed exercise has display_id "1" and its seconds in time_perset, any
     * other counts repetitions in reps. Names and tips in every language, calories and video come
     * from a row of the same exercise already in some routine, else from the catalogue.
     */
    private void addExercise() {
        SharedPreferences prefs = list.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String routineId = prefs.getString("routineId", "");
        String dayId = prefs.getString("dayId", "");
        String dayName = prefs.getString("type", "");
        boolean timed = "2".equalsIgnoreCase(menuExercise.displayId);
        String count = (timed ? list.secondsCountView : stepCountView).getText().toString().trim();
        SQLiteDatabase db = list.databaseHelper.database;

        ContentValues values = new ContentValues();
        try (Cursor same = db.rawQuery("SELECT * FROM exercisedetails WHERE exercise_id = ? LIMIT 1",
                new String[]{menuExercise.menuId})) {
            if (same.moveToFirst()) {
                DatabaseUtils.cursorRowToContentValues(same, values);
                values.remove("_id");
            } else {
                values.put("menu_name", menuExercise.menuName);
                values.put("tips", menuExercise.tips);
                values.put("youtube_url", menuExercise.youtubeUrl);
                values.put("warnings", menuExercise.warnings);
                values.put("menu_icon", menuExercise.menuIcon);
                values.put("is_each_side_to_perform", menuExercise.isBothSide);
                values.put("calorie_burn", "0");
            }
        }
        int order = 1;
        try (Cursor last = db.rawQuery("SELECT MAX(order_id) FROM exercisedetails WHERE routine_id = ? AND day_id = ?",
                new String[]{routineId, dayId})) {
            if (last.moveToFirst() && !last.isNull(0)) {
                order = last.getInt(0) + 1;
            }
        }
        values.put("routine_id", routineId);
        values.put("day_id", dayId);
        values.put("exercise_id", menuExercise.menuId);
        values.put("reps", timed ? "0" : count);
        values.put("time_perset", timed ? count : "0");
        values.put("sets", "1");
        values.put("resttime_perset", "0");
        values.put("resttime_afterex", "0");
        values.put("order_id", order);
        values.put("display_id", timed ? "1" : "2");
        values.put("visibility", "true");
        values.put("for_date", "");
        values.put("day_name", dayName);
        values.put("record_status", "active");
        db.insert("exercisedetails", null, values);

        Toast.makeText(list, list.getString(R.string.custom_exercise_added, list.databaseHelper.getMenuName(language, menuExercise.menuId)),
                Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        list.finish();
    }
}
