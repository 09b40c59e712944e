/*
 * Shows a post-workout summary screen: the latest activity-history row fills the exercise, calorie
 * and time views, and the latest settings height and weight feed a BMI figure that is placed on a
 * coloured bar. onCreate reads the data sources, wires listeners and helper tasks, and posts
 * delayed tasks on main-thread handlers. calculateBmi and showBmi are static helpers that read
 * this activity's fields. The lb/kg buttons convert the visible weight between units, retint the
 * buttons, switch the history list's unit and store the choice under "weightpreference" in the
 * "ID_STORAGE" preferences. Back clears pending handler work before opening ReportsActivity.
 */
package com.ixlevia.components.activity.reports;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import app.workout.ActivityTask;
import app.workout.ButtonClickListener;
import app.workout.InputTextWatcher;
import app.workout.PreDrawListener;

import app.ui.adapters.ReportAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import app.database.SchemaDao;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import app.player.listeners.SpeechInitListener;

import java.util.ArrayList;
import java.util.LinkedList;

public class WorkoutSummaryActivity extends AppCompatActivity {

    /**
     * Read from the "rated" preference in onCreate; "no" or an empty value schedules the delayed
     * task on ratingHandler.
     */
    public String ratedFlag;
    public TextView kcalsView;

    public TextView exercisesCountView;
    public TextView timeSpentView;
    public ActivityHistoryDetails activityHistoryDetails;
    public LinearLayout bmiBarLayout;
    public TextView bmiValueView;
    public View bmiIndicatorView;
    public TextView bmiCategoryView;
    /**
     * The three handlers all post to the main looper; onBackPressed drops any of their pending
     * callbacks so delayed tasks do not fire after leaving.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler ratingHandler = new Handler(Looper.getMainLooper());
    public final Handler speechHandler = new Handler(Looper.getMainLooper());
    /**
     * Numeric strings that calculateBmi parses; weightLbs holds pounds rounded to two decimals and
     * is rewritten when switching back to lb.
     */
    public String heightCm, weightLbs;
    public EditText lbInput, kgInput;
    public Button kgButton, lbButton;
    public ImageView backButton,shareIcon;

    public SchemaDao activityHistorySource, settingsSource, weightSource;

    public Button shareButton, doneButton, nextButton;
    /**
     * Either "lb" (the default when unset) or "kg"; decides which weight field and button tint are
     * shown first.
     */
    public String weightPreference;

