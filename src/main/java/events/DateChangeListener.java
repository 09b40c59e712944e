package events;

import android.content.ContentValues;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.ExerciseDetails;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.LinkedList;

import app.ui.adapters.OnExerciseSelectListener;
import app.util.AppUtils;

/**
 * Listener shared by several screens; the kind picks the job and host is the screen it works on.
 * Kind 22: the AllMenuExercisesList the menu rows belong to (MenuAdapter.listener; ClickActionListener
 * opens the add dialog on host). Kind 23: the remove button of a CustomExercisesAddedList row, which
 * asks, then takes the exercise out of the custom day. Kind 27: the options an ad request is built
 * from (ExercisesList). Kind 28: a date picked on the ReportsActivity calendar, which lists that day's
 * workouts (picking it again shows them all).
 */
public final class DateChangeListener implements OnExerciseSelectListener, OnDateSelectedListener {

    public final Object host;
    public final int kind;

    public DateChangeListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /** The ad request options (kind 27): nothing to set, the request takes them as they are. */
    public DateChangeListener(int kind) {
        this(null, kind);
    }

    @Override
    public void onExerciseSelected(ExerciseDetails exerciseDetails) {
        final CustomExercisesAddedList list = (CustomExercisesAddedList) host;
        new AlertDialog.Builder(list)
                .setTitle(AppUtils.getLocalizedMenuName(list, exerciseDetails))
                .setMessage(R.string.remove_exercise_question)
                .setPositiveButton(R.string.remove_exercise, (dialog, which) -> removeExercise(list, exerciseDetails))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The row stops being active, so no list or workout of the day reads it again; the list and its
     * empty state follow.
     */
    public static void removeExercise(CustomExercisesAddedList list, ExerciseDetails exerciseDetails) {
        ContentValues values = new ContentValues();
        values.put("record_status", "removed");
        list.databaseHelper.database.update("exercisedetails", values, "_id = ?",
                new String[]{String.valueOf(exerciseDetails.getExDetailsId())});
        list.exercises = list.databaseHelper.getExercises(list.routineId, list.dayId);
        list.exercisesAdapter.removeExercise(exerciseDetails);
        list.emptyStateView.setVisibility(list.exercises.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        ReportsActivity reports = (ReportsActivity) host;
        LinkedList shown = new LinkedList();
        if (selected) {
            // History dates are stored as yyyy-MM-dd, the ISO form of the picked day.
            String day = date.getDate().toString();
            for (Object entry : reports.historyEntries) {
                if (day.equals(((ActivityHistoryDetails) entry).getHistoryDate())) {
                    shown.add(entry);
                }
            }
            if (shown.isEmpty()) {
                Snackbar.make(reports.rootView, R.string.no_workout_on_day, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            shown.addAll(reports.historyEntries);
        }
        reports.historyAdapter.items = shown;
        reports.historyAdapter.notifyDataSetChanged();
    }
}
