/*
 * Opens the no-internet screen by an explicit intent after onboarding and checks its retry. With
 * no active network, the retry row comes back after a second and nothing is started. Once Wi-Fi is
 * connected, the same retry opens the exercise list for the day that was stored when the first
 * home card was tapped. The list's routine, day, title and row count are checked against that day.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ixlevia.components.activity.NoItemInternetIcon;
import com.ixlevia.components.activity.article.ExercisesList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The no-internet screen, opened from an explicit intent: its retry waits for a network. */
@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

    @Test
    public void retryShowsTheRowAgainOfflineAndOpensTheStoredDayOnline() throws Exception {
        Activity main = Fixture.onboard();
        // The home card leaves the day in the prefs (its own list is not opened here).
        main.findViewById(R.id.abs_beginner).performClick();
        // This takes the intent that the card's click started, so no list activity is built from
        // it.
        shadowOf(main).getNextStartedActivity();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        NoItemInternetIcon screen = Robolectric.buildActivity(NoItemInternetIcon.class,
                new Intent(main, NoItemInternetIcon.class)).setup().get();
        View retry = screen.findViewById(R.id.retry_layout);
        retry.performClick();
        // The progress bar shows while the check runs.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        Fixture.advance(1000);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A connected Wi-Fi network is made active, and the next retry sees it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        retry.performClick();
        Fixture.advance(1000);
        ExercisesList list = Fixture.next(screen, ExercisesList.class);
        assertEquals("1528", list.routineId);
        assertEquals("2265", list.dayId);
        assertEquals("Abs beginner", ((TextView) list.findViewById(R.id.dayNameTextView)).getText().toString());
        // The row count is compared with what the database returns for that routine and day, not
        // with a fixed number.
        assertEquals(list.databaseHelper.getExercises("1528", "2265").size(), list.exercisesAdapter.getItemCount());
    }
}
