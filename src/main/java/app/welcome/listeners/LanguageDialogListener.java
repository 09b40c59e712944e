/*
 * Handles clicks in the welcome stepper's dialogs, with the mode fixed at construction. Mode 0
 * closes the dialog and asks for the notification permission under request code 111. Any other
 * mode treats the clicked index as a position in AppUtils.languageNames, saves part of that locale
 * to the "ID_STORAGE" preferences, applies it and restarts the stepper.
 */
package app.welcome.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixlevia.components.activity.WelcomeStepper;

import androidx.core.app.ActivityCompat;

import app.util.AppUtils;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final WelcomeStepper stepper;

   public LanguageDialogListener(WelcomeStepper stepper, int mode) {
      this.mode  = mode;
      this.stepper = stepper;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (mode){
         case 0:
            dialog.dismiss();

            String[] permissions = {
                    "android.permission.POST_NOTIFICATIONS",
            };


            ActivityCompat.requestPermissions(stepper, permissions, 111);
            break;

         default:
            String selectedLocale = AppUtils.languageNames[which];
            stepper.selectedLocale = selectedLocale;
            selectedLocale.split("-");
            // The limit of 2 splits at the first hyphen only and keeps what follows, so "pt-BR"
            // stores "BR". A name with no hyphen throws here.
            String selectedLanguage = stepper.selectedLocale.split("-", 2)[1];

            SharedPreferences pref = stepper.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("language", selectedLanguage);
            editor.apply();
            AppUtils.applyLocale(stepper);
            dialog.dismiss();

            // Finishing and relaunching with the same intent rebuilds the screen, so it picks up
            // the locale just applied.
            stepper.finish();
            stepper.startActivity(stepper.getIntent());
      }
   }
}
