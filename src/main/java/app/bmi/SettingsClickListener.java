/*
 * Handles clicks on buttons in settings dialogs, choosing the action by mode. Mode 0 validates the
 * entered height and saves it in centimetres to the settings row with the highest id. Mode 1
 * closes the dialog and opens a time picker. Any other mode closes the dialog and opens a share
 * chooser with a plain-text message.
 */
package app.bmi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.ixlevia.components.R;

import app.database.SchemaDao;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import picker.FragmentManagerBridge;
import truehd.DayScheduleHelper;

import java.util.Calendar;

/** Callback for handling settings-related View.OnClickListener interactions. */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Dialog dialog;
    public final int mode;

    public SettingsClickListener(SettingsFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            {
                // The invalid_input message appears only when all three text fields are null; if
                // any one of them is set, only the centimetre text is range-checked.
                if (!(fragment.heightCmText == null && fragment.inchText == null && fragment.feetText == null)) {
                    // A centimetre field left empty or holding a lone "." counts as 0 and is refused
                    // as out of range.
                    double height;
                    try {
                        height = Double.parseDouble(fragment.heightCmText);
                    } catch (NumberFormatException e) {
                        height = 0;
                    }
                    // Only heights strictly between 60 and 300 are accepted.
                    if (height > 60.0 && height < 300.0) {
                        // The unit preference comes from the ID_STORAGE shared preferences. Any
                        // value other than ftinch, in any letter case, is treated as centimetres,
                        // and that includes the empty default.
                        String heightUnit = fragment.requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("heightpreference", "");
                        Integer latestId = fragment.settingsDb.getMaxSettingsId();
                        if (heightUnit.equalsIgnoreCase("ftinch")) {
                            // The height is shown as feet and inches, such as 5' 7", but the value
                            // stored is the centimetre figure returned by toCentimeters rather
                            // than the feet and inch text.
                            fragment.heightView.setText(fragment.feetText + "' " + fragment.inchText + "\"");
                            String value = String.valueOf(SettingsFragment.toCentimeters(fragment.feetText, fragment.inchText));
                            SchemaDao settingsDb = fragment.settingsDb;
                            Long rowId = (long) latestId.intValue();
                            settingsDb.db.execSQL("UPDATE settingsdetails SET height_cm='" + value + "' WHERE _id = " + rowId);
                        } else {
                            // The text is stored exactly as typed, so 170.5 is saved as '170.5'
                            // and shown as "170.5 cms".
                            fragment.heightView.setText(fragment.heightCmText + " cms");
                            SchemaDao settingsDb = fragment.settingsDb;
                            Long rowId = (long) latestId.intValue();
                            String value = fragment.heightCmText;
                            settingsDb.db.execSQL("UPDATE settingsdetails SET height_cm='" + value + "' WHERE _id = " + rowId);
                        }
                        Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.Height_Update_Success), Toast.LENGTH_SHORT).show();
                        // The dialog closes only after a successful save. On a refused value it
                        // stays open so the user can correct the entry.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.invalid_value), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
            {
                dialog.dismiss();
                final Calendar now = Calendar.getInstance();
                // The picker is seeded from the current time with 12-hour mode (false). The chosen
                // time is delivered to a DayScheduleHelper built with the fragment and 9.
                TimePickerDialog dialog = TimePickerDialog.newInstance(new DayScheduleHelper(fragment, 9), now.get(11), now.get(12), false);
                dialog.setThemeDark(false);
                int fgColor = fragment.getResources().getColor(R.color.footprint);
                // Rebuilds the footprint colour with alpha forced to 255, so the accent is fully
                // opaque even if the colour resource has transparency.
                dialog.setAccentColor(Color.argb(255, Color.red(fgColor), Color.green(fgColor), Color.blue(fgColor)));
                FragmentManagerBridge.show(fragment.requireActivity().getFragmentManager(), dialog, "Timepickerdialog");
                return;
            }
            default:
            {
                dialog.dismiss();
                String shareMessage = fragment.getResources().getString(R.string.rate_msg);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "About Daily Remainder Time");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // createChooser lets the user pick from the apps that accept a plain-text
                // ACTION_SEND, with the rate_msg text as the body.
                fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        }
    }
}
