/*
 * Drives the app's launch under Robolectric in two database states. With no settings row, the
 * launcher activity stays on the first onboarding step; with one, it forwards to the main tabs and
 * finishes. The second test writes its row before launching, so the launcher finds it on start.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.bmi.RoutinesFragment;
import app.database.SchemaDao;

import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.WelcomeStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as Android makes it: the manifest's Application, then its MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsOnboardingStepOne() throws Exception {
        // Checks that Robolectric built the manifest's own application class before anything is
        // launched.
        assertTrue(app instanceof MyMainApplication);
        WelcomeStepper stepper = (WelcomeStepper) Fixture.launch();
        // The label is the step resource formatted with 1 and 3, so a first start must land on the
        // first of three steps.
        assertEquals(String.format(stepper.getString(R.string.step), 1, 3), stepper.stepLabel.getText().toString());
        assertEquals(View.VISIBLE, stepper.findViewById(R.id.gender_layout).getVisibility());
        assertTrue(stepper.rMale.isChecked());
        // No activity has been started, so without saved settings the stepper does not forward.
        assertNull(shadowOf(stepper).getNextStartedActivity());
    }

    @Test
    public void withSettingsRowTheMainTabsOpenOnHome() throws Exception {
        ContentValues values = new ContentValues();
        values.put("gender", "Male");
        values.put("dob", "1990-01-01");
        values.put("training_rest", 25);
        values.put("training_start", 10);
        values.put("height_cm", "175");
        // The row has to be written before the launch, because the stepper only forwards when it
        // finds settings while starting.
        new SchemaDao(app, 4).db.insert("settingsdetails", null, values);
        WelcomeStepper stepper = (WelcomeStepper) Fixture.launch();
        Intent next = shadowOf(stepper).getNextStartedActivity();
        assertEquals(MainMasterTabsActivity.class.getName(), next.getComponent().getClassName());
        // The stepper is finished, so back from the main tabs does not return to it.
        assertTrue(stepper.isFinishing());
        MainMasterTabsActivity main = Robolectric.buildActivity(MainMasterTabsActivity.class, next).setup().get();
        // Runs pending main-thread work so that fragment transactions posted during setup are
        // committed before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, main.bottomNavigationView.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoutinesFragment));
    }
}
