/*
 * Copies every edit of the centimetre field into the settings fragment as raw text, without
 * parsing or rounding, so the fragment always holds what was typed last.
 */
package app.bmi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps fragment.heightCmText in step with the height dialog's centimetre field, which the
 * OK button (SettingsClickListener 0) saves.
 */
public final class SingleTextWatcher implements TextWatcher {
    public final SettingsFragment fragment;
    public final EditText cmView;

    public SingleTextWatcher(SettingsFragment fragment, EditText cmView) {
        this.fragment = fragment;
        this.cmView = cmView;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable input) {
        // Reads the whole field rather than the edited span in input, so clearing the field stores
        // an empty string and a partial entry such as "." is kept as is.
        fragment.heightCmText = cmView.getText().toString();
    }
}
