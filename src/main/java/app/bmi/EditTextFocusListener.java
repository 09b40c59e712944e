/*
 * Reacts to focus changes on an EditText in the settings screen by posting a TaskDispatcher to
 * that field, built with 23 when mode is 0 and with 24 otherwise. hasFocus is not read, so the
 * task is posted both when the field gains focus and when it loses it.
 */
package app.bmi;

import android.view.View;
import android.widget.EditText;

import app.callbacks.TaskDispatcher;

/** Callback for handling OnFocusChangeListener interactions. */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final EditText editText;
    public final SettingsFragment fragment;

    public EditTextFocusListener(SettingsFragment fragment, EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
            {
                final TaskDispatcher task = new TaskDispatcher(this, 23);
                // View.post queues the task to run later on the UI thread, after this focus
                // callback has returned.
                editText.post(task);
                return;
            }
            default:
            {
                final TaskDispatcher task = new TaskDispatcher(this, 24);
                editText.post(task);
            }
        }
    }
}
