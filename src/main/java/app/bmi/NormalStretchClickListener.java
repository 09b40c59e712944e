/*
 * Handles clicks in a dialog tied to a NormalRoutineFragment and one selected day. Each click
 * hides the dialog, writes the day's routine id, day name and day id into an "ID_STORAGE"
 * preference editor, and passes that editor to PrefsHelper with "leg_workout_normal". It then
 * opens ExercisesList. Mode 0 passes "yes" after "stretching"; every other mode passes "no".
 */
package app.bmi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.DaysDetails;

import helpers.PrefsHelper;

public final class NormalStretchClickListener implements View.OnClickListener {
        public final int mode;
        public final Dialog dialog;
        public final DaysDetails details;
        public final NormalRoutineFragment owner;

        public NormalStretchClickListener(NormalRoutineFragment owner, Dialog dialog, DaysDetails details, int mode) {
            this.mode = mode;
            this.dialog = dialog;
            this.details = details;
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            // Both branches run the same steps; only the "yes" or "no" after "stretching" differs.
            switch(this.mode) {
                case 0:
                    // hide leaves the Dialog object intact, unlike dismiss, so it can be shown
                    // again.
                    dialog.hide();
                    intent = new Intent(this.owner.requireContext(), ExercisesList.class);
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences.Editor upcoming = this.owner.q().getSharedPreferences("ID_STORAGE", 0).edit();
                    upcoming.putString("routineId", this.details.routineId);
                    upcoming.putString("type", this.details.dayName);
                    upcoming.putString("dayId", this.details.dayId);
                    PrefsHelper.putStrings(upcoming, "stretching", "yes", "routineBg", "leg_workout_normal");
                    // No extras are put on the intent; the chosen day travels only through the
                    // editor above.
                    this.owner.startActivity(intent);
                    return;
                default:
                    dialog.hide();
                    intent = new Intent(this.owner.requireContext(), ExercisesList.class);
                    upcoming = this.owner.q().getSharedPreferences("ID_STORAGE", 0).edit();
                    upcoming.putString("routineId", this.details.routineId);
                    upcoming.putString("type", this.details.dayName);
                    upcoming.putString("dayId", this.details.dayId);
                    PrefsHelper.putStrings(upcoming, "stretching", "no", "routineBg", "leg_workout_normal");
                    this.owner.startActivity(intent);
                    return;
            }
        }

}
