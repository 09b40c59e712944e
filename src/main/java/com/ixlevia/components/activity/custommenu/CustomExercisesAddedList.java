/*
 * Shows a custom workout day's exercises, lets the user add exercises, and starts the workout
 * player. onCreate reads routine, day, type and background from "ID_STORAGE", loads every exercise
 * of the day, and wires a reorderable ExerciseAdapter with listener objects built from this
 * activity. onResume reloads the list from the database each time the screen is shown, switches
 * the empty-state view and dismisses the progress dialog. The start button leads to
 * startWorkoutTimerCustom, which stores total and completed counts through SchemaDao and opens
 * PlayerWorkout only when the freshly loaded list is not empty.
 */
package com.ixlevia.components.activity.custommenu;

import events.DateChangeListener;

import handlers.AddWorkoutClickListener;

import app.exercises.ExerciseReorderCallback;

import listeners.VideoLinkHandler;

import app.ui.adapters.ExerciseAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.model.ExerciseDetails;

import app.database.SchemaDao;

import storage.LanguageTranslator;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import java.util.LinkedList;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CustomExercisesAddedList extends AppCompatActivity implements View.OnClickListener {
    public View rootView;
    public RelativeLayout emptyStateView;
    public ProgressDialog progressDialog;
    public RecyclerView exercisesRecycler;
    public ExerciseAdapter exercisesAdapter;
    public LinkedList<ExerciseDetails> exercises = new LinkedList<>();
    public LanguageTranslator databaseHelper;
    public SchemaDao workoutTracker;
    public String routineId;
    public String dayId;
    public String type;
    public String routineBg;
    /**
     * Built with this activity and 1 and attached to the recycler in onCreate through
     * ItemTouchHelper for row drag and swipe gestures.
     */
    public final ExerciseReorderCallback touchCallback = new ExerciseReorderCallback(this, 1);
    /**
     * Elapsed-realtime time of the last accepted start tap; 0 lets the first tap through.
     */
    public long lastTimerStartTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLocale(CustomExercisesAddedList.this);
        setContentView(R.layout.activity_workout_day_single);
        rootView = findViewById(android.R.id.content);
        this.databaseHelper = new LanguageTranslator(getApplicationContext());
        workoutTracker = new SchemaDao(getApplicationContext(),1);
        this.emptyStateView = findViewById(R.id.workout_empty_state);
        progressDialog = new ProgressDialog(this);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(getString(R.string.loading));
        this.progressDialog.setIndeterminate(true);
        // A tap outside the dialog cancels it.
        this.progressDialog.setCanceledOnTouchOutside(true);
        ((FloatingActionButton) findViewById(R.id.floatingStartWorkout)).setOnClickListener(this);
        final SharedPreferences prefData = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        this.routineId = prefData.getString("routineId", "");
        this.dayId = prefData.getString("dayId", "");
        this.type = prefData.getString("type", "");
        prefData.getString("stretching", "");
        this.routineBg = prefData.getString("routineBg", "");
        final ImageView routineImage = findViewById(R.id.imageRoutineDetail);

        // Set the workout type as title
        final TextView dayName = findViewById(R.id.dayNameTextView);
        // The type is shown as stored, without the digit check used on the regular day screen.
        dayName.setText(type);

        AppUtils.loadImage(getApplicationContext(), routineImage, this.routineBg);
        routineImage.setImageDrawable(getResources().getDrawable(R.drawable.black_overlay));

        Toolbar toolbar = findViewById(R.id.toolbarExerciseList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        exercisesRecycler = findViewById(R.id.exerciseListRecycler);
        exercisesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        exercisesRecycler.setHasFixedSize(true);
        // The day's exercises are loaded with stretching, whatever the stored stretching flag
        // says.
        exercises = databaseHelper.getExercises(routineId,dayId);
        exercisesAdapter = new ExerciseAdapter(this, exercises);
        exercisesRecycler.setAdapter(exercisesAdapter);
        exercisesAdapter.exerciseListener = new VideoLinkHandler(this);
        exercisesAdapter.selectListener = new DateChangeListener(this, 23);
        exercisesAdapter.menuListener = new VideoLinkHandler(this);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(exercisesRecycler);

        final ExtendedFloatingActionButton addExercise = findViewById(R.id.add_item_button);

        // Taps on the add button go to AddWorkoutClickListener, built with this activity and 3.
        addExercise.setOnClickListener(new AddWorkoutClickListener(this, 3));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so only the up arrow reaches
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.floatingStartWorkout) {
            startWorkoutTimerCustom(view);
        }
    }

    public void startWorkoutTimerCustom(View view) {
        int completedCount = 0;
        int totalExercise = exercises.size();
        // The total comes from the list as last loaded, before the reload further down; the
        // completed count is reset to 0.
        workoutTracker.updateTotalExercises(routineId,dayId,String.valueOf(totalExercise));
        workoutTracker.updateCompletedCount(routineId,dayId,String.valueOf(completedCount));

        // Mis-Clicking Prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastTimerStartTime < 1000){
            return;
        }
        lastTimerStartTime = SystemClock.elapsedRealtime();
        // Reloading here makes exercises added since the last load count; with none, a toast is
        // shown and no player opens.
        this.exercises = this.databaseHelper.getExercises(routineId,dayId);
        if (this.exercises.size() > 0) {
            startActivity(new Intent(this, PlayerWorkout.class));
        } else {
            Toast.makeText(getApplicationContext(), "Please add a exercise to play", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reload the exercises and refresh the adapter
        this.exercises = this.databaseHelper.getExercises(routineId,dayId);
        final ExerciseAdapter adapter = this.exercisesAdapter;

        // The adapter gets a new list holding the same elements, so later reassignment of
        // this.exercises does not change what the adapter shows; notifyDataSetChanged then redraws
        // every row.
        adapter.exercises = new LinkedList();
        adapter.exercises.addAll(this.exercises);
        adapter.notifyDataSetChanged();

        // Show the empty state when there are no exercises
        if (this.exercises.size() < 1) {
            this.emptyStateView.setVisibility(View.VISIBLE);
        } else {
            this.emptyStateView.setVisibility(View.GONE);
        }

        // Dismiss the loading indicator
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }
}
