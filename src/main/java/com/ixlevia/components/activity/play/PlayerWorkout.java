/*
 * Runs one workout session on screen, alongside background music and spoken or sound cues.
 * onCreate reads the newest settings row and the ordered exercise ids for the routine and day
 * saved in the "ID_STORAGE" preferences. It wires the buttons, loads the first exercise and
 * schedules its start. For each exercise, loadExercise copies the database row into instance
 * fields, and startNextPhase picks the timed path (startExercise) or the rep path
 * (showExerciseScreen). startRest previews the next exercise and runs the rest timer, and
 * finishWorkout records an activityhistory row, tears down timers, handlers and players, and opens
 * the summary screen. Music runs independently: onStart builds a shuffled id list, advanceMusic
 * picks the next track, and playMusic hands it to the ExoPlayer, with finishWorkout and onDestroy
 * clearing the shared handlers and timers.
 */
package com.ixlevia.components.activity.play;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayer.Builder;

import com.google.common.collect.ImmutableList;

import animation.AnimationEndListener;

import app.database.SchemaDao;

import app.player.listeners.DialogClickListener;
import app.player.listeners.EmojiInitTask;
import app.player.listeners.NoopDialogListener;
import app.player.listeners.PlayerClickListener;
import app.player.listeners.PlayerCountdownTimer;
import app.player.listeners.PlayerStateListener;
import app.player.listeners.ReadyCountdownTimer;
import app.player.listeners.SpeechInitListener;
import app.player.listeners.ToggleChangeListener;
import app.player.listeners.VolumeSeekListener;
import app.player.listeners.WorkoutAnnouncer;

import storage.LanguageTranslator;

import tasks.ChartNotification;

import app.util.AppUtils;
import app.player.MusicSource;

import h.b_2;
import h.e_2;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;
import com.ixlevia.components.model.MusicDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps the whole session state in public fields; the listener and task objects built below all
 * receive this activity in their constructors, together with an integer code.
 */
public class PlayerWorkout extends AppCompatActivity {

    /**
     * The last row returned by getExerciseById in loadExercise; it stays unchanged when a lookup
     * returns no rows.
     */
    public ExerciseDetails currentExercise;

    public ImageView exerciseImage, infoImage, restImage;
    public TextView countText, descriptionText, sideText, repsText, exerciseNameText;
    public AppCompatButton stopButton, nextButton, startButton, doneButton, skipRestButton;
    public ImageButton nextExerciseButton, prevExerciseButton;

    public FloatingActionButton playPauseButton;

    /**
     * Raw list of exercise _id strings in order_id order. exerciseIndex points into it, and its
     * size is the total reported to the history row and the rest preview.
     */
    public LinkedList exerciseIds = new LinkedList();

    /**
     * Zero-based position in exerciseIds; loadExercise ends the workout once it equals the list
     * size.
     */
    public int exerciseIndex;

    /**
     * Text copies of the current exercise's columns. timePerSet and restSeconds go through
     * Integer.parseInt when timers start, and reps when an each-side count is shown, so they must
     * hold integer text at those points.
     */
    public String displayId = null,
            timePerSet = null,
            reps = null,
            restSeconds = null,
            exerciseName = null,
            calorieBurn = null,
            menuIcon = null,
            exerciseInfo = null;

    /**
     * All four start as null and are cancelled and nulled by finishWorkout and onDestroy; onStop
     * cancels only exerciseTimer.
     */
    public CountDownTimer exerciseTimer,restTimer,setTimer,readyTimer;

    /**
     * Set by onStop when it cancels a running exerciseTimer; onStart consumes it and restarts the
     * timed exercise from its full length, not from where it stopped.
     */
    public Boolean timerResumePending=false;

    public LinearLayout timerLayout,restLayout;

    public CircularImageView discImage;

    /**
     * routineId and dayId are overwritten from each exercise row in loadExercise; onCreate and
     * finishWorkout read their own local copies from preferences instead, and updateDayCounts
     * parses these fields as longs.
     */
    public String routineId=null,dayId=null, youtubeUrl=null,isEachSide=null;
    public Boolean timerRunning=false,timerPaused=false;

    public ProgressBar progressBar;
    /**
     * startTimeMillis keeps only the low 32 bits of the clock, but finishWorkout truncates its
     * reading the same way, so the int subtraction still gives the right difference for any span
     * shorter than about 24 days.
     */
    public int progress,startTimeMillis;
    /**
     * Each Handler is built without a Looper argument, so it posts to the thread that creates the
     * activity; finishWorkout and onDestroy clear the four field handlers with
     * removeCallbacksAndMessages(null).
     */
    public final Handler uiHandler = new Handler();
    /**
     * Carries the start tasks for timed exercises posted by startNextPhase.
     */
    public final Handler timedExerciseHandler = new Handler();
    /**
     * Carries the start tasks for rep-based exercises posted by startNextPhase.
     */
    public final Handler repsExerciseHandler = new Handler();
    /**
     * Carries the ChartNotification task posted 15 seconds after onCreate.
     */
    public final Handler musicHandler = new Handler();

    /**
     * Created in onCreate; finishWorkout and onDestroy stop and shut it down. The phase methods
     * stop any current speech before switching screens.
     */
    public TextToSpeech textToSpeech;

    /**
     * Filled by startRest from the row after the current one, only to fill the rest-screen
     * preview; nextType receives the same displayId value as nextDisplayId.
     */
    public String nextDisplayId = null,
            nextTimePerSet = null,
            nextReps = null,
            nextMenuIcon = null,
            nextName = null,nextType=null;

    public LanguageTranslator exerciseDb;
    /**
     * The SchemaDao instances differ only by the integer passed in onCreate: 4 for settings, 1 for
     * days, 0 for activity history, and 3 for music on the next line.
     */
    public SchemaDao activityDb,settingsDb,daysDb;

