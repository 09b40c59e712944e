/*
 * Exercises the screens that follow a finished workout, each test starting from an onboarded
 * install with a plan day stored in shared preferences. History rows come from
 * Fixture.finishedWorkout, and the summary is started the same way as after a workout. Its back
 * button opens the reports screen, and a history row there opens the exercise list. Weights are
 * checked both on screen and in the weightdetails table, which always holds pounds, whatever unit
 * is shown. Virtual time is advanced explicitly so that delayed work, such as list layout or the
 * rating prompt, runs before the checks.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.SchemaDao;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.WeightDetails;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 10 and 11: the summary a finished workout opens (totals, weight in lb and kg, BMI, recent
 * weights, rating prompt) and the history its back opens (rows, calendar marks, date filter, a row
 * reopening its exercise list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SummaryHistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the activities read, kept so tests can seed and inspect values such
     * as weightpreference and rated.
     */
    private SharedPreferences prefs;

    /** A fresh install through the onboarding (175 cm, 70 kg today), then a plan day picked. */
    @Before
    public void onboarded() throws Exception {
        Fixture.onboard();
        prefs = app.getSharedPreferences("ID_STORAGE", 0);
        // commit writes synchronously, so the values are in place before any activity in the test
        // starts and reads them.
        prefs.edit().putString("routineId", "1525").putString("dayId", "3").putString("type", "Day 3")
                .putString("stretching", "yes").putString("musicplay", "no").commit();
    }

    /** The history row of a workout finished daysAgo days back. */
    private void finished(int daysAgo, String type, String routineId, String dayId, String kcals, String secs, String count) {
        // Dates are ISO strings (yyyy-MM-dd) counted back from today, so calendar and filter
        // checks hold on any run date.
        Fixture.finishedWorkout(LocalDate.now().minusDays(daysAgo).toString(), type, routineId, dayId, kcals, secs, count);
    }

    /** The summary as finishWorkout starts it: the application context, no extras. */
    private WorkoutSummaryActivity summary() {
        WorkoutSummaryActivity summary = Robolectric.buildActivity(WorkoutSummaryActivity.class,
                new Intent(app, WorkoutSummaryActivity.class)).setup().get();
        // Lets work posted during setup finish, so the totals and weight fields are filled before
        // they are read.
        Fixture.idle();
        return summary;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<String> todaysWeights() {
        List<String> weights = new ArrayList<>();
        // Reads today's rows straight from the table to see whether an edit stored, replaced or
        // skipped a weight, independently of what the screen shows.
        Cursor cursor = new SchemaDao(app, 5).db.rawQuery("SELECT weight_lb FROM weightdetails WHERE weight_date = ?",
                new String[]{LocalDate.now().toString()});
        while (cursor.moveToNext()) {
            weights.add(cursor.getString(0));
        }
        // Closing the cursor releases it before the next query on a new DAO.
        cursor.close();
        return weights;
    }

    @Test
    public void summaryShowsTotalsAndStoresTodaysWeightInLbAndKg() {
        // 125 seconds is 2 minutes 5 seconds, so under an hour the time reads "02:05".
        finished(0, "Abs beginner", "1528", "2265", "20", "125", "5");
        WorkoutSummaryActivity first = summary();
        assertEquals("5", first.exercisesCountView.getText().toString());
        assertEquals("02:05", first.timeSpentView.getText().toString());

        // The newest row counts; an hour or more shows hh:mm:ss.
        finished(0, "Day 3", "1525", "3", "35", "3725", "9");
        // A weight from one day back (86,400,000 ms) gives the recent list an older entry, so the
        // newest row can show a difference.
        new SchemaDao(app, 5).insertWeight(System.currentTimeMillis() - 86_400_000L, "165.35",
                LocalDate.now().minusDays(1).toString());
        WorkoutSummaryActivity summary = summary();
        assertEquals("9", text(summary.getWindow().getDecorView(), R.id.exercises_count));
        assertEquals("35", text(summary.getWindow().getDecorView(), R.id.kcals));
        // 3725 seconds is 3600 + 120 + 5, so it reads as 01:02:05.
        assertEquals("01:02:05", text(summary.getWindow().getDecorView(), R.id.time_spent));

        // The onboarding weight, shown in lb (the default unit) and kg, gives the BMI.
        assertEquals("154.32", summary.lbInput.getText().toString());
        assertEquals("70.0", summary.kgInput.getText().toString());
        assertEquals(View.VISIBLE, summary.lbInput.getVisibility());
        assertEquals("22.85", summary.bmiValueView.getText().toString());
        assertEquals(summary.getString(R.string.normalWeight), summary.bmiCategoryView.getText().toString());

        // A weight begun with its point is left out until it is a number.
        List<String> onboarding = todaysWeights();
        // A lone point does not parse as a number, so the stored rows must stay as they were.
        summary.lbInput.setText(".");
        assertEquals(onboarding, todaysWeights());
        summary.lbInput.setText("176.4");
        // Exactly one row for today after a valid entry: the new value takes the place of the
        // onboarding weight.
        assertEquals(Arrays.asList("176.4"), todaysWeights());
        assertEquals("26.11", summary.bmiValueView.getText().toString());
        assertEquals(summary.getString(R.string.overweight), summary.bmiCategoryView.getText().toString());
        // Advancing time lets the RecyclerView lay out, and its first child is the newest weight.
        Fixture.advance(100);
        View newest = ((RecyclerView) summary.findViewById(R.id.rvHistory)).getChildAt(0);
        assertEquals("176.4 " + summary.getString(R.string.lbs), text(newest, R.id.weight_value));

        // kg: the field takes the converted weight, the unit is kept, today's row stays the only one.
        summary.findViewById(R.id.btnkg).performClick();
        assertEquals(View.VISIBLE, summary.kgInput.getVisibility());
        assertEquals(View.GONE, summary.lbInput.getVisibility());
        // The lb value carries over converted: 176.4 lb becomes 80.01 kg.
        assertEquals("80.01", summary.kgInput.getText().toString());
        assertEquals("kg", prefs.getString("weightpreference", ""));
        List<String> switched = todaysWeights();
        summary.kgInput.setText(".");
        assertEquals(switched, todaysWeights());
        summary.kgInput.setText("90");
        List<String> today = todaysWeights();
        assertEquals(1, today.size());
        // The kg entry is stored in pounds: 90 kg is about 198.4158 lb, compared within 0.001.
        assertEquals(198.4158, Double.parseDouble(today.get(0)), 0.001);
        assertEquals("29.37", summary.bmiValueView.getText().toString());
        List<?> recent = summary.weightHistoryAdapter.items;
        // Today's weight and yesterday's 165.35 lb entry, newest first.
        assertEquals(2, recent.size());
        assertEquals("165.35", ((WeightDetails) recent.get(1)).weightLbs);
        Fixture.advance(100);
        newest = ((RecyclerView) summary.findViewById(R.id.rvHistory)).getChildAt(0);
        String kg = " " + summary.getString(R.string.kg);
        assertEquals("90.0" + kg, text(newest, R.id.weight_value));
        // 165.35 lb is about 75.0 kg, so 90.0 − 75.0 gives the +15.0 kg difference.
        assertEquals("+15.0" + kg, text(newest, R.id.weight_diff));

        // Back in lb: the kg entry converts back and the unit follows.
        summary.findViewById(R.id.btnlb).performClick();
        // The stored 198.4158 lb is shown with two decimals.
        assertEquals("198.42", summary.lbInput.getText().toString());
        assertEquals("lb", prefs.getString("weightpreference", ""));

        // With only a point in the field, either switch just changes the field shown.
        summary.lbInput.setText(".");
        summary.findViewById(R.id.btnkg).performClick();
        assertEquals(View.VISIBLE, summary.kgInput.getVisibility());
        // Nothing was converted, so the stored unit stays lb even though the kg field is now
        // showing.
        assertEquals("lb", prefs.getString("weightpreference", ""));
        summary.kgInput.setText(".");
        summary.findViewById(R.id.btnlb).performClick();
        assertEquals(View.VISIBLE, summary.lbInput.getVisibility());
        // The lb field keeps the point it was given, because an unparsable value is not converted
        // back.
        assertEquals(".", summary.lbInput.getText().toString());
    }

    /** Waits for the prompt, picks stars as the user does and taps the rate button. */
    private static Dialog rate(WorkoutSummaryActivity summary, float stars) {
        // Five seconds of virtual time covers the delay before the prompt opens.
        Fixture.advance(5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBar bar = dialog.findViewById(R.id.simpleRatingBar);
        // The bar starts at zero stars, so the rating comes only from the line below.
        assertEquals(0f, bar.getRating(), 0f);
        bar.setRating(stars);
        View rate = dialog.findViewById(R.id.dialogButtonRateNumber);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        Fixture.idle();
        // The dialog closes after the rate button is tapped, whatever the star count.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratingPromptThanksOrOpensTheStoreAndIsNotAskedAgain() {
        finished(0, "Day 3", "1525", "3", "35", "754", "9");
        WorkoutSummaryActivity summary = summary();
        rate(summary, 2);
        // Two stars give only a thank-you toast and open no other activity, yet still mark the app
        // as rated.
        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(summary).getNextStartedActivity());
        assertEquals("yes", prefs.getString("rated", ""));

        // Rated: the next summary asks nothing.
        Dialog last = ShadowDialog.getLatestDialog();
        summary();
        Fixture.advance(5000);
        // The same dialog is still the latest, so the rated summary opened none.
        assertSame(last, ShadowDialog.getLatestDialog());

        // Resetting the flag makes the next summary prompt again.
        prefs.edit().putString("rated", "no").commit();
        summary = summary();
        rate(summary, 5);
        // Five stars open the store page for this package through an ACTION_VIEW market link.
        Intent store = shadowOf(summary).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("yes", prefs.getString("rated", ""));
    }

    @Test
    public void aHistoryDayWithNoExercisesLeftOpensEmptyAndStartGoesStraightToTheSummary() {
        // A custom day (one word, no number), played once and emptied since.
        finished(0, "Legs", "1000000", "1", "0", "60", "2");
        // The controller is kept so that the summary's lifecycle can be driven to destroy later.
        ActivityController<WorkoutSummaryActivity> opened = Robolectric.buildActivity(WorkoutSummaryActivity.class,
                new Intent(app, WorkoutSummaryActivity.class)).setup();
        Fixture.idle();
        WorkoutSummaryActivity summary = opened.get();
        summary.findViewById(R.id.backbutton).performClick();
        ReportsActivity history = Fixture.next(summary, ReportsActivity.class);
        // Destroying the summary after it opened the history is what should shut its speech engine
        // down.
        opened.pause().stop().destroy();
        assertTrue("the summary's speech engine is shut down", shadowOf(summary.textToSpeech).isShutdown());

        Fixture.advance(100);
        // The only history row is the emptied custom day.
        history.recyclerView.getChildAt(0).performClick();
        ExercisesList list = Fixture.next(history, ExercisesList.class);
        assertEquals("Legs", text(list.getWindow().getDecorView(), R.id.dayNameTextView));
        // The list shows the day's name but has no exercises left to load.
        assertTrue(list.exercises.isEmpty());
        Fixture.advance(1000);
        list.findViewById(R.id.floatingStartWorkout).performClick();
        PlayerWorkout player = Fixture.next(list, PlayerWorkout.class);
        // With nothing to play, the player forwards to the summary at once.
        assertEquals(WorkoutSummaryActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        Fixture.advance(1000); // the finished player starts no exercise afterwards
    }

    private static boolean marked(MaterialCalendarView calendar, LocalDate date) {
        // A day counts as marked if any decorator in D accepts it.
        for (DayViewDecorator decorator : calendar.D) {
            if (decorator.shouldDecorate(CalendarDay.from(date))) {
                return true;
            }
        }
        return false;
    }

    /** A finger tap on the day's cell of the month shown (the current one). */
    private static void tap(MaterialCalendarView calendar, LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        // Maps the date to its cell in a Sunday-first grid: weekday values run Monday 1 to Sunday
        // 7, and % 7 turns Sunday into 0. For example, a month starting on Wednesday (3) puts day
        // 10 in cell 3 + 9 = 12, which is column 5, row 1.
        int cell = first.getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
        // Column centre: for cell 12, (5 + 0.5) / 7 of the width.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        // The height is treated as eight equal rows, with date rows starting at the third; for
        // cell 12 that gives (1 + 2.5) / 8 of the height.
        float y = (cell / 7 + 2.5f) * calendar.getHeight() / 8f;
        long now = SystemClock.uptimeMillis();
        // A down followed by an up at the same point and time is delivered as a tap. Each event is
        // recycled back to the pool once dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            calendar.dispatchTouchEvent(event);
            event.recycle();
        }
        // Gives the calendar's selection handling time to refilter the list.
        Fixture.advance(100);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching text counts only if it is shown, meaning it and every ancestor are
            // visible and attached.
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads names from the adapter's items instead of laid-out views, so rows not yet drawn are
     * still counted.
     */
    private static List<String> shown(ReportsActivity history) {
        List<String> names = new ArrayList<>();
        for (Object row : history.historyAdapter.items) {
            names.add(((ActivityHistoryDetails) row).workoutName);
        }
        return names;
    }

    @Test
    public void historyFromTheSummaryBackListsMarksFiltersAndReopensADay() {
        finished(3, "Abs beginner", "1528", "2265", "20", "300", "5");
        finished(1, "Day 2", "1525", "2", "30", "600", "8");
        finished(0, "Day 3", "1525", "3", "35", "754", "9");
        WorkoutSummaryActivity summary = summary();
        summary.findViewById(R.id.backbutton).performClick();
        ReportsActivity history = Fixture.next(summary, ReportsActivity.class);
        Fixture.advance(100);

        // Rows run newest first: today, one day back, then three days back.
        assertEquals(Arrays.asList("Day 3", "Day 2", "Abs beginner"), shown(history));
        View top = history.recyclerView.getChildAt(0);
        assertEquals("Day 3", text(top, R.id.exercise_title));
        // The description holds the kcals followed by a separator.
        assertTrue(text(top, R.id.summary_description).contains("35 | "));
        // 754 seconds is 12 minutes 34 seconds.
        assertTrue(text(top, R.id.summary_description).endsWith(" 12:34 secs"));

        LocalDate today = LocalDate.now();
        MaterialCalendarView calendar = history.calendarView;
        assertTrue(marked(calendar, today));
        assertTrue(marked(calendar, today.minusDays(1)));
        assertTrue(marked(calendar, today.minusDays(3)));
        // Two days back had no workout, so it is left unmarked.
        assertFalse(marked(calendar, today.minusDays(2)));

        // A day without a workout lists nothing and says so.
        LocalDate empty = today.withDayOfMonth(1);
        // Walks forward from the 1st to the first unmarked day. With only three marked days, any
        // month has one.
        while (marked(calendar, empty)) {
            empty = empty.plusDays(1);
        }
        tap(calendar, empty);
        assertTrue(shown(history).isEmpty());
        assertTrue(showsText(history.getWindow().getDecorView(), history.getString(R.string.no_workout_on_day)));

        // Tapping today narrows the list to today's single workout.
        tap(calendar, today);
        assertEquals(Arrays.asList("Day 3"), shown(history));
        Fixture.advance(100);
        history.recyclerView.getChildAt(0).performClick();
        ExercisesList list = Fixture.next(history, ExercisesList.class);
        // The row passes its routine and day ids on to the exercise list.
        assertEquals("1525", list.routineId);
        assertEquals("3", list.dayId);
        // A numbered plan day shows as the day word plus its number, unlike the one-word custom
        // day.
        assertEquals(history.getString(R.string.day_word) + " 3", text(list.getWindow().getDecorView(), R.id.dayNameTextView));
        assertFalse(list.exercises.isEmpty());
        // Every exercise loaded belongs to the tapped day, day 3.
        assertTrue(list.exercises.stream().allMatch(e -> "3".equals(e.dayId)));
    }
}
