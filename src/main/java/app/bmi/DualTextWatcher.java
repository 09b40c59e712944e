package app.bmi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the height dialog's feet and inch fields in the fragment: feet in feetText,
 * inches in inchText, and their sum in centimetres in heightCmText, which the OK
 * button range-checks in either unit. Mode 0 watches the feet field, 1 the inch field; both do the
 * same.
 */
public final class DualTextWatcher implements TextWatcher {
    public final SettingsFragment fragment;
    public final EditText feetView;
    public final EditText inchView;
    public final int mode;

    public DualTextWatcher(SettingsFragment fragment, EditText feetView, EditText inchView, int mode) {
        this.fragment = fragment;
        this.feetView = feetView;
        this.inchView = inchView;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable input) {
        String feet = feetView.getText().toString();
        String inches = inchView.getText().toString();
        fragment.feetText = feet;
        fragment.inchText = inches;
        fragment.heightCmText = String.valueOf(SettingsFragment.roundTwoDecimals(SettingsFragment.toCentimeters(feet, inches)));
    }
}
