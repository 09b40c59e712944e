/*
 * Builds the app's SQLite schema the first time the database is opened, then reads
 * assets/seed.json with Gson to fill three tables: menudetails (categories, then exercises),
 * exercisedetails (one row per exercise per routine day) and daysdetails (one row per day).
 * onCreate creates the tables and then calls seed. seed walks the JSON, calling insertExercise for
 * each exercise of a day, and text reads every field as a string. onUpgrade does nothing, so a
 * database that already exists keeps its tables and rows as they are.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app's one SQLite database: creates every table and, on a fresh install, seeds the routine
 * days, their exercises and the exercise catalogue from assets/seed.json.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "workout.db";
    /**
     * Each tag adds a menu_name_<tag> and a tips_<tag> column to exercisedetails.
     * LanguageTranslator builds its column list from this same array in the same order: 17 tags
     * give 34 columns, plus 22 fixed ones, for 56 in all, which is v[0]..v[55] there.
     */
    static final String[] LANGUAGES = {"hi", "ar", "nl", "es", "fr", "id", "it", "ja", "ko", "pl", "uk", "ru", "zh", "vi", "de", "ro", "he"};
    private static final int STRETCHES_PER_DAY = 4;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // The database is first opened, and onCreate run, by getWritableDatabase, which may be
        // called long after construction. Keeping the application context still lets onCreate open
        // the asset then, without holding the calling screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE activityhistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, activity_date TEXT,"
                + " activity_datetime TEXT, workout_name TEXT, kcals TEXT, total_time TEXT, routine_id TEXT,"
                + " day_id TEXT, total_exercises TEXT)");
        db.execSQL("CREATE TABLE daysdetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, day_name TEXT,"
                + " day_id INTEGER, routine_id INTEGER, total_exercises TEXT, break_day_complete_status TEXT,"
                + " temp_total_exercises TEXT, temp_completed_count TEXT)");
        db.execSQL("CREATE TABLE menudetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, menu_id TEXT, menu_name TEXT,"
                + " tips TEXT, youtube_url TEXT, warnings TEXT, display_id TEXT, menu_icon TEXT, introduction TEXT,"
                + " order_id INTEGER, parent_id INTEGER, is_each_side_to_perform TEXT)");
        db.execSQL("CREATE TABLE musicdetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, music_file_name TEXT,"
                + " music_file_title TEXT, is_favorite TEXT)");
        db.execSQL("CREATE TABLE settingsdetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, gender TEXT, dob TEXT,"
                + " training_rest INTEGER, mute_all TEXT, mute_voice_guide TEXT, mute_couch_tips TEXT,"
                + " training_start INTEGER, height_cm TEXT, notification_hr TEXT, notification_min TEXT)");
        db.execSQL("CREATE TABLE weightdetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, weight_lb TEXT,"
                + " weight_date TEXT, weight_date_milliseconds INTEGER)");
        // For "hi" this appends ", menu_name_hi TEXT, tips_hi TEXT", and the result is spliced
        // into the exercisedetails CREATE statement below.
        StringBuilder languageColumns = new StringBuilder();
        for (String language : LANGUAGES) {
            languageColumns.append(", menu_name_").append(language).append(" TEXT, tips_").append(language).append(" TEXT");
        }
        db.execSQL("CREATE TABLE exercisedetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, routine_id INTEGER,"
                + " day_id INTEGER, exercise_id TEXT, reps TEXT, is_each_side_to_perform TEXT, sets TEXT,"
                + " time_perset TEXT, calorie_burn TEXT, resttime_perset TEXT, resttime_afterex TEXT,"
                + " order_id INTEGER, menu_name TEXT, tips TEXT, youtube_url TEXT, warnings TEXT, display_id TEXT,"
                + " visibility TEXT, for_date TEXT, menu_icon TEXT, day_name TEXT, record_status TEXT"
                + languageColumns + ")");
        // SQLiteOpenHelper runs onCreate inside a transaction, so an unreadable seed file rolls
        // back the new tables too, and the next open runs onCreate again.
        try (Reader reader = new InputStreamReader(context.getAssets().open("seed.json"), StandardCharsets.UTF_8)) {
            seed(db, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("assets/seed.json cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Categories go in first, so that their _id runs 1..N in order_id order; their exercises
     * follow with parent_id set to the category's menu_id. Each routine day then gets the four
     * stretches and the routine's exercises; a rest day gets none.
     */
    private void seed(SQLiteDatabase db, JsonObject data) {
        // Maps a tip key to an object of language tag to text; exercises look their tips up here
        // by their "tip" field.
        JsonObject tips = data.getAsJsonObject("tips");
        // Index of the catalogue by menu_id, used by the routine loop below to turn the day's
        // exercise ids into full exercise objects.
        JsonObject exercises = new JsonObject();
        // One counter runs across categories and exercises: with 3 categories, those get order_id
        // 1..3 and the first exercise gets 4.
        int order = 0;
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            ContentValues values = new ContentValues();
            values.put("menu_id", text(category, "menu_id"));
            values.put("menu_name", text(category, "name"));
            values.put("menu_icon", text(category, "icon"));
            values.put("order_id", ++order);
            values.put("parent_id", 0);
            db.insert("menudetails", null, values);
        }
        for (JsonElement element : data.getAsJsonArray("exercises")) {
            JsonObject exercise = element.getAsJsonObject();
            exercises.add(text(exercise, "menu_id"), exercise);
            boolean timed = exercise.get("timed").getAsBoolean();
            ContentValues values = new ContentValues();
            values.put("menu_id", text(exercise, "menu_id"));
            values.put("menu_name", text(exercise.getAsJsonObject("name"), "en"));
            values.put("tips", text(tips.getAsJsonObject(text(exercise, "tip")), "en"));
            values.put("youtube_url", text(exercise, "youtube"));
            values.put("warnings", "");
            // the add dialog shows the seconds counter for "2", the repetitions counter otherwise
            values.put("display_id", timed ? "2" : "1");
            values.put("menu_icon", text(exercise, "icon"));
            values.put("introduction", "");
            values.put("order_id", ++order);
            // The category is parsed as an int, so a value that is not a whole number throws
            // NumberFormatException and aborts seeding.
            values.put("parent_id", Integer.parseInt(text(exercise, "category")));
            values.put("is_each_side_to_perform", text(exercise, "each_side"));
            db.insert("menudetails", null, values);
        }
        JsonArray stretches = data.getAsJsonArray("stretches");
        for (JsonElement element : data.getAsJsonArray("routines")) {
            JsonObject routine = element.getAsJsonObject();
            int days = routine.get("days").getAsInt();
            // With no rest_every every day is a training day; with rest_every 7, days 7, 14 and so
            // on are rest days.
            int restEvery = routine.has("rest_every") ? routine.get("rest_every").getAsInt() : 0;
            for (int day = 1; day <= days; day++) {
                // Day ids run on from first_day_id: first_day_id 10 gives day 3 the id "12".
                String dayId = String.valueOf(routine.get("first_day_id").getAsInt() + day - 1);
                String dayName = "Day " + day;
                int count = 0;
                // A rest day inserts no exercises, so its count stays 0 and its daysdetails row
                // says "0" exercises.
                if (restEvery == 0 || day % restEvery != 0) {
                    JsonArray dayExercises = new JsonArray();
                    // Stretches are added first so they take the lowest order_id values of the
                    // day. LanguageTranslator drops the first four rows by order_id when
                    // stretching is skipped.
                    dayExercises.addAll(stretches);
                    dayExercises.addAll(routine.getAsJsonArray("exercises"));
                    for (JsonElement id : dayExercises) {
                        // An id missing from the catalogue gives a null exercise, and
                        // insertExercise then throws on it.
                        insertExercise(db, text(routine, "routine_id"), dayId, dayName, ++count,
                                exercises.getAsJsonObject(id.getAsString()), tips);
                    }
                }
                ContentValues values = new ContentValues();
                values.put("day_name", dayName);
                values.put("day_id", dayId);
                values.put("routine_id", text(routine, "routine_id"));
                // The count includes the stretches: 4 stretches plus 6 routine exercises store
                // "10".
                values.put("total_exercises", String.valueOf(count));
                values.put("break_day_complete_status", "");
                values.put("temp_total_exercises", String.valueOf(count));
                values.put("temp_completed_count", "0");
                db.insert("daysdetails", null, values);
            }
        }
    }

    private static void insertExercise(SQLiteDatabase db, String routineId, String dayId, String dayName, int order,
                                       JsonObject exercise, JsonObject tips) {
        boolean timed = exercise.get("timed").getAsBoolean();
        JsonObject names = exercise.getAsJsonObject("name");
        JsonObject tip = tips.getAsJsonObject(text(exercise, "tip"));
        ContentValues values = new ContentValues();
        values.put("routine_id", routineId);
        values.put("day_id", dayId);
        values.put("exercise_id", text(exercise, "menu_id"));
        // A timed exercise's amount is its seconds and a counted one's is its repetitions. A timed
        // amount of "30" stores reps "0" and time_perset "30".
        values.put("reps", timed ? "0" : text(exercise, "amount"));
        values.put("is_each_side_to_perform", text(exercise, "each_side"));
        values.put("sets", "1");
        values.put("time_perset", timed ? text(exercise, "amount") : "0");
        values.put("calorie_burn", text(exercise, "calorie"));
        values.put("resttime_perset", "0");
        values.put("resttime_afterex", "0");
        values.put("order_id", order);
        values.put("menu_name", text(names, "en"));
        values.put("tips", text(tip, "en"));
        values.put("youtube_url", text(exercise, "youtube"));
        values.put("warnings", "");
        // "1" plays the exercise for time_perset seconds, anything else counts repetitions
        values.put("display_id", timed ? "1" : "2");
        values.put("visibility", "true");
        values.put("for_date", "");
        values.put("menu_icon", text(exercise, "icon"));
        values.put("day_name", dayName);
        values.put("record_status", "active");
        // Every tag must be present in both the exercise's name object and its tip object, or text
        // throws.
        for (String language : LANGUAGES) {
            values.put("menu_name_" + language, text(names, language));
            values.put("tips_" + language, text(tip, language));
        }
        db.insert("exercisedetails", null, values);
    }

    private static String text(JsonObject object, String key) {
        // A missing key makes get return null, so getAsString throws a NullPointerException. Every
        // seed field is therefore required.
        return object.get(key).getAsString();
    }
}
