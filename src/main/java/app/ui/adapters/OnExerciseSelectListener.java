/*
 * Receives the entry whose add button was tapped in ExerciseAdapter.
 */
package app.ui.adapters;

import com.ixlevia.components.model.ExerciseDetails;

public interface OnExerciseSelectListener {
    void onExerciseSelected(ExerciseDetails exerciseDetails);
}
