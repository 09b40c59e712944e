/*
 * Drives the app from the onboarded home screen into one day's exercise list and then into the
 * workout player, checking what the screens show, what is stored, what is spoken and which sounds
 * play. setUp gives every MediaPlayer a 300 ms clip and collects each new player's shadow in cues,
 * so tests can read the sound order afterwards. Helpers open a home card (openCard), start the
 * player from a list (startPlayer), rebuild list rows through the adapter (row, rows) and read the
 * day's temp counts from daysdetails (dayCounts). Every test needs setUp's Fixture.onboard call
 * first, because openCard taps cards on main.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SchemaDao;
import storage.LanguageTranslator;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ExerciseDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The exercise list of a home card's day (job 7) and the workout player over that day (job 8).
 * Arm intermediate (routine 1546, day 2283) is the 4 stretches, then push-ups (x10) and a plank (30 s).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * The Robolectric application, used for the ID_STORAGE prefs and for every SchemaDao and
     * LanguageTranslator the tests open.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in creation order by the listener set in setUp; JUnit builds a new instance per test,
     * so each test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> cues = new ArrayList<>();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Any data source reports a 300 ms duration with no preparation delay, whatever raw
        // resource a cue names.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Keeps each created player's shadow so the summary test can compare source resources and
        // final states.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> cues.add(shadow));
        main = Fixture.onboard();
        prefs().edit().putString("musicplay", "no").apply();
    }

    @Test
    public void listShowsTheDayWithOrWithoutStretchesAndStartResetsTheCounts() {
        ExercisesList list = openCard(R.id.arm_intermediate, R.id.stretch_yes_button);
        // The day title is shown in upper case.
        assertEquals("ARM INTERMEDIATE", text(list, R.id.dayNameTextView));
        assertEquals(Arrays.asList("Jumping Jacks 00:30", "Arm Circles 00:30", "Calf Stretch 00:30", "Side Stretch 00:30",
                "Push-ups x10", "Plank 00:30"), rows(list));
        // The first list is closed so the second tap on main starts a fresh ExercisesList.
        list.finish();

        list = openCard(R.id.arm_intermediate, R.id.stretch_no_button);
        assertEquals(Arrays.asList("Push-ups x10", "Plank 00:30"), rows(list));
        // Completed count set to "1" so the "0" checked below shows that start resets it rather
        // than leaving the old value.
        new SchemaDao(app, 1).updateCompletedCount("1546", "2283", "1");
        // Lets a second pass before the first tap, clear of the one-second window that the last
        // assertion shows swallowing a repeated tap.
        Fixture.advance(1000);
        View start = list.findViewById(R.id.floatingStartWorkout);
        start.performClick();
        assertEquals(PlayerWorkout.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // temp_total_exercises becomes 2, the rows of the list without stretches, and
        // temp_completed_count goes back to 0.
        assertEquals(Arrays.asList("2", "0"), dayCounts());
        start.performClick();
        assertNull("a second tap within 1 s starts nothing", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void dragSavesTheOrderAndTheVideoButtonSendsTheExercise() throws Exception {
        ExercisesList list = openCard(R.id.arm_intermediate, R.id.stretch_no_button);
        RecyclerView recycler = list.findViewById(R.id.exerciseListRecycler);
        // The callback is read through reflection, since the test needs to call onMove and
        // clearView itself.
        ItemTouchHelper.Callback drag = attachedCallback(recycler);
        RecyclerView.ViewHolder plank = recycler.findViewHolderForAdapterPosition(1);
        // Moves the plank at position 1 onto push-ups at position 0; true means the callback
        // accepted the move.
        assertTrue(drag.onMove(recycler, plank, recycler.findViewHolderForAdapterPosition(0)));
        // Ends the drag as a drop would; the stored order is only checked after this and an idle.
        drag.clearView(recycler, plank);
        Fixture.idle();
        assertEquals(Arrays.asList("Plank 00:30", "Push-ups x10"), rows(list));
        List<String> stored = new ArrayList<>();
        // Read back from storage, not from the adapter, to prove the new order was saved.
        for (ExerciseDetails e : new LanguageTranslator(app).getExercisesWithoutStretching("1546", "2283")) {
            stored.add(e.menuName);
        }
        assertEquals(Arrays.asList("Plank", "Push-ups"), stored);
        list.finish();

        // With stretches the four stretches stay first and the saved plank-before-push-ups order
        // follows them.
        list = openCard(R.id.arm_intermediate, R.id.stretch_yes_button);
        assertEquals(Arrays.asList("Jumping Jacks 00:30", "Arm Circles 00:30", "Calf Stretch 00:30", "Side Stretch 00:30",
                "Plank 00:30", "Push-ups x10"), rows(list));

        // Row 4 is the plank (rows 0 to 3 are the stretches); its delete_exercise_button starts
        // VideoActivty with the plank's url, title and description.
        row(list, 4).findViewById(R.id.delete_exercise_button).performClick();
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoActivty.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/embed/plank", video.getStringExtra("url"));
        assertEquals("Plank", video.getStringExtra("videotitle"));
        assertEquals("Keep your back straight.", video.getStringExtra("description"));
    }

    @Test
    public void shortDayRunsToTheSummaryInTheSavedLanguage() {
        // The language saved here decides both the speech locale and the translated names
        // ("Pompes", "Planche").
        prefs().edit().putString("language", "fr").apply();
        long opened = System.currentTimeMillis();
        PlayerWorkout player = startPlayer(openCard(R.id.arm_intermediate, R.id.stretch_no_button));
        ShadowTextToSpeech voice = shadowOf(player.textToSpeech);
        // The test fires the init callback itself with SUCCESS; the locale and the first two
        // spoken lines are checked right after.
        voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("fr", "FR"), voice.getCurrentLanguage());
        assertEquals(Arrays.asList(player.getString(R.string.playingFor), "Pompes"), voice.getSpokenTextList());

        // 100 ms in, the get-ready screen is showing.
        Fixture.advance(100);
        assertEquals(player.getString(R.string.get_ready), text(player, R.id.exercise_name));
        Fixture.advance(10_000); // the onboarding's training_start
        assertEquals("Pompes", text(player, R.id.exercise_name));
        assertEquals("x10", text(player, R.id.count));
        // The spoken cue starts with the name, a comma and the rep count.
        assertTrue(voice.getLastSpokenText().startsWith("Pompes,10"));
        // A rep exercise shows "x10" instead of a countdown and waits on the start button, which
        // the test taps next.
        assertEquals(View.VISIBLE, player.findViewById(R.id.start_button).getVisibility());

        player.findViewById(R.id.start_button).performClick();
        Fixture.idle();
        // During rest the screen names the next exercise and its time.
        assertEquals(player.getString(R.string.rest), text(player, R.id.exercise_name));
        assertEquals("Planche", text(player, R.id.next_exercise_name));
        assertEquals("00:30", text(player, R.id.next_time));
        assertEquals(25, seconds(player), 1); // the onboarding's training_rest; the first tick comes a few ms late
        // In this run the done button raises the rest from about 25 to about 45 seconds.
        player.findViewById(R.id.done_button).performClick();
        Fixture.idle();
        assertEquals(45, seconds(player), 1);
        // Skipping the rest starts the plank at once; 100 ms later it shows its full 30 s.
        player.findViewById(R.id.skip_rest_button).performClick();
        Fixture.advance(100);
        assertEquals("Planche", text(player, R.id.exercise_name));
        assertEquals(30, seconds(player), 1);
        // No summary yet, since one exercise is still left.
        assertNull(shadowOf(player).getNextStartedActivity());

        // The plank's 30 s run out, which ends the day: its tip is spoken, speech shuts down and
        // the summary starts.
        Fixture.advance(30_000);
        assertTrue(voice.getSpokenTextList().contains("Gardez le dos droit."));
        assertTrue(voice.isShutdown());
        assertEquals(WorkoutSummaryActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        // Both exercises of the day are now counted as completed.
        assertEquals(Arrays.asList("2", "2"), dayCounts());
        try (Cursor c = new SchemaDao(app, 0).db.rawQuery("SELECT workout_name, kcals, total_time, routine_id, day_id,"
                + " total_exercises, activity_date FROM activityhistory", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Column 2 (total_time) is skipped here and checked against wall-clock time below.
            assertEquals(Arrays.asList("ARM INTERMEDIATE", "10", "1546", "2283", "2"), Arrays.asList(
                    c.getString(0), c.getString(1), c.getString(3), c.getString(4), c.getString(5)));
            // total_time is wall-clock seconds since the player opened (the fake clock does not move it)
            assertTrue(c.getInt(2) >= 0 && c.getInt(2) <= (System.currentTimeMillis() - opened) / 1000 + 1);
            // activity_date holds the local date in yyyy-MM-dd form.
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), c.getString(6));
        }
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer cue : cues) {
            sounds.add(cue.getSourceResId());
        }
        // Exact order of the seven raw sounds played over the run; adding, removing or moving a
        // cue in the player breaks this.
        assertEquals(Arrays.asList(R.raw.complete, R.raw.rest, R.raw.rest, R.raw.rest, R.raw.complete, R.raw.rest, R.raw.finish), sounds);
        // The last cue is left out because no later cue releases it.
        for (ShadowMediaPlayer cue : cues.subList(0, cues.size() - 1)) {
            assertEquals("each cue's player is released by the next", ShadowMediaPlayer.State.END, cue.getState());
        }
    }

    @Test
    public void quittingFromTheDialogLeavesNoRow() {
        PlayerWorkout player = startPlayer(openCard(R.id.yoga_beginner, 0)); // five timed sets, no tap needed
        ShadowTextToSpeech voice = shadowOf(player.textToSpeech);
        voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // No language is saved in this test, and the voice uses Locale.CANADA.
        assertEquals(Locale.CANADA, voice.getCurrentLanguage());
        // Index 0 is the opening line and index 1 the first exercise's name.
        assertEquals("Jumping Jacks", voice.getSpokenTextList().get(1));
        Fixture.advance(12_000);
        // 12 s passes the 10 s get-ready, so the player has an exercise timer by now.
        assertNotNull(player.exerciseTimer);

        player.onBackPressed();
        Fixture.idle();
        quitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Fixture.idle();
        // Negative answer: the player stays open.
        assertFalse(player.isFinishing());
        player.onBackPressed();
        Fixture.idle();
        quitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
        assertTrue(player.isFinishing());
        assertTrue(voice.isShutdown());

        Fixture.advance(300_000); // longer than the whole day would take
        // Neither a summary nor a history row appears after the quit.
        assertNull(shadowOf(player).getNextStartedActivity());
        try (Cursor c = new SchemaDao(app, 0).db.rawQuery("SELECT _id FROM activityhistory", null)) {
            assertEquals(0, c.getCount());
        }
    }

    private SharedPreferences prefs() {
        // The prefs file the tests write "musicplay" and "language" into; mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences("ID_STORAGE", 0);
    }

    /** Taps a home card, and the stretching dialog's answer when the card asks (answer 0: it does not). */
    private ExercisesList openCard(int card, int answer) {
        main.findViewById(card).performClick();
        Fixture.idle();
        // Answer 0 means the card opens its list without a stretching dialog, so no dialog button
        // is tapped.
        if (answer != 0) {
            ShadowDialog.getLatestDialog().findViewById(answer).performClick();
            Fixture.idle();
        }
        // Returns the ExercisesList that the card tap started from main.
        return Fixture.next(main, ExercisesList.class);
    }

    private PlayerWorkout startPlayer(ExercisesList list) {
        // Same one-second wait as in the first test, so the start tap is not swallowed.
        Fixture.advance(1000);
        list.findViewById(R.id.floatingStartWorkout).performClick();
        return Fixture.next(list, PlayerWorkout.class);
    }

    private static AlertDialog quitDialog() {
        // Cast so the tests can reach the dialog's positive and negative buttons.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The player's countdown "0m:ss" in seconds. */
    private static int seconds(PlayerWorkout player) {
        // "00:25" splits into "00" and "25" and gives 0 * 60 + 25 = 25; a rep count such as "x10"
        // has no colon and makes count[1] throw.
        String[] count = text(player, R.id.count).split(":");
        return Integer.parseInt(count[0]) * 60 + Integer.parseInt(count[1]);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row position of the list as its adapter builds and binds it, on screen or scrolled off. */
    private static View row(ExercisesList list, int position) {
        RecyclerView recycler = list.findViewById(R.id.exerciseListRecycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // A new holder is created and bound for the position, so rows off screen, such as row 4 of
        // six, can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each row's name and amount as the list shows them. */
    private static List<String> rows(ExercisesList list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list.findViewById(R.id.exerciseListRecycler)).getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Title and amount joined by one space, e.g. "Push-ups" and "x10" give "Push-ups x10".
            rows.add(((TextView) row.findViewById(R.id.exercise_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.exercise_description)).getText());
        }
        return rows;
    }

    /** The ItemTouchHelper's callback, found among the list's decorations. */
    private static ItemTouchHelper.Callback attachedCallback(RecyclerView recycler) throws Exception {
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // mCallback is ItemTouchHelper's own field; if a library update renames it, this
                // throws NoSuchFieldException.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(recycler.getItemDecorationAt(i));
            }
        }
        // Fails the test when the list has no drag support attached.
        throw new AssertionError("no ItemTouchHelper attached");
    }

    /** temp_total_exercises and temp_completed_count of the arm intermediate day. */
    private List<String> dayCounts() {
        // Reads the arm intermediate day, routine 1546 and day 2283, from the same SchemaDao index
        // 1 that the first test writes through.
        try (Cursor c = new SchemaDao(app, 1).db.rawQuery("SELECT temp_total_exercises, temp_completed_count FROM daysdetails"
                + " WHERE routine_id = ? AND day_id = ?", new String[]{"1546", "2283"})) {
            // Assumes the row exists; without it getString throws.
            c.moveToFirst();
            return Arrays.asList(c.getString(0), c.getString(1));
        }
    }
}
