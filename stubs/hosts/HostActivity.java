// Stand-in for androidx.appcompat.app.AppCompatActivity under the app's name hosts.HostActivity.
// Top of the app's activity family: h.i (the obfuscated AppCompatActivity) extends it and
// base.WorkoutContext extends h.i, so every app activity is a HostActivity.
package hosts;

import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
}
