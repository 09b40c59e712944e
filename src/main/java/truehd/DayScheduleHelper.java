package truehd;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixlevia.components.R;
import com.ixlevia.components.model.DaysDetails;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import actions.ActionListener;
import app.bmi.HardRoutineFragment;
import app.bmi.HardStretchClickListener;
import app.bmi.SettingsDialogClickListener;
import app.bmi.SettingsFragment;
import app.ui.adapters.DayClickCallback;

/**
 * Helper shared by several screens; kind picks the job and host is the screen (or object) that
 * built it, which the readers of host cast back.
 * 5: set on the custom routine's day list (DayAdapter.dialogHelper); while set, each day's "more"
 * button offers a menu, whose handler reaches the list through host.
 * 6, 7: row-click target of the favourite / other music lists (read through MusicAdapter.rowClickHelper).
 * 8: a day of the hard plan was tapped (DayProgressAdapter.callback).
 * 9: the reminder time chosen in the settings' time picker.
 * 10: handed to the image loader's connectivity monitor.
 */
public final class DayScheduleHelper implements DayClickCallback, TimePickerDialog.OnTimeSetListener {

    public final Object host;
    public final int kind;

    public DayScheduleHelper(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * Kind 8: a rest day is marked done; any other day asks whether to include stretching, and the
     * answer opens the day.
     */
    @Override
    public final void onDayClicked(View view, DaysDetails day) {
        HardRoutineFragment fragment = (HardRoutineFragment) this.host;
        if (ActionListener.isRestDay(day)) {
            fragment.exercises = ActionListener.completeRestDay(fragment.repository, fragment.adapter,
                    fragment.percentButton, fragment.getString(R.string.progress_label), day);
            return;
        }
        Dialog dialog = ActionListener.stretchingDialog(fragment.requireContext());
        dialog.findViewById(R.id.stretch_yes_button).setOnClickListener(new HardStretchClickListener(fragment, dialog, day, 0));
        dialog.findViewById(R.id.stretch_no_button).setOnClickListener(new HardStretchClickListener(fragment, dialog, day, 1));
        dialog.show();
    }

    /**
     * Kind 9: shows the chosen time, then saves it and schedules the daily reminder once
     * notifications are allowed: at once when they are (or need no permission), otherwise after
     * the permission request (request code 111, answered in SettingsFragment.onRequestPermissionsResult). When the system
     * asks for a reason first, a dialog explains it and its OK button asks again.
     */
    @Override
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        SettingsFragment fragment = (SettingsFragment) this.host;
        fragment.notificationHour = String.valueOf(hourOfDay);
        fragment.notificationMinute = String.valueOf(minute);
        fragment.notificationTimeView.setText(fragment.notificationHour + " : " + fragment.notificationMinute);
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        String[] permissions = new String[]{permission};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            fragment.onRequestPermissionsResult(111, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.time_frame)
                    .setMessage(R.string.reminder_notification_reason)
                    .setPositiveButton(R.string.dialog_ok, new SettingsDialogClickListener(fragment, 2))
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show();
        } else {
            fragment.requestPermissions(permissions, 111);
        }
    }
}
