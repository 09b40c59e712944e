// Stand-in for materialdatetimepicker's TimePickerDialog (imported as picker.TimePickerDialogFragment
// and, before the import was joined, timepicker.TimePickerDialogFragment): it is the real
// com.wdullaer.materialdatetimepicker.time.TimePickerDialog (4.2.3), with the fields the app sets
// (themeDark, themeDarkChanged, accentColor) applied when it is shown.
package picker;

import android.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class TimePickerDialogFragment extends TimePickerDialog {
    public boolean themeDark;
    /** True once the caller chose the theme; otherwise the picker keeps the activity's. */
    public boolean themeDarkChanged;
    /** Accent colour (ARGB); null keeps the library's default. */
    public Integer accentColor;

    public TimePickerDialogFragment() {
    }

    /** A 12-hour picker opened at the given time that reports the chosen time to listener. */
    public static TimePickerDialogFragment newInstance(OnTimeSetListener listener, int hourOfDay, int minute) {
        TimePickerDialogFragment dialog = new TimePickerDialogFragment();
        dialog.initialize(listener, hourOfDay, minute, 0, false);
        return dialog;
    }

    public void show(FragmentManager fragmentManager, String tag) {
        if (themeDarkChanged) {
            setThemeDark(themeDark);
        }
        if (accentColor != null) {
            setAccentColor(accentColor);
        }
        FragmentManagerBridge.show(fragmentManager, this, tag);
    }
}
