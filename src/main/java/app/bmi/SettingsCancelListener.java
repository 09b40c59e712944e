/*
 * Shows the soft keyboard again through the fragment when a settings dialog is cancelled, for
 * example by the back button or a tap outside it. Every mode value leads to the same showKeyboard
 * call.
 */
package app.bmi;

import android.content.DialogInterface;

/** Callback for handling settings-related DialogInterface.OnCancelListener interactions. */
public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsCancelListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
            {
                fragment.showKeyboard();
                return;
            }
            default:
            {
                fragment.showKeyboard();
            }
        }
    }
}
