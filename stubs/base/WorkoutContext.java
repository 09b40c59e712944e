// Stand-in for androidx.appcompat.app.AppCompatActivity under the app's name base.WorkoutContext
// (also imported by the app as activity./app.base./app.ui.WorkoutContext; those imports point here).
// It extends h.i (the obfuscated AppCompatActivity, with D()/u()), so a WorkoutContext is accepted
// wherever the code types an activity as h.i.
package base;

import h.i;

public class WorkoutContext extends i {
}
