// Stand-in helper for the materialdatetimepicker pickers (TimePickerDialog, DatePickerDialog):
// the app shows the pickers with the framework android.app.FragmentManager (getFragmentManager()), as the
// picker library's older line did; the served library (4.2.3) is an androidx DialogFragment. This
// bridge adds a small framework fragment to that manager; once attached it has the activity and
// shows the picker with the activity's androidx FragmentManager, then removes itself.
package picker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentManagerBridge {
    private FragmentManagerBridge() {
    }

    public static void show(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        Carrier carrier = new Carrier();
        carrier.dialog = dialog;
        carrier.tag = tag;
        fragmentManager.beginTransaction().add(carrier, tag + ":carrier").commitAllowingStateLoss();
    }

    /** The framework fragment that hands the picker on to the androidx FragmentManager. */
    public static final class Carrier extends Fragment {
        DialogFragment dialog;
        String tag;

        public Carrier() {
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (dialog != null && activity instanceof FragmentActivity) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
            }
            dialog = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