    public TextToSpeech textToSpeech;
    public SharedPreferences preferences;
    public RecyclerView historyRecyclerView;
    public ReportAdapter weightHistoryAdapter;
    /**
     * Static so the static showBmi can read them; onCreate overwrites all six with localised
     * strings before any BMI is shown.
     */
    public static String obeseClass3Label = " ";
    public static String underweightLabel = "";
    public static String normalWeightLabel = "";
    public static String overweightLabel = "";
    public static String obeseClass1Label = " ";
    public static String obeseClass2Label = " ";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_summary);
        // Keeps the keyboard closed on entry even though the screen holds weight fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        ratedFlag = preferences.getString("rated", "");
        weightPreference = preferences.getString("weightpreference", "lb");

        activityHistorySource = new SchemaDao(getApplicationContext(), 0);
        settingsSource = new SchemaDao(getApplicationContext(), 4);
        weightSource = new SchemaDao(getApplicationContext(), 5);

        backButton = findViewById(R.id.backbutton);
        shareIcon = findViewById(R.id.shareIcon);

        // Must run before showBmi is triggered, since that method sets the category text from
        // these statics.
        underweightLabel = getString(R.string.underweight);
        normalWeightLabel = getString(R.string.normalWeight);
        overweightLabel = getString(R.string.overweight);
        obeseClass1Label = getString(R.string.obeseClass1);
        obeseClass2Label = getString(R.string.obeseClass2);
        obeseClass3Label = getString(R.string.obeseClass3);


        bmiBarLayout = findViewById(R.id.bmi_bar);
        bmiValueView = findViewById(R.id.bmiValueLabel);
        bmiIndicatorView = findViewById(R.id.bmi_indicator);
        bmiCategoryView = findViewById(R.id.bmiLabel);

        exercisesCountView = findViewById(R.id.exercises_count);
        kcalsView = findViewById(R.id.kcals);
        timeSpentView = findViewById(R.id.time_spent);
        shareButton = findViewById(R.id.share_button);
        nextButton = findViewById(R.id.next_button);
        doneButton = findViewById(R.id.done_button);

        kgInput = findViewById(R.id.kg_input);
        lbInput = findViewById(R.id.lb_input);

        kgButton = findViewById(R.id.btnkg);
        lbButton = findViewById(R.id.btnlb);

        // Most recent activity history row
        ActivityHistoryDetails latestHistory = new ActivityHistoryDetails();
        SQLiteDatabase database = activityHistorySource.db;
        // The order-by string carries "LIMIT 1", so the query returns at most one row, the one
        // with the highest _id.
        Cursor cursor = database.query("activityhistory", activityHistorySource.columns, "", new String[0], "", null, "_id DESC LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
            latestHistory = SchemaDao.cursorToActivityHistory(cursor);
            cursor.moveToNext();
            cursor.close();
        }
        activityHistoryDetails = latestHistory;
        if (activityHistoryDetails != null) {
            exercisesCountView.setText(activityHistoryDetails.getTotalExercises());
            kcalsView.setText(activityHistoryDetails.getKcals());

            // Time spent is stored as a whole number of seconds; parseInt throws on any other
            // text.
            int seconds = Integer.parseInt(activityHistoryDetails.getTimeSpentSecs());

            // For 3725 seconds this gives hr 1, mn 2, sec 5, shown as "01:02:05"; under an hour
            // only minutes and seconds appear, so 95 seconds shows "01:35".
            int hr = seconds / 3600;
            int rem = seconds % 3600;
            int mn = rem / 60;
            int sec = rem % 60;

            timeSpentView.setText(seconds >= 3600 ? String.format("%02d:%02d:%02d", hr, mn, sec) : String.format("%02d:%02d", mn, sec));
        }
        SettingsDetails settingsDetails = settingsSource.getLatestSettings();

        if (settingsDetails != null) {
            heightCm = settingsDetails.getHeightCm();
        }
        WeightDetails weightDetails = weightSource.getLatestWeight();
        if (weightDetails != null) {
            // Pounds are rounded to two decimals first, and the kg value is derived from that
            // rounded string: 150 lb gives 150.0 and 68.04 kg.
            double pounds = Math.round(Double.parseDouble(weightDetails.getWeightLbs()) * 100.0) / 100.0;
            weightLbs = String.valueOf(pounds);
            lbInput.setText(weightLbs);
            double kilograms = Math.round(Double.parseDouble(weightLbs.toString()) * 0.453592 * 100.0) / 100.0;
            kgInput.setText(String.valueOf(kilograms));
        }

        // showBmi reads the bar's width and x, which are zero before layout; the task is attached
        // to the bar's pre-draw hook so it runs once the view tree is about to be drawn.
        ViewTreeObserver viewTreeObserver = bmiBarLayout.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new PreDrawListener(bmiBarLayout, new ActivityTask(this, 2), 0));

        AppUtils.applyStatusBarToActivity(this);

        int apiLevel = Build.VERSION.SDK_INT;
        // Devices above API 25 get task code 1 on the scroll view's pre-draw hook, older ones code
        // 0.
        if (apiLevel > Build.VERSION_CODES.N_MR1) {
            NestedScrollView scrollView = findViewById(R.id.nested_scrollview);
            scrollView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(scrollView, new ActivityTask(this, 1), 0));
        } else {
            NestedScrollView scrollView = findViewById(R.id.nested_scrollview);
            scrollView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(scrollView, new ActivityTask(this, 0), 0));
        }

        // The speech engine binds asynchronously; the listener is notified when it is ready, and
        // onDestroy shuts it down.
        textToSpeech = new TextToSpeech(getApplicationContext(), new SpeechInitListener(this, 1));
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        uiHandler.postDelayed(new ActivityTask(this, 3), 1000);

        backButton.setOnClickListener(new ButtonClickListener(this,0));
        shareIcon.setOnClickListener(new ButtonClickListener(this,1));
        shareButton.setOnClickListener(new ButtonClickListener(this,2));
        nextButton.setOnClickListener(new ButtonClickListener(this,3));
        doneButton.setOnClickListener(new ButtonClickListener(this,4));

        lbInput.addTextChangedListener(new InputTextWatcher(this, 0));
        kgInput.addTextChangedListener(new InputTextWatcher(this, 1));

        historyRecyclerView = findViewById(R.id.rvHistory);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyRecyclerView.setHasFixedSize(true);
        // The adapter gets its rows and host before being attached; its unit is set below from the
        // stored preference.
        LinkedList recentWeights = weightSource.getRecentWeights();
        weightHistoryAdapter = new ReportAdapter(1);
        new ArrayList<>();
        weightHistoryAdapter.items = recentWeights;
        weightHistoryAdapter.host = WorkoutSummaryActivity.this;
        historyRecyclerView.setAdapter(weightHistoryAdapter);
        if (ratedFlag.equalsIgnoreCase("no") || ratedFlag.equalsIgnoreCase("") || ratedFlag == null) {
            ratingHandler.postDelayed(new ActivityTask(this, 4), 1000);
        }
        // With "lb" the lb field and button are made active; the else branch sets only the adapter
        // unit, leaving field visibility and tints as the layout declares them.
        if (weightPreference != null && weightPreference.equalsIgnoreCase("lb")) {
            lbInput.setVisibility(View.VISIBLE);
            kgInput.setVisibility(View.GONE);
            ViewCompat.setBackgroundTintList(lbButton,
                    ContextCompat.getColorStateList(getApplicationContext(), R.color.color_80black));
            lbButton.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(kgButton,
                    ContextCompat.getColorStateList(getApplicationContext(), R.color.color_40black));
            kgButton.setTextColor(Color.GRAY);
            weightHistoryAdapter.weightUnit = "lb";
            // Rows are rebound so their weights show in the newly chosen unit.
            weightHistoryAdapter.notifyDataSetChanged();
        } else {
            weightHistoryAdapter.weightUnit = "kg";
            weightHistoryAdapter.notifyDataSetChanged();
        }
    }

    // Imperial BMI: weight in lb * 4.88 / (height in ft)^2, rounded to two decimals
    public static Float calculateBmi(final WorkoutSummaryActivity summary) {
        // Height in cm is converted to feet and squared. For 175 cm: 5.7414 ft, squared 32.96; 160
        // lb * 4.88 = 780.8, divided by 32.96 gives 23.69. Both fields must hold numeric strings,
        // since parseDouble throws on null or other text.
        double heightFt = Double.parseDouble(summary.heightCm) * 0.032808;
        double heightFtSquared = Double.parseDouble(summary.heightCm) * 0.032808 * heightFt;
        double scaledWeight = Double.parseDouble(summary.weightLbs) * 4.88;
        float bmi = (float) (scaledWeight / heightFtSquared);
        // The float is widened and rounded to two decimals, so the category ranges in showBmi see
        // values such as 24.99 or 25.0.
        return (float) (Math.round(bmi * 100.0) / 100.0);
    }

    // Shows the BMI category and places the indicator on a bar spanning BMI 15 to 40
    public static void showBmi(final WorkoutSummaryActivity summary, float bmi) {

        LinearLayout bmiBarContainer = summary.bmiBarLayout;
        int barWidth = bmiBarContainer.getWidth();
        float barX = bmiBarContainer.getX();
        float indicatorX = summary.bmiIndicatorView.getX();
        Log.d("bmi_val", String.valueOf(bmi));
        Log.d("bmi_view_width", String.valueOf(barWidth));
        Log.d("bmi_x", String.valueOf(barX));
        Log.d("bmi_bar_view_x", String.valueOf(indicatorX));

        // The category is chosen from the unclamped value, so a BMI of 12 still reads as
        // underweight while the indicator stops at the bar's left end.
        if (bmi <= 18.5) {
            summary.bmiCategoryView.setText(underweightLabel);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.color_blue));
        } else if (bmi > 18.5 && bmi <= 24.99) {
            summary.bmiCategoryView.setText(normalWeightLabel);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.color_green));
        } else if (bmi >= 25 && bmi <= 29.99) {
            summary.bmiCategoryView.setText(overweightLabel);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.color_orange));
        } else if (bmi >= 30 && bmi <= 34.99) {
            summary.bmiCategoryView.setText(obeseClass1Label);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.red_complete));
        } else if (bmi >= 35 && bmi <= 39.99) {
            summary.bmiCategoryView.setText(obeseClass2Label);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.red_main));
        } else if (bmi >= 40) {
            summary.bmiCategoryView.setText(obeseClass3Label);
            summary.bmiCategoryView.setTextColor(summary.getResources().getColor(R.color.red_main));
        }
        summary.bmiValueView.setText(bmi + "");
        // Measuring with UNSPECIFIED gives the label's width for its new text before the next
        // layout pass; the placement below depends on getMeasuredWidth.
        summary.bmiValueView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float halfIndicatorWidth = (float) (summary.bmiIndicatorView.getWidth() / 2.0);
        // Clamping keeps the indicator inside the bar, whose scale covers BMI 15 to 40.
        if (bmi < 15) {
            bmi = 15;
        } else if (bmi > 40) {
            bmi = 40;
        }
        // Maps BMI onto the bar at barWidth / 25 px per unit, offset from the bar's x, then
        // shifts left by half the indicator width to centre it. With a 500 px bar and BMI 23.53,
        // the indicator sits (23.53 - 15) * 20 = 170.6 px into the bar.
        float indicatorLeft = (float) (barX + (bmi - 15.0) * (barWidth / 25.0) - summary.bmiIndicatorView.getWidth() / 2);
        summary.bmiIndicatorView.setX(indicatorLeft);
        // Near either end the value label is pinned to the bar so it is not cut off: 10 px in from
        // the left below 17, right-aligned to the bar's end above 38; otherwise it is centred over
        // the indicator.
        if (bmi < 17) {
            summary.bmiValueView.setX(summary.bmiBarLayout.getX() + 10);
        } else if (bmi > 38) {
            summary.bmiValueView.setX(summary.bmiBarLayout.getX() + summary.bmiBarLayout.getWidth() - summary.bmiValueView.getMeasuredWidth());
        } else {
            double labelLeft = indicatorLeft - summary.bmiValueView.getMeasuredWidth() / 2.0;
            summary.bmiValueView.setX((float) (labelLeft + halfIndicatorWidth));
        }

        Log.d("bmi_bar_view_x", String.valueOf(summary.bmiIndicatorView.getX()));
        summary.bmiIndicatorView.setVisibility(View.VISIBLE);
        summary.bmiValueView.setVisibility(View.VISIBLE);
        summary.bmiCategoryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, any delayed tasks still queued are dropped and
        // ReportsActivity is opened.
        super.onBackPressed();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (ratingHandler != null) {
            ratingHandler.removeCallbacksAndMessages(null);
        }
        if (speechHandler != null) {
            speechHandler.removeCallbacksAndMessages(null);
        }
        startActivity(new Intent(getApplicationContext(), ReportsActivity.class));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the speech engine's service binding, which this screen opens in onCreate.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    public void onButtonClickKg(View view) {
        kgInput.setVisibility(View.VISIBLE);
        lbInput.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(kgButton,
                ContextCompat.getColorStateList(getApplicationContext(), R.color.color_80black));
        kgButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(lbButton,
                ContextCompat.getColorStateList(getApplicationContext(), R.color.color_40black));
        // The new unit is shown before the conversion check, so the tints change even when the
        // conversion below returns early.
        lbButton.setTextColor(Color.GRAY);
        // When the lb field is empty or not yet a number (such as a lone "."), only the visible
        // field and button tints switch. The conversion, the adapter unit and the saved preference
        // all stay unchanged.
        if (lbInput.getText().toString() != null) {
            if (!lbInput.getText().toString().equalsIgnoreCase("")) {
                // For example, 150 lb * 0.453592 is 68.04 kg after rounding.
                double weight;
                try {
                    weight = Double.parseDouble(lbInput.getText().toString()) * 0.453592;
                } catch (NumberFormatException e) {
                    return;
                }
                double kgw = Double.parseDouble(String.valueOf(weight));
                kgw = Math.round(kgw * 100.0) / 100.0;
                String currw = String.valueOf(kgw);
                // The converted value replaces the kg field's text, then that field takes focus
                // and the keyboard is asked to show.
                kgInput.setText(currw);
                kgInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(kgInput, InputMethodManager.SHOW_IMPLICIT);
                weightHistoryAdapter.weightUnit = "kg";
                weightHistoryAdapter.notifyDataSetChanged();
                // The choice is written asynchronously with apply, and onCreate reads it again on
                // the next visit.
                SharedPreferences preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("weightpreference", "kg");
                editor.apply();
            }
        }

    }

    public void onButtonClickLb(View view) {
        kgInput.setVisibility(View.GONE);
        lbInput.setVisibility(View.VISIBLE);

        ViewCompat.setBackgroundTintList(lbButton,
                ContextCompat.getColorStateList(getApplicationContext(), R.color.color_80black));
        lbButton.setTextColor(Color.WHITE);
        ViewCompat.setBackgroundTintList(kgButton,
                ContextCompat.getColorStateList(getApplicationContext(), R.color.color_40black));
        kgButton.setTextColor(Color.GRAY);
        // Same rule as the kg switch: an empty or not-a-number kg field only switches the visible
        // field and tints.
        if (kgInput.getText().toString() != null) {
            if (!kgInput.getText().toString().equalsIgnoreCase("")) {
                String kgw = kgInput.getText().toString();
                double weight;
                try {
                    // For example, 68.04 kg * 2.20462 is 150.0 lb after rounding; weightLbs is
                    // updated too, so a later BMI calculation uses the converted pounds.
                    weight = Double.parseDouble(kgw) * 2.20462;
                } catch (NumberFormatException e) {
                    return;
                }
                double lbw = Double.parseDouble(String.valueOf(weight));
                lbw = Math.round(lbw * 100.0) / 100.0;
                weightLbs = String.valueOf(lbw);
                lbInput.setText(weightLbs);
                lbInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(lbInput, InputMethodManager.SHOW_IMPLICIT);
                weightHistoryAdapter.weightUnit = "lb";
                weightHistoryAdapter.notifyDataSetChanged();
                SharedPreferences preferences = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("weightpreference", "lb");
                editor.apply();
            }
        }

    }

    /**
     * Opens the video screen with a fixed embed address, a title and an empty description passed
     * as intent extras.
     */
    public void onButtonClickNext(View view) {
        Intent intent = new Intent(getApplicationContext(), VideoActivty.class);
        intent.putExtra("url", "https://www.youtube.com/embed/" + "X7DHyOXjOSU");
        intent.putExtra("videotitle", "What to do after workout?");
        intent.putExtra("description", "");
        startActivity(intent);

    }
}
