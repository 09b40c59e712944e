/*
 * Dispatches a tap on a routine card by the action code fixed at construction. Codes 0, 1 and 16
 * to 18 call the fragment's own click methods. Codes 2 to 9 open a stretching routine directly:
 * they select it in routineTracker and write its ids to the ID_STORAGE preferences before starting
 * ExercisesList. Codes 10 to 15 show the stretching dialog, whose two buttons get a choice
 * listener that later calls the matching start method on the fragment. The fragment is the state
 * every path shares, and the choice listeners reach it through this object.
 */
package app.bmi;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.R;

/**
 * Click handler for the routine cards of {@link RoutinesFragment}; {@code action} selects the routine
 * to open or the stretching dialog to show.
 */
public final class ExerciseClickListener implements View.OnClickListener {

    /**
     * Card code set by RoutinesFragment: 0, 1 and 16 to 18 call its click methods, 2 to 9 open a
     * routine directly, and 10 to 15 open the dialog; any value without a case falls to the
     * default.
     */
    public final int action;
    /**
     * Fragment whose routineTracker, context and start methods every branch uses; the choice
     * listeners reach it as owner.owner.
     */
    public final RoutinesFragment owner;

    public ExerciseClickListener(RoutinesFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> this.owner.immBoosterClick(view);
            case 1 -> this.owner.beInShapeClick(view);
            // Cases 2 to 9 share one pattern: select the routine and day in routineTracker, write
            // five keys to the ID_STORAGE preferences in mode 0 (Context.MODE_PRIVATE), then start
            // ExercisesList.
            case 2 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1534", "2271");
                // The Intent carries no extras, so the stored keys are the only data handed over;
                // apply() updates the in-memory preferences before it returns, so readers of
                // ID_STORAGE in this process see the values even though the disk write runs later.
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1534");
                editor.putString("type", "PRE EXERCISE STRETCHING");
                editor.putString("dayId", "2271");
                editor.putString("routineBg", "pre_exercise_stretching");
                // The stretching flag is fixed at yes for these routines; only the dialog cases 10
                // to 15 can store no.
                editor.putString("stretching", "yes");
                editor.apply();
                // startActivity comes after apply(), so the new screen never starts before the
                // keys are in memory.
                fragment.startActivity(intent);
            }
            // Same steps as case 2. The id pair appears twice, in selectRoutineDay and in the
            // editor, and both copies must be changed together.
            case 3 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1535", "2272");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1535");
                editor.putString("type", "YOGA FOR BEGINNERS");
                editor.putString("dayId", "2272");
                editor.putString("routineBg", "yoga_for_beginners");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            case 4 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1536", "2273");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1536");
                editor.putString("type", "MORNING ROUTINE");
                editor.putString("dayId", "2273");
                editor.putString("routineBg", "morning_routine");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            case 5 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1537", "2274");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1537");
                editor.putString("type", "FULL BODY STRETCHING");
                editor.putString("dayId", "2274");
                editor.putString("routineBg", "full_body_stretching");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            // Here routineBg is stretching_and_exercises_for_office, which differs from the type
            // text, so the background key cannot be derived from type.
            case 6 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1538", "2275");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1538");
                editor.putString("type", "STRETCHING FOR OFFICE");
                editor.putString("dayId", "2275");
                editor.putString("routineBg", "stretching_and_exercises_for_office");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            case 7 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1539", "2276");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1539");
                editor.putString("type", "LOWER BACK PAIN RELIEVER");
                editor.putString("dayId", "2276");
                editor.putString("routineBg", "lower_back_pain_reliever");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            case 8 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1540", "2277");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1540");
                editor.putString("type", "KNEE PAIN RELIEF");
                editor.putString("dayId", "2277");
                editor.putString("routineBg", "knee_pain_relief");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            // Example: tapping the posture card (action 9) stores routineId 1541, dayId 2278,
            // routineBg posture_correction and stretching yes, then opens ExercisesList.
            case 9 -> {
                RoutinesFragment fragment = this.owner;
                fragment.routineTracker.selectRoutineDay("1541", "2278");
                Intent intent = new Intent(fragment.requireContext(), ExercisesList.class);
                SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("routineId", "1541");
                editor.putString("type", "POSTURE CORRECTION");
                editor.putString("dayId", "2278");
                editor.putString("routineBg", "posture_correction");
                editor.putString("stretching", "yes");
                editor.apply();
                fragment.startActivity(intent);
            }
            case 10 -> {
                // Asks whether to include stretching: button R.id.stretch_yes_button answers "yes", R.id.stretch_no_button "no".
                Dialog dialog = new Dialog(this.owner.requireContext());
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView, or the dialog throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The later setCancelable(true) is the one in force, so the back key closes the
                // dialog without an answer, while taps outside it still do nothing.
                dialog.setCancelable(true);
                // Both buttons get the same listener class and differ only in choice, 0 for yes
                // and 1 for no. Each one holds this listener and the dialog so it can hide the
                // dialog and reach owner.
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new FullBodyBeginnerChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new FullBodyBeginnerChoice(this, dialog, 1));
                // Nothing runs after show(); the routine starts only from a button tap.
                dialog.show();
            }
            // Cases 11 to 15 repeat case 10 and differ only in the choice class, which decides
            // which start method of the fragment runs.
            case 11 -> {
                Dialog dialog = new Dialog(this.owner.requireContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                // Example: tapping no here builds ArmBeginnerChoice with choice 1, which calls
                // startArmBeginner("no") and stores routineId 1545 with stretching no.
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new ArmBeginnerChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new ArmBeginnerChoice(this, dialog, 1));
                dialog.show();
            }
            case 12 -> {
                Dialog dialog = new Dialog(this.owner.requireContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new FullBodyIntermediateChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new FullBodyIntermediateChoice(this, dialog, 1));
                dialog.show();
            }
            case 13 -> {
                Dialog dialog = new Dialog(this.owner.requireContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new ArmIntermediateChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new ArmIntermediateChoice(this, dialog, 1));
                dialog.show();
            }
            case 14 -> {
                Dialog dialog = new Dialog(this.owner.requireContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new FullBodyAdvanceChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new FullBodyAdvanceChoice(this, dialog, 1));
                dialog.show();
            }
            case 15 -> {
                Dialog dialog = new Dialog(this.owner.requireContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_stretching_choice);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new ArmAdvanceChoice(this, dialog, 0));
                dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new ArmAdvanceChoice(this, dialog, 1));
                dialog.show();
            }
            // 16 and 17 hand the tap to the fragment's abs methods.
            case 16 -> this.owner.absBeginnerClick(view);
            case 17 -> this.owner.absInterClick(view);
            // The default covers action 18, the abs advance card, and also any unknown code, which
            // therefore opens abs advance as well.
            default -> this.owner.absAdvanceClick(view);
        }
    }
}
