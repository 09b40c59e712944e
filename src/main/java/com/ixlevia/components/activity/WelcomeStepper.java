/*
 * Runs a three-step onboarding screen that collects gender, age, height and weight, unless the
 * settingsdetails table already has a row, in which case it opens MainMasterTabsActivity and
 * finishes at once. currentStep, from 1 to 3, decides which step layout is visible and how the dot
 * indicator, next label and back button look; onCreate calls updateStepIndicator and
 * showStepLayout once for step 1. Click listeners and text watchers are built with this activity
 * as an argument and attached to the navigation views, the gender radios and the five unit inputs.
 * The unit toggles convert the value in the visible field to the other unit, copy it into the
 * other field and the matching string field, and record the chosen unit in the ID_STORAGE
 * preferences. A second back press within 2000 ms exits, and a permission result with request code
 * 111 schedules the daily alarm from notificationHour and notificationMinute.
 */
package com.ixlevia.components.activity;

import com.ixlevia.components.R;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.view.ViewCompat;

import app.welcome.listeners.WelcomeStepperClickListener;
import app.welcome.listeners.LanguageDialogListener;
import app.welcome.listeners.UnitTextWatcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.database.SchemaDao;

import h.b_2;
import h.e_2;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import java.util.Arrays;
import java.util.Locale;

public class WelcomeStepper extends AppCompatActivity {

    public EditText ageInput, heightCmInput, feetInput, inchesInput, weightKgInput, weightLbInput;
    public SchemaDao settingsDb, weightDb, musicDb;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true exits.
     */
    public boolean exitPending = false;
    /**
     * Step being shown, 1 to 3; showStepLayout and the label logic in updateStepIndicator read it,
     * so it must be updated before they are called.
     */
    public int currentStep = 1;
    /**
     * selectedLocale starts as "English-en" and is looked up in AppUtils.languageNames to
     * preselect a row in the language dialog; gender is set to "Male" in onCreate.
     */
    public String gender, age, selectedLocale="English-en";
    public TextView stepLabel;
    public Button cmButton, ftInButton, kgButton, lbButton;
    public LinearLayout ftInLayout;
    /**
     * Height and weight strings written by the unit toggles alongside the converted value they put
     * into the other input field.
     */
    public String heightCm;
    public String weightKg;
    public String weightLb;
    public String feet;
    public String inches;
    public RadioGroup genderGroup;
    public AppCompatRadioButton rMale, rFemale;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Three SchemaDao instances share the application context; only settingsDb is queried
        // here, to decide whether onboarding is needed.
        settingsDb = new SchemaDao(getApplicationContext(), 4);
        weightDb = new SchemaDao(getApplicationContext(), 5);
        musicDb = new SchemaDao(getApplicationContext(), 3);

        Cursor settingsCursor = settingsDb.db.rawQuery("Select * from settingsdetails", null);
        boolean settingsSaved;

