// Stand-in for androidx.fragment.app.Fragment under the app's name base.BaseSettingsFragment.
// g0.p_2 (the obfuscated Fragment) extends it; the real-named host helpers the settings listeners
// call live here: getHostContext() = requireContext(), getHostResources() = getResources(),
// getHostActivity() = requireActivity() as the app's activity type, startIntent(i) = startActivity(i).
package base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSettingsFragment extends Fragment {

    public final Context getHostContext() {
        return requireContext();
    }

    public final Resources getHostResources() {
        return getResources();
    }

    /** requireActivity(); every activity of this app is an AppCompatActivity. */
    public final AppCompatActivity getHostActivity() {
        return (AppCompatActivity) requireActivity();
    }

    public final void startIntent(Intent intent) {
        startActivity(intent);
    }
}
