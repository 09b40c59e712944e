/*
 * Receives the entry whose delete button was tapped in ExerciseAdapter.
 */
package app.ui.adapters;

import com.ixlevia.components.model.ExerciseDetails;

public interface OnExerciseMenuListener {
    void onExerciseMenu(ExerciseDetails exerciseDetails);
}