        // Any row at all counts as saved settings, and the cursor is closed on both branches
        // before the result is used.
        if (settingsCursor.getCount() <= 0) {
            settingsCursor.close();
           settingsSaved = false;
        } else {
            settingsCursor.close();
            settingsSaved = true;
        }
        if (settingsSaved) {
            // With settings present the onboarding layout is never inflated, and finish removes
            // this activity so back does not return to it.
            Intent mainIntent = new Intent(getApplicationContext(), MainMasterTabsActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            setContentView(R.layout.activity_welcome_stepper);
            // The age field is looked up by the hintInput id.
            ageInput = findViewById(R.id.hintInput);
            heightCmInput = findViewById(R.id.heightCmInput);
            feetInput = findViewById(R.id.feetInput);
            inchesInput = findViewById(R.id.inchesInput);
            weightKgInput = findViewById(R.id.weightKgInput);
            weightLbInput = findViewById(R.id.weightLbInput);
            ftInLayout = findViewById(R.id.ftInLayout);
            cmButton = findViewById(R.id.cmButton);
            ftInButton = findViewById(R.id.ftInButton);
            kgButton = findViewById(R.id.kgButton);
            lbButton = findViewById(R.id.lbButton);
            AppUtils.applyStatusBarToActivity(this);
            stepLabel = findViewById(R.id.stepLabel);
            LinearLayout backLayout = findViewById(R.id.backLayout);
            // Each view gets its own listener instance, told apart by the integer argument: back
            // 4, next 0, the time button 1 and the two gender radios 2 and 3.
            backLayout.setOnClickListener(new WelcomeStepperClickListener(this,4));
            LinearLayout nextLayout = findViewById(R.id.nextLayout);
            nextLayout.setOnClickListener(new WelcomeStepperClickListener(this,0));
            // The step string is formatted with currentStep and the fixed total 3 as its two
            // arguments.
            String stepText = String.format(getString(R.string.step), currentStep, 3);
            stepLabel.setText(stepText);
            // Both calls read currentStep, which is 1 here, so the height step is shown and the
            // back button is hidden.
            updateStepIndicator(currentStep);
            showStepLayout();
            Button button = findViewById(R.id.timeFrame);
            button.setOnClickListener(new WelcomeStepperClickListener(this,1));
            // languageDialogShown is a static flag set before the dialog is shown, so a later
            // onCreate in the same process, such as after a rotation, skips the dialog.
            if (AppUtils.languageDialogShown == false) {

                String[] lang = AppUtils.languageNames;
                // Find the index of the selected value
                int selectedIndex = Arrays.asList(AppUtils.languageNames).indexOf(selectedLocale);
                // indexOf returns -1 when selectedLocale is not in the list; the first language is
                // then preselected instead.
                if(selectedIndex==-1)selectedIndex=0;
                String defaultSelectedLang = AppUtils.languageNames[selectedIndex];
                e_2 builder = new e_2(WelcomeStepper.this);
                builder.setTitle(getResources().getString(R.string.select_lang));
                AppUtils.languageDialogShown = true;
                LanguageDialogListener listener =  new LanguageDialogListener(this,1);
                // single-choice list of languages
                b_2 params = builder.a;
                params.m = lang;
                params.o = listener;
                params.r = selectedIndex;
                params.q = true;
                builder.setNegativeButton(R.string.cancel,null);
                builder.show();
            }

            // gender starts as "Male" before the radio buttons get their listeners.
            gender = "Male";
            genderGroup = findViewById(R.id.rgGender);
            rMale = findViewById(R.id.rMale);
            rFemale = findViewById(R.id.rFemale);
            rMale.setOnClickListener(new WelcomeStepperClickListener(this,2));
            rFemale.setOnClickListener(new WelcomeStepperClickListener(this,3));
            // Each input gets a watcher with a distinct index: 0 cm, 1 feet, 2 inches, 3 lb, 4 kg.
            heightCmInput.addTextChangedListener(new UnitTextWatcher(this,0));
            feetInput.addTextChangedListener(new UnitTextWatcher(this,1));
            inchesInput.addTextChangedListener(new UnitTextWatcher(this,2));
            weightLbInput.addTextChangedListener(new UnitTextWatcher(this,3));
            weightKgInput.addTextChangedListener(new UnitTextWatcher(this,4));
        }

        // Runs on both branches, including after finish has been called, and only prints the
        // display name of the first configured locale.
        Locale currentLocale = getResources().getConfiguration().getLocales().get(0);
        String localeName = currentLocale.getDisplayName();
        System.out.println("locale="+ localeName);
    }

    /**
     * step must be 1 to 3, or indexing icons throws ArrayIndexOutOfBoundsException. The
     * highlighted dot comes from step while the next label and back button come from currentStep,
     * so passing currentStep keeps them in agreement.
     */
    public final void updateStepIndicator(int step) {
        // Update dot indicators, next label and back button visibility
        int selectedIndex = step - 1; // Calculate the index based on the current step
        LinearLayout stepsLayout = findViewById(R.id.stepsLayout);
        ImageView[] icons = new ImageView[3];
        // The dots are rebuilt from scratch on every call, so repeated calls never leave more than
        // three.
        stepsLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            icons[i] = new ImageView(this);
            // The 15 by 15 size and the margin of 10 are raw pixel values, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10); // Set margins as needed

            icons[i].setLayoutParams(layoutParams);
            icons[i].setImageResource(R.drawable.onboarding_step_icon_selected);
            icons[i].setColorFilter(getResources().getColor(R.color.step_icon_unselected), PorterDuff.Mode.SRC_IN);
            stepsLayout.addView(icons[i]);
        }

// Highlight the selected icon
        icons[selectedIndex].setImageResource(R.drawable.onboarding_step_icon_selected);
        // Every dot already uses the selected drawable, so only the colour filter marks the active
        // one; step - 1 maps step 1 to the first dot.
        icons[selectedIndex].setColorFilter(getResources().getColor(R.color.bg_color_start), PorterDuff.Mode.SRC_IN);


        TextView nextLabel = findViewById(R.id.nextLabel);
        LinearLayout backLayout = findViewById(R.id.backLayout);


        // Step 3 is the last, so next reads as finish; step 1 has no earlier step, so back is made
        // INVISIBLE, which keeps its space in the layout.
        if (currentStep == 3) {
            nextLabel.setText(getString(R.string.finish));
        } else {
            nextLabel.setText(getString(R.string.next));
        }

