package callbacks;

import androidx.appcompat.app.AlertDialog;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.WelcomeStepper;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.ExerciseDetails;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.ui.adapters.OnExerciseSelectListener;
import app.util.AppUtils;
import app.welcome.listeners.LanguageDialogListener;

/**
 * One callback class for two screens, chosen by kind. Kind 23 is the onboarding reminder time
 * picker: it keeps the picked hour and minute on the stepper and asks, in a dialog, to allow
 * notifications; the permission result (request 111) then schedules the daily alarm. Kind 26 is
 * the exercise list's select button: it shows the exercise's name and how to do it.
 */
public final class TimeSetCallback implements TimePickerDialog.OnTimeSetListener, OnExerciseSelectListener {
    public final int kind;
    public final Object host;

    public TimeSetCallback(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        WelcomeStepper stepper = (WelcomeStepper) host;
        // Saved as notification_hr / notification_min when the onboarding finishes.
        stepper.notificationHour = String.valueOf(hourOfDay);
        stepper.notificationMinute = String.valueOf(minute);
        new AlertDialog.Builder(stepper)
                .setTitle(R.string.reminder_permission_title)
                .setMessage(stepper.getString(R.string.reminder_permission_message, hourOfDay, minute))
                .setPositiveButton(R.string.reminder_permission_allow, new LanguageDialogListener(stepper, 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onExerciseSelected(ExerciseDetails exerciseDetails) {
        ExercisesList list = (ExercisesList) host;
        new AlertDialog.Builder(list)
                .setTitle(AppUtils.getLocalizedMenuName(list, exerciseDetails))
                .setMessage(AppUtils.getLocalizedTips(list, exerciseDetails))
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
