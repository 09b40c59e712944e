package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixlevia.components.activity.WelcomeStepper;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.database.SchemaDao;
import app.player.MusicSource;
import server.MusicFileServer;

/** Shared steps of the tests: the start, the onboarding as a user goes through it, the clock. */
public final class Fixture {

    private Fixture() {
    }

    /** The music file server stand-in over stubs/music, with the app's music base pointed at it. */
    public static MusicFileServer startMusicServer() throws IOException {
        MusicFileServer server = new MusicFileServer(new File("stubs/music"), 0);
        System.setProperty(MusicSource.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopMusicServer(MusicFileServer server) {
        server.close();
        System.clearProperty(MusicSource.BASE_URL_PROPERTY);
    }

    /** The history row PlayerWorkout.finishWorkout inserts for a workout finished on date (yyyy-MM-dd). */
    public static void finishedWorkout(String date, String name, String routineId, String dayId, String kcals,
            String seconds, String exercises) {
        ContentValues values = new ContentValues();
        values.put("activity_date", date);
        values.put("activity_datetime", date + " 10:00:00");
        values.put("workout_name", name);
        values.put("kcals", kcals);
        values.put("total_time", seconds);
        values.put("routine_id", routineId);
        values.put("day_id", dayId);
        values.put("total_exercises", exercises);
        new SchemaDao(RuntimeEnvironment.getApplication(), 0).db.insert("activityhistory", null, values);
    }

    /** The manifest's MAIN/LAUNCHER intent, aimed at its activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(app, launcher.activityInfo.name);
    }

    /** The MAIN/LAUNCHER activity of the manifest, created and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = launcherIntent();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle();
        return activity;
    }

    /** The activity that from started last, created and resumed with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, for a test that moves the activity through its lifecycle itself. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the fake clock in 100 ms steps, running what falls due. */
    public static void advance(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
        }
    }

    /** Step 2's entries; the height in cm and the weight in kg. */
    public static void enterBody(WelcomeStepper stepper, String age, String heightCm, String weightKg) {
        stepper.ageInput.setText(age);
        stepper.heightCmInput.setText(heightCm);
        stepper.weightKgInput.setText(weightKg);
    }

    /** Picks the reminder time on step 3 and answers the notification request as the system does. */
    public static void pickReminder(WelcomeStepper stepper, int hour, int minute, boolean grant) {
        stepper.findViewById(R.id.timeFrame).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ((FragmentActivity) stepper).getSupportFragmentManager()
                .findFragmentByTag("Timepickerdialog");
        RadialPickerLayout radial = picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker);
        radial.setTime(new Timepoint(hour, minute));
        picker.onValueSelected(new Timepoint(hour, minute));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answerPermissions(stepper, grant);
    }

    /** Answers the activity's last permission request as the system does, granted or denied. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /**
     * A fresh install taken through the onboarding (male, 30 years, 175 cm, 70 kg, reminder 7:30
     * allowed): the settings row, the first weight and the music rows are written. Returns the
     * main tabs it opens.
     */
    public static Activity onboard() throws ClassNotFoundException {
        WelcomeStepper stepper = (WelcomeStepper) launch();
        View next = stepper.findViewById(R.id.nextLayout);
        next.performClick();
        enterBody(stepper, "30", "175", "70");
        next.performClick();
        pickReminder(stepper, 7, 30, true);
        next.performClick();
        idle();
        Activity main = next(stepper, com.ixlevia.components.activity.MainMasterTabsActivity.class);
        // The notification request is left in the started activities; tests start from an empty list.
        shadowOf(stepper.getApplication()).clearNextStartedActivities();
        return main;
    }
}
