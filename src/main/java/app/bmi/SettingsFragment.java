/*
 * Shows and edits the user's profile and training settings on one screen. It reads the newest
 * settings row through a SchemaDao, and the height unit and language from the "ID_STORAGE" shared
 * preferences. onCreateView opens the database and calls getUserDetails to copy that row into the
 * string and int fields, then fills each view from those fields and registers the fragment as
 * click listener for every row layout. onClick opens one dialog per row; each dialog listener is
 * given this fragment, whose fields are public. Height is kept in centimetres, and the static
 * helpers convert between centimetres and feet and inches.
 */
package app.bmi;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import P.T_2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import app.database.SchemaDao;
import app.player.listeners.NoopDialogListener;
import app.util.AppUtils;
import listeners.DialogDismissListener;

import com.ixlevia.components.R;
import com.ixlevia.components.model.SettingsDetails;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.WeakHashMap;

public class SettingsFragment extends CardFragment implements View.OnClickListener {
    /**
     * Inflated settings layout; every view field below is looked up inside it.
     */
    public View rootView;
    public Switch voiceGuideSwitch,couchTipsSwitch;
    /**
     * Gender picked in the gender dialog; reset to the first entry of genderOptions each time that
     * dialog opens.
     */
    public String selectedGender;
    /**
     * Filled from the gender_arrays resource when the gender dialog opens; null before that.
     */
    public String[] genderOptions = null;
    /**
     * Opened in onCreateView; getUserDetails, onClick and onRequestPermissionsResult all reach the
     * row with the largest settings id through it.
     */
    public SchemaDao settingsDb;
    public TextView genderView, dobView, heightView,trainingRestView,trainingStartView,languageView,notificationTimeView;
    /**
     * Copied from the newest settings row by getUserDetails; on API 26 and above dob holds only
     * the year. The two mute flags are text and are read with Boolean.parseBoolean.
     */
    public String gender,dob,heightCm,muteVoiceGuide,muteCouchTips,notificationHour,notificationMinute;
    public int trainingRest,trainingStart;
    /**
     * Name of the language entry that matched the saved code; set when the language dialog opens
     * and kept from the previous match if nothing matches.
     */
    public String currentLanguage = "";

