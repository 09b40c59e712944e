/*
 * Shows one workout day's exercises in a reorderable list and starts the workout player from a
 * floating button. onCreate reads the routine, day, type, stretching flag and background from the
 * "ID_STORAGE" preferences, loads the matching exercises through LanguageTranslator, and hands
 * that same list to ExerciseAdapter. A tap on the start button goes through onClick to
 * startWorkoutTimer, which stores the day's total and completed counts through SchemaDao before
 * opening PlayerWorkout. A banner ad is set up only when the app's installer package name is in a
 * fixed list of two.
 */
package com.ixlevia.components.activity.article;

import events.DateChangeListener;

import callbacks.TimeSetCallback;

import app.exercises.ExerciseListActions;
import app.exercises.ExerciseLoadCallback;
import app.exercises.ExerciseReorderCallback;

import Z2.e_2;

import app.ui.adapters.ExerciseAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.model.ExerciseDetails;

import app.database.SchemaDao;

import storage.LanguageTranslator;

import app.exercises.ExerciseBaseTask;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ExercisesList extends ExerciseBaseTask implements View.OnClickListener {
    public View rootView;
    public RecyclerView exercisesRecycler;
    public ExerciseAdapter exercisesAdapter;
    public LinkedList<ExerciseDetails> exercises = new LinkedList<>();
    public LanguageTranslator databaseHelper;
    public SchemaDao workoutTracker;
    public ExtendedFloatingActionButton startWorkoutButton;
    public String routineId;
    public String dayId;
    public String type;
    public String stretching;
    public String routineBg;
    /**
     * Built once per activity with this activity and 0, then attached to the recycler in onCreate
     * through ItemTouchHelper, which passes it drag and swipe gestures on the rows.
     */
    public final ExerciseReorderCallback touchCallback = new ExerciseReorderCallback(this, 0);
    /**
     * Elapsed-realtime time of the last accepted start tap; starting at 0 lets the first tap
     * through.
     */
    public long lastTimerStartTime = 0;

    // ADS
    public AdView adView;
    public View adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercises_list_activity);
        rootView = findViewById(android.R.id.content);
        this.databaseHelper = new LanguageTranslator(getApplicationContext());
        workoutTracker = new SchemaDao(getApplicationContext(),1);
        this.startWorkoutButton = findViewById(R.id.floatingStartWorkout);
        // Each read falls back to an empty string for a missing key, so split and equalsIgnoreCase
        // below get no null from an absent value.
        final SharedPreferences prefData = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        this.routineId = prefData.getString("routineId", "");
        this.dayId = prefData.getString("dayId", "");
        this.type = prefData.getString("type", "");
        this.stretching = prefData.getString("stretching", "");
        this.routineBg = prefData.getString("routineBg", "");
        ImageView routineImage = findViewById(R.id.imageRoutineDetail);

        // Set Day Name + Exercise Name
        TextView dayName = findViewById(R.id.dayNameTextView);
        // The limit of 2 splits only at the first space. "Day 3" gives ["Day", "3"]. A type without
        // a space (a custom day's name, reopened from the history) has no digits to look at.
        String[] workoutType = type.split(" ", 2);
        // Example: "Week 2 Day 5" splits into ["Week", "2 Day 5"], whose second part holds a
        // digit, so the label becomes the day word plus " 2 Day 5". "Leg Day" gives ["Leg", "Day"]
        // with no digit and is shown unchanged.
        char[] chars = workoutType.length > 1 ? workoutType[1].toCharArray() : new char[0];
        boolean hasDigit = false;
        for(char c: chars){
            if(Character.isDigit(c))
            {
                hasDigit = true;
                break;
            }
        }
        // With a digit present, the first word of the type is swapped for the localized day word
        // and the rest is kept as is.
        if(hasDigit){
            dayName.setText(getString(R.string.day_word)+" "+workoutType[1]);
        } else {
            dayName.setText(type);
        }

        AppUtils.loadImage(getApplicationContext(), routineImage, this.routineBg);

        Toolbar toolbar = findViewById(R.id.toolbarExerciseList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        exercisesRecycler = findViewById(R.id.exerciseListRecycler);
        exercisesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        exercisesRecycler.setHasFixedSize(true);
        // The match ignores case, so "YES" also loads stretching; any other value, including the
        // empty default, loads the list without stretching.
        if(stretching.equalsIgnoreCase("yes")){
            exercises = databaseHelper.getExercises(routineId,dayId);
        } else {
            exercises = databaseHelper.getExercisesWithoutStretching(routineId,dayId);
        }
        // The adapter gets the same list object as the exercises field, so startWorkoutTimer
        // counts the rows the adapter was built from.
        exercisesAdapter = new ExerciseAdapter(this, exercises);
        exercisesRecycler.setAdapter(exercisesAdapter);
        exercisesAdapter.exerciseListener = new ExerciseListActions(this);
        exercisesAdapter.selectListener = new TimeSetCallback(this, 26);
        exercisesAdapter.menuListener = new ExerciseListActions(this);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(exercisesRecycler);
        this.startWorkoutButton.setOnClickListener(this);


        //ADS
        ArrayList<String> installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // The installer name can be null, for example for an app installed outside a store; the
        // null check skips the ad block then, and adView and adContainer stay null.
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        if (installer != null && installers.contains(installer)) {
            // Source is valid
            adView = new AdView(this);
            adContainer = findViewById(R.id.ad_view_container);
            adView = findViewById(R.id.ad_view);
            DateChangeListener adRequestOptions = new DateChangeListener(27);
            e_2 adRequest = new e_2(adRequestOptions);
            adView.a(adRequest);
            adView.setAdListener(new ExerciseLoadCallback(this));
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar holds no items of its own
        // beside the up arrow.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.floatingStartWorkout) {
            // Any exception from storing the counts or opening the player becomes a long toast
            // instead of ending the activity.
            try {
                startWorkoutTimer(view);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error!! Please Uninstall & Re-install again from Play store!", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void startWorkoutTimer(View view) {
        int completedCount = 0;
        int totalExercise = exercises.size();
        // Both counts are written on every tap, including taps the threshold below then drops; the
        // completed count is reset to 0 for a fresh run.
        workoutTracker.updateTotalExercises(routineId,dayId,String.valueOf(totalExercise));
        workoutTracker.updateCompletedCount(routineId,dayId,String.valueOf(completedCount));

        // Mis-Clicking Prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastTimerStartTime < 1000){
            return;
        }
        // The time is stored only for taps that pass, so a burst of quick taps is measured from
        // the last launch, not from the last tap.
        lastTimerStartTime = SystemClock.elapsedRealtime();
        startActivity(new Intent(this, PlayerWorkout.class));
    }


}
