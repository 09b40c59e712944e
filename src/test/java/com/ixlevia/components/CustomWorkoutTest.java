/*
 * Drives the custom workout days, the exercise picker, and the video and web page screens through
 * their views, the way a user would. Each UI test starts from Fixture.onboard, or builds the web
 * screen directly. Each starts the next screen from the intent the previous one left with
 * Robolectric. The helpers below share Robolectric's global state: the latest dialog, the latest
 * popup, the queue of started activities and the main looper's fake clock. So every click is
 * followed by Fixture.idle or advance, so that posted work has run before anything is asserted.
 * The day screen is kept as an ActivityController, so the test can pause it while the picker is
 * open and resume it after an add.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bmi.CardPagerFragment;
import app.bmi.WorkoutListFragment;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.LinkedList;

import storage.LanguageTranslator;

/** Custom workouts (job 14) from the plans tab, and the video and web page screens (job 15). */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    @Test
    public void daysAreAddedNamedOrNumberedRenamedAndDeleted() throws Exception {
        WorkoutListFragment days = customCard(Fixture.onboard());
        // Before any day is added, the empty-state layout shows.
        View empty = days.getView().findViewById(R.id.no_workout_day_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The padded name is stored trimmed. The blank one that follows falls back to a numbered
        // name, "Day 2", taken from its place in the list.
        addDay(days, "  Leg day ");
        addDay(days, "");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(Arrays.asList("Leg day", "Day 2"), names(days));
        long first = Long.parseLong(day(days, 0).dayId);
        // Day ids step by 10000: the second day's id is the first one's plus 10000.
        assertEquals(first + 10000, Long.parseLong(day(days, 1).dayId));

        // Cancel adds nothing.
        days.getView().findViewById(R.id.add_workout_fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_day_button).performClick();
        Fixture.idle();
        assertEquals(2, days.workoutAdapter.getItemCount());

        // Rename (the current name prefilled): a blank answer keeps the name, a new one replaces it.
        for (String answer : new String[]{"  ", "Arms day"}) {
            AlertDialog rename = dayMenu(days, 1, 0);
            // The rename dialog's text field is the first child of the AlertDialog's custom frame.
            EditText input = (EditText) ((ViewGroup) rename.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            // Both passes see "Day 2" prefilled, which proves the blank answer on the first pass
            // kept the old name.
            assertEquals("Day 2", input.getText().toString());
            input.setText(answer);
            confirm(rename);
        }
        assertEquals(Arrays.asList("Leg day", "Arms day"), names(days));

        // Menu item 1 is delete. Its message names the day it is about to remove.
        AlertDialog delete = dayMenu(days, 0, 1);
        assertEquals("Delete Leg day and its exercises?",
                ((TextView) delete.findViewById(android.R.id.message)).getText().toString());
        confirm(delete);
        assertEquals(Arrays.asList("Arms day"), names(days));
    }

    @Test
    public void aDayGetsExercisesFromCategoryAndSearchKeepsTheDraggedOrderAndPlays() throws Exception {
        Activity main = Fixture.onboard();
        WorkoutListFragment days = customCard(main);
        addDay(days, "Leg day");
        // Tapping the day row starts the day screen. Its controller is kept so that openPicker and
        // added can pause and resume it.
        row(days.workoutList, 0).performClick();
        ActivityController<CustomExercisesAddedList> controller = Fixture.nextController(main, CustomExercisesAddedList.class);
        CustomExercisesAddedList list = controller.get();
        assertEquals("Leg day", ((TextView) list.findViewById(R.id.dayNameTextView)).getText().toString());
        // Custom days are stored under routine id "1000000", with the day id of the row that was
        // tapped.
        assertEquals("1000000", list.routineId);
        assertEquals(day(days, 0).dayId, list.dayId);

        // An empty day says so, and play asks for an exercise.
        assertEquals(View.VISIBLE, list.emptyStateView.getVisibility());
        Fixture.advance(1000);
        list.findViewById(R.id.floatingStartWorkout).performClick();
        assertEquals("Please add a exercise to play", ShadowToast.getTextOfLatestToast());
        // The play tap with no exercises only raises a toast; no activity is queued.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Through a category: Squats, counted in repetitions (10 + 3 - 1).
        AllMenuExercisesList picker = openPicker(controller);
        // Categories are found by their button text, since the picker builds them into a list of
        // buttons.
        for (Button category : picker.menuButtons) {
            if (category.getText().toString().equals("Legs")) {
                category.performClick();
            }
        }
        Fixture.idle();
        Dialog dialog = pickRow(picker, "Squats");
        // A repetition-counted exercise shows the step counter panel.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearMenuIcon).getVisibility());
        // Three plus taps and one minus tap take the default of 10 to 12.
        for (int id : new int[]{R.id.imageBtnStepPlus, R.id.imageBtnStepPlus, R.id.imageBtnStepPlus, R.id.imageBtnStepMinus}) {
            dialog.findViewById(id).performClick();
        }
        assertEquals("12", ((TextView) dialog.findViewById(R.id.textStepCountValue)).getText().toString());
        added(controller, picker, dialog, "Squats added");

        // Through the search: Plank, counted in seconds (10 + 2 - 1).
        picker = openPicker(controller);
        shadowOf(picker).clickMenuItem(R.id.menu_search);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.searchBarBox).getVisibility());
        ((EditText) picker.findViewById(R.id.searchBox)).setText("PLAN");
        Fixture.idle();
        assertEquals(1, picker.menuAdapter.getItemCount());
        dialog = pickRow(picker, "Plank");
        // A timed exercise shows the seconds panel instead.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearPhotoMenuIcon).getVisibility());
        // Two plus taps and one seconds tap take 10 to 12 and then to 11 seconds.
        for (int id : new int[]{R.id.imageBtnpluesselection, R.id.imageBtnpluesselection, R.id.imageBtnsecselection}) {
            dialog.findViewById(id).performClick();
        }
        added(controller, picker, dialog, "Plank added");

        assertEquals(View.GONE, list.emptyStateView.getVisibility());
        // Repetitions are shown as "x12" and seconds as a minutes:seconds clock, "00:11".
        assertEquals(Arrays.asList("Squats x12", "Plank 00:11"), rows(list));

        // A drag of the first row onto the second, through the callback the list attached.
        RecyclerView recycler = list.exercisesRecycler;
        Fixture.advance(100);
        // onMove and then clearView stand in for dragging the first row over the second and
        // letting it go.
        list.touchCallback.onMove(recycler, recycler.findViewHolderForAdapterPosition(0), recycler.findViewHolderForAdapterPosition(1));
        list.touchCallback.clearView(recycler, recycler.findViewHolderForAdapterPosition(1));
        Fixture.idle();
        assertEquals(Arrays.asList("Plank 00:11", "Squats x12"), rows(list));
        // Read back from storage, not from the adapter, so this proves the dragged order was
        // saved.
        LinkedList<ExerciseDetails> saved = new LanguageTranslator(list).getExercises(list.routineId, list.dayId);
        assertEquals("Plank", saved.get(0).menuName);
        assertEquals("11", saved.get(0).timePerset);
        assertEquals("12", saved.get(1).reps);

        // Play opens the player with the day's exercises in that order.
        list.getSharedPreferences("ID_STORAGE", 0).edit().putString("musicplay", "no").commit();
        Fixture.advance(1000);
        list.findViewById(R.id.floatingStartWorkout).performClick();
        PlayerWorkout player = Fixture.next(list, PlayerWorkout.class);
        // The player gets the exercise ids in the saved order and opens on the first, Plank at 11
        // seconds.
        assertEquals(Arrays.asList(String.valueOf(saved.get(0).getExDetailsId()), String.valueOf(saved.get(1).getExDetailsId())),
                player.exerciseIds);
        assertEquals("Plank", player.exerciseName);
        assertEquals("11", player.timePerSet);

        // A row's remove button asks, then takes the exercise out; the last one leaves the day empty.
        for (int left = 1; left >= 0; left--) {
            row(recycler, 0).findViewById(R.id.add_exercise_button).performClick();
            confirm((AlertDialog) ShadowDialog.getLatestDialog());
            assertEquals(left, new LanguageTranslator(list).getExercises(list.routineId, list.dayId).size());
        }
        assertEquals(View.VISIBLE, list.emptyStateView.getVisibility());
    }

    @Test
    public void theExerciseListVideoButtonOpensTheEmbedPage() throws Exception {
        Activity main = Fixture.onboard();
        // A home card opens the exercise list; the first row's button opens the video screen.
        main.findViewById(R.id.abs_beginner).performClick();
        ExercisesList exercises = Fixture.next(main, ExercisesList.class);
        row(exercises.exercisesRecycler, 0).findViewById(R.id.delete_exercise_button).performClick();
        VideoActivty video = Fixture.next(exercises, VideoActivty.class);
        assertEquals("Jumping Jacks", video.getSupportActionBar().getTitle().toString());
        assertEquals("Breathe steadily and move at an even pace.",
                ((TextView) video.findViewById(R.id.tvDescription)).getText().toString());
        // The page is loaded as inline HTML with a base URL, not by address.
        String page = shadowOf(video.webView).getLastLoadDataWithBaseURL().data;
        // The embed link carries the JavaScript API flag and autoplay, which need JavaScript
        // enabled.
        assertTrue(page, page.contains("src='https://www.youtube.com/embed/jumpingjacks?enablejsapi=1&autoplay=1'"));
        assertTrue(video.webView.getSettings().getJavaScriptEnabled());

        // A plain video link becomes its embed link; the toolbar's home closes the page.
        Intent plain = new Intent(video.getIntent()).putExtra("url", "https://youtu.be/abc123");
        video = Robolectric.buildActivity(VideoActivty.class, plain).setup().get();
        page = shadowOf(video.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("src='https://www.youtube.com/embed/abc123?"));
        shadowOf(video).clickMenuItem(android.R.id.home);
        assertTrue(video.isFinishing());
    }

    @Test
    public void theWebPageLoadsTheAddressOfItsExtra() {
        // The address to load travels in the "key.EXTRA_OBJC" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebCustomView.class)
                .putExtra("key.EXTRA_OBJC", "https://example.com/privacy");
        ActivityWebCustomView web = Robolectric.buildActivity(ActivityWebCustomView.class, intent).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://example.com/privacy", page.getLastLoadedUrl());
        // The placeholder covers the view until the page has loaded.
        assertEquals(View.VISIBLE, web.placeholderView.getVisibility());

        // A link opens in the same view; once loaded, the placeholder and the progress bar go.
        page.performSuccessfulPageLoadClientCallbacks();
        // true means the client takes the link itself: it loads the link into the same view, as
        // the next assertion shows.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://example.com/terms"));
        Fixture.idle();
        assertEquals("https://example.com/terms", page.getLastLoadedUrl());
        assertEquals(View.GONE, web.placeholderView.getVisibility());
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // The toolbar's arrow closes the screen.
        for (int i = 0; i < web.toolbar.getChildCount(); i++) {
            if (web.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                web.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(web.isFinishing());
    }

    /** The plans tab, paged with its arrow to the fourth card, the custom workouts. */
    private static WorkoutListFragment customCard(Activity main) {
        // The plans tab opens on card 0. Three arrow taps, each given 500 ms for the page change
        // to settle, reach card 3.
        main.findViewById(R.id.nav_plans).performClick();
        Fixture.idle();
        CardPagerFragment plans = (CardPagerFragment) ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
        for (int i = 0; i < 3; i++) {
            plans.pageView.findViewById(R.id.NEXT_BUTTON).performClick();
            Fixture.advance(500);
        }
        assertEquals(3, plans.pager.getCurrentItem());
        // The pager adapter keeps its fragments in page order, so index 3 is the custom workouts
        // list.
        return (WorkoutListFragment) plans.pagerAdapter.fragments.get(3);
    }

    private static void addDay(WorkoutListFragment days, String name) {
        days.getView().findViewById(R.id.add_workout_fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.day_name_input)).setText(name);
        dialog.findViewById(R.id.save_day_button).performClick();
        Fixture.idle();
        // Save closes the dialog whether the name was typed or left blank.
        assertFalse(dialog.isShowing());
    }

    private static DaysDetails day(WorkoutListFragment days, int position) {
        // The adapter's own item list, in display order.
        return (DaysDetails) days.workoutAdapter.items.get(position);
    }

    private static LinkedList<String> names(WorkoutListFragment days) {
        LinkedList<String> names = new LinkedList<>();
        RecyclerView list = days.workoutList;
        // Reads the titles shown on screen, so the names are checked as the user sees them.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.day_title)).getText().toString());
        }
        return names;
    }

    /** The day row's "more" menu, item picked; returns the dialog it opens. */
    private static AlertDialog dayMenu(WorkoutListFragment days, int position, int item) {
        // The "more" button opens a popup whose content is a ListView. performItemClick uses the
        // item's position as its id too.
        row(days.workoutList, position).findViewById(R.id.more_button).performClick();
        Fixture.idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, item);
        Fixture.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        // The positive button is the one that applies a rename, a delete or a removal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
    }

    /** The row view at position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // Without a pass of the clock, the RecyclerView is not laid out yet and the holder lookup
        // gives null.
        Fixture.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static LinkedList<String> rows(CustomExercisesAddedList list) {
        LinkedList<String> rows = new LinkedList<>();
        for (int i = 0; i < list.exercisesAdapter.getItemCount(); i++) {
            View row = row(list.exercisesRecycler, i);
            // Each row reads as its title and description joined by a space, for example "Squats
            // x12".
            rows.add(((TextView) row.findViewById(R.id.exercise_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.exercise_description)).getText());
        }
        return rows;
    }

    /** The day's "add exercise" button: a loading dialog, then the picker over the paused day. */
    private static AllMenuExercisesList openPicker(ActivityController<CustomExercisesAddedList> day) {
        day.get().findViewById(R.id.add_item_button).performClick();
        // The day shows a progress dialog while the picker starts. added checks that it is gone
        // once the day resumes.
        assertTrue(day.get().progressDialog.isShowing());
        // Pausing the day matches its going behind the picker before the picker is built from the
        // started intent.
        day.pause();
        return Fixture.next(day.get(), AllMenuExercisesList.class);
    }

    private static Dialog pickRow(AllMenuExercisesList picker, String name) {
        // Scans only the rows the adapter holds; with a category or a search active, that is the
        // filtered list.
        for (int i = 0; i < picker.menuAdapter.getItemCount(); i++) {
            View row = row(picker.menuRecycler, i);
            if (((TextView) row.findViewById(R.id.exercise_title)).getText().toString().equals(name)) {
                row.performClick();
                Fixture.idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(name, ((TextView) dialog.findViewById(R.id.textTitleMenu)).getText().toString());
                return dialog;
            }
        }
        // Reached only if no row carries the name.
        throw new AssertionError(name + " not listed");
    }

    /** Add closes the dialog and the picker; the day resumes. */
    private static void added(ActivityController<CustomExercisesAddedList> day, AllMenuExercisesList picker, Dialog dialog, String toast) {
        dialog.findViewById(R.id.textAddMenu).performClick();
        Fixture.idle();
        // The toast names the exercise that was added.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(picker.isFinishing());
        // Resuming the day runs the code that reloads its list and hides the progress dialog.
        day.resume();
        Fixture.idle();
        assertFalse(day.get().progressDialog.isShowing());
    }
}
