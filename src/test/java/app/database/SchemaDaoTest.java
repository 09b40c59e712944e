/*
 * Checks SchemaDao against the database it opens for the Robolectric application, one table per
 * test. Each test builds its own SchemaDao with a different integer argument. It writes rows
 * through the DAO's own helpers, or as raw ContentValues through its db field. It then reads them
 * back through the query helpers or the static cursor-to-model mappers. Updates, sums and
 * orderings are asserted on the values that come back.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.MusicDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class SchemaDaoTest {

    /**
     * The Robolectric application of the running test; every SchemaDao here is opened on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsRowIsReadBackAndUpdated() {
        SchemaDao settings = new SchemaDao(app, 4);
        // On an empty table the latest row is null, but the max id comes back as 0, not null.
        assertNull(settings.getLatestSettings());
        assertEquals(Integer.valueOf(0), settings.getMaxSettingsId());
        ContentValues values = new ContentValues();
        values.put("gender", "Female");
        values.put("dob", "1990-01-01");
        values.put("training_rest", 25);
        values.put("mute_all", "false");
        values.put("mute_voice_guide", "true");
        values.put("mute_couch_tips", "true");
        values.put("training_start", 10);
        values.put("height_cm", "170");
        values.put("notification_hr", "7");
        values.put("notification_min", "30");
        // Inserted straight into the table by column name. The mute flags are stored as the text
        // "true" or "false", not as booleans.
        settings.db.insert("settingsdetails", null, values);
        // The table was empty, so the max id is the id of the row just inserted.
        long id = settings.getMaxSettingsId();
        settings.updateVoiceGuideMute(id, "false");
        settings.updateNotificationTime(id, "8", "5");
        SettingsDetails latest = settings.getLatestSettings();
        assertEquals("170", latest.getHeightCm());
        assertEquals(25, latest.trainingRest);
        assertEquals(10, latest.trainingStart);
        // Only the voice-guide flag was updated, so it reads "false" while couch tips keep the
        // inserted "true".
        assertEquals("false", latest.muteVoiceGuide);
        assertEquals("true", latest.muteCouchTips);
        assertEquals("8", latest.notificationHr);
        // The lookup takes the id as a string and yields a list, here of exactly one row.
        assertEquals(1, settings.getSettingsById(String.valueOf(id)).size());
    }

    @Test
    public void weightOnADateIsInsertedThenReplaced() {
        SchemaDao weights = new SchemaDao(app, 5);
        assertNull(weights.getLatestWeight());
        assertFalse(weights.hasWeightOnDate("2026-12-01"));
        // Two weights on two dates; before this, no date had a weight.
        weights.insertWeight(1000L, "150", "2026-12-01");
        weights.insertWeight(2000L, "148", "2026-12-02");
        assertTrue(weights.hasWeightOnDate("2026-12-01"));
        assertEquals("148", weights.getLatestWeight().getWeightLbs());
        // Updating the 12-01 row to time 3000 puts it ahead of 12-02, whose time is 2000. The list
        // below still holds 2 rows, so the update changed a row instead of adding one.
        weights.updateWeight(3000L, "149", "2026-12-01");
        WeightDetails latest = weights.getLatestWeight();
        assertEquals("149", latest.weightLbs);
        assertEquals("2026-12-01", latest.weightDate);
        LinkedList<WeightDetails> recent = weights.getRecentWeights();
        assertEquals(2, recent.size());
        // The recent list leads with the largest time, 3000.
        assertEquals(3000L, recent.getFirst().weightDateInMilliseconds);
    }

    @Test
    public void historyRowsAddUp() {
        SchemaDao history = new SchemaDao(app, 0);
        // Two rows whose kcals and seconds are stored as strings.
        for (String[] row : new String[][]{{"2026-12-01", "120", "300"}, {"2026-12-02", "80", "125"}}) {
            ContentValues values = new ContentValues();
            values.put("activity_date", row[0]);
            values.put("activity_datetime", row[0] + " 10:00:00");
            values.put("workout_name", "Day 1");
            values.put("kcals", row[1]);
            values.put("total_time", row[2]);
            values.put("routine_id", "1525");
            values.put("day_id", "1");
            values.put("total_exercises", "7");
            history.db.insert("activityhistory", null, values);
        }
        // SQLite still sums them numerically: 120 + 80 = 200 kcals and 300 + 125 = 425 seconds,
        // over 2 rows.
        Cursor sums = history.db.rawQuery("SELECT SUM(kcals), SUM(total_time), COUNT(*) FROM activityhistory", null);
        assertTrue(sums.moveToFirst());
        assertEquals(200, sums.getInt(0));
        assertEquals(425, sums.getInt(1));
        assertEquals(2, sums.getInt(2));
        sums.close();
        // Newest row first by _id, limited to one, projected with the DAO's own column set.
        Cursor latest = history.db.query("activityhistory", history.columns, null, null, null, null, "_id DESC", "1");
        latest.moveToFirst();
        // The mapper reads the cursor's current row, so moveToFirst must come first. The values
        // are copied into the model before the cursor is closed.
        ActivityHistoryDetails details = SchemaDao.cursorToActivityHistory(latest);
        latest.close();
        assertEquals("2026-12-02", details.getHistoryDate());
        assertEquals("125", details.getTimeSpentSecs());
    }

    @Test
    public void completedCountsGiveTheRoutinePercent() {
        SchemaDao days = new SchemaDao(app, 1);
        // Routine 1528, day 2265: 5 exercises in total, 2 of them completed, so 2 / 5 = 40%.
        days.updateTotalExercises("1528", "2265", "5");
        days.updateCompletedCount("1528", "2265", "2");
        assertEquals(40.0, days.getRoutineCompletionPercent("1528"), 0.001);
        // The routine id goes into the selection as a bare number, with no bound argument.
        Cursor day = days.db.query("daysdetails", days.columns, "routine_id = 1528", null, null, null, null);
        day.moveToFirst();
        assertEquals("2", SchemaDao.cursorToDaysDetails(day).getTempCompletedCount());
        day.close();
    }

    @Test
    public void musicIsListedByFavourite() {
        SchemaDao music = new SchemaDao(app, 3);
        // Inserted with b.mp3 first, yet a.mp3 is listed first.
        music.insertMusic("b.mp3", "Beta");
        music.insertMusic("a.mp3", "Alpha");
        LinkedList<String> ids = music.getMusicIds();
        assertEquals(2, ids.size());
        assertEquals("a.mp3", ((MusicDetails) music.getMusicById(ids.getFirst()).getFirst()).musicFileName);
        // Newly inserted music answers to "no", so both rows come back and "yes" finds none.
        assertEquals(2, music.getFavoriteMusic("no").size());
        assertTrue(music.getFavoriteMusic("yes").isEmpty());
    }
}
