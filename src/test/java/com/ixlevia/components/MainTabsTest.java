/*
 * Checks the main tabs screen that onboarding opens: its bottom navigation and Back handling, the
 * home routine cards and the plans pager of day lists. The @Before step runs Fixture.onboard
 * before each test, so every test starts with the onboarding rows written and no started
 * activities queued. A tap on a card or a day writes routine id, day id, title, background and
 * stretching choice to the ID_STORAGE prefs. It then starts ExercisesList, and assertRoutine and
 * assertList check both halves. The plan test also writes completed counts through SchemaDao
 * before opening the plans tab, so the rows and the progress label are drawn from them.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bmi.BmiFragment;
import app.bmi.CardPagerFragment;
import app.bmi.EasyRoutineFragment;
import app.bmi.RoutinesFragment;
import app.bmi.SettingsFragment;
import app.database.SchemaDao;
import app.ui.adapters.DayProgressViewHolder;

import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main tabs after the onboarding: bottom navigation and Back (job 4), the home routine cards
 * (job 5) and the plans pager of day lists (job 6), each handing its routine day to ExercisesList
 * through the ID_STORAGE prefs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // tall enough for the first rows of a plan's day list
public class MainTabsTest {

    private MainMasterTabsActivity main;

    @Before
    public void openMainTabs() throws Exception {
        main = (MainMasterTabsActivity) Fixture.onboard();
    }

    @Test
    public void eachTabShowsItsOneFragmentAndBackTwiceExits() {
        // Parallel arrays: each nav item and the fragment class it must show.
        int[] items = {R.id.nav_plans, R.id.nav_report, R.id.nav_settings, R.id.nav_home};
        Class<?>[] shown = {CardPagerFragment.class, BmiFragment.class, SettingsFragment.class, RoutinesFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            Fixture.idle();
            assertEquals(items[i], main.bottomNavigationView.getSelectedItemId());
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertEquals(shown[i], fragment.getClass());
            // Switching tabs replaces the fragment: one fragment and one view in the container,
            // never a stack.
            assertEquals(1, main.getSupportFragmentManager().getFragments().size());
            ViewGroup container = main.findViewById(R.id.main_container);
            assertEquals(1, container.getChildCount());
            assertEquals(fragment.getView(), container.getChildAt(0));
        }

        // Back once: the hint, still open; 2 s later the next Back only hints again.
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Two seconds pass, so the next Back counts as a first press again and only raises a
        // second hint.
        Fixture.advance(2000);
        main.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // A second Back within the 2 s closes the task.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeCardsLeaveTheirRoutineAndOpenTheExerciseList() {
        // A plain card opens at once, stretches included.
        main.findViewById(R.id.abs_beginner).performClick();
        // The card writes routine 1528, day 2265 and "yes" for stretching without asking.
        assertRoutine("1528", "2265", "Abs beginner", "abs_beginner", "yes");
        ExercisesList list = Fixture.next(main, ExercisesList.class);
        assertList(list, "1528", "2265", 6);
        assertEquals("Abs beginner", ((TextView) list.findViewById(R.id.dayNameTextView)).getText().toString());

        // A card that asks first: nothing opens until an answer; yes keeps the 4 stretches, no drops them.
        String[] answers = {"yes", "no"};
        int[] sizes = {6, 2};
        for (int i = 0; i < answers.length; i++) {
            main.findViewById(R.id.full_body_beginner).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // peek rather than get, so the queue is not drained before the answer is given.
            assertNull(shadowOf(main).peekNextStartedActivity());
            dialog.findViewById(i == 0 ? R.id.stretch_yes_button : R.id.stretch_no_button).performClick();
            assertFalse(dialog.isShowing());
            assertRoutine("1542", "2279", "FULL BODY BEGINNER", "full_body_beginner", answers[i]);
            assertList(Fixture.next(main, ExercisesList.class), "1542", "2279", sizes[i]);
        }
    }

    @Test
    public void planDaysShowProgressFromCompletedCountsAndARestDayTapMarksItDone() {
        // Routine 1525: 14 days of 7 exercises, every 4th day a rest day (11 x 7 = 77 in all).
        // What the player leaves: day 1 finished, day 2 at 3 of 7.
        SchemaDao days = new SchemaDao(main, 1);
        // Day 1 has all 7 done, day 2 has 3.
        days.updateCompletedCount("1525", "1", "7");
        days.updateCompletedCount("1525", "2", "3");
        EasyRoutineFragment easy = (EasyRoutineFragment) openPlans().pagerAdapter.fragments.get(0);
        // 10 completed out of 77 gives 12.987%, which is shown as 12.99%.
        assertEquals(main.getString(R.string.progress_label) + ": 12.99%", easy.percentButton.getText().toString());

        DayProgressViewHolder done = row(easy.exerciseList, 0);
        assertEquals("Day 1", done.dayName.getText().toString());
        assertEquals(View.VISIBLE, done.editButton.getVisibility());
        assertEquals(View.GONE, done.progressBar.getVisibility());
        assertTrue((done.dayName.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        DayProgressViewHolder current = row(easy.exerciseList, 1);
        // 3 of 7 is 42.86%, shown rounded as 43.
        assertEquals(43, current.progressBar.getProgress());
        assertEquals("43%", current.percentText.getText().toString());
        // The first unfinished day is tinted; later days stay white.
        assertEquals(Color.parseColor("#8fd6f7"), ((ColorDrawable) current.rowBackground.getBackground()).getColor());
        DayProgressViewHolder next = row(easy.exerciseList, 2);
        assertEquals("0%", next.percentText.getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) next.rowBackground.getBackground()).getColor());
        // The fourth row is a rest day: a delete button and no progress bar.
        DayProgressViewHolder rest = row(easy.exerciseList, 3);
        assertEquals(View.VISIBLE, rest.deleteButton.getVisibility());
        assertEquals(View.GONE, rest.progressBar.getVisibility());

        // A row reused for another day, as scrolling does: Day 1's finished row drawn again as the
        // unfinished rest day or the unstarted Day 3 is neither struck through nor editable.
        for (int position : new int[]{3, 2}) {
            // Binds the finished day first, then the other position onto the same holder. The
            // second bind must clear the strike-through and hide the edit button left by the
            // first.
            easy.adapter.onBindViewHolder(done, 0);
            easy.adapter.onBindViewHolder(done, position);
            assertEquals(0, done.dayName.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
            assertEquals(View.GONE, done.editButton.getVisibility());
        }
        // Put back as Day 1 so the view matches the adapter again.
        easy.adapter.onBindViewHolder(done, 0);

        // Tapping the rest day marks it done: stored, redrawn, no dialog and no screen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        rest.rowClick.performClick();
        Fixture.idle();
        // Position 3 in the routine's day list is the rest day just tapped.
        assertEquals("completed", ((DaysDetails) days.getDaysByRoutine("1525").get(3)).breakDayCompleteStatus);
        rest = row(easy.exerciseList, 3);
        assertEquals(View.GONE, rest.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, rest.editButton.getVisibility());
        assertTrue((rest.dayName.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The label stays at 12.99%: a finished rest day adds nothing to the 77 exercise total.
        assertEquals(main.getString(R.string.progress_label) + ": 12.99%", easy.percentButton.getText().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPlanDayTapOpensItsExerciseListOnThatDay() {
        CardPagerFragment plans = openPlans();
        // Easy, Normal and Hard pages (reached by the next arrow), each through its own listener.
        String[] routines = {"1525", "1526", "1527"};
        // Day 2 of each routine; the day ids differ between routines.
        String[] dayIds = {"2", "102", "202"};
        String[] backgrounds = {"leg_workout_easy", "leg_workout_normal", "leg_workout_hard"};
        String[] answers = {"yes", "no", "yes"};
        // Row counts with the stretching answers given: Normal, answered "no", has the smallest
        // list.
        int[] sizes = {7, 4, 9};
        for (int page = 0; page < routines.length; page++) {
            if (page > 0) {
                // Only the arrow moves the pager, and it is checked on each page before the tap.
                plans.pageView.findViewById(R.id.NEXT_BUTTON).performClick();
                Fixture.idle();
            }
            assertEquals(page, plans.pager.getCurrentItem());
            RecyclerView days = plans.pagerAdapter.fragments.get(page).getView().findViewById(R.id.ROUTINE_LIST);
            // Row 1 is Day 2 on every page.
            row(days, 1).rowClick.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById("yes".equals(answers[page]) ? R.id.stretch_yes_button : R.id.stretch_no_button).performClick();
            assertRoutine(routines[page], dayIds[page], "Day 2", backgrounds[page], answers[page]);
            ExercisesList list = Fixture.next(main, ExercisesList.class);
            assertList(list, routines[page], dayIds[page], sizes[page]);
            // The list title is built from the day_word string resource and the day number.
            assertEquals(main.getString(R.string.day_word) + " 2",
                    ((TextView) list.findViewById(R.id.dayNameTextView)).getText().toString());
        }
    }

    private CardPagerFragment openPlans() {
        main.findViewById(R.id.nav_plans).performClick();
        Fixture.idle();
        return (CardPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static DayProgressViewHolder row(RecyclerView list, int position) {
        // Null if the row is not laid out; the h900dp qualifier keeps the rows these tests use on
        // screen.
        return (DayProgressViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void assertRoutine(String routineId, String dayId, String type, String background, String stretching) {
        SharedPreferences prefs = main.getSharedPreferences("ID_STORAGE", 0);
        // Each key is read with a null default, so a missing key fails against the expected value.
        assertEquals(routineId, prefs.getString("routineId", null));
        assertEquals(dayId, prefs.getString("dayId", null));
        assertEquals(type, prefs.getString("type", null));
        assertEquals(background, prefs.getString("routineBg", null));
        assertEquals(stretching, prefs.getString("stretching", null));
    }

    /** The list opened on that day with that many rows (4 fewer without the stretches). */
    private static void assertList(ExercisesList list, String routineId, String dayId, int size) {
        assertEquals(routineId, list.routineId);
        assertEquals(dayId, list.dayId);
        assertEquals(size, list.exercises.size());
        // Every row must belong to the chosen routine and day, not only the count match.
        for (ExerciseDetails exercise : list.exercises) {
            assertEquals(routineId, exercise.routineId);
            assertEquals(dayId, exercise.dayId);
        }
        assertEquals(size, list.exercisesRecycler.getAdapter().getItemCount());
    }
}
