/*
 * Closes the stretching dialog for one day of the easy leg workout and opens ExercisesList. Before
 * that, it writes the day's routineId, dayName and dayId, plus the stretching answer, to the
 * private ID_STORAGE preferences. The answer is fixed when the listener is built, so one instance
 * serves each button.
 */
package app.bmi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.DaysDetails;

/**
 * Handles the stretching answer of the dialog shown before a day of the easy leg workout.
 */
public final class RoutineDayClickListener implements View.OnClickListener {

    /**
     * 0 stores stretching yes; any other value stores no.
     */
    public final int answer;
    public final Dialog dialog;
    /**
     * Supplies the three stored values; its fields are read at click time, in onClick.
     */
    public final DaysDetails details;
    public final EasyRoutineFragment owner;

    public RoutineDayClickListener(EasyRoutineFragment owner, Dialog dialog,
                                   DaysDetails details, int answer) {
        this.answer = answer;
        this.dialog = dialog;
        this.details = details;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical except for the stretching value; routineBg is always
        // leg_workout_easy, whatever day is chosen.
        switch (answer) {
            case 0 -> {
                this.dialog.hide();
                Intent intent = new Intent(this.owner.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = this.owner.q().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", this.details.routineId);
                editor.putString("type", this.details.dayName);
                editor.putString("dayId", this.details.dayId);
                editor.putString("stretching", "yes");
                editor.putString("routineBg", "leg_workout_easy");
                editor.apply();
                // The activity starts after apply(), so the values are already in the in-memory
                // preferences when it opens.
                this.owner.startActivity(intent);
            }
            default -> {
                this.dialog.hide();
                Intent intent = new Intent(this.owner.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = this.owner.q().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", this.details.routineId);
                editor.putString("type", this.details.dayName);
                editor.putString("dayId", this.details.dayId);
                editor.putString("stretching", "no");
                editor.putString("routineBg", "leg_workout_easy");
                editor.apply();
                this.owner.startActivity(intent);
            }
        }
    }
}
