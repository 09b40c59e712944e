package app.exercises;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares nothing of its own, so subclasses inherit everything from AppCompatActivity unchanged. The exercise
 * screen, ExercisesList, is the one subclass.
 */
public abstract class ExerciseBaseTask extends AppCompatActivity {

}