        if (currentStep == 1) {
            backLayout.setVisibility(View.INVISIBLE);
        } else {
            backLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or blank text counts as 0. A non-numeric feet value returns 0.0 at once, while a
     * non-numeric inches value is treated as 0. Example: "5" and "7" give 5 × 30.48 + 7 × 2.54 =
     * 152.4 + 17.78 = 170.18 cm.
     */
    public static double feetInchesToCm( String feetText,String inchesText)
    {
        double cm = 0.0;
        double feet = 0.0,inches=0.0;
        try {
            if(feetText==null || feetText.trim().length()==0){
                feet = 0;
            }else
                feet = Double.parseDouble(feetText);
        } catch (NumberFormatException e) {
            // feet is not a number
            return cm;
        }
        try {
            if(inchesText==null || inchesText.trim().length()==0){
                inches = 0;
            }else
                inches =Double.parseDouble(inchesText);
        } catch (NumberFormatException e) {
            // inches is not a number
        }
        cm=(feet*30.48)+(inches*2.54);
        return cm;
    }

    /**
     * Exactly one step layout is VISIBLE and the others are GONE; any step other than 1 or 2 shows
     * the calorie layout.
     */
    public final void showStepLayout() {
        // Show the corresponding step layout based on the current step
        LinearLayout heightLayout = findViewById(R.id.heightStepLayout);
        LinearLayout weightLayout = findViewById(R.id.weightStepLayout);
        RelativeLayout calorieLayout = findViewById(R.id.linear5s);
        TextView calorieText = findViewById(R.id.calorieText);

        if (currentStep == 1) {
            heightLayout.setVisibility(View.VISIBLE);
            weightLayout.setVisibility(View.GONE);
            calorieLayout.setVisibility(View.GONE);
        } else if (currentStep == 2) {
            heightLayout.setVisibility(View.GONE);
            weightLayout.setVisibility(View.VISIBLE);
            calorieLayout.setVisibility(View.GONE);
        } else {
            heightLayout.setVisibility(View.GONE);
            weightLayout.setVisibility(View.GONE);
            calorieLayout.setVisibility(View.VISIBLE);
            // A new ScrollingMovementMethod is set each time step 3 is shown so the calorie text
            // can scroll inside its view.
            calorieText.setMovementMethod(new ScrollingMovementMethod());
        }
    }

    /**
     * Rounds half up to two decimals with Math.round: 170.176 becomes 17017.6, rounds to 17018,
     * and divides back to 170.18.
     */
    public static double roundTwoDecimals(double d) {
        double scale = Math.pow(10, 2);
        return (double) Math.round(d*scale) / scale;
    }

    /**
     * Converts a centimetre string to "feet inches". Empty or null gives "0 0". Non-numeric text
     * throws NumberFormatException from Double.valueOf. Example: 170 cm is 66.93 in, rounded up to
     * 67, which gives 5 ft and a remainder of 7, so the result is "5 7".
     */
    public static String cmToFeetInches(String cm) {
        double inches=0,feet= 0;
        if(!TextUtils.isEmpty(cm)) {
            double totalInches = Math.ceil(Double.valueOf(cm) / 2.54); //calculate total inches, rounded up
            feet = Math.floor(totalInches / 12); //floor results the floor of feet
            // The total is rounded up before splitting, so the leftover inches stay within 0 to 11.
            inches = (int) (totalInches - (feet * 12));
            System.out.println(totalInches - (feet * 12));
        }
        /*  Returns with a format of feet followed by inches */
        return String.format("%d %d",(int)feet,(int)inches);
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task before the default
        // back handling runs.
        if (exitPending) {
            // If the user has already pressed back once, close the app
            finishAffinity();
            super.onBackPressed();

        } else {
            // Show toast and set exitPending to true
            exitPending = true;
            Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();

            // Reset exitPending after 2 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on this thread's looper 2000 ms after the first press, so a later
                    // single press only warns again.
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Switches height entry to centimetres and highlights cmButton. Blank or zero feet and inches
     * give 0, which fails the cm > 1 test, so the cm field and the stored strings keep their
     * earlier values.
     */
    public void onButtonClickCm(View view) {
        heightCmInput.setVisibility(View.VISIBLE);
        ftInLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(cmButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.bg_color_start));
        cmButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(ftInButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.sd_background_color_soft_splitter));

        ftInButton.setTextColor(Color.GRAY);

        String feetText = feetInput.getText().toString();
        String inchesText = inchesInput.getText().toString();

        // Example: 5 ft 7 in gives 170.18, which goes to heightCm and the cm field, while feet and
        // inches keep the typed text.
        double cm = roundTwoDecimals(feetInchesToCm(feetText,inchesText));

        if(cm>1) {
            heightCm = String.valueOf(cm);
            feet=feetText;
            inches=inchesText;
            heightCmInput.setText(heightCm);
        }

        /* save feet & inches or cm values to memory */
        SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        // The "cm" preference is written whether or not a conversion happened.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("heightpreference", "cm");
        editor.apply();
    }

    /**
     * Reverse of onButtonClickCm: 170 in the cm field becomes "5 7" and fills the feet and inches
     * fields. An empty cm field gives "0 0", which fails the > 0 test so nothing is overwritten;
     * non-numeric cm text throws NumberFormatException from cmToFeetInches.
     */
    public void onButtonClickFtIn(View view) {
        ftInLayout.setVisibility(View.VISIBLE);
        heightCmInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(ftInButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.bg_color_start));
        ftInButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(cmButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.sd_background_color_soft_splitter));
        cmButton.setTextColor(Color.GRAY);
        String cmText= heightCmInput.getText().toString();
        String ftInch = cmToFeetInches(cmText);
        // The limit of 2 always yields two parts, because cmToFeetInches formats its result with
        // exactly one space.
        String[] ftInchValArray = ftInch.split(" ",2);
        String ft = ftInchValArray[0];
        String inches = ftInchValArray[1];
           if(Integer.parseInt(ft)>0 || Integer.parseInt(inches)>0){
            this.feet=ft;
            this.inches=inches;
            feetInput.setText(ft);
            inchesInput.setText(inches);
        }

