package actions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

import app.bmi.EasyRoutineFragment;
import app.bmi.NormalRoutineFragment;
import app.bmi.NormalStretchClickListener;
import app.bmi.RoutineDayClickListener;
import app.bmi.WorkoutListFragment;
import app.database.SchemaDao;
import app.ui.adapters.DayClickCallback;
import app.ui.adapters.DayProgressAdapter;

/**
 * Listener shared by several lists; kind picks the job and host is the screen (or object) that
 * built it, which the readers of host cast back.
 * 4: history rows of ReportsActivity (ClickActionListener 2 reads host).
 * 11: a day of the custom routine was tapped (DayAdapter.listener): opens that day's exercises.
 * 12, 15: a day of the easy / normal plan was tapped (DayProgressAdapter.callback).
 * 13, 14: set on the favourite / other music lists; while set, their rows offer a menu.
 * 16: kept by the image request manager.
 */
public final class ActionListener implements DayClickCallback {

    public final Object host;
    public final int kind;

    public ActionListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * Kind 11: stores the custom day in ID_STORAGE (stretching "yes", so the player keeps every
     * exercise of the day) and opens its exercise list.
     */
    public final void onDaySelected(DaysDetails day) {
        WorkoutListFragment fragment = (WorkoutListFragment) this.host;
        SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", day.routineId);
        editor.putString("type", day.dayName);
        editor.putString("dayId", day.dayId);
        editor.putString("stretching", "yes");
        editor.putString("routineBg", "leg_workout_customize");
        editor.apply();
        fragment.startActivity(new Intent(fragment.requireContext(), CustomExercisesAddedList.class));
    }

    /**
     * Kinds 12 (easy) and 15 (normal): a rest day is marked done; any other day asks whether to
     * include stretching, and the answer opens the day.
     */
    @Override
    public final void onDayClicked(View view, DaysDetails day) {
        switch (this.kind) {
            case 12: {
                EasyRoutineFragment fragment = (EasyRoutineFragment) this.host;
                if (isRestDay(day)) {
                    fragment.exercises = completeRestDay(fragment.repository, fragment.adapter,
                            fragment.percentButton, fragment.getString(R.string.progress_label), day);
                    return;
                }
                Dialog dialog = stretchingDialog(fragment.requireContext());
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new RoutineDayClickListener(fragment, dialog, day, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new RoutineDayClickListener(fragment, dialog, day, 1));
                dialog.show();
                return;
            }
            default: {
                NormalRoutineFragment fragment = (NormalRoutineFragment) this.host;
                if (isRestDay(day)) {
                    fragment.exercises = completeRestDay(fragment.repository, fragment.adapter,
                            fragment.percentButton, fragment.getString(R.string.progress_label), day);
                    return;
                }
                Dialog dialog = stretchingDialog(fragment.requireContext());
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new NormalStretchClickListener(fragment, dialog, day, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new NormalStretchClickListener(fragment, dialog, day, 1));
                dialog.show();
            }
        }
    }

    /** A day with no exercises is a rest day (the same test DayProgressAdapter draws it by). */
    public static boolean isRestDay(DaysDetails day) {
        return Integer.parseInt(day.totalCount) < 1;
    }

    /**
     * Marks the rest day done, then reloads the routine's days and its completion into the plan
     * card; returns the reloaded days.
     */
    public static LinkedList completeRestDay(SchemaDao repository, DayProgressAdapter adapter, Button percentButton,
                                             String label, DaysDetails day) {
        repository.updateBreakDayStatus(day.dId, "completed");
        LinkedList days = repository.getDaysByRoutine(day.routineId);
        adapter.setItems(days);
        percentButton.setText(label + ": " + repository.getRoutineCompletionPercent(day.routineId) + "%");
        return days;
    }

    /**
     * The "with stretching?" dialog, as the routine cards show it: no title, transparent window,
     * closed by Back; the caller wires its yes and no buttons and shows it.
     */
    public static Dialog stretchingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_stretching_choice);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        return dialog;
    }
}
