/*
 * Routes one tap on an exercise row to the matching listener on ExerciseAdapter, using the
 * position stored at bind time to read the entry back from the adapter's list.
 */
package app.ui.adapters;

import android.view.View;

import com.ixlevia.components.model.ExerciseDetails;

public final class ExerciseClickListener implements View.OnClickListener {
    // 0: row click, 1: select, otherwise: menu
    public final int type;
    /**
     * Index into adapter.exercises captured at bind time; it is read at click time, so it must
     * still be in range then.
     */
    public final int position;
    public final ExerciseAdapter adapter;

    public ExerciseClickListener(ExerciseAdapter adapter, int position, int type) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch reads its listener field at click time, so a listener set after binding
        // still receives taps, and a null one turns the tap into a no-op.
        switch (this.type) {
            case 0:
                ExerciseAdapter exerciseAdapter = this.adapter;
                ExerciseRowListener exerciseRowListener = exerciseAdapter.exerciseListener;
                if (exerciseRowListener != null) {
                    ExerciseDetails exerciseDetails = (ExerciseDetails) exerciseAdapter.exercises.get(this.position);
                    // The row tap calls showDragHint, which takes no argument.
                    exerciseRowListener.showDragHint();
                    return;
                }
                return;
            case 1:
                ExerciseAdapter exerciseAdapter2 = this.adapter;
                OnExerciseSelectListener onExerciseSelectListener = exerciseAdapter2.selectListener;
                if (onExerciseSelectListener != null) {
                    onExerciseSelectListener.onExerciseSelected((ExerciseDetails) exerciseAdapter2.exercises.get(this.position));
                    return;
                }
                return;
            // Any type other than 0 or 1, including the 2 used for the delete button, goes to the
            // menu listener.
            default:
                ExerciseAdapter exerciseAdapter3 = this.adapter;
                OnExerciseMenuListener onExerciseMenuListener = exerciseAdapter3.menuListener;
                if (onExerciseMenuListener != null) {
                    onExerciseMenuListener.onExerciseMenu((ExerciseDetails) exerciseAdapter3.exercises.get(this.position));
                    return;
                }
                return;
        }
    }
}
