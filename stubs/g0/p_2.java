// Stand-in for androidx.fragment.app.Fragment under the obfuscated name g0.p_2.
// Calls: q() = requireActivity (as AppCompatActivity).
package g0;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends Fragment {

    /** requireActivity(); the fragments' hosts (MainMasterTabsActivity, PlayerMusicTabs) are AppCompatActivities. */
    public final AppCompatActivity q() {
        return (AppCompatActivity) requireActivity();
    }
}
