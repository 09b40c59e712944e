package app.exercises;

import h.i;

/**
 * Declares nothing of its own, so subclasses inherit everything from i unchanged.
 */
public abstract class ExerciseBaseTask extends i {

}
