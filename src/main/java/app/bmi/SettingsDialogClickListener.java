/*
 * Answers clicks on the settings screen's dialogs by acting on the SettingsFragment it was built
 * for. action is fixed per dialog and selects one job: showing the keyboard, asking again for the
 * notification permission, switching the app language, or choosing and saving a gender. The gender
 * list click (4) only records the choice in the fragment, and the later confirm click (default)
 * writes it to the database and the screen, so the two must run in that order.
 */
package app.bmi;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

/**
 * Handles dialog clicks. action picks the action, and for the list dialogs which is the index
 * of the tapped item.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 and 1 show the keyboard, 2 is the permission prompt, 3 the language list, 4 the gender
     * list, and any other value saves the gender.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsDialogClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                fragment.showKeyboard();
                return;
            case 1:
                fragment.showKeyboard();
                return;
            case 2: {
                dialog.dismiss();
                Fragment fragment = this.fragment;
                AppCompatActivity mActivity = (AppCompatActivity) fragment.requireActivity();
                String notificationPermission = "android.permission.POST_NOTIFICATIONS";
                int sdkInt = Build.VERSION.SDK_INT;

                // Below API 33 the notification permission is never requested again from here
                boolean showRationale;
                // The TextUtils check always matches here, so the rationale checks only run on API
                // 33 and up. There, sdkInt >= 32 always selects the first check.
                showRationale = sdkInt < 33 && TextUtils.equals(notificationPermission, "android.permission.POST_NOTIFICATIONS") ? false : (sdkInt >= 32 ? ActivityCompat.shouldShowRequestPermissionRationale(mActivity, notificationPermission) : (sdkInt == 31 ? ActivityCompat.shouldShowRequestPermissionRationale(mActivity, notificationPermission) : ActivityCompat.shouldShowRequestPermissionRationale(mActivity, notificationPermission)));

                String[] permissionToRequest = new String[]{notificationPermission};
                if (showRationale) {
                    // Asked through the fragment, so the answer reaches SettingsFragment.onRequestPermissionsResult.
                    fragment.requestPermissions(permissionToRequest, 111);
                } else {
                    // Reached below API 33 and whenever the system gives no rationale, so the user
                    // is sent to the app settings instead.
                    Toast.makeText(fragment.getContext(), "Manually allow notification permission from app setting.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3:
                this.fragment.currentLanguage = AppUtils.languageNames[which];
                this.fragment.currentLanguage.split("-");
                // The language name must contain a hyphen, or indexing [1] throws; with limit 2
                // only the first one splits, so "abc-de-f" stores "de-f".
                String languageCode = this.fragment.currentLanguage.split("-", 2)[1];
                SharedPreferences.Editor editor = this.fragment.getContext().getSharedPreferences("ID_STORAGE", 0).edit();
                editor.putString("language", languageCode);
                editor.apply();
                // The locale is applied before the activity restarts, so the recreated screen
                // reads the new language.
                AppUtils.applyLocale(this.fragment.requireActivity());
                dialog.dismiss();
                this.fragment.requireActivity().finish();
                this.fragment.startActivity(this.fragment.requireActivity().getIntent());
                return;
            case 4:
                // Nothing is saved yet; the confirm click reads selectedGender later.
                this.fragment.selectedGender = this.fragment.genderOptions[which];
                return;
            default:
                // Only the settings row with the highest _id is updated, so that table needs at
                // least one row before this runs.
                final Integer maxId = this.fragment.settingsDb.getMaxSettingsId();
                final long maxIdAsLong = maxId;
                this.fragment.settingsDb.db.execSQL("UPDATE settingsdetails SET gender=? WHERE _id = ?", new Object[]{String.valueOf(this.fragment.selectedGender), maxIdAsLong});
                this.fragment.genderView.setText(this.fragment.selectedGender); //Shows the chosen gender on screen.
                return;
        }
    }
}