        /* save feet & inches or cm values to memory */
        SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("heightpreference", "ftinch");
        editor.apply();
    }

    /**
     * Converts pounds at 0.453592 kg each only when the lb field has text; 150 lb gives about
     * 68.0388 kg. Non-numeric text throws NumberFormatException, and an empty lb field switches
     * the view without saving the kg preference.
     */
    public void onButtonClickKg(View view) {

        weightKgInput.setVisibility(View.VISIBLE);
        weightLbInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(kgButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.bg_color_start));
        kgButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(lbButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.sd_background_color_soft_splitter));
        lbButton.setTextColor(Color.GRAY);
        if(weightLbInput.getText().toString()!=null && !weightLbInput.getText().toString().equalsIgnoreCase(""))
        {
            double pounds = Double.parseDouble(weightLbInput.getText().toString());
            // The product is stored unrounded, so String.valueOf may produce a long decimal in the
            // kg field.
            weightKg = String.valueOf(pounds * 0.453592);
            weightLb = weightLbInput.getText().toString();
            weightKgInput.setText(weightKg);

            /* save lb or kg values to memory */
            SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("weightpreference", "kg");
            editor.apply();
        }
    }

    /**
     * Mirror of onButtonClickKg at 2.20462 lb per kilogram: 70 kg gives about 154.32 lb. The lb
     * preference is saved only when the kg field has text.
     */
    public void onButtonClickLb(View view) {
        weightKgInput.setVisibility(View.GONE);
        weightLbInput.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(lbButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.bg_color_start));
        lbButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(kgButton, AppCompatResources.getColorStateList(getApplicationContext(), R.color.sd_background_color_soft_splitter));

        kgButton.setTextColor(Color.GRAY);

        if(weightKgInput.getText().toString()!=null && !weightKgInput.getText().toString().equalsIgnoreCase(""))
        {
            weightKg = weightKgInput.getText().toString();
             if(weightKg.matches(""))
             {
                 weightKg = "0";
             }
            double kilograms = Double.parseDouble(weightKg);
            weightLb = String.valueOf(kilograms * 2.20462);
            weightLbInput.setText(weightLb);

            /* save lb or kg values to memory */
            SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("weightpreference", "lb");
            editor.apply();
        }
    }


    /**
     * notificationHour and notificationMinute are passed through Integer.parseInt when request 111 returns. They must hold
     * integer strings by then, or the result handler throws.
     */
    public String notificationHour,notificationMinute;
    /**
     * Inflates the stepper menu; returning true lets it be displayed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_welcome_stepper, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and any other item toasts its title; both paths
        // still go on to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(),item.getTitle(),Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 111 is handled here; other codes get just the superclass call.
        if(requestCode==111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /* Time to set Daily alarm for Notification*/
                AppUtils.scheduleDailyAlarm(getApplicationContext(), Integer.parseInt(notificationHour), Integer.parseInt(notificationMinute));
            }
            else
                Toast.makeText(this,"Permission denied.", Toast.LENGTH_SHORT).show();
            // The time button label is refreshed whether the permission was granted or denied,
            // using the same hour and minute strings.
            Button setTimeFrame = findViewById(R.id.timeFrame);
            setTimeFrame.setText(getResources().getString(R.string.time_frame)  + " " +notificationHour+" : "+notificationMinute);

        }
    }

}
