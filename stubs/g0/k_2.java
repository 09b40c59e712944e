// Stand-in for androidx.fragment.app.DialogFragment under the obfuscated name g0.k_2.
// Field w0 = the fragment's dialog (mDialog): set when the dialog is created, cleared when the view goes.
package g0;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class k_2 extends DialogFragment {

    public Dialog w0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        w0 = super.onCreateDialog(savedInstanceState);
        return w0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        w0 = null;
    }
}
