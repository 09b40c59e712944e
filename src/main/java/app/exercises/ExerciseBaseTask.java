package app.exercises;

import h.i;

/**
 * Declares nothing of its own, so subclasses inherit everything from i unchanged. The exercise
 * screen, ExercisesList, is the one subclass.
 */
public abstract class ExerciseBaseTask extends i {

}
