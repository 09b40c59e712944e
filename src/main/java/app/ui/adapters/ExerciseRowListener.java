package app.ui.adapters;

/**
 * Receives a tap on the body of an ExerciseAdapter row. Both screens answer with the hint that rows
 * are reordered by dragging.
 */
public interface ExerciseRowListener {
    void showDragHint();
}