    public SchemaDao musicDb;
    /**
     * Music _id strings, shuffled in onStart. musicIndex is the position advanceMusic will load
     * next, not the track currently playing.
     */
    public LinkedList musicList = new LinkedList();
    /**
     * musicVolume is float text taken from preferences (default "1"). It feeds setVolume directly
     * and is scaled by 100 for the seek bar, so "0.5" gives volume 0.5f and a seek position of 50.
     */
    public String musicFileName,musicTitle,musicVolume;
    public int musicIndex;

    public SharedPreferences prefs;

    public Toast toast;

    /**
     * Plays the short cue sounds; each cue releases the previous player before creating a new one,
     * and onDestroy releases the last one.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Built in onCreate, then released and set to null by finishWorkout and onDestroy; later users
     * check it for null first.
     */
    public ExoPlayer audioPlayer;
    /**
     * Written as the kcals column by finishWorkout.
     */
    public int calories;
    /**
     * Read by onCreateOptionsMenu: false while an exercise screen shows, true at start and during
     * rest. Every change is followed by invalidateOptionsMenu so the menu is rebuilt with the new
     * value.
     */
    public boolean menuHidden = true;

    public final Handler musicPlayHandler = new Handler();

    /**
     * The one music-state listener. playMusic hands it to the player on every call; the player
     * keeps a listener only once, so a track end advances the queue by exactly one track.
     */
    public final PlayerStateListener playerStateListener = new PlayerStateListener(this, 0);

    /**
     * Confirmation with yes and no buttons; the yes button carries DialogClickListener code 0, and
     * the no button a listener that does nothing.
     */
    public final void showQuitDialog(){
        e_2 builder = new e_2(this);
        builder.setTitle("Quit ?");
        b_2 params = builder.a;
        params.f = params.a.getText(R.string.quit_message);
        builder.setPositiveButton(R.string.yes, new DialogClickListener(this, 0));
        builder.setNegativeButton(R.string.no, new NoopDialogListener(0));
        builder.show();
    }
    @Override
    public final void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Passed as the code for SpeechInitListener.
     */
    public static final int DEFAULT_STATE = 0;
    public View rootView;

    public int trainingRest,trainingStart;
    /**
     * Both are filled from the settings row through Boolean.valueOf. voiceGuideEnabled gates the
     * complete, rest and finish cue sounds; the options dialog shows and edits both values.
     */
    public Boolean voiceGuideEnabled=true,couchTipsEnabled=true;

