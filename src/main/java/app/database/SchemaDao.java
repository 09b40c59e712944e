/*
 * Gives the app's SQLite tables one data-access class, with a constructor type code choosing which
 * table's column list the instance holds. Each query method passes that shared columns array to
 * the database, then maps each result row into a model object with one of the static
 * cursor-to-model converters. Those converters read by position, so a method only works when the
 * instance was built with the matching type. Update methods run raw SQL through the shared db
 * handle. Write and query methods need db to have opened successfully in the constructor.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.MenuExerciseDetails;
import com.ixlevia.components.model.MusicDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import java.util.LinkedList;

import storage.DatabaseHelper;

public final class SchemaDao {
    /**
     * Order clauses are handed to query as orderBy, so the weight clause also carries a LIMIT that
     * caps results at the 30 newest rows; the settings one is empty, so no ORDER BY is added.
     */
    private static final String MUSIC_DETAILS_DEFAULT_ORDER = "music_file_title ASC ",
            SETTINGS_DETAILS_DEFAULT_ORDER = "",
            WEIGHT_DETAILS_DEFAULT_ORDER = "weight_date_milliseconds DESC LIMIT 30";
    /**
     * Opened once in the constructor and used by every instance method; it stays null if opening
     * throws SQLException, since the catch blocks only log.
     */
    public SQLiteDatabase db;
    /**
     * Column order must match the positional reads in the converters, for example index 3 is
     * routine_id for type 1 but is_favorite for type 3.
     */
    public final String[] columns;

    // type selects the table whose columns this DAO reads
    public SchemaDao(final Context context, final int type) {

        // Type 1 is daysdetails, 2 menudetails, 3 musicdetails, 4 settingsdetails, 5
        // weightdetails; any other value, including 0 or negatives, falls through to the activity
        // history columns.
        if (type == 1) {           //type-1,routines Dao
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "day_name",    //1
                    "day_id",    //2
                    "routine_id",    //3
                    "total_exercises",    //4
                    "break_day_complete_status",    //5
                    "temp_total_exercises",     //6
                    "temp_completed_count"     //7
            };
            // Every branch builds a new helper and asks it for a writable handle, so each
            // SchemaDao holds its own db reference.
            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {
                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("RoutinesDAO", "SQLException on openning database " + e.getMessage());
                e.printStackTrace();
            }

        } else if (type == 2) {           //type-2,menuExercises Dao
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "menu_id",    //1
                    "menu_name",    //2
                    "tips",    //3
                    "youtube_url",    //4
                    "warnings",   //5
                    "display_id",   //6
                    "menu_icon",   //7
                    "introduction",   //8
                    "order_id",   //9
                    "parent_id",   //10
                    "is_each_side_to_perform"   //11
            };
            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {

                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("MenuExercisesDAO", "SQLException on openning database " + e.getMessage());
                e.printStackTrace();
            }

        } else if (type == 3) {           //type-3,musicdetails Dao
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "music_file_name",    //1
                    "music_file_title",    //2
                    "is_favorite"     //3

            };

            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {

                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("MusicDetailsDAO", "SQLException on openning database " + e.getMessage());
                e.printStackTrace();
            }
        } else if (type == 4) {           //type-4,settingsdetails Dao
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "gender",    //1
                    "dob",    //2
                    "training_rest",    //3
                    "mute_all",    //4
                    "mute_voice_guide",   //5
                    "mute_couch_tips",   //6
                    "training_start",   //7
                    "height_cm",   //8
                    "notification_hr",   //9
                    "notification_min"   //10

            };

            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {

                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("SettingsDAO", "SQLException on openning database "
                        + e.getMessage());
                e.printStackTrace();
            }

        } else if (type == 5) {           //type-5,weightdetails Dao
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "weight_lb",    //1
                    "weight_date",    //2
                    "weight_date_milliseconds"    //3
            };
            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {

                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("WeihghtDetailsDAO", "SQLException on openning database "
                        + e.getMessage());
                e.printStackTrace();
            }

        } else {           //any other type,activityHistory Dao
            // Nine columns, read by cursorToActivityHistory at indexes 0 to 8.
            columns = new String[]{
                    "_id",    //0  Primary Key

                    "activity_date",    //1
                    "activity_datetime",    //2
                    "workout_name",    //3
                    "kcals",    //4
                    "total_time",    //5
                    "routine_id",    //6
                    "day_id",    //7
                    "total_exercises"    //8

            };
            final DatabaseHelper dbHelper = new DatabaseHelper(context);
            try {

                db = dbHelper.getWritableDatabase();
            } catch (final SQLException e) {
                Log.e("activityHistoryDAO", "SQLException on openning database " + e.getMessage());
                e.printStackTrace();
            }

        }

    }

    /**
     * Reads the current cursor row by position; any exception, such as a cursor not on a row, is
     * printed and turns the result into null instead of propagating.
     */
    public static ActivityHistoryDetails cursorToActivityHistory(final Cursor cursor) {
        try {
            final ActivityHistoryDetails activityHistory = new ActivityHistoryDetails();
            activityHistory.setActivityHistoryId(cursor.getLong(0));
            activityHistory.setHistoryDate(cursor.getString(1));
            activityHistory.setHistoryDateTime(cursor.getString(2));
            activityHistory.setWorkoutName(cursor.getString(3));
            activityHistory.setKcals(cursor.getString(4));
            activityHistory.setTimeSpentSecs(cursor.getString(5));
            activityHistory.setRoutineId(cursor.getString(6));
            activityHistory.setDayId(cursor.getString(7));
            activityHistory.setTotalExercises(cursor.getString(8));
            return activityHistory;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * Expects the type-1 column order; the row id goes to setdId and day_id to setDayId, so two
     * distinct identifiers are kept.
     */
    public static DaysDetails cursorToDaysDetails(final Cursor cursor) {
        try {
            final DaysDetails daysDetails = new DaysDetails();
            daysDetails.setdId(cursor.getLong(0));
            daysDetails.setDayName(cursor.getString(1));
            daysDetails.setDayId(cursor.getString(2));
            daysDetails.setRoutineId(cursor.getString(3));
            daysDetails.setTotalCount(cursor.getString(4));
            daysDetails.setBreakDayCompleteStatus(cursor.getString(5));
            daysDetails.setTempTotalCount(cursor.getString(6));
            daysDetails.setTempCompletedCount(cursor.getString(7));

            return daysDetails;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * Positions 9 to 11 map order_id, parent_id and is_each_side_to_perform to row order, parent
     * and both-side flags; needs the type-2 columns.
     */
    public static MenuExerciseDetails toMenuExercise(final Cursor cursor) {
        try {
            final MenuExerciseDetails menuExerciseDetails = new MenuExerciseDetails();
            menuExerciseDetails.setCiId(cursor.getLong(0));
            menuExerciseDetails.setMenuId(cursor.getString(1));
            menuExerciseDetails.setMenuName(cursor.getString(2));
            menuExerciseDetails.setTips(cursor.getString(3));
            menuExerciseDetails.setYoutubeUrl(cursor.getString(4));
            menuExerciseDetails.setWarnings(cursor.getString(5));
            menuExerciseDetails.setDisplayId(cursor.getString(6));
            menuExerciseDetails.setMenuIcon(cursor.getString(7));
            menuExerciseDetails.setIntroduction(cursor.getString(8));
            menuExerciseDetails.setRowOrder(cursor.getString(9));
            menuExerciseDetails.setParentId(cursor.getString(10));
            menuExerciseDetails.setIsBothSide(cursor.getString(11));
            return menuExerciseDetails;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * Needs the type-3 columns; returns null when the cursor has no current row, because the read
     * throws and is caught.
     */
    public static MusicDetails toMusic(final Cursor cursor) {
        try {
            final MusicDetails musicDetails = new MusicDetails();
            musicDetails.setmId(cursor.getLong(0));
            musicDetails.setMusicFileName(cursor.getString(1));
            musicDetails.setMusicFileTitle(cursor.getString(2));
            musicDetails.setIsFavourite(cursor.getString(3));

            return musicDetails;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * Needs the type-4 columns; training_rest and training_start are read as ints, the rest as
     * strings.
     */
    public static SettingsDetails toSettings(final Cursor cursor) {
        try {
            final SettingsDetails settingsDetails = new SettingsDetails();
            settingsDetails.setSettingsId(cursor.getLong(0));

            settingsDetails.setGender(cursor.getString(1));
            settingsDetails.setDob(cursor.getString(2));
            settingsDetails.setTrainingRest(cursor.getInt(3));
            settingsDetails.setMuteAll(cursor.getString(4));
            settingsDetails.setMuteVoiceGuide(cursor.getString(5));
            settingsDetails.setMuteCouchTips(cursor.getString(6));
            settingsDetails.setTrainingStart(cursor.getInt(7));
            settingsDetails.setHeightCm(cursor.getString(8));
            settingsDetails.setNotificationHr(cursor.getString(9));
            settingsDetails.setNotificationMin(cursor.getString(10));

            return settingsDetails;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * weight_date_milliseconds is read as a long, matching the value insertWeight stores from dateMillis.
     */
    public static WeightDetails toWeight(final Cursor cursor) {
        try {
            // Like the other converters, a failed read anywhere below discards the partly filled
            // object and returns null.
            final WeightDetails weightDetails = new WeightDetails();
            weightDetails.setwId(cursor.getLong(0));

            weightDetails.setWeightLbs(cursor.getString(1));
            weightDetails.setWeightDate(cursor.getString(2));
            weightDetails.setWeightDateInMilliseconds(cursor.getLong(3));


            return weightDetails;
        } catch (final Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    /**
     * Rows are matched by weight_date, not by _id, so every row with that date gets the new
     * weight; dateMillis is written into weight_date_milliseconds, in bind order weightLbs, dateMillis, date.
     */
    public void updateWeight(final Long dateMillis, final String weightLbs, final String weightDate) {
        final String query = "UPDATE weightdetails SET weight_lb=?" +
                ",  weight_date_milliseconds=?" +
                " WHERE weight_date =?";
        db.execSQL(query, new Object[]{weightLbs, dateMillis, String.valueOf(weightDate)});

    }

    /**
     * Counts all columns of every row with that exact weight_date text; the cursor is closed on
     * both return paths.
     */
    public boolean hasWeightOnDate(final String date) {
        final String selectQuery = "Select * from weightdetails where weight_date=?";
        final Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Needs the type-3 columns, because the inserted row is read back with them.
     */
    public void insertMusic(final String musicFileName, final String musicFileTitle) {
        try {
            final ContentValues values = new ContentValues();
            values.put("music_file_name", musicFileName);
            values.put("music_file_title", musicFileTitle);
            // Every new track starts with is_favorite set to "no", so it only appears in
            // getFavoriteMusic("no") until changed elsewhere.
            values.put("is_favorite", "no");
            // insert returns -1 on failure; the follow-up query then matches no row and toMusic
            // returns null rather than throwing.
            final long rowId = db.insert("musicdetails", null, values);

            // Rereads the new row by its id and converts it, but the result is dropped, so this
            // step only exercises the read path.
            final Cursor cursor = db.query("musicdetails", columns, "_id = " + rowId, null, null, null, null);
            cursor.moveToFirst();
            toMusic(cursor);
            cursor.close();
        } catch (final Exception e) {
            Log.e("exception", "exception in CreateFollowing class - " + e);
        }

    }

    /**
     * dateMillis is stored as weight_date_milliseconds, which orders getRecentWeights and
     * getLatestWeight. Needs the type-5 columns.
     */
    public void insertWeight(final Long dateMillis, final String weightLbs, final String weightDate) {
        try {
            final ContentValues values = new ContentValues();
            values.put("weight_lb", weightLbs);
            values.put("weight_date", weightDate);
            values.put("weight_date_milliseconds", dateMillis);
            // As with music, a failed insert gives -1 and the reread finds nothing.
            final long rowId = db.insert("weightdetails", null, values);

            // Rereading with the instance columns means a non-type-5 instance throws here, which
            // the catch only logs.
            final Cursor cursor = db.query("weightdetails", columns, "_id = " + rowId, null, null, null, null);
            cursor.moveToFirst();
            toWeight(cursor);
            cursor.close();
        } catch (final Exception e) {
            Log.e("exception", "exception in CreateFollowing class - " + e);
        }

    }

    /**
     * Needs a type-1 instance; days come back in day_id text order, so "10" sorts before "2" if
     * stored as text.
     */
    public LinkedList getDaysByRoutine(final String routineId) {
        final LinkedList daysList = new LinkedList();
        final Cursor cursor = db.query("daysdetails", columns, "routine_id = ?", new String[]{
                routineId
        }, "", null, "day_id ASC");

        if (cursor != null) {

            // An empty result leaves the cursor after the last row once moveToFirst fails, so the
            // loop runs zero times and an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                // A row that fails to convert adds null to the list rather than being skipped.
                final DaysDetails daysDetails = cursorToDaysDetails(cursor);
                daysList.add(daysDetails);
                cursor.moveToNext();
            }

            cursor.close();
        }
        return daysList;

    }

    /**
     * Returns ids as strings ordered by music_file_title ascending; works on any instance because
     * it asks only for _id.
     */
    public LinkedList getMusicIds() {

        final LinkedList<String> musicIds = new LinkedList<>();

        final String[] idColumn = new String[]{"_id"};
        try {

            // An empty selection adds no WHERE clause, so every musicdetails row is listed.
            final Cursor cursor = db.query("musicdetails", idColumn, "", new String[]{
            }, "", null, MUSIC_DETAILS_DEFAULT_ORDER);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Any exception here is swallowed, and the ids gathered so far are still
                    // returned.
                    musicIds.add(cursor.getString(cursor.getColumnIndex("_id")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (final Exception e) {
        }

        return musicIds;

    }

    /**
     * Matching on the primary key yields at most one element, so the title ordering has no effect;
     * needs type-3 columns.
     */
    public LinkedList getMusicById(final String musicId) {
        final LinkedList musicList = new LinkedList();
        final Cursor cursor = db.query("musicdetails", columns, "_id = ?", new String[]{
                musicId
        }, "", null, "music_file_title ASC");

        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                final MusicDetails musicDetails = toMusic(cursor);
                musicList.add(musicDetails);
                cursor.moveToNext();
            }

            cursor.close();
        }
        return musicList;

    }

    /**
     * String.valueOf turns a null argument into the text "null", which then matches only rows
     * storing that text.
     */
    public LinkedList getFavoriteMusic(final String isFavorite) {
        final LinkedList musicList = new LinkedList();
        final Cursor cursor = db.query("musicdetails", columns, "is_favorite = ?", new String[]{
                String.valueOf(isFavorite)
        }, "", null, "music_file_title ASC");

        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                final MusicDetails musicDetails = toMusic(cursor);
                musicList.add(musicDetails);
                cursor.moveToNext();
            }

            cursor.close();
        }
        return musicList;

    }

    /**
     * Needs type-4 columns; the empty order constant leaves row order to SQLite.
     */
    public LinkedList getSettingsById(final String settingsId) {
        final LinkedList settingsList = new LinkedList();
        final Cursor cursor = db.query("settingsdetails", columns, "_id = ?", new String[]{
                settingsId
        }, "", null, SETTINGS_DETAILS_DEFAULT_ORDER);

        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                final SettingsDetails settingsDetails = toSettings(cursor);
                settingsList.add(settingsDetails);
                cursor.moveToNext();
            }

            cursor.close();
        }
        return settingsList;

    }

    /**
     * Needs type-2 columns.
     */
    public LinkedList<MenuExerciseDetails> getMenuExercises() {
        final LinkedList menuExercisesList = new LinkedList();
        // Excludes rows whose parent_id is 0, and also rows where it is NULL, since a NULL
        // comparison is not true; results follow order_id ascending.
        final Cursor cursor = db.query("menudetails", columns, "parent_id !=" + 0, new String[]{
        }, "", null, "order_id ASC");

        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                final MenuExerciseDetails menuExerciseDetails = toMenuExercise(cursor);
                menuExercisesList.add(menuExerciseDetails);
                cursor.moveToNext();
            }

            cursor.close();
        }
        return menuExercisesList;

    }

    /**
     * Works with any type because it reads a single aggregate column.
     */
    public Integer getMaxSettingsId() {

        // MAX always yields exactly one row even on an empty table, so moveToFirst succeeds and
        // the final return 0 is reached only if it does not.
        final Cursor cursor = db.rawQuery("SELECT MAX(_id)  " +
                "  FROM settingsdetails", null);
        if (cursor.moveToFirst()) {
            final int maxId = cursor.getInt(0);
            cursor.close();
            return maxId;
        }
        cursor.close();

        return 0;
    }

    /**
     * Needs type-5 columns; returns at most 30 weights, newest first by weight_date_milliseconds,
     * or an empty list for an empty table.
     */
    public LinkedList getRecentWeights() {
        final LinkedList weightList = new LinkedList();
        final Cursor cursor = db.query("weightdetails", columns, "", new String[]{
        }, "", null, WEIGHT_DETAILS_DEFAULT_ORDER);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final WeightDetails weightDetails = toWeight(cursor);
                weightList.add(weightDetails);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return weightList;
    }

    /**
     * The new SettingsDetails is replaced by toSettings' result, so on an empty table the method
     * returns null rather than an empty object.
     */
    public SettingsDetails getLatestSettings() {
        SettingsDetails settingsDetails = new SettingsDetails();
        // The highest _id counts as the latest settings row; LIMIT 1 rides in the orderBy
        // argument.
        final Cursor cursor = db.query("settingsdetails", columns, "", new String[]{
        }, "", null, "_id DESC LIMIT 1");

        if (cursor != null) {

            cursor.moveToFirst();

            // Converts whatever row moveToFirst reached without checking its result; the later
            // moveToNext has no effect before close.
            settingsDetails = toSettings(cursor);
            cursor.moveToNext();

            cursor.close();
        }
        return settingsDetails;

    }

    /**
     * Latest means largest weight_date_milliseconds, not largest _id, so an older date inserted
     * later is not returned.
     */
    public WeightDetails getLatestWeight() {
        WeightDetails weightDetails = new WeightDetails();
        final Cursor cursor = db.query("weightdetails", columns, "", new String[]{
        }, "", null, "weight_date_milliseconds DESC LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
            // On an empty weightdetails table the read throws inside toWeight, which returns null,
            // and that null replaces the default object.
            weightDetails = toWeight(cursor);
            cursor.moveToNext();
            cursor.close();
        }
        return weightDetails;
    }

    /**
     * Computes completed over total exercise counts for all days of one routine as a percentage;
     * works on any instance since it selects one aggregate.
     */
    public Double getRoutineCompletionPercent(final String routineId) {
        // Multiplying by 100.0 forces real division; for example completed 1 and total 3 gives
        // 33.333..., not integer 0.
        final Cursor cursor = db.rawQuery("SELECT SUM(temp_completed_count)*100.0/SUM(temp_total_exercises) " +
                " FROM daysdetails where routine_id=?", new String[]{routineId});
        if (cursor.moveToFirst()) {
            final float completionPercent = cursor.getFloat(0);
            cursor.close();
            // Rounds to two decimals: 33.333332 becomes 3333.3332, rounds to 3333, and divides
            // back to 33.33.
            final double completion = Math.round(completionPercent * 100.0) / 100.0;
            return completion;
        }
        cursor.close();

        return 0.0;
    }


    public void updateBreakDayStatus(final Long dayRowId, final String breakDayCompleteStatus) {
        // dayRowId is pasted into the SQL; a null Long gives "_id = null", which matches no row.
        final String query = "UPDATE daysdetails SET break_day_complete_status=?" + " WHERE _id = " + dayRowId;
        // The status is bound as a string, so a null status is stored as the text "null".
        db.execSQL(query, new Object[]{String.valueOf(breakDayCompleteStatus)});
    }

    /**
     * Also sets mute_all to the text 'false' in the same statement, so unmuting coach tips alone
     * keeps the overall mute consistent.
     */
    public void updateCouchTipsMute(final Long settingsId, final String muteCouchTips) {
        // Only mute_couch_tips is bound; settingsId is appended into the SQL text, so a null id
        // gives "_id = null" and updates nothing.
        final String query = "UPDATE settingsdetails SET mute_all=" + "'" + "false',  " +
                " mute_couch_tips=?  " +
                " WHERE _id = " + settingsId;
        db.execSQL(query, new Object[]{String.valueOf(muteCouchTips)});
    }

    /**
     * Same pattern as coach tips: clears mute_all to 'false' while writing the voice guide flag
     * for the given settings row.
     */
    public void updateVoiceGuideMute(final Long settingsId, final String muteVoiceGuide) {
        final String query = "UPDATE settingsdetails SET mute_all=" + "'" + "false',  " +
                " mute_voice_guide=?  " +
                " WHERE _id = " + settingsId;
        db.execSQL(query, new Object[]{String.valueOf(muteVoiceGuide)});
    }

    /**
     * Hour and minute are bound in that order to notification_hr and notification_min; a null
     * value is stored as the text "null".
     */
    public void updateNotificationTime(final Long settingsId, final String hour, final String minute) {
        final String query = "UPDATE settingsdetails SET " +
                "notification_hr=?" +
                ",notification_min=?" + " WHERE _id = " + settingsId;
        db.execSQL(query, new Object[]{String.valueOf(hour), String.valueOf(minute)});
    }

    /**
     * Writes temp_completed_count for one routine and day pair; getRoutineCompletionPercent sums
     * this column as the numerator.
     */
    public void updateCompletedCount(final String routineId,
                                     final String dayId,
                                     final String count) {
        final String query = "UPDATE daysdetails SET temp_completed_count=?" +
                " WHERE routine_id = ? AND day_id = ?";
        db.execSQL(query, new Object[]{String.valueOf(count), routineId, dayId});
    }

    /**
     * Writes temp_total_exercises for the same routine and day key, the denominator in
     * getRoutineCompletionPercent; every matching row is updated, since the key is not _id.
     */
    public void updateTotalExercises(final String routineId,
                                     final String dayId,
                                     final String count) {
        final String query = "UPDATE daysdetails SET temp_total_exercises=?" +
                " WHERE routine_id = ? AND day_id = ?";
        db.execSQL(query, new Object[]{String.valueOf(count), routineId, dayId});
    }


}
