// Stand-in for androidx.fragment.app.Fragment under the obfuscated name g0.p_2.
// The real callbacks are overridden and hand on to the app's obfuscated hooks:
// onCreateView(i, c, b) -> H(i, c) (default: the 2-argument onCreateView(i, c)), onResume() -> N(),
// setUserVisibleHint(b) -> Y(b), onRequestPermissionsResult -> M(...).
// Calls: q() = requireActivity (as AppCompatActivity).
package g0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends Fragment {

    /** mCalled of the obfuscated Fragment: the app's N() sets it; super.onResume() is always called here. */
    public boolean W;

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

    @Override
    public void onResume() {
        super.onResume();
        N();
    }

    /** onResume hook. */
    public void N() {
        W = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Y(isVisibleToUser);
    }

    /** setUserVisibleHint hook; the default is Fragment's own setUserVisibleHint. */
    public void Y(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        M(requestCode, permissions, grantResults);
    }

    /** onRequestPermissionsResult hook. */
    public void M(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** requireActivity(); the fragments' hosts (MainMasterTabsActivity, PlayerMusicTabs) are AppCompatActivities. */
    public final AppCompatActivity q() {
        return (AppCompatActivity) requireActivity();
    }
}
