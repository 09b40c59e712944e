/*
 * Persists the player's two settings switches: kind 0 stores the voice-guide choice and any other
 * kind the couchTips choice. Each change sets the matching Boolean flag on the workout, sets the
 * switch to the new state and writes that state to settingsDb as a string.
 */
package app.player.listeners;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixlevia.components.activity.play.PlayerWorkout;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final int kind;
	public final Switch toggle;
	public final PlayerWorkout workout;

	public ToggleChangeListener(PlayerWorkout playerWorkout, Switch toggle, int kind) {
		this.kind = kind;
		this.toggle = toggle;
		workout = playerWorkout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind)
        {
        case 0: // '\0'
        {
            // The voice-guide row is the highest settings id, read again on each change.
            Integer settingsId = workout.settingsDb.getMaxSettingsId();
            if (isChecked)
            {
                workout.voiceGuideEnabled = Boolean.valueOf(true);
                // setChecked with the state the switch already reports does not change it, so this
                // listener is not called a second time.
                toggle.setChecked(true);
                // The value is stored as the string "true" or "false". A null id from
                // getMaxSettingsId would throw when it is unboxed.
                workout.settingsDb.updateVoiceGuideMute((long) settingsId.intValue(), Boolean.toString(isChecked));
            } else
            {
                workout.voiceGuideEnabled = Boolean.valueOf(false);
                toggle.setChecked(false);
                workout.settingsDb.updateVoiceGuideMute((long) settingsId.intValue(), Boolean.toString(isChecked));
            }
            return;
        }
        default:
        {
            // The couchTips setting is always written to row id 1, not to the highest settings id.
            Long id = 1L;
            if (isChecked)
            {
                workout.couchTipsEnabled = Boolean.valueOf(true);
                toggle.setChecked(true);
                workout.settingsDb.updateCouchTipsMute(id, Boolean.toString(isChecked));
            } else
            {
                workout.couchTipsEnabled = Boolean.valueOf(false);
                toggle.setChecked(false);
                workout.settingsDb.updateCouchTipsMute(id, Boolean.toString(isChecked));
            }
            return;
        }
        }
    }
}
