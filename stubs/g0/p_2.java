// Stand-in for androidx.fragment.app.Fragment under the obfuscated name g0.p_2.
// The real onCreateView is overridden and hands on to the app's obfuscated hook:
// onCreateView(i, c, b) -> H(i, c) (default: the 2-argument onCreateView(i, c)).
// Calls: q() = requireActivity (as AppCompatActivity).
package g0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container);
    }

    /** onCreateView hook; by default hands on to the 2-argument onCreateView some fragments override. */
    public View H(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /** 2-argument onCreateView (BmiFragment overrides it); no view by default, as Fragment. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** requireActivity(); the fragments' hosts (MainMasterTabsActivity, PlayerMusicTabs) are AppCompatActivities. */
    public final AppCompatActivity q() {
        return (AppCompatActivity) requireActivity();
    }
}
