/*
 * Persists a settings toggle, with mode 0 handling the voice guide switch and any other mode
 * handling the couch tips switch. The new state is stored as the string "true" or "false" on the
 * settings row with the highest id. getUserDetails is then called on the fragment.
 */
package app.bmi;

import android.widget.CompoundButton;

/** Callback for handling settings-related CompoundButton.OnCheckedChangeListener interactions. */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsCheckListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                Integer latestId = fragment.settingsDb.getMaxSettingsId();
                if (isChecked) {
                    // setChecked notifies listeners only when the state actually changes. So if
                    // this event came from voiceGuideSwitch itself, the call does not re-enter
                    // this listener.
                    fragment.voiceGuideSwitch.setChecked(true);
                    fragment.settingsDb.updateVoiceGuideMute((long) latestId.intValue(), Boolean.toString(isChecked));
                } else {
                    fragment.voiceGuideSwitch.setChecked(false);
                    fragment.settingsDb.updateVoiceGuideMute((long) latestId.intValue(), Boolean.toString(isChecked));
                }
                // Called after the update has been issued, so any read it makes of the settings
                // row already sees the new value.
                fragment.getUserDetails();
                return;
            }
            default: {
                Integer latestId = fragment.settingsDb.getMaxSettingsId();
                if (isChecked) {
                    fragment.couchTipsSwitch.setChecked(true);
                    fragment.settingsDb.updateCouchTipsMute((long) latestId.intValue(), Boolean.toString(isChecked));
                } else {
                    fragment.couchTipsSwitch.setChecked(false);
                    fragment.settingsDb.updateCouchTipsMute((long) latestId.intValue(), Boolean.toString(isChecked));
                }
                fragment.getUserDetails();
            }
        }
    }
}
