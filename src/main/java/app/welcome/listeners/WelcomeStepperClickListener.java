/*
 * Handles the welcome stepper's button clicks, with the mode fixed at construction choosing the
 * action. Mode 0 is the forward button. On step 1 it swaps in the settings layout and moves on. On
 * step 2 it checks the age, height and weight kept on the stepper and moves to step 3. A click
 * made on step 3 checks the notification time, writes music, settings and weight rows, and opens
 * the dashboard. Mode 1 opens a time picker, modes 2 and 3 record the checked gender, and any
 * other mode steps back. All state lives in the stepper's public fields, and currentStep drives
 * the label, layout and indicator.
 */
package app.welcome.listeners;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import callbacks.TimeSetCallback;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.WelcomeStepper;

import app.database.SchemaDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import picker.FragmentManagerBridge;

import app.util.AppUtils;

public final class WelcomeStepperClickListener implements View.OnClickListener {
   public final int mode;
   public final WelcomeStepper stepper;

   public WelcomeStepperClickListener(WelcomeStepper stepper, int mode) {
      this.mode  = mode;
      this.stepper = stepper;
   }

   @Override
   public final void onClick(View view) {
      switch (mode){
         case 0:
            // The step at click time is kept apart because current is advanced below. Comparing
            // the two tells a click made on step 3 from one that only just reached it.
            int current = stepper.currentStep;
            final int clickedStep = current;

            switch (current){

               case 1:
                  // Step 1 needs no input: the views are looked up on each click, and the settings
                  // layout replaces the gender and permission views before the step advances
                  // below.
                  LinearLayout genderLayout = (LinearLayout) stepper.findViewById(R.id.gender_layout);
                  LinearLayout settingsLayout = (LinearLayout) stepper.findViewById(R.id.settings_layout);
                  RelativeLayout demographicsLayout = (RelativeLayout) stepper.findViewById(R.id.rl_permission);

                  if(stepper.currentStep == 1){
                     genderLayout.setVisibility(View.GONE);
                     settingsLayout.setVisibility(View.VISIBLE);
                     demographicsLayout.setVisibility(View.GONE);
                  }
                  break;

               case 2:
                  Boolean validated2 = false;
                  // The label lets an out-of-range or non-numeric age leave the whole validation
                  // block with validated2 still false.
                  validation:
                  if (current == 2) {
                     if (stepper.ageInput == null || stepper.ageInput.getText().toString().trim() == null || stepper.ageInput.getText().toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.settings_age_required), Toast.LENGTH_SHORT).show();
                        validated2 = false;
                     } else {
                        String ageInput = stepper.ageInput.getText().toString();
                        if (ageInput.matches("")) {
                           ageInput = "0";       // User left it blank
                        }
                        try {
                           int ageInYears = Integer.parseInt(ageInput);
                           // Accepted ages are 6 through 99. An age of 5 or 100 shows the error
                           // with the number appended and leaves the block.
                           if (ageInYears <= 5 || ageInYears >= 100) {
                              Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.mages_error) + ageInYears, Toast.LENGTH_SHORT).show();
                              validated2 = false;
                              break validation;
                           }
                           stepper.age = String.valueOf(ageInYears);
                        } catch (NumberFormatException e) {
                           Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.mages_error), Toast.LENGTH_SHORT).show();
                           validated2 = false;
                           break validation;
                        }
                        // This passes as long as any one of the three height fields the
                        // UnitTextWatcher fills is set. The value then parsed and checked is
                        // heightCm.
                        if (stepper.heightCm == null && stepper.inches == null && stepper.feet == null) {
                           Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.settings_choose_unit), Toast.LENGTH_SHORT).show();
                           validated2 = false;
                        } else {
                           double heightCm = Double.parseDouble(stepper.heightCm);
                              // Height must lie strictly between 60 and 300 cm. It is written back
                              // in double form, so "175" becomes "175.0".
                              if (heightCm > 60 && heightCm < 300) {
                                 stepper.heightCm = String.valueOf(heightCm);
                                 // The watcher sets both weight strings together once a weight
                                 // field has text. Only the pound value is range-checked, strictly
                                 // between 60 and 800, so 70 kg (about 154 lb) passes and 25 kg
                                 // (about 55 lb) fails.
                                 if (stepper.weightKg != null && stepper.weightLb != null) {
                                    double weightLb = Double.parseDouble(stepper.weightLb);
                                    if (weightLb > 60 && weightLb < 800) {
                                       stepper.weightLb = String.valueOf(weightLb);
                                       validated2 = true;
                                    } else {
                                       Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.weight_error), Toast.LENGTH_SHORT).show();
                                       validated2 = false;
                                    }
                                 } else {
                                    Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.settings_weight_required), Toast.LENGTH_SHORT).show();
                                    validated2 = false;
                                 }
                              } else {
                                 Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.mheight_error), Toast.LENGTH_SHORT).show();
                                 validated2 = false;
                              }
                        }
                     }
                  } else {
                     validated2 = true;
                  }
                  // Moving to 3 here shows step 3; its validation below waits for a click made on step 3.
                  if (validated2 == true){
                     if (current < 3) {
                        // Here, increase the current step value and set the step label again and
                        // lastly show the layout of that step
                        ++current;
                        stepper.currentStep = current;
                        AppUtils.fadeIn(stepper.stepLabel);
                     }
                  }
                  break;

               default:
                  break;
            }

            // Step 1 advances here, after the switch, without any validation. A click on step 2
            // never reaches this block, since current is then 2 or 3.
            if (current == 1) {
               if (current < 3) {
                  ++current;
                  stepper.currentStep = current;
                  AppUtils.fadeIn(stepper.stepLabel);

               }
            }

            if (current == 3) {

               // Here set the label text.
               String stepText = String.format(stepper.getString(R.string.most_labels), stepper.currentStep, 3);
               stepper.stepLabel.setText(stepText);

               stepper.showStepLayout();       // Here set the view layout based on current step
            }

            if (current == 3 && clickedStep == 3) {
               Boolean validated3 = false;
               if (current == 3) {
                  // notificationHour is saved below as notification_hr. Finishing is blocked until
                  // it is set.
                  if (stepper.notificationHour != null) {
                     validated3 = true;
                  } else {
                     // Without a chosen hour, the spinner, the database writes and the dashboard
                     // launch are all skipped, and the user stays on step 3.
                     Toast.makeText(stepper.getApplicationContext(), stepper.getString(R.string.settings_time_error), Toast.LENGTH_SHORT).show();
                     validated3 = false;
                  }
               } else {
                  validated3 = true;
               }
               if (validated3 == true) {

                  // The database writes below run synchronously in this handler. The spinner is
                  // dismissed only after the dashboard has been started.
                  final ProgressDialog progressBar = new ProgressDialog(stepper);
                  progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                  progressBar.setTitle(stepper.getString(R.string.mcreate));
                  progressBar.setMessage(stepper.getString(R.string.mcall_system));
                  progressBar.setIndeterminate(true);
                  progressBar.setCanceledOnTouchOutside(false);
                  progressBar.show();

                  // Creates new settings in the database.
                  int actualAgeInt = 29;
                  String actualAge = "29";
                  Calendar now = Calendar.getInstance();
                  int year = now.get(Calendar.YEAR);
                  try {
                     actualAgeInt = Integer.parseInt(stepper.age);
                  } catch (Exception e) {
                     actualAgeInt = Integer.parseInt(actualAge);
                  }
                  actualAgeInt = year - actualAgeInt;

                  Calendar cal = Calendar.getInstance();
                  cal.getTime();

                  // Today's date as yyyy-MM-dd, stored with the first weight entry.
                  String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                  // The 17 bundled tracks are inserted only when the music table has no ids, so
                  // finishing the wizard again does not duplicate them.
                  if (stepper.musicDb.getMusicIds().size() < 1) {

                     stepper.musicDb.insertMusic("the_Business.mp3", "The Business");
                     stepper.musicDb.insertMusic("Monster.mp3", "Monster");
                     stepper.musicDb.insertMusic("best_gym_workout_music.mp3", "Workout Vol 1");
                     stepper.musicDb.insertMusic("dance.mp3", "Dance");
                     stepper.musicDb.insertMusic("lethal_industry.mp3", "Lethal Industry");
                     stepper.musicDb.insertMusic("animals.mp3", "Animals");
                     stepper.musicDb.insertMusic("badass.mp3", "Bad ass");
                     stepper.musicDb.insertMusic("house.mp3", "House");
                     stepper.musicDb.insertMusic("popdance.mp3", "Pop Dance");
                     stepper.musicDb.insertMusic("scifi.mp3", "Science Fiction");
                     stepper.musicDb.insertMusic("sexy.mp3", "Sexy");
                     stepper.musicDb.insertMusic("summer.mp3", "Summer");
                     stepper.musicDb.insertMusic("endlessmotion.mp3", "Endless motion");
                     stepper.musicDb.insertMusic("moose.mp3", "Moose");
                     stepper.musicDb.insertMusic("allthat.mp3", "All that");
                     stepper.musicDb.insertMusic("rumble.mp3", "Rumble");
                     stepper.musicDb.insertMusic("workout_vol_2.mp3", "Workout Vol 2");

                  }

                  SchemaDao primaryDb = stepper.settingsDb;
                  // The birth date is always 1 January of the derived year, e.g. age 30 gives
                  // (current year − 30)-01-01.
                  String dob = Integer.toString(actualAgeInt) + "-01-01";
                  try {
                     ContentValues values = new ContentValues();
                     values.put("gender", stepper.gender);
                     values.put("dob", dob);
                     values.put("training_rest", "25");
                     values.put("mute_all", "false");
                     values.put("mute_voice_guide", "true");
                     values.put("mute_couch_tips", "true");
                     values.put("training_start", "10");
                     values.put("height_cm", stepper.heightCm);
                     values.put("notification_hr", stepper.notificationHour);
                     values.put("notification_min", stepper.notificationMinute);
                     // Apart from gender, height and notification time, each column gets a fixed
                     // default. The row is read back by the id the insert returned. Any exception
                     // here is only logged, and the weight insert and dashboard launch still run.
                     long insertId = primaryDb.db.insert("settingsdetails", null, values);
                     Cursor cursor = primaryDb.db.query("settingsdetails", primaryDb.columns, "_id = " + insertId, null, null, null, null);
                     cursor.moveToFirst();
                     SchemaDao.toSettings(cursor);
                     cursor.close();
                  } catch (Exception e) {
                     Log.e("exception", "exception in CreateSettings class - " + e);
                  }
                  // Weight is stored in pounds, with the current time in milliseconds and today's
                  // date.
                  stepper.weightDb.insertWeight(System.currentTimeMillis(), stepper.weightLb, today);

                  Intent dashboardIntent = new Intent(stepper.getApplicationContext(), MainMasterTabsActivity.class);
                  // The stepper is finished here, so it does not stay on the back stack.
                  stepper.startActivity(dashboardIntent);
                  progressBar.dismiss();
                  stepper.finish();
               }
            }

            // And lastly update the step indicator as well.
            stepper.updateStepIndicator(stepper.currentStep);
            break;

         case 1:
            // Use the Calendar class to get the current time
            Button btn = (Button) view;
            Calendar now = Calendar.getInstance();

            // Create an instance of the dialog fragment and show it
            TimePickerDialog dialog = TimePickerDialog.newInstance(
                    new TimeSetCallback(stepper, 23), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
            dialog.setThemeDark(false);

            int accentColor = stepper.getResources().getColor(R.color.colorAccent);

            // The accent colour is rebuilt with its alpha forced to 255, so the picker's accent is
            // always opaque.
            dialog.setAccentColor(Color.argb(255, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)));

            // The picker is shown through FragmentManagerBridge, using the stepper's framework
            // fragment manager, under the tag "Timepickerdialog".
            FragmentManagerBridge.show(stepper.getFragmentManager(), dialog, "Timepickerdialog");
            break;

         case 2:
            // Gender is stored as the checked button's visible text, so the saved value follows
            // the display language.
            int selectedId2 = stepper.genderGroup.getCheckedRadioButtonId();
            final AppCompatRadioButton radioButton = (AppCompatRadioButton) stepper.findViewById(selectedId2);
            String gender = radioButton.getText().toString();
            stepper.gender = gender;
            Toast.makeText(stepper, radioButton.getText(), Toast.LENGTH_SHORT).show();

            break;
         case 3:
            int selectedId3 = stepper.genderGroup.getCheckedRadioButtonId();
            final AppCompatRadioButton radioButton3 = (AppCompatRadioButton) stepper.findViewById(selectedId3);
            String gender3 = radioButton3.getText().toString();
            stepper.gender = gender3;
            Toast.makeText(stepper, radioButton3.getText(), Toast.LENGTH_SHORT).show();

            break;

         default:
            // Going back stops at step 1. The label, layout and indicator are refreshed even when
            // the step did not change.
            if (stepper.currentStep > 1) {
               stepper.currentStep -= 1;
               AppUtils.fadeIn(stepper.stepLabel);
            }
            String stepText = String.format(stepper.getString(R.string.most_labels), stepper.currentStep, 3);
            stepper.stepLabel.setText(stepText);
            stepper.showStepLayout();

            stepper.updateStepIndicator(stepper.currentStep);
      }
   }
}
