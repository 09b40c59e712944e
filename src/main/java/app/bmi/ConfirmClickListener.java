package app.bmi;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import services.ServiceRegistry;

import sharing.ShareAction;
import sharing.ShareIntentHelper;

/**
 * Handles the dialog confirm button. action picks the action: 0 saves the rest time, 1 saves
 * the countdown time, and 2 (set by the share constructor) opens a share chooser. target and owner
 * hold different types per action, so each case casts them.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object owner;

    public ConfirmClickListener(SettingsFragment fragment, EditText editText, int action) {
        this.action = action;
        this.target = editText;
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                fragment.showKeyboard();
                EditText editText = (EditText) this.target;
                //If user have not entered any value or entered less than 5 or larger than 180 or 0, return error!
                // Text that is not a whole number (spaces, a lone "-") counts as 0 and is refused.
                int restTime;
                try {
                    restTime = Integer.parseInt(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    restTime = 0;
                }
                if (!editText.getText().toString().isEmpty() && restTime >= 5 && restTime <= 180 && !editText.getText().toString().trim().equalsIgnoreCase("0")) {
                    // Clears any earlier "Failed" marker once the value passes the 5 to 180 check.
                    editText.setError(null);
                    fragment.showKeyboard();

                    //Fetches the max id and updates the settings row with that id.
                    final Integer maxId = fragment.settingsDb.getMaxSettingsId();
                    // Only the settings row with the highest _id is updated, so older rows keep
                    // their values. A null max id throws on unboxing, so at least one settings row
                    // must exist.
                    final long maxIdAsLong = maxId.longValue();
                    fragment.settingsDb.db.execSQL("UPDATE settingsdetails SET training_rest=? WHERE _id = ?", new Object[]{editText.getText().toString(), maxIdAsLong});
                    fragment.trainingRestView.setText(editText.getText().toString()); //Shows the new rest time on screen.
                    Toast.makeText(fragment.getContext(), "✔ Saved: " + editText.getText() + " as rest time!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), "Failed to save! Invalid Input!", Toast.LENGTH_SHORT).show();
                    editText.setError("Failed");
                }
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                fragment.showKeyboard();
                EditText editText = (EditText) this.target;
                //If user have not entered any value or entered less than 10 or larger than 15 or 0, return error!
                int countdownTime;
                try {
                    countdownTime = Integer.parseInt(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    countdownTime = 0;
                }
                if (!editText.getText().toString().isEmpty() && countdownTime <= 15 && countdownTime >= 10 && !editText.getText().toString().trim().equalsIgnoreCase("0")) {
                    // Same save flow as the rest time case, but only 10 to 15 is accepted.
                    editText.setError(null);
                    fragment.showKeyboard();

                    //Fetches the max id and updates the settings row with that id.
                    final Integer maxId = fragment.settingsDb.getMaxSettingsId();
                    final long maxIdAsLong = maxId.longValue();
                    fragment.settingsDb.db.execSQL("UPDATE settingsdetails SET training_start=? WHERE _id = ?", new Object[]{editText.getText().toString(), maxIdAsLong});
                    fragment.trainingStartView.setText(editText.getText().toString()); //Shows the new countdown time on screen.
                    Toast.makeText(fragment.getContext(), "✔ Saved: " + editText.getText() + " as countdown time!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), "Failed to save! Invalid Input!", Toast.LENGTH_SHORT).show();
                    editText.setError("Failed");
                }
                return;
            }
            default: {
                ShareAction shareAction = (ShareAction) this.target;
                ShareIntentHelper shareIntentHelper = ServiceRegistry.INSTANCE.shareIntentHelper;
                // Builds a plain-text ACTION_SEND intent carrying owner as the text and wraps it
                // in a system chooser titled "Share via".
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", (String) this.owner), "Share via");
                ShareIntentHelper.startIntent(shareAction.context, intent);
                return;
            }
        }
    }

    /**
     * Share variant. It fixes action at 2, so onClick takes the default branch with target as
     * the ShareAction and owner as the text.
     */
    public ConfirmClickListener(ShareAction shareAction, String shareText) {
        this.action = 2;
        this.target = shareAction;
        this.owner = shareText;
    }
}
