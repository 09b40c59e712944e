// Stand-in for androidx.fragment.app.FragmentManager under the obfuscated name g0.E_2:
// a wrapper around the real manager (g0.p_2.r() = getChildFragmentManager()); pager adapters take
// the real manager from the field.
package g0;

import androidx.fragment.app.FragmentManager;

public final class E_2 {

    public final FragmentManager manager;

    public E_2(FragmentManager manager) {
        this.manager = manager;
    }
}
