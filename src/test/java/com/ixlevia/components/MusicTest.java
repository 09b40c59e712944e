/*
 * Plays music in the workout player and in the music library under Robolectric, with tracks served
 * over HTTP by a MusicFileServer that is started once for the class. Each check compares three
 * things: what the player reports as playing, the file name the server received last, and the
 * title on screen. The server's request log is emptied before every test, so its last entry and
 * its size describe only that test's fetches. The waits go through runUntil, which steps the main
 * looper while the loader and HTTP threads run in real time.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.model.MusicDetails;

import app.bmi.NoStretchingFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.MusicFileServer;

/** Music streamed from the file server stand-in: in the workout player and in the music library. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * Shared by both tests and started and stopped once per class, not once per test.
     */
    private static MusicFileServer server;

    @BeforeClass
    public static void startMusicServer() throws Exception {
        server = Fixture.startMusicServer();
    }

    @AfterClass
    public static void stopMusicServer() {
        Fixture.stopMusicServer(server);
    }

    @Before
    public void setUp() {
        // The provider ignores the source, so every media source the shadow player opens reports a
        // 300 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // With the log empty, assertPlays can read its last entry as this test's most recent
        // fetch.
        server.requested.clear();
    }

    /** Runs the main looper in small clock steps, giving the loader and HTTP threads real time. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, 20 s from the call. The condition is tested before any
        // step, so a condition that is already true returns at once.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the main looper's clock by 10 ms and then sleeps 1 ms of real time,
            // so work that other threads post reaches the main thread between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
    }

    /** From the start: onboarding, the first home card, its exercise list's start button. */
    private static PlayerWorkout openPlayer() throws Exception {
        Activity main = Fixture.onboard();
        main.findViewById(R.id.abs_beginner).performClick();
        ExercisesList list = Fixture.next(main, ExercisesList.class);
        // One second of clock passes on the list before its start button is pressed.
        Fixture.advance(1000);
        list.findViewById(R.id.floatingStartWorkout).performClick();
        return Fixture.next(list, PlayerWorkout.class);
    }

    private static MusicDetails queued(PlayerWorkout player, int index) {
        // The queue holds ids. The id at index is looked up in the player's music database, and
        // the first match is taken as the track.
        return (MusicDetails) player.musicDb.getMusicById((String) player.musicList.get(index)).getFirst();
    }

    /** Waits until the player plays the queued track at index, fetched from the server. */
    private static void assertPlays(PlayerWorkout player, int index) throws InterruptedException {
        MusicDetails track = queued(player, index);
        // Both conditions are awaited together, because playing alone could still mean the
        // previous track.
        runUntil(() -> player.audioPlayer.isPlaying() && track.musicFileName.equals(player.musicFileName));
        // The newest server request must be this track's file, which ties the playing track to a
        // fetch from the server.
        assertEquals(track.musicFileName, server.requested.get(server.requested.size() - 1));
        assertEquals(track.musicFileTitle, ((TextView) player.findViewById(R.id.music_title)).getText().toString());
    }

    @Test
    public void playerStreamsTheQueueAndSteps() throws Exception {
        PlayerWorkout player = openPlayer();
        // The player's disc turns for as long as music plays; paused frames keep it off the clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The queue starts with all 17 tracks, the same count of music rows that onboarding
        // stores.
        assertEquals(17, player.musicList.size());
        // Nothing chosen yet: 15 s into the workout the first queued track starts.
        Fixture.advance(15_000);
        assertPlays(player, 0);

        // The view with id forward_btn steps forward and the one with id next_btn steps back.
        View next = player.findViewById(R.id.forward_btn);
        View previous = player.findViewById(R.id.next_btn);
        // From index 0 a step back wraps to the last of the 17 tracks, index 16, and a step
        // forward from there wraps back to 0.
        previous.performClick();
        assertPlays(player, 16);
        next.performClick();
        assertPlays(player, 0);
        next.performClick();
        assertPlays(player, 1);
        previous.performClick();
        assertPlays(player, 0);
        // The 2 s tone ends and the next one follows.
        runUntil(() -> queued(player, 1).musicFileName.equals(player.musicFileName));
        assertPlays(player, 1);

        // This is the request count before pausing, and it must not grow while paused.
        int fetched = server.requested.size();
        player.findViewById(R.id.play_pause_button).performClick();
        runUntil(() -> !player.audioPlayer.isPlaying());
        // 300 steps of 10 ms give 3 s of looper time, in which nothing may start playing or be
        // fetched.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertFalse(player.audioPlayer.isPlaying());
        assertEquals(fetched, server.requested.size());
        // Pausing also stores "no" under musicplay in ID_STORAGE.
        assertEquals("no", player.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("musicplay", ""));
    }

    @Test
    public void libraryPlaysARowAndItsFavouritesBecomeTheQueue() throws Exception {
        PlayerWorkout player = openPlayer();
        // The view with id rewind_btn opens the music library.
        player.findViewById(R.id.rewind_btn).performClick();
        PlayerMusicTabs library = Fixture.next(player, PlayerMusicTabs.class);
        // Page index 1 holds the NoStretchingFragment whose ROUTINE_LIST is searched below.
        library.viewPager.setCurrentItem(1);
        Fixture.idle();
        RecyclerView rows = library.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoStretchingFragment).findFirst().get().getView().findViewById(R.id.ROUTINE_LIST);
        // This is the third row, child 2. Its title view and its buttons are reached by raw
        // numeric ids.
        View row = rows.getChildAt(2);
        String title = ((TextView) row.findViewById(2131362637)).getText().toString();

        row.findViewById(2131362271).performClick();
        runUntil(() -> library.player.isPlaying());
        assertEquals(title, ((TextView) library.findViewById(R.id.songName)).getText().toString());
        // The file being played is read from the server log, not from the row.
        String fileName = server.requested.get(server.requested.size() - 1);
        // The test waits until progress passes 2000, so playback is under way before the row is
        // moved.
        runUntil(() -> library.progressBar.getProgress() > 2000);

        // The row's menu moves the track to the favourites; the list menu picks them for the workout.
        row.findViewById(2131362348).performClick();
        Fixture.idle();
        // The row's menu shows as a popup window, and its first item is picked.
        ListView menu = (ListView) shadowOf(library.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Fixture.idle();
        // The moved track leaves this list, which then holds 16 rows.
        assertEquals(16, rows.getAdapter().getItemCount());
        shadowOf(library).clickMenuItem(R.id.action_music_list);
        // In the list menu's dialog, the first item is chosen and then confirmed with the positive
        // button.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fixture.idle();

        // A new player built from scratch reads its queue from storage, and that queue holds just
        // the one favourite track, with the file name and title played above.
        PlayerWorkout next = Robolectric.buildActivity(PlayerWorkout.class).setup().get();
        assertEquals(1, next.musicList.size());
        assertEquals(fileName, queued(next, 0).musicFileName);
        assertEquals(title, queued(next, 0).musicFileTitle);
    }
}