    /**
     * A single reusable task (code 5) that playMusic posts on musicPlayHandler each time playback
     * starts.
     */
    public final WorkoutAnnouncer musicTask = new WorkoutAnnouncer(this,5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Keeps the display awake for the whole session, so timers and the screen stay visible
        // without touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize text-to-speech. This is an asynchronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        textToSpeech = new TextToSpeech(getApplicationContext(), new SpeechInitListener(this, DEFAULT_STATE));

        exerciseDb = new LanguageTranslator(getApplicationContext());
        settingsDb = new SchemaDao(getApplicationContext(),4);
        daysDb = new SchemaDao(getApplicationContext(),1);
        musicDb = new SchemaDao(getApplicationContext(),3);
        activityDb = new SchemaDao(getApplicationContext(),0);

        // getMaxSettingsId selects the newest settings row. If several rows come back the loop
        // keeps the last one's values; if none do, the defaults stay (trainingRest and
        // trainingStart 0, both flags true).
        Integer settingsId = settingsDb.getMaxSettingsId();
        LinkedList settingsList = settingsDb.getSettingsById(String.valueOf(settingsId));
        for (Iterator iterator = settingsList.iterator(); iterator.hasNext();){

            SettingsDetails settingsDetails = (SettingsDetails) iterator.next();

            trainingRest = settingsDetails.trainingRest;
            voiceGuideEnabled = Boolean.valueOf(settingsDetails.muteVoiceGuide);
            couchTipsEnabled = Boolean.valueOf(settingsDetails.muteCouchTips);
            trainingStart = settingsDetails.trainingStart;
        }

        Log.e("s", "-------------------------------------- voiceGuide " + voiceGuideEnabled + " ,startgetReady " + trainingStart + " , couchTips " + couchTipsEnabled);

        // Starts with no timers, so the null checks in onStop, finishWorkout and onDestroy find
        // nothing to cancel before the first exercise begins.
        exerciseTimer=null;
        restTimer=null;
        setTimer = null;
        readyTimer = null;

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.applyStatusBar(PlayerWorkout.this, R.color.blue_status_bar);

        // "ID_STORAGE" is the preference file that holds the session choices read here and later:
        // type (the title), routineId, dayId, stretching, musicplay, playFav and
        // musicvolumepreference.
        prefs = this.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        getSupportActionBar().setTitle(prefs.getString("type",""));

        SharedPreferences routinePrefs = getSharedPreferences("ID_STORAGE", MODE_PRIVATE);

        // Local variables that shadow the fields of the same names; the fields stay null until
        // loadExercise fills them.
        String routineId = routinePrefs.getString("routineId", "");
        String dayId = routinePrefs.getString("dayId", "");

        String stretchingExists = routinePrefs.getString("stretching", "");

        // "yes" in any letter case loads every active exercise for the routine and day; any other
        // value takes the branch that skips the first four.
        if(stretchingExists.equalsIgnoreCase("yes")) {
            LinkedList list = new LinkedList();
            try {
                String[] columns = {"_id"};
                // Selection values are bound as arguments. Any exception is swallowed and leaves
                // the list empty, which makes loadExercise finish the workout at once.
                Cursor cursor = exerciseDb.database.query("exercisedetails", columns,
                        "routine_id = ? AND day_id = ? AND record_status = 'active'",
                        new String[]{routineId, dayId}, "", null, "order_id ASC ");
                if (cursor != null) {
                    // On an empty result moveToFirst leaves isAfterLast true, so the loop adds
                    // nothing and the list stays empty.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        list.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {}
            exerciseIds = list;
        } else {
            // Without stretching, the first four exercises are skipped
            LinkedList list = new LinkedList();
            try {
                String[] columns = {"_id"};
                Cursor cursor = exerciseDb.database.query("exercisedetails", columns,
                        "routine_id = ? AND day_id = ? AND record_status = 'active'",
                        new String[]{routineId, dayId}, "", null, "order_id ASC LIMIT 4,10000000");
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        list.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {}
            exerciseIds = list;
        }

        rootView = findViewById(R.id.play_root_life);


        stopButton = (AppCompatButton) findViewById(R.id.stop_button);
        nextButton = (AppCompatButton) findViewById(R.id.next_button);
        startButton = (AppCompatButton) findViewById(R.id.start_button);

        LinearLayout workoutNext = (LinearLayout) findViewById(R.id.workout_next);
        LinearLayoutCompat restLayoutCompat = (LinearLayoutCompat) findViewById(R.id.rest_layout);

        nextExerciseButton = (ImageButton) findViewById(R.id.next_exercise_button);
        prevExerciseButton = (ImageButton) findViewById(R.id.prev_button);

        // repsText and countText look up the same view id, so they refer to one view;
        // showExerciseScreen hides it through countText and then shows it again through repsText.
        repsText = (TextView) findViewById(R.id.count);
        doneButton = (AppCompatButton) findViewById(R.id.done_button);
        skipRestButton = (AppCompatButton) findViewById(R.id.skip_rest_button);

        exerciseNameText = (TextView) findViewById(R.id.exercise_name);
        sideText = (TextView) findViewById(R.id.side_text);
        descriptionText = (TextView) findViewById(R.id.description);
        countText = (TextView) findViewById(R.id.count);
        exerciseImage = (ImageView) findViewById(R.id.exercise_image);
        restImage = (ImageView) findViewById(R.id.rest_image);
        infoImage = (ImageView) findViewById(R.id.info_image);

        // Same view as the local workoutNext; startRest shows it for the next-exercise preview and
        // loadExercise hides it again.
        restLayout = (LinearLayout) findViewById(R.id.workout_next);
        timerLayout = (LinearLayout) findViewById(R.id.timer_layout);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // progress is still 0 at this point, so the bar starts empty.
        progressBar.setProgress(progress);

        // Every player button gets its own PlayerClickListener code: 0 info, 1 start, 2 next
        // exercise, 3 previous, 4 next, 5 stop, 6 skip rest, 7 done.
        infoImage.setOnClickListener(new PlayerClickListener(this, 0));

        startButton.setOnClickListener(new PlayerClickListener(this, 1));
        nextExerciseButton.setOnClickListener(new PlayerClickListener(this, 2));
        prevExerciseButton.setOnClickListener(new PlayerClickListener(this, 3));
        nextButton.setOnClickListener(new PlayerClickListener(this, 4));
        stopButton.setOnClickListener(new PlayerClickListener(this, 5));
        skipRestButton.setOnClickListener(new PlayerClickListener(this, 6));
        doneButton.setOnClickListener(new PlayerClickListener(this, 7));

        // Both sequences start at their first entry, before loadExercise reads exerciseIndex.
        exerciseIndex = 0;
        musicIndex = 0;

        // Start of the elapsed-time measurement; finishWorkout subtracts it to get total_time in
        // seconds. It is set before loadExercise, which can already call finishWorkout.
        startTimeMillis = (int) System.currentTimeMillis();

        // Fills the fields for index 0, or records and closes the session right away when the list
        // is empty.
        loadExercise();

        // An empty list has already finished above, so there is no exercise to start.
        if (exerciseIndex < exerciseIds.size()) {
            // Code-4 announcer, delayed 100 ms on a throwaway handler that the teardown code does
            // not clear.
            new Handler().postDelayed(new WorkoutAnnouncer(this,4), 100);
        }


        WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int smallestWidth = getResources().getConfiguration().smallestScreenWidthDp;

        // Screen diagonal in inches
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double screenInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        // Example: 1080×1920 px at 420 dpi in both axes gives 2.57 by 4.57 inches, a 5.24-inch
        // diagonal, so this branch runs. With smallestWidth 411 the middle band fails its width
        // test, so the sizes stay 250 and 220 dp.
        if (screenInches < 5.6 || smallestWidth < 392) {
            int exerciseImageSize = 250;
            int restImageSize = 220;
            // Every bound here is strict, so a screen at exactly 4.6 inches or at 340 or 392 dp
            // keeps the default 250/220 sizes.
            if (screenInches > 4.6 && screenInches < 5.6 && smallestWidth > 340 && smallestWidth < 392) {
                exerciseImageSize = 240;
                restImageSize = 180;
            }
            if (screenInches < 4.6 && smallestWidth < 340) {
                exerciseImageSize = 185;
                restImageSize = 170;
            }
            // Converts dp to pixels; at density 2.625, 250 dp gives 656.25, which the cast
            // truncates to 656 px.
            exerciseImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, exerciseImageSize, getResources().getDisplayMetrics());
            restImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, restImageSize, getResources().getDisplayMetrics());

            // Local lookups of the same views already held in fields; only their sizes and the
            // name text size change.
            ImageView exerciseImage = (ImageView) findViewById(R.id.exercise_image);
            ImageView restImage = (ImageView) findViewById(R.id.rest_image);
            TextView exerciseName = (TextView) findViewById(R.id.exercise_name);

            exerciseName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            exerciseImage.getLayoutParams().height = exerciseImageSize;
            exerciseImage.getLayoutParams().width = exerciseImageSize;
            restImage.getLayoutParams().height = restImageSize;
            restImage.getLayoutParams().width = restImageSize;
        }

        rootView = findViewById(R.id.play_root_life);

        // The music controls are wired after the player exists, because their listeners act on
        // audioPlayer.
        playPauseButton = (FloatingActionButton) findViewById(R.id.play_pause_button);
        discImage = (CircularImageView) findViewById(R.id.disc_image);

        Builder playerBuilder = new Builder(this);
        audioPlayer = playerBuilder.build();

        // Music control codes: 11 play or pause, 8 rewind, 9 forward, 10 next track.
        playPauseButton.setOnClickListener(new PlayerClickListener(this, 11));
        (findViewById(R.id.rewind_btn)).setOnClickListener (new PlayerClickListener(this, 8));
        (findViewById(R.id.forward_btn)).setOnClickListener(new PlayerClickListener(this, 9));
        (findViewById(R.id.next_btn)).setOnClickListener(new PlayerClickListener(this, 10));

        SharedPreferences.Editor editor = this.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        String musicPlay = prefs.getString("musicplay", "");

        // Runs 15 seconds later with the musicplay value and a preference editor; finishWorkout or
        // onDestroy cancel it if either runs first.
        musicHandler.postDelayed(new ChartNotification(this, musicPlay, editor, 9), 15000);

        musicVolume = this.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("musicvolumepreference", "1");
        // Float.parseFloat throws on text that is not a number, so the stored preference must be
        // numeric; the default "1" gives full volume.
        audioPlayer.setVolume(Float.parseFloat(musicVolume));
    }

    /**
     * Entry point for starting the current exercise. Display id "1" marks a timed exercise and
     * goes through timedExerciseHandler; anything else is rep-based and goes through repsExerciseHandler.
     */
    public static void startNextPhase(PlayerWorkout workout) {
        // Cuts off any running speech so the new phase's announcements are not queued behind old
        // ones.
        if (workout.textToSpeech.isSpeaking()) {
            workout.textToSpeech.stop();
        }
        // Posted on a new handler, so the teardown in finishWorkout and onDestroy does not remove
        // it.
        new Handler().postDelayed(new EmojiInitTask(0), 10000L);
        String displayId = workout.displayId;
        // A null displayId takes the rep-based branch.
        if (displayId != null && displayId.equalsIgnoreCase("1")) {
            int exerciseIndex = workout.exerciseIndex;
            Handler handler = workout.timedExerciseHandler;
            // Only index 0 shows the get-ready screen and waits trainingStart seconds (10 gives
            // 10000 ms); later exercises start after 20 ms. Announcer codes 0 and 1 serve timed
            // exercises, 2 and 3 rep-based ones.
            if (exerciseIndex == 0) {
                workout.showGetReady();
                handler.postDelayed(new WorkoutAnnouncer(workout, 0), workout.trainingStart * 1000);
            } else {
                handler.postDelayed(new WorkoutAnnouncer(workout, 1), 20L);
            }
        } else {
            int exerciseIndex = workout.exerciseIndex;
            Handler handler = workout.repsExerciseHandler;
            if (exerciseIndex == 0) {
                workout.showGetReady();
                handler.postDelayed(new WorkoutAnnouncer(workout, 2), workout.trainingStart * 1000);
            } else {
                handler.postDelayed(new WorkoutAnnouncer(workout, 3), 20L);
            }
        }
    }

    /**
     * Minutes wrap at 60, so "125" gives "02:05" and "3725" also gives "02:05". Text that is not
     * an integer throws NumberFormatException.
     */
    public static String formatTime(PlayerWorkout workout, String seconds) {
        int secondsPart = Integer.parseInt(seconds) % 60;
        return String.format("%02d:%02d", Integer.parseInt(seconds) / 60 % 60, secondsPart);
    }

    public static void playStartSound(PlayerWorkout workout) {
        // Plays the completion cue only while the voice guide is on. MediaPlayer.create returns
        // null when it fails, and the resulting exception is caught and logged instead of stopping
        // the session.
        if (workout.voiceGuideEnabled) {
            try {
                // The previous cue's player is released before it is replaced.
                if (workout.mediaPlayer != null) {
                    workout.mediaPlayer.release();
                }
                workout.mediaPlayer = MediaPlayer.create(workout.getApplicationContext(), R.raw.complete);
                workout.mediaPlayer.start(); // no need to call prepare(); create() does that for you
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
    }

    /**
     * Shows the timed-exercise screen: the image, name, next button and timer area, with the rep
     * and rest controls hidden.
     */
    public final void startExercise() {
        updateNavButtons();

        exerciseImage.setVisibility(View.VISIBLE);
        infoImage.setVisibility(View.VISIBLE);
        AppUtils.loadImage(getApplicationContext(), exerciseImage, menuIcon);
        exerciseNameText.setText(exerciseName);

        sideText.setVisibility(View.GONE);
        repsText.setVisibility(View.GONE);

        stopButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        restImage.setVisibility(View.GONE);

        doneButton.setVisibility(View.GONE);
        skipRestButton.setVisibility(View.GONE);
        timerLayout.setVisibility(View.VISIBLE);

        // Exercise screens show the options menu items; rest and get-ready hide them.
        menuHidden = false;
        invalidateOptionsMenu();

        // Timer length is timePerSet seconds, so "30" gives 30000 ms. Its code is 0; startRest
        // uses code 1 for rest. onStop may cancel this timer, after which onStart restarts it from
        // full length.
        exerciseTimer = new ReadyCountdownTimer(this,Integer.parseInt(timePerSet)*1000,0).start();
    }

    /**
     * Shows the rep-based screen with the target count and the start button, and starts setTimer;
     * there is no exercise countdown on this path.
     */
    public static void showExerciseScreen(PlayerWorkout workout) {
        workout.updateNavButtons();
        workout.exerciseNameText.setText(workout.exerciseName);
        String isEachSide = workout.isEachSide;
        if (isEachSide != null && isEachSide.equalsIgnoreCase("true")) {
            // Integer division halves the total, so reps "12" shows "Each side x6" and "11" shows
            // "Each side x5".
            workout.sideText.setText("Each side x" + Integer.parseInt(workout.reps) / 2);
            workout.sideText.setVisibility(View.VISIBLE);
        } else {
            workout.sideText.setText("");
            workout.sideText.setVisibility(View.GONE);
        }
        workout.exerciseImage.setVisibility(View.VISIBLE);
        workout.infoImage.setVisibility(View.VISIBLE);
        AppUtils.loadImage(workout.getApplicationContext(), workout.exerciseImage, workout.menuIcon);
        workout.nextButton.setVisibility(View.GONE);
        // countText is the same view as repsText, so this hide is undone two lines later and the
        // view ends up visible with the rep count.
        workout.countText.setVisibility(View.GONE);
        workout.repsText.setText("x" + workout.reps);
        workout.repsText.setVisibility(View.VISIBLE);
        workout.restImage.setVisibility(View.GONE);
        workout.doneButton.setVisibility(View.GONE);
        workout.skipRestButton.setVisibility(View.GONE);
        workout.stopButton.setVisibility(View.GONE);
        workout.nextButton.setVisibility(View.GONE);
        workout.startButton.setVisibility(View.VISIBLE);
        workout.timerLayout.setVisibility(View.VISIBLE);
        workout.menuHidden = false;
        workout.invalidateOptionsMenu();
        // Marks no exercise timer as running, so onStop will not cancel and reschedule anything
        // for a rep exercise.
        workout.timerRunning = Boolean.FALSE;
        workout.setTimer = new PlayerCountdownTimer(workout).start();
    }

    /**
     * Raises the stored completed count for the current routine and day by one, capped at the
     * stored total. With total 5: completed 3 becomes 4, while completed 5 stays 5.
     */
    public static void updateDayCounts(PlayerWorkout workout) {
        SchemaDao daysDb = workout.daysDb;
        String[] selectionArgs = new String[2];
        // Needs routineId and dayId to hold numeric text, which loadExercise copies from the
        // exercise row. Going through Long also normalises the text, so "007" is queried as "7".
        Long routineId = Long.parseLong(workout.routineId);
        Long dayId = Long.parseLong(workout.dayId);
        DaysDetails completedDetails = null;
        DaysDetails totalDetails = null;
        try {
            SQLiteDatabase database = daysDb.db;
            String[] columns = daysDb.columns;
            selectionArgs[0] = String.valueOf(routineId);
            selectionArgs[1] = String.valueOf(dayId);
            Cursor cursor = database.query("daysdetails", columns, "routine_id = ? AND day_id = ?", selectionArgs, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // The first query is read only for its total count; the same row is read again below
            // for the completed count.
            totalDetails = SchemaDao.cursorToDaysDetails(cursor);
            cursor.close();
        } catch (Exception e) {}
        long totalCount = Long.parseLong(totalDetails.getTempTotalCount());
        Long total = totalCount;
        SchemaDao completedDb = workout.daysDb;
        String[] completedArgs = new String[2];
        Long completedRoutineId = Long.parseLong(workout.routineId);
        Long completedDayId = Long.parseLong(workout.dayId);
        try {
            SQLiteDatabase database = completedDb.db;
            String[] columns = completedDb.columns;
            completedArgs[0] = String.valueOf(completedRoutineId);
            completedArgs[1] = String.valueOf(completedDayId);
            Cursor cursor = database.query("daysdetails", columns, "routine_id = ? AND day_id = ?", completedArgs, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            completedDetails = SchemaDao.cursorToDaysDetails(cursor);
            cursor.close();
        } catch (Exception e) {}
        long completedCount = Long.parseLong(completedDetails.getTempCompletedCount());
        Long completed = completedCount;
        // Stops at the total, so repeated runs of the same day cannot push completed above total.
        if (completedCount < totalCount) {
            workout.daysDb.updateCompletedCount(workout.routineId, workout.dayId, String.valueOf(completedCount + 1L));
        }
        if (completed == total) {
            workout.daysDb.updateCompletedCount(workout.routineId, workout.dayId, String.valueOf(total));
        }
    }

    /**
     * Copies the row at exerciseIndex into the current-exercise fields, or ends the workout once
     * the index reaches the list size. Callers that advance exerciseIndex run this next, so the
     * fields always match the index.
     */
    public final void loadExercise() {

        updateNavButtons();

        restLayout.setVisibility(View.GONE);

        if (exerciseIndex < exerciseIds.size()) {
            String exerciseId = (String) exerciseIds.get(exerciseIndex);
            // If several rows come back the loop keeps the last; if none do, the fields keep the
            // previous exercise's values.
            LinkedList exerciseList = exerciseDb.getExerciseById(exerciseId);
            for (Iterator iterator = exerciseList.iterator(); iterator.hasNext();) {
                ExerciseDetails exerciseDetails = (ExerciseDetails) iterator.next();

                displayId = exerciseDetails.displayId;
                timePerSet = exerciseDetails.timePerset;
                reps = exerciseDetails.reps;
                // Rest length comes from the settings row, so every exercise rests for the same
                // trainingRest seconds.
                restSeconds = String.valueOf(trainingRest);
                exerciseName = AppUtils.getLocalizedMenuName(getApplicationContext(), exerciseDetails);
                exerciseInfo = AppUtils.getLocalizedTips(getApplicationContext(), exerciseDetails);
                calorieBurn = exerciseDetails.calorieBurn;
                menuIcon = exerciseDetails.menuIcon;
                routineId = exerciseDetails.routineId;
                dayId = exerciseDetails.dayId;
                youtubeUrl = exerciseDetails.youtubeUrl;
                isEachSide = exerciseDetails.isEachSide;

                currentExercise = exerciseDetails;
            }
        }  else {
            finishWorkout();
        }
    }

    /**
     * Ends the session: plays the finish cue, stores one activityhistory row, stops every timer,
     * handler and player, and opens the summary screen.
     */
    public final void finishWorkout() {

        // mediaPlayer is not released further down, so the finish cue keeps playing; onDestroy
        // releases it later.
        if(voiceGuideEnabled) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.finish);
                mediaPlayer.start(); // no need to call prepare(); create() does that for you
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        int time=(int) System.currentTimeMillis();
        // Elapsed whole seconds since onCreate; a session of 95,400 ms stores 95.
        int timeSpent = (time - startTimeMillis) / 1000;

        // Both formats use the default locale and time zone, one giving the date and the other the
        // full timestamp.
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String dateTimeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        String routineId = prefs.getString("routineId", "");
        String dayId = prefs.getString("dayId", "");

        SchemaDao activityDb = this.activityDb;
        String workoutName = prefs.getString("type", "");
        String kcals = String.valueOf(this.calories);
        String totalTime = String.valueOf(timeSpent);
        // The planned number of exercises, not the number actually done, because this is the list
        // size.
        String totalExercises = String.valueOf(exerciseIds.size());
        try {
            ContentValues values = new ContentValues();
            values.put("activity_date", dateString);
            values.put("activity_datetime", dateTimeString);
            values.put("workout_name", workoutName);
            values.put("kcals", kcals);
            values.put("total_time", totalTime);
            values.put("routine_id", routineId);
            values.put("day_id", dayId);
            values.put("total_exercises", totalExercises);
            long insertId = activityDb.db.insert("activityhistory", null, values);
            // Reads back the inserted row by the id that insert returned; the converted result is
            // not kept, and any failure is only logged.
            Cursor cursor = activityDb.db.query("activityhistory", activityDb.columns, "_id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            SchemaDao.cursorToActivityHistory(cursor);
            cursor.close();
        } catch (Exception e) {
            Log.e("exception", "exception in CreateActivityHistory class - " + e);
        }

        // Cancelling every timer and clearing every handler stops pending ticks and delayed tasks
        // from updating this screen after the summary opens.
        if(setTimer !=null) {
            setTimer.cancel();
            setTimer=null;
        }
        if(exerciseTimer !=null) {
            exerciseTimer.cancel();
            exerciseTimer=null;
        }
        if(restTimer !=null) {
            restTimer.cancel();
            restTimer=null;
        }
        if(readyTimer !=null) {
            readyTimer.cancel();
            readyTimer=null;
        }
        // The speech engine is shut down here and again in onDestroy.
        if(textToSpeech !=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if(timedExerciseHandler !=null) {
            timedExerciseHandler.removeCallbacksAndMessages(null);
        }
        if(repsExerciseHandler !=null) {
            repsExerciseHandler.removeCallbacksAndMessages(null);
        }
        if(musicHandler !=null) {
            musicHandler.removeCallbacksAndMessages(null);
        }
        if(musicPlayHandler !=null) {
            musicPlayHandler.removeCallbacksAndMessages(null);
        }
        if(audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }


        // Starts the summary screen without calling finish(), so this activity's own onDestroy
        // cleanup runs only when the system later destroys it.
        Intent intent = new Intent(getApplicationContext(), WorkoutSummaryActivity.class);
        startActivity(intent);

    }

    /**
     * Plays the rest cue, then either ends the workout or switches to the rest screen with a
     * preview of the next exercise.
     */
    public static void startRest(PlayerWorkout workout) {
        if(workout.voiceGuideEnabled) {
            try {
                if (workout.mediaPlayer != null) {
                    workout.mediaPlayer.release();
                }
                workout.mediaPlayer = MediaPlayer.create(workout.getApplicationContext(), R.raw.rest);
                workout.mediaPlayer.start(); // no need to call prepare(); create() does that for you
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
        }
        // At the last index there is no next exercise to preview, so the workout ends instead of
        // resting. With 8 exercises, index 7 finishes; an empty list gives size-1 = -1, so index 0
        // also finishes.
        if (workout.exerciseIndex >= (workout.exerciseIds.size() - 1)) {
            workout.finishWorkout();
            return;
        }
        if (workout.exerciseIndex < workout.exerciseIds.size()) {

            workout.restLayout.setVisibility(View.VISIBLE);
            ImageView nextImage = (ImageView) workout.findViewById(R.id.next_exercise_image);
            TextView nextProgressText = (TextView) workout.findViewById(R.id.next_progress);
            TextView nextNameText = (TextView) workout.findViewById(R.id.next_exercise_name);
            TextView nextTimeText = (TextView) workout.findViewById(R.id.next_time);
            // The preview reads the row after the current one; exerciseIndex itself is not
            // advanced here.
            String exerciseId = (String) workout.exerciseIds.get(workout.exerciseIndex + 1);
            LinkedList exerciseList = workout.exerciseDb.getExerciseById(exerciseId);
            for (Iterator iterator = exerciseList.iterator(); iterator.hasNext();) {
                ExerciseDetails exerciseDetails = (ExerciseDetails) iterator.next();
                workout.nextDisplayId = exerciseDetails.displayId;
                workout.nextTimePerSet = exerciseDetails.timePerset;
                workout.nextReps = exerciseDetails.reps;
                workout.nextName = AppUtils.getLocalizedMenuName(workout.getApplicationContext(), exerciseDetails);
                workout.nextMenuIcon = exerciseDetails.menuIcon;
                workout.nextType = exerciseDetails.displayId;
            }
            // Shows the next exercise's one-based position; at index 2 of 8 the text reads "label:
            // 3/8".
            nextProgressText.setText(workout.getText(R.string.dialog_workout_next_label) + ": " + (workout.exerciseIndex + 1) + "/" + workout.exerciseIds.size());
            nextNameText.setText(workout.nextName);
            // Timed exercises show their seconds after "00:" ("30" becomes "00:30"); rep-based
            // ones show "x" and the rep count.
            if (workout.nextDisplayId.equalsIgnoreCase("1")) {
                nextTimeText.setText("00:" + workout.nextTimePerSet);
            } else {
                nextTimeText.setText("x" + workout.nextReps);
            }
            AppUtils.loadImage(workout.getApplicationContext(), nextImage, workout.nextMenuIcon);
        }  else {
            ((LinearLayout) workout.findViewById(R.id.workout_next)).setVisibility(View.GONE);
        }

        workout.exerciseImage.setVisibility(View.GONE);
        workout.infoImage.setVisibility(View.GONE);
        workout.exerciseNameText.setText(workout.getString(R.string.rest));
        workout.sideText.setVisibility(View.GONE);
        workout.repsText.setVisibility(View.GONE);

        workout.stopButton.setVisibility(View.GONE);
        workout.nextButton.setVisibility(View.GONE);
        workout.startButton.setVisibility(View.GONE);
        // Hides both skip buttons during rest; updateNavButtons brings them back on the next
        // exercise screen.
        workout.prevExerciseButton.setVisibility(View.GONE);
        workout.nextExerciseButton.setVisibility(View.GONE);

        workout.doneButton.setVisibility(View.VISIBLE);
        workout.skipRestButton.setVisibility(View.VISIBLE);

        workout.restImage.setVisibility(View.VISIBLE);
        workout.timerLayout.setVisibility(View.GONE);

        workout.menuHidden = true;
        workout.invalidateOptionsMenu();
        // Stops any speech still running from the exercise before the rest countdown begins.
        if(workout.textToSpeech.isSpeaking()) {
            workout.textToSpeech.stop();
        }
        // Rest length is trainingRest seconds copied by loadExercise, so 20 gives a 20000 ms timer
        // with code 1.
        workout.restTimer = new ReadyCountdownTimer(workout,Integer.parseInt(workout.restSeconds)*1000,1).start();

    }

    public final void updateNavButtons() {
        // With 5 exercises the next button shows at indexes 0 to 3 and hides at 4; a one-exercise
        // list still shows it at index 0, because index 0 is exempt.
        if (!(exerciseIndex != 0 && exerciseIndex >= (exerciseIds.size() - 1))) {
            nextExerciseButton.setVisibility(View.VISIBLE);
        } else {
            nextExerciseButton.setVisibility(View.GONE);
        }
        // Previous is shown for indexes 1 through size-1, so it never appears on the first
        // exercise.
        if (exerciseIndex > 0 && exerciseIndex < exerciseIds.size()) {
            prevExerciseButton.setVisibility(View.VISIBLE);
        } else {
            prevExerciseButton.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onStart() {
        // playFav "1" (the default) plays the whole music table; any other value plays only
        // favourites, fetched in title order.
        if(getSharedPreferences("ID_STORAGE", MODE_PRIVATE).getString("playFav", "1").equalsIgnoreCase("1")) {
            musicList = musicDb.getMusicIds();
        }else{
            musicList.clear();
            LinkedList list = new LinkedList();
            try {
                String[] columns = {"_id"};
                Cursor cursor = musicDb.db.query("musicdetails", columns, "is_favorite = 'yes'", new String[0], "", null,
                        "music_file_title ASC ");
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        list.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {}
            musicList = list;
            if(musicList.size() == 0) {
                ((TextView) findViewById(R.id.music_title)).setText("-");
            }
        }

        // The shuffle runs on both branches, so the title order from the favourites query is not
        // kept.
        Collections.shuffle(musicList);

        // Clears the current track so the next advanceMusic call starts from the first shuffled
        // entry.
        musicFileName=null;
        musicTitle=null;
        musicIndex=0;

        SharedPreferences.Editor editor = this.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        String musicPlay = prefs.getString("musicplay", "");
        // Resumes music only when the musicplay preference is "yes" and the player is still alive
        // and paused.
        if(musicPlay.equalsIgnoreCase("yes")) {

            if(audioPlayer != null && !audioPlayer.isPlaying()) {
                audioPlayer.setPlayWhenReady(true);
                playPauseButton.setImageResource(R.drawable.ic_pause);
            }
        }

        // Runs on every start, including the first after onCreate; the flag is false then, so it
        // only acts after onStop interrupted a running timed exercise.
        if(timerResumePending && timerRunning && !timerPaused) {
            timerResumePending = false;
            startExercise();
        }
        // super.onStart is called after the resume logic, at the end rather than first.
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Pauses music when the screen leaves view; onStart resumes it if musicplay is "yes".
        if(audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.setPlayWhenReady(false);
            playPauseButton.setImageResource(R.drawable.ic_play);
        }
        // Only the timed exercise timer is cancelled and marked for restart; the set, rest and
        // ready timers keep running in the background.
        if(exerciseTimer !=null && timerRunning) {
            exerciseTimer.cancel();
            exerciseTimer=null;
            timerResumePending=true;
        }
        if(textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        super.onStop();
    }
    @Override
    public final void onDestroy() {
        // Releases everything this activity owns, including the cue player that finishWorkout
        // leaves playing.
        super.onDestroy();
        if(setTimer !=null) {
            setTimer.cancel();
            setTimer=null;
        }
        if(exerciseTimer !=null) {
            exerciseTimer.cancel();
            exerciseTimer=null;
        }
        if(restTimer !=null) {
            restTimer.cancel();
            restTimer=null;
        }
        if(readyTimer !=null) {
            readyTimer.cancel();
            readyTimer=null;
        }
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(textToSpeech !=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if(timedExerciseHandler !=null) {
            timedExerciseHandler.removeCallbacksAndMessages(null);
        }
        if(repsExerciseHandler !=null) {
        repsExerciseHandler.removeCallbacksAndMessages(null);
        }
        if(musicHandler !=null) {
            musicHandler.removeCallbacksAndMessages(null);
        }
        if(musicPlayHandler !=null) {
            musicPlayHandler.removeCallbacksAndMessages(null);
        }
        if(audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_player, menu);

        // The menu is inflated in full and then every item is hidden, so during rest and get-ready
        // the menu shows nothing.
        if (menuHidden) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }

        // Returning true lets the menu be displayed.
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar up arrow asks to quit, just like the back key.
            case android.R.id.home:
                showQuitDialog();
                break;
            default:
                // Any other menu item opens the music volume and voice options dialog.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.music_volume_dialog);
                dialog.setCancelable(true);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                AppCompatSeekBar volumeSeekBar = (AppCompatSeekBar) dialog.findViewById(R.id.audio_seek);
                if(musicVolume != null && !musicVolume.isEmpty() && !musicVolume.equalsIgnoreCase("")) {
                    // Seek bar position is the volume times 100, truncated: "0.75" gives 75.
                    volumeSeekBar.setProgress((int) (Float.parseFloat(musicVolume) * 100));
                }
                // Volume changes come through VolumeSeekListener; the two switches get
                // ToggleChangeListener codes 0 and 1.
                volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

                Switch voiceGuideSwitch  = (Switch) dialog.findViewById(R.id.toggle);
                voiceGuideSwitch.setChecked(voiceGuideEnabled);
                voiceGuideSwitch.setOnCheckedChangeListener(new ToggleChangeListener(this,voiceGuideSwitch,0));

                Switch couchTipsSwitch  = (Switch) dialog.findViewById(R.id.toggle2);
                couchTipsSwitch.setChecked(couchTipsEnabled);
                couchTipsSwitch.setOnCheckedChangeListener(new ToggleChangeListener(this,couchTipsSwitch,1));

                dialog.show();

                dialog.getWindow().setAttributes(lp);
                break;
        }

        // Both branches fall through to super, which decides the returned result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the disc image 2 degrees over 100 ms while music plays, so 180 steps make one full
     * turn; with no player, or a paused one, nothing rotates.
     */
    public static void animateDisc(final PlayerWorkout workout) {
        if ((workout.audioPlayer != null) && (workout.audioPlayer.isPlaying())) {
            workout.discImage.animate()
                    .setDuration(100)
                    .rotation(workout.discImage.getRotation() + 2)
                    .setListener(new AnimationEndListener(workout,4));
        }
    }

    /**
     * Loads the track at musicIndex into musicFileName and musicTitle, then moves musicIndex
     * forward for the following call.
     */
    public static void advanceMusic(PlayerWorkout workout) {
        int musicIndex = workout.musicIndex;
        if (musicIndex >= 0 && musicIndex < workout.musicList.size()) {
            String musicId = (String) workout.musicList.get(workout.musicIndex);
            LinkedList musicDetailsList = workout.musicDb.getMusicById(musicId);
            for (Iterator iterator = musicDetailsList.iterator(); iterator.hasNext();) {
                MusicDetails musicDetails = (MusicDetails) iterator.next();
                workout.musicFileName = musicDetails.musicFileName;
                workout.musicTitle = musicDetails.musicFileTitle;
            }
            // Wrap around to the first track after the last one
            int currentIndex = workout.musicIndex;
            // With 3 tracks the index goes 0 to 1, 1 to 2, then 2 back to 0. With one track, 0
            // becomes 1, and after that the range check fails, so the fields keep the same track.
            if (currentIndex > 0 && currentIndex == workout.musicList.size() - 1) {
                workout.musicIndex = 0;
            } else {
                workout.musicIndex++;
            }
        }
    }

    public static void speak(PlayerWorkout workout, String text) {
        // QUEUE_ADD places the text after anything already being spoken rather than cutting it
        // off.
        workout.textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Plays the track last chosen by advanceMusic, or shows a toast and "-" as the title when the
     * music list is empty.
     */
    public final void playMusic() {

        if(musicList.size() == 0) {
            toast = Toast.makeText(getApplicationContext(), "No Music in your favorite list.", Toast.LENGTH_SHORT);
            ((TextView) findViewById(R.id.music_title)).setText("-");
            toast.show();
            return;
        }

        // musicFileName comes from advanceMusic and is appended to the base address unencoded.
        MediaItem mediaItem = MediaItem.fromUri(MusicSource.trackUrl(this, musicFileName));


        if(audioPlayer != null) {
            // Replaces the player's whole queue with this single track and prepares it.
            audioPlayer.setMediaItems(ImmutableList.of(mediaItem));
            audioPlayer.prepare();

            ExoPlayer player = audioPlayer;
            PlayerStateListener playerListenerFac = playerStateListener;

            player.addListener(playerListenerFac);

            ((TextView) findViewById(R.id.music_title)).setText(musicTitle);

            // Acts as a toggle: a playing player is paused, otherwise playback starts and the disc
            // task is posted.
            if(audioPlayer.isPlaying()) {
                audioPlayer.setPlayWhenReady(false);
                playPauseButton.setImageResource(R.drawable.ic_play);
            } else {
                audioPlayer.setPlayWhenReady(true);
                playPauseButton.setImageResource(R.drawable.ic_pause);
                musicPlayHandler.post(musicTask);
            }

        }
    }

    /**
     * Shows the get-ready screen: the upcoming exercise's icon and name in the rest area, all
     * controls hidden, and an empty progress bar.
     */
    public final void showGetReady(){
        exerciseImage.setVisibility(View.GONE);
        infoImage.setVisibility(View.GONE);
        exerciseNameText.setText(getString(R.string.get_ready));
        sideText.setVisibility(View.GONE);
        repsText.setVisibility(View.GONE);

        stopButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        prevExerciseButton.setVisibility(View.GONE);
        nextExerciseButton.setVisibility(View.GONE);

        doneButton.setVisibility(View.GONE);
        skipRestButton.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        // exerciseIndex must be inside exerciseIds here, or get throws.
        String exerciseId = (String) exerciseIds.get(exerciseIndex);
        LinkedList exerciseList = exerciseDb.getExerciseById(exerciseId);
        String menuIcon=null;
        String name=null;
        // Keeps the last row's name and icon; if no row comes back, both stay null.
        for (Iterator iterator = exerciseList.iterator(); iterator.hasNext();) {
            ExerciseDetails exerciseDetails = (ExerciseDetails) iterator.next();

            name = AppUtils.getLocalizedMenuName(this.getApplicationContext(), exerciseDetails);
            menuIcon = exerciseDetails.menuIcon;
        }
        AppUtils.loadImage(this.getApplicationContext(), this.restImage, menuIcon);
        restImage.setVisibility(View.VISIBLE);
        descriptionText.setText(name);
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

        // Resets both the bar and the progress counter before the ready countdown begins.
        progressBar.setProgress(0);
        progress=0;

        // The same trainingStart delay also schedules the exercise start in startNextPhase, so
        // the countdown and the start run together.
        readyTimer = new PlayerCountdownTimer(this,trainingStart*1000).start();
    }
}
