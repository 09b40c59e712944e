/*
 * Handles the confirm button of two dialogs, with the behaviour fixed by which constructor built
 * it. The rating path (mode 0) reads the star count, opens the app's store page for five stars,
 * and records in shared preferences that a rating was given. The new-day path (mode 1) inserts a
 * workout day into the daysdetails table under routine 1000000. It then reloads that routine's
 * days into the fragment's list and adapter before dismissing the dialog.
 */
package app.workout;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.database.SchemaDao;

import app.bmi.WorkoutListFragment;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public final class DialogClickListener implements View.OnClickListener {
    
    public final Dialog dialog;
    /**
     * Holds either the rating bar or the name field. onClick casts it back according to mode, so
     * mode and input must come from the same constructor.
     */
    public final View input;
    public final Object owner;
    public final int mode;

    public DialogClickListener(WorkoutSummaryActivity activity, Dialog dialog, AppCompatRatingBar input) {
        this.mode = 0;
        this.dialog = dialog;
        this.input = input;
        this.owner = activity;
    }

    public DialogClickListener(WorkoutListFragment activity, EditText input, Dialog dialog) {
        this.mode = 1;
        this.input = input;
        this.dialog = dialog;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // Only exactly 5.0 counts as five stars. 4.5 or lower shows just the thank-you
                // toast.
                double userRating = ((AppCompatRatingBar)input).getRating();
                WorkoutSummaryActivity activity = (WorkoutSummaryActivity) owner;
                if (userRating == 5.0) {
                    Toast.makeText(activity.getApplicationContext(), "Scroll up to leave 5 star \u2b50 review", Toast.LENGTH_SHORT).show();
                    // The market: link opens the store app. If nothing handles it, startActivity
                    // throws ActivityNotFoundException, and the web page for the same package id
                    // is opened instead.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                } else{
                    Toast.makeText(activity.getApplicationContext(), "Thank you.", Toast.LENGTH_SHORT).show();
                }

                // Written after every rating, not only five stars, so "rated" becomes "yes" once
                // any rating is submitted.
                SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("rated", "yes");
                editor.apply();
                break;
            default:
                String dayName = ((EditText)input).getText().toString().trim();
                WorkoutListFragment fragment = (WorkoutListFragment) owner;
                DatabaseUtils.queryNumEntries(fragment.daysDb.db, "daysdetails");
                String query = "SELECT MAX(day_id)   FROM daysdetails";
                Cursor maxCursor = fragment.daysDb.db.rawQuery(query, null);

                int maxDayId;
                // The new day_id is the current maximum plus 10000: a maximum of 30000 gives
                // 40000. An empty table reads as 0, so the first day gets 10000.
                if (maxCursor.moveToFirst()) {
                    maxDayId = maxCursor.getInt(0);
                } else {
                    maxDayId = 0;
                }
                maxCursor.close();

                SchemaDao daysDb = fragment.daysDb;
                int routineId = Integer.parseInt("1000000");
                String dayQuery = "SELECT  * FROM daysdetails WHERE routine_id=" + routineId;

                Cursor dayCursor = daysDb.db.rawQuery(dayQuery, null);
                // dayLength counts only the days in routine 1000000 and feeds the default name.
                // With 3 days there, an empty name becomes the day label followed by 4.
                int dayLength = dayCursor.getCount();
                dayCursor.close();

                if (dayName.isEmpty()) {
                    dayName = fragment.getString(R.string.pwo_dayLabel) + " " + (dayLength+1);
                }

                maxDayId += 10000;
                String trimmedName = dayName.trim();
                String dayNumber = String.valueOf(maxDayId);

                try {
                    ContentValues values = new ContentValues();
                    values.put("day_name", trimmedName);
                    values.put("day_id", dayNumber);
                    values.put("routine_id", "1000000");
                    // The counter and status columns start as empty strings rather than numbers.
                    values.put("total_exercises", "");
                    values.put("break_day_complete_status", "");
                    values.put("temp_total_exercises", "");
                    values.put("temp_completed_count", "");
                    long insertId = daysDb.db.insert("daysdetails", null, values);
                    // Reads the row back by its new _id and passes it to cursorToDaysDetails. A
                    // failure anywhere in the insert or read-back is only logged, and the list
                    // below is still refreshed.
                    Cursor inserted = daysDb.db.query("daysdetails", daysDb.columns,
                            "_id = " + insertId, null, null, null, null);
                    inserted.moveToFirst();
                    SchemaDao.cursorToDaysDetails(inserted);
                    inserted.close();
                } catch (Exception e) {
                    Log.e("exception", "exception in CreateFollowing class - " + e);
                }

                // The fragment's list is replaced by a fresh read of routine 1000000, and the same
                // list is handed to the adapter.
                fragment.workouts = daysDb.getDaysByRoutine("1000000");
                fragment.updateEmptyState();
                fragment.workoutAdapter.setItems(fragment.workouts);

                dialog.dismiss();
                break;
        }
    }
}
