/*
 * Runs the onboarding stepper of a fresh install and checks what it produces. It covers the
 * settings, weight and music rows it writes, its refusal of invalid entries, the feet-and-inches
 * display of a height, the language dialog, and the daily reminder alarm with its notification.
 * Each test starts with the language dialog flag cleared and musicplay set to "no" in ID_STORAGE.
 * The default Locale is put back afterwards, because the language test changes it. Fixture.onboard
 * runs the whole flow with the values the first test reads back, while Fixture.launch opens the
 * stepper at its first step.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.database.SchemaDao;
import app.util.AppUtils;

import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.WelcomeStepper;
import com.ixlevia.components.utils.BootReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Jobs 2 and 3: the onboarding of a fresh install and the daily reminder it sets. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The Robolectric application, shared by the preferences, databases and system services used
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved when the test instance is created, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();
    private SharedPreferences prefs;

    @Before
    public void freshProcess() {
        // A new process: the language dialog's once-per-process flag starts cleared.
        AppUtils.languageDialogShown = false;
        prefs = app.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is in place before the test's first activity
        // reads it.
        prefs.edit().putString("musicplay", "no").commit();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private Cursor rows(int type, String table) {
        // Each call opens a new SchemaDao of the given type. The caller must close the cursor,
        // which the tests do with try-with-resources.
        return new SchemaDao(app, type).db.rawQuery("SELECT * FROM " + table, null);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void fullRunStoresSettingsWeightAndMusicAndOpensMainTabs() throws Exception {
        MainMasterTabsActivity main = (MainMasterTabsActivity) Fixture.onboard();
        // Onboarding ends on the home item of the bottom navigation.
        assertEquals(R.id.nav_home, main.bottomNavigationView.getSelectedItemId());

        try (Cursor settings = rows(4, "settingsdetails")) {
            // One onboarding run leaves a single settings row.
            assertEquals(1, settings.getCount());
            settings.moveToFirst();
            assertEquals("Male", settings.getString(settings.getColumnIndexOrThrow("gender")));
            // An age of 30 is stored as January 1 of the year that lies 30 years before the
            // current year.
            int birthYear = Calendar.getInstance().get(Calendar.YEAR) - 30;
            assertEquals(birthYear + "-01-01", settings.getString(settings.getColumnIndexOrThrow("dob")));
            assertEquals(175.0, settings.getDouble(settings.getColumnIndexOrThrow("height_cm")), 1e-9);
            assertEquals("7", settings.getString(settings.getColumnIndexOrThrow("notification_hr")));
            assertEquals("30", settings.getString(settings.getColumnIndexOrThrow("notification_min")));
            assertEquals(25, settings.getInt(settings.getColumnIndexOrThrow("training_rest")));
            assertEquals(10, settings.getInt(settings.getColumnIndexOrThrow("training_start")));
        }
        try (Cursor weight = rows(5, "weightdetails")) {
            assertEquals(1, weight.getCount());
            // 70 kg times 2.20462 gives 154.3234 lb.
            weight.moveToFirst();
            // 70 kg are stored as pounds, dated today.
            assertEquals(70 * 2.20462, weight.getDouble(weight.getColumnIndexOrThrow("weight_lb")), 1e-6);
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    weight.getString(weight.getColumnIndexOrThrow("weight_date")));
        }
        try (Cursor music = rows(3, "musicdetails")) {
            // There is one row per track, and the player's queue in MusicTest also holds 17.
            assertEquals(17, music.getCount());
        }
    }

    @Test
    public void emptyOrOutOfRangeEntriesAreRefusedAndTheStepKept() throws Exception {
        WelcomeStepper stepper = (WelcomeStepper) Fixture.launch();
        View next = stepper.findViewById(R.id.nextLayout);
        stepper.rFemale.performClick();
        // The radio button sets the gender at once, before step 1 is left.
        assertEquals("Female", stepper.gender);
        next.performClick();
        // One click moves from step 1 to step 2.
        assertEquals(2, stepper.currentStep);

        // {age, height cm, weight kg, message}; null leaves the field untouched.
        String[][] refused = {
                {"", null, null, stepper.getString(R.string.settings_age_required)},
                {"5", null, null, stepper.getString(R.string.mages_error) + 5},
                {"100", null, null, stepper.getString(R.string.mages_error) + 100},
                {"30", null, null, stepper.getString(R.string.settings_choose_unit)},
                {"30", "60", null, stepper.getString(R.string.mheight_error)},
                {"30", "300", null, stepper.getString(R.string.mheight_error)},
                {"30", "175", null, stepper.getString(R.string.settings_weight_required)},
                {"30", "175", "27", stepper.getString(R.string.weight_error)},
        };
        // Rows are applied in order and the fields are never cleared. A row therefore changes only
        // the fields it names and keeps earlier entries; for example, age "30" stays from the
        // fourth row on.
        for (String[] entry : refused) {
            stepper.ageInput.setText(entry[0]);
            if (entry[1] != null) {
                stepper.heightCmInput.setText(entry[1]);
            }
            if (entry[2] != null) {
                stepper.weightKgInput.setText(entry[2]);
            }
            next.performClick();
            // A refused age is reported as the message with the entered value appended, as in the
            // message followed by 5 or 100.
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
            // The expected message is also the assertion text, so a failure names the row that
            // failed.
            assertEquals(entry[3], 2, stepper.currentStep);
            assertEquals(View.VISIBLE, stepper.findViewById(R.id.settings_layout).getVisibility());
        }

        stepper.weightKgInput.setText("70");
        // The toast count is taken before the valid step, to show that reaching step 3 raises no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        next.performClick();
        assertEquals(3, stepper.currentStep);
        assertEquals(View.VISIBLE, stepper.findViewById(R.id.linear5s).getVisibility());
        // Step 3 is shown unchecked; with no reminder time yet, the finish is refused.
        assertEquals(toasts, ShadowToast.shownToastCount());
        next.performClick();
        assertEquals(stepper.getString(R.string.settings_time_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, stepper.currentStep);
        assertNull(shadowOf(stepper).getNextStartedActivity());

        // The notification permission denied: no alarm, the time is still kept and saved.
        Fixture.pickReminder(stepper, 21, 5, false);
        // pickReminder's last argument, false, answers the permission request with a denial, which
        // produces this toast.
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // The minute is shown unpadded, as "21 : 5" rather than "21 : 05".
        assertEquals(stepper.getString(R.string.time_frame) + " 21 : 5",
                ((Button) stepper.findViewById(R.id.timeFrame)).getText().toString());
        next.performClick();
        // Finishing opens the main tabs even though the permission was denied.
        Fixture.next(stepper, MainMasterTabsActivity.class);
        try (Cursor settings = rows(4, "settingsdetails")) {
            settings.moveToFirst();
            assertEquals("Female", settings.getString(settings.getColumnIndexOrThrow("gender")));
            assertEquals("21", settings.getString(settings.getColumnIndexOrThrow("notification_hr")));
        }
        // Finishing does not schedule an alarm either.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void centimetresShowAsWholeFeetAndInches() throws Exception {
        WelcomeStepper stepper = (WelcomeStepper) Fixture.launch();
        // One click moves from step 1 to step 2, which holds the height fields.
        stepper.findViewById(R.id.nextLayout).performClick();
        // 182 cm are 71.65 in: 6 ft 0 in, not 5 ft 12 in.
        stepper.heightCmInput.setText("182");
        // The unit switch converts the cm entry into the feet and inch fields, and both come out
        // as whole numbers.
        stepper.ftInButton.performClick();
        assertEquals("6", stepper.feetInput.getText().toString());
        assertEquals("0", stepper.inchesInput.getText().toString());
    }

    @Test
    public void languageChoiceIsSavedAndNotAskedAgain() throws Exception {
        WelcomeStepper stepper = (WelcomeStepper) Fixture.launch();
        // With the flag cleared, the stepper shows the language dialog on launch.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // The list has one item per entry of AppUtils.languageNames.
        assertEquals(AppUtils.languageNames.length, list.getAdapter().getCount());
        int french = Arrays.asList(AppUtils.languageNames).indexOf("Français-fr");
        // The item's view is taken from the adapter, as a real tap would pass it.
        list.performItemClick(list.getAdapter().getView(french, null, list), french, french);
        Fixture.idle();

        assertEquals("fr", prefs.getString("language", null));
        // The choice changes the process default Locale as well as the stored code, which is why
        // restoreLocale exists.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertFalse(dialog.isShowing());
        assertTrue(stepper.isFinishing());
        // The stepper restarts itself with its own intent, and the dialog is not shown again.
        WelcomeStepper again = Fixture.next(stepper, WelcomeStepper.class);
        assertEquals(1, again.currentStep);
        // The same dialog object is still the latest one, so the restarted stepper opened no new
        // dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantedReminderSetsDailyAlarmWhoseNotificationOpensMainTabs() throws Exception {
        Fixture.onboard();
        ShadowAlarmManager alarmManager = alarms();
        // Onboarding's granted permission leaves exactly one scheduled alarm.
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarmManager.peekNextScheduledAlarm();
        // The alarm uses wall-clock time, wakes the device, and repeats once a day at 07:30:00.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        // The alarm's PendingIntent is a broadcast addressed to BootReceiver.
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(BootReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The alarm goes off: its broadcast reaches the manifest's BootReceiver.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // There is no notification before the alarm goes off.
        assertEquals(0, shadowOf(notifications).size());
        alarmManager.fireAlarm(alarm);
        Fixture.idle();
        // The notification is looked up by the id the receiver posts it under.
        Notification notification = shadowOf(notifications).getNotification(2355);
        assertEquals("Leg Workout", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Time to start workout", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel must also exist in the manager, not only be named on the notification.
        assertEquals("my_channel_02", notification.getChannelId());
        assertEquals("my_channel_02", notifications.getNotificationChannel("my_channel_02").getId());
        // FLAG_AUTO_CANCEL makes the notification disappear when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // A tap starts the main tabs.
        notification.contentIntent.send();
        Fixture.idle();
        // The activity started by the PendingIntent is read from the application's
        // started-activity queue.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainMasterTabsActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is built from that exact intent, so whatever the intent carries reaches the
        // main tabs.
        MainMasterTabsActivity main = Robolectric.buildActivity(MainMasterTabsActivity.class, opened).setup().get();
        Fixture.idle();
        // Opening from the notification lands on the home tab.
        assertEquals(R.id.nav_home, main.bottomNavigationView.getSelectedItemId());
    }
}
