/*
 * Hides the stretching dialog and starts the full body beginner routine on the fragment reached
 * through the owning card listener, passing the answer fixed when this listener was built.
 */
package app.bmi;

import android.app.Dialog;
import android.view.View;

/**
 * Handles the stretching answer of the dialog for the full body beginner routine.
 */
public final class FullBodyBeginnerChoice implements View.OnClickListener {

    public final int choice;
    public final Dialog dialog;
    public final ExerciseClickListener owner;

    public FullBodyBeginnerChoice(ExerciseClickListener owner, Dialog dialog, int choice) {
        this.choice = choice;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only choice 0 passes "yes"; 1, the other button, and any other value all pass "no".
        switch (choice) {
            case 0 -> {
                this.dialog.hide();
                this.owner.owner.startFullBodyBeginner("yes");
            }
            default -> {
                this.dialog.hide();
                this.owner.owner.startFullBodyBeginner("no");
            }
        }
    }
}