    public String inchText;
    public String heightCmText;
    public String feetText;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the screen in a fixed order: locale, then layout and database, then getUserDetails,
     * and only then the views whose text comes from the fields it fills. Listeners are attached
     * after the initial values are set.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and before any string resource is read.
        AppUtils.applyLocale(requireContext());
        rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        settingsDb = new SchemaDao(requireContext(), 4);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        q().setSupportActionBar(rootView.findViewById(R.id.toolbar));
        q().getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        q().getSupportActionBar().setTitle(getString(R.string.settings_string));
        q().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        notificationTimeView = rootView.findViewById(R.id.notification_time_view);
        // Must run before the setText calls below, which read gender, dob, heightCm and the other
        // fields it fills; the database has to be open first.
        getUserDetails();
        genderView = rootView.findViewById(R.id.gender_view);
        genderView.setText(gender);
        dobView = rootView.findViewById(R.id.dob_view);
        dobView.setText(dob);
        heightView = rootView.findViewById(R.id.height_view);
        SharedPreferences prefs = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String storedUnit = prefs.getString("heightpreference", "");
        // An empty or missing preference falls through to centimetres. With "ftinch", 170 cm
        // becomes "5 7" and is shown as "5' 7\"".
        if (storedUnit.equalsIgnoreCase("ftinch")) {
            String feetAndInches = formatHeightFeetInches(heightCm);
            // The "%d %d" format always yields two space-separated numbers, so tokens always has
            // two entries.
            String[] tokens = feetAndInches.split(" ", 2);
            String heightInFt = tokens[0];
            String heightInIn = tokens[1];
            heightView.setText(heightInFt+"' "+heightInIn+"\"");
        } else {
            // A stored "170" is shown as "170 cms".
            heightView.setText(heightCm + " cms");
        }
        trainingRestView = rootView.findViewById(R.id.training_rest_interval_view);
        trainingRestView.setText(String.valueOf(trainingRest));
        trainingStartView = rootView.findViewById(R.id.training_start_view);
        languageView = rootView.findViewById(R.id.language_view);
        trainingStartView.setText(String.valueOf(trainingStart));
        voiceGuideSwitch = rootView.findViewById(R.id.toggleButton1);
        // Anything other than a case-insensitive "true", including null, leaves the switch off.
        voiceGuideSwitch.setChecked(Boolean.parseBoolean(muteVoiceGuide));
        couchTipsSwitch = rootView.findViewById(R.id.toggleButton2);
        couchTipsSwitch.setChecked(Boolean.parseBoolean(muteCouchTips));
        // Hour and minute are shown as stored, without padding, so "7" and "30" give "7 : 30".
        notificationTimeView.setText(notificationHour+" : "+notificationMinute);
        LinearLayout languageLayout = rootView.findViewById(R.id.language_layout);
        languageLayout.setOnClickListener(this);
        LinearLayout trainingRestIntervalLayout = rootView.findViewById(R.id.training_rest_interval_layout);
        trainingRestIntervalLayout.setOnClickListener(this);
        LinearLayout dobLayout = rootView.findViewById(R.id.dob_layout);
        dobLayout.setOnClickListener(this);
        LinearLayout trainingStartLayout = rootView.findViewById(R.id.training_start_layout);
        trainingStartLayout.setOnClickListener(this);
        LinearLayout heightLayout = rootView.findViewById(R.id.height_layout);
        heightLayout.setOnClickListener(this);
        LinearLayout genderLayout = rootView.findViewById(R.id.gender_layout);
        genderLayout.setOnClickListener(this);
        LinearLayout notificationTimeLayout = rootView.findViewById(R.id.notification_time_layout);
        notificationTimeLayout.setOnClickListener(this);
        AppUtils.applyStatusBar(q(), R.color.colorWhite);
        // Defaults to "en" when no language is saved. The loop stops at the first name containing
        // "-" plus the code and checks only the first 18 names; with no match the view keeps its
        // layout text.
        String languageCode = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("language", "en");
        String[] languageNames = AppUtils.languageNames;
        for (int i = 0; i < 18; i++) {
            String languageName = languageNames[i];
            if (languageName.contains("-" + languageCode)) {
                languageView.setText(languageName);
                break;
            }
        }
        // Attached only after setChecked has restored both switches, so restoring them does not
        // reach these listeners. Code 0 goes to the voice guide switch and 1 to the couch tips
        // switch.
        voiceGuideSwitch.setOnCheckedChangeListener(new SettingsCheckListener(SettingsFragment.this,0));
        couchTipsSwitch.setOnCheckedChangeListener(new SettingsCheckListener(SettingsFragment.this,1));
        TextView privacyPolicy = rootView.findViewById(R.id.privacy_policy);
        TextView termsConditions = rootView.findViewById(R.id.terms_conditions_privacy_policy);
        // Code 0 goes to the privacy policy link and 1 to the terms link.
        privacyPolicy.setOnClickListener(new PolicyLinkListener(SettingsFragment.this,0));
        termsConditions.setOnClickListener(new PolicyLinkListener(SettingsFragment.this,1));
        return rootView;
    }

    /**
     * Returns "feet inches" separated by one space. Null or empty input gives "0 0". Feet are
     * split from the total inches rounded up, so the inches stay within 0 to 11. For example, 170 cm
     * is 66.93 in, giving 5 ft and 7 in, and 182 cm is 71.65 in, giving "6 0". Non-numeric input
     * throws NumberFormatException.
     */
    public static String formatHeightFeetInches(String heightCm) {
        int inches = 0;
        int feet = 0;
        if(!TextUtils.isEmpty(heightCm)) {
            // Decimals are accepted: "170.5" is 67.13 in, rounded up to 68, giving "5 8".
            double cmTotal = Double.valueOf(heightCm);
            double totalInches = Math.ceil(cmTotal / 2.54);
            feet = (int) Math.floor(totalInches / 12);
            System.out.println(totalInches - (feet * 12));
            // totalInches is already whole after Math.ceil, so this cast drops nothing.
            inches = (int) (totalInches - (feet * 12));
        }
        return String.format("%d %d", feet, inches);
    }

    /**
     * Scales by 100, rounds to the nearest whole number, then scales back: 172.726 becomes
     * 17272.6, then 17273, then 172.73.
     */
    public static double roundTwoDecimals(double value) {
        return Math.round(value * Math.pow(10, 2)) / Math.pow(10, 2);
    }

    /**
     * Converts at 30.48 cm per foot and 2.54 cm per inch. Null or blank text counts as 0, so "5"
     * and "" give 152.4, and "5" and "7" give 152.4 + 17.78 = 170.18. If feet fails to parse, both
     * stay 0; if only inches fails, feet is kept, so "5" and "x" give 152.4.
     */
    public static double toCentimeters(final String feetText, final String inchesText) {
        double cmTotal = 0;
        double cmPerFoot = 30.48;
        double cmPerInch = 2.54;
        double feet = 0;
        double inches = 0;
        try {
            if (feetText != null && feetText.trim().length() != 0)
                feet = Double.parseDouble(feetText);
            else
                feet = 0;
            if (inchesText != null && inchesText.trim().length() != 0)
                inches = Double.parseDouble(inchesText);
            else
                inches = 0;
        } catch (NumberFormatException e) {
            // parsing stops at the first invalid value; what was read so far is used
        }
        cmTotal = (feet * cmPerFoot) + (inches * cmPerInch);
        return cmTotal;
    }

    /**
     * Acts only on request code 111; other codes are ignored. Only the first grant result is
     * checked.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Integer id = settingsDb.getMaxSettingsId();

                // Saves whatever notificationHour and notificationMinute hold now to the newest
                // row, then schedules the daily alarm from the same values, so both must be
                // numeric text for Integer.parseInt.
                settingsDb.updateNotificationTime((long) id,notificationHour,notificationMinute);
                Toast.makeText(requireContext(),getResources().getString(R.string.notification_turn_on_success), Toast.LENGTH_SHORT).show();
                AppUtils.scheduleDailyAlarm(requireContext(),Integer.parseInt(notificationHour),Integer.parseInt(notificationMinute));
            } else {
                // A denied or empty result only shows a toast; nothing is saved or scheduled.
                Toast.makeText(requireContext(),"Permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * toggleSoftInput toggles, so calling this while the keyboard is already up hides it.
     */
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)q().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
    }

    /**
     * Reads the settings row with the largest id and copies its values into the fields. If the
     * list holds several entries the last one wins; an empty list leaves every field as it was,
     * null on first use.
     */
    public final void getUserDetails() {
        Integer id = settingsDb.getMaxSettingsId();
        LinkedList<SettingsDetails> settingsDetailsList = settingsDb.getSettingsById(String.valueOf(id));
        for(SettingsDetails settingsDetails : settingsDetailsList) {
            gender = settingsDetails.gender;
            dob = settingsDetails.dob;
            heightCm = settingsDetails.heightCm;
            // On API 26 and above dob is cut to its year: "1990-05-12" gets " 00:00" appended to
            // fit the pattern and becomes "1990". A dob not in yyyy-MM-dd form throws
            // DateTimeParseException here. Below API 26 the full stored date is kept.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                LocalDateTime date = LocalDateTime.parse(dob + " 00:00",formatter);
                DateTimeFormatter yearFormat =   DateTimeFormatter.ofPattern("yyyy", Locale.ENGLISH);
                String yearText = yearFormat.format(date);
                int year = Integer.parseInt(yearText);
                dob = String.valueOf(year);
            }else{
                dob = settingsDetails.dob;
            }
            trainingRest = settingsDetails.trainingRest;
            trainingStart = settingsDetails.trainingStart;
            muteVoiceGuide = settingsDetails.muteVoiceGuide;
            muteCouchTips = settingsDetails.muteCouchTips;
            notificationHour = settingsDetails.notificationHr;
            notificationMinute = settingsDetails.notificationMin;
        }
        Log.e("s","-------------------------------------- voiceGuide "+muteVoiceGuide+" , couchTips "+muteCouchTips);
    }

    /**
     * Dispatches on the clicked view's id to the row layouts registered in onCreateView; each case
     * opens one dialog, and any other id does nothing. selectedOption is the fallback index for
     * the language list.
     */
    @Override
    public final void onClick(View v) {
        int selectedOption = 0;
        switch (v.getId()) {
            // Full-screen time dialog; its cancel and OK buttons share SettingsClickListener, told
            // apart by codes 1 and 2.
            case R.id.notification_time_layout:
                final Dialog timerDialog = new Dialog(requireContext());
                timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                timerDialog.setContentView(R.layout.alarm_dialog_item);
                timerDialog.setCancelable(true);
                WindowManager.LayoutParams timerLayoutParams = new WindowManager.LayoutParams();
                timerLayoutParams.copyFrom(timerDialog.getWindow().getAttributes());
                timerLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                timerLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                Button timeCancelButton = timerDialog.findViewById(R.id.cancel);
                Button timeOkButton = timerDialog.findViewById(R.id.ok);
                timeCancelButton.setOnClickListener(new SettingsClickListener(SettingsFragment.this,timerDialog,1));
                timeOkButton.setOnClickListener(new SettingsClickListener(SettingsFragment.this,timerDialog,2));
                timerDialog.show();
                // The size is applied after show(), once the dialog window is displayed; copying
                // the attributes first keeps the window's other settings.
                timerDialog.getWindow().setAttributes(timerLayoutParams);
                break;
            // Training start dialog with one number field, digits only and at most 3 characters,
            // so entries run from 0 to 999. Its listener codes are 0 for SettingsCancelListener
            // and EditTextFocusListener, 2 for NoopDialogListener, and 1 for ConfirmClickListener
            // and SettingsDialogClickListener.
            case R.id.training_start_layout:
                h.e_2 builder = new h.e_2(requireContext(), R.style.MyAlertDialogTheme);
                builder.a.k = new SettingsCancelListener(SettingsFragment.this, 0);
                builder.setTitle(getString(R.string.setting_training_start));
                final EditText startInput = new EditText(requireContext());
                startInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                startInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                startInput.setOnFocusChangeListener(new EditTextFocusListener(SettingsFragment.this,startInput,0));
                startInput.requestFocus();
                startInput.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                builder.setView(startInput);
                builder.a.g = null;
                builder.a.h = new NoopDialogListener(2);
                builder.setPositiveButton(R.string.dialog_ok, new ConfirmClickListener(SettingsFragment.this,startInput,1));
                builder.setNegativeButton(R.string.dialog_cancel, new SettingsDialogClickListener(SettingsFragment.this,1));
                builder.show();
                // The keyboard is forced open after show(), so the field, which has already
                // requested focus, can be typed into at once.
                InputMethodManager startImm = (InputMethodManager)q().getSystemService(Context.INPUT_METHOD_SERVICE);
                startImm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                break;
            // Same dialog for the rest interval, with the codes swapped: 1 for
            // SettingsCancelListener, EditTextFocusListener and NoopDialogListener, 0 for
            // ConfirmClickListener and SettingsDialogClickListener. Both number dialogs must keep
            // their codes paired this way.
            case R.id.training_rest_interval_layout:
                h.e_2 builder1 = new h.e_2(requireContext(), R.style.MyAlertDialogTheme);
                builder1.a.k = new SettingsCancelListener(SettingsFragment.this, 1);
                builder1.setTitle(getString(R.string.setting_training_rest_interval));
                final EditText restInput = new EditText(requireContext());
                restInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                restInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                restInput.setOnFocusChangeListener(new EditTextFocusListener(SettingsFragment.this,restInput,1));
                restInput.requestFocus();
                restInput.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                builder1.setView(restInput);
                builder1.a.g = null;
                builder1.a.h = new NoopDialogListener(1);
                builder1.setPositiveButton(R.string.dialog_ok, new ConfirmClickListener(SettingsFragment.this,restInput,0));
                builder1.setNegativeButton(R.string.dialog_cancel, new SettingsDialogClickListener(SettingsFragment.this,0));
                builder1.show();
                InputMethodManager imm = (InputMethodManager)q().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                break;
            // Reads the full date from the dob column again, because getUserDetails may have cut
            // the dob field down to a year.
            case R.id.dob_layout:
                Integer id = settingsDb.getMaxSettingsId();
                String storedDob = null;
                String query = "SELECT dob  FROM settingsdetails WHERE _id = " + id;
                Cursor cursor = settingsDb.db.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    storedDob = cursor.getString(0);
                }
                cursor.close();
                storedDob = storedDob+" 00:00";
                // Below API 26 the stored date is not parsed and the picker opens at 1 January
                // 1950.
                int yearToInt = 1950;
                int dayToInt = 1;
                int monthToInt = 1;
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                    LocalDateTime date = LocalDateTime.parse(storedDob, formatter);
                    DateTimeFormatter yearFormat =   DateTimeFormatter.ofPattern("yyyy", Locale.ENGLISH);
                    String yearText = yearFormat.format(date);
                    yearToInt = Integer.parseInt(yearText);
                    DateTimeFormatter monthFormat =   DateTimeFormatter.ofPattern("MM", Locale.ENGLISH);
                    String monthText = monthFormat.format(date);
                    monthToInt = Integer.parseInt(monthText);
                    DateTimeFormatter dayFormat =   DateTimeFormatter.ofPattern("dd", Locale.ENGLISH);
                    String dayText = dayFormat.format(date);
                    dayToInt = Integer.parseInt(dayText);
                }

                // DatePickerDialog takes a zero-based month, hence monthToInt - 1: "1990-05-12"
                // opens at year 1990, month index 4, day 12. DobDateSetListener receives the
                // picked date.
                DatePickerDialog dialog = new DatePickerDialog(requireContext(), android.R.style.Theme_Holo_Light_Dialog, new DobDateSetListener(SettingsFragment.this),yearToInt,monthToInt-1,dayToInt);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                break;
            // Height dialog taking centimetres or feet and inches; the saved unit preference
            // decides which input is visible and which unit button is highlighted.
            case R.id.height_layout:
                final Dialog heightDialog = new Dialog(requireContext());
                heightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                heightDialog.setContentView(R.layout.select_height_view);
                heightDialog.setCancelable(true);
                WindowManager.LayoutParams heightLayoutParams = new WindowManager.LayoutParams();
                heightLayoutParams.copyFrom(heightDialog.getWindow().getAttributes());
                heightLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                heightLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                EditText cmView = heightDialog.findViewById(R.id.cm_input_height);
                EditText feetView = heightDialog.findViewById(R.id.ft_input_height);
                EditText inchView = heightDialog.findViewById(R.id.inch_input_height);
                LinearLayout ftLayout = heightDialog.findViewById(R.id.ft_inch_layout);
                Button cmBtn = heightDialog.findViewById(R.id.cm_button);
                Button ftInchBtn = heightDialog.findViewById(R.id.ft_in_button);
                AppCompatRatingBar userSeekbar = heightDialog.findViewById(R.id.user_height_seekbar);
                AppCompatButton cancelButton = heightDialog.findViewById(R.id.height_cancel);
                cancelButton.setOnClickListener(new DialogDismissListener(heightDialog, 4));
                SharedPreferences prefs = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);

                String storedUnit = prefs.getString("heightpreference", "");
                // Refreshes heightCm from the newest row, so the dialog opens with the stored
                // height rather than the value read in onCreateView.
                getUserDetails();

                if (storedUnit.equalsIgnoreCase("ftinch")) {
                    String feetAndInches = formatHeightFeetInches(heightCm);
                    String[] tokens = feetAndInches.split(" ", 2);
                    String heightInFt = tokens[0];
                    String heightInIn = tokens[1];
                    // A missing height formats to "0 0", so the fields are filled only when feet
                    // or inches is above zero and stay blank otherwise. The centimetre field is
                    // filled even while hidden.
                    if(Integer.parseInt(heightInFt) > 0 || Integer.parseInt(heightInIn) > 0) {
                        feetView.setText(heightInFt);
                        inchView.setText(heightInIn);
                        cmView.setText(heightCm);
                    }
                    cmView.setVisibility(View.GONE);
                    ftLayout.setVisibility(View.VISIBLE);

                    ColorStateList primaryTint = AppCompatResources.getColorStateList(requireContext(),R.color.colorPrimary);
                    // reading this field initialises the view helper class before tinting
                    WeakHashMap viewMap = T_2.a;
                    // The chosen unit's button gets the primary tint with white text and the other
                    // gets light grey with grey text; the else branch mirrors this for
                    // centimetres.
                    ViewCompat.setBackgroundTintList(ftInchBtn, primaryTint);
                    ftInchBtn.setTextColor(Color.WHITE);
                    ViewCompat.setBackgroundTintList(cmBtn, AppCompatResources.getColorStateList(requireContext(),R.color.colorLightGrey));
                    cmBtn.setTextColor(Color.GRAY);
                } else {
                    cmView.setText(heightCm);
                    cmView.setText(String.valueOf(heightCm));
                    cmView.setVisibility(View.VISIBLE);
                    ftLayout.setVisibility(View.GONE);
                    ColorStateList primaryTint = AppCompatResources.getColorStateList(requireContext(),R.color.colorPrimary);
                    // reading this field initialises the view helper class before tinting
                    WeakHashMap viewMap = T_2.a;
                    ViewCompat.setBackgroundTintList(cmBtn, primaryTint);
                    cmBtn.setTextColor(Color.WHITE);
                    ViewCompat.setBackgroundTintList(ftInchBtn, AppCompatResources.getColorStateList(requireContext(),R.color.colorLightGrey));
                    ftInchBtn.setTextColor(Color.GRAY);
                }

                // The watchers are added after the fields are prefilled, so the setText calls
                // above do not trigger them. DualTextWatcher gets code 0 for the feet field and 1
                // for the inch field.
                cmView.addTextChangedListener(new SingleTextWatcher(SettingsFragment.this,cmView));
                feetView.addTextChangedListener(new DualTextWatcher(SettingsFragment.this,feetView,inchView,0));
                inchView.addTextChangedListener(new DualTextWatcher(SettingsFragment.this,feetView,inchView,1));

                // Both unit buttons use StepClickListener with the layout, input and button
                // arguments mirrored: the feet-and-inches button passes ftLayout and itself first,
                // and the centimetre button passes cmView and itself first.
                ftInchBtn.setOnClickListener(new StepClickListener(SettingsFragment.this,ftLayout,cmView,ftInchBtn,cmBtn,feetView,inchView));
                cmBtn.setOnClickListener(new StepClickListener(SettingsFragment.this,cmView,ftLayout,cmBtn,ftInchBtn,feetView,inchView));
                AppCompatButton okButton = heightDialog.findViewById(R.id.height_ok);
                // Code 0 marks the height OK action for SettingsClickListener, beside 1 and 2 used
                // by the time dialog.
                okButton.setOnClickListener(new SettingsClickListener(SettingsFragment.this,heightDialog,0));
                heightDialog.show();
                heightDialog.getWindow().setAttributes(heightLayoutParams);
                break;
            // Gender dialog over the gender_arrays options, given the index of the gender stored
            // in the newest row.
            case R.id.gender_layout:
                genderOptions = requireContext().getResources().getStringArray(R.array.gender_arrays);
                Integer genderRowId = settingsDb.getMaxSettingsId();
                String storedGender = null;
                String genderQuery = "SELECT gender  FROM settingsdetails WHERE _id = " + genderRowId;
                Cursor genderCursor = settingsDb.db.rawQuery(genderQuery, null);
                if (genderCursor.moveToFirst()) {
                    storedGender = genderCursor.getString(0);
                }
                genderCursor.close();
                // indexOf gives -1 when the stored gender is null or not one of the options.
                int checkedGender = Arrays.asList(genderOptions).indexOf(storedGender);
                // Starts at the first option on every opening, whatever gender is stored.
                selectedGender = genderOptions[0];
                h.e_2 dialog2Builder = new h.e_2(requireContext());
                dialog2Builder.setTitle(getString(R.string.gender_title));
                dialog2Builder.a.m = genderOptions;
                dialog2Builder.a.o = new SettingsDialogClickListener(SettingsFragment.this,4);
                dialog2Builder.a.r = checkedGender;
                dialog2Builder.a.q = true;
                // SettingsDialogClickListener gets code 4 above and 5 for the OK button; the
                // language dialog uses 3 and the number dialogs use 0 and 1.
                dialog2Builder.setPositiveButton(R.string.dialog_ok, new SettingsDialogClickListener(SettingsFragment.this,5));
                dialog2Builder.setNegativeButton(R.string.dialog_cancel, null);
                dialog2Builder.show();
                break;
            case R.id.language_layout:
                String language = requireContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("language", "en");
                String[] languages = AppUtils.languageNames;
                // Same lookup as in onCreateView; with no match currentLanguage keeps its last
                // value, "" at first.
                for (int index = 0; index < 18; index++) {
                    String languageName = languages[index];
                    if (languageName.contains("-" + language)) {
                        currentLanguage = languageName;
                        break;
                    }
                }
                String[] languageNames = AppUtils.languageNames;
                int currentIndex = Arrays.asList(languageNames).indexOf(currentLanguage); // find the current option
                // If currentLanguage is not in the list, indexOf gives -1 and the first entry
                // (selectedOption 0) is preselected.
                int checkedItem = (currentIndex != -1) ? currentIndex : selectedOption;
                String selectedLang = languageNames[checkedItem];
                h.e_2 builder2 = new h.e_2(requireContext());
                builder2.setTitle(getResources().getString(R.string.selected_language_string));
                builder2.a.m = languageNames;
                builder2.a.o = new SettingsDialogClickListener(SettingsFragment.this,3);
                builder2.a.r = checkedItem;
                builder2.a.q = true;
                // Only a cancel button is set; no OK button is added to this dialog.
                builder2.setNegativeButton(R.string.dialog_cancel, null);
                builder2.show();
                break;
            default:
                break;
        }
    }
}
