package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlevia.components.model.ExerciseDetails;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Reads the exercises of a routine day from exercisedetails, keeps their order, and gives an
 * exercise's name in the chosen language.
 */
public class LanguageTranslator {

    /** A day's first four exercises, by order_id, are its stretches. */
    private static final String STRETCHES_SKIPPED = "order_id ASC LIMIT 4,10000000";
    private static final String ACTIVE_DAY = "routine_id = ? AND day_id = ? AND record_status = 'active'";

    public SQLiteDatabase database;
    public String routineId;
    public String dayId;

    public LanguageTranslator(Context context) {
        database = new DatabaseHelper(context).getWritableDatabase();
    }

    /** Every active exercise of the day, stretches included, by order_id. */
    public LinkedList<ExerciseDetails> getExercises(String routineId, String dayId) {
        return read(ACTIVE_DAY, new String[]{routineId, dayId}, "order_id ASC");
    }

    public LinkedList<ExerciseDetails> getStretchingExercises(String routineId, String dayId) {
        return getExercises(routineId, dayId);
    }

    /** The day's active exercises without its first four, the stretches. */
    public LinkedList<ExerciseDetails> getExercisesWithoutStretching(String routineId, String dayId) {
        return read(ACTIVE_DAY, new String[]{routineId, dayId}, STRETCHES_SKIPPED);
    }

    public LinkedList<ExerciseDetails> getExerciseById(String id) {
        return read("_id = ?", new String[]{id}, null);
    }

    public void updateOrder(long order, Long exDetailsId) {
        ContentValues values = new ContentValues();
        values.put("order_id", order);
        database.update("exercisedetails", values, "_id = ?", new String[]{String.valueOf(exDetailsId)});
    }

    /** Remembers the routine day that the screen is about to open, as stored in ID_STORAGE. */
    public void selectRoutineDay(String routineId, String dayId) {
        this.routineId = routineId;
        this.dayId = dayId;
    }

    /**
     * The exercise's name in the language with that tag; English, an unknown tag or an exercise
     * without a name in that language gives the catalogue's (English) name.
     */
    public String getMenuName(String language, String menuId) {
        if (Arrays.asList(DatabaseHelper.LANGUAGES).contains(language)) {
            try (Cursor cursor = database.query("exercisedetails", new String[]{"menu_name_" + language},
                    "exercise_id = ?", new String[]{menuId}, null, null, null, "1")) {
                if (cursor.moveToFirst() && cursor.getString(0) != null && !cursor.getString(0).isEmpty()) {
                    return cursor.getString(0);
                }
            }
        }
        try (Cursor cursor = database.query("menudetails", new String[]{"menu_name"}, "menu_id = ?",
                new String[]{menuId}, null, null, null, "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    private LinkedList<ExerciseDetails> read(String selection, String[] args, String orderBy) {
        LinkedList<ExerciseDetails> exercises = new LinkedList<>();
        try (Cursor cursor = database.query("exercisedetails", COLUMNS, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                String[] v = new String[COLUMNS.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = cursor.getString(i);
                }
                exercises.add(new ExerciseDetails(cursor.getLong(0), v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21],
                        v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47], v[48], v[49], v[50], v[51], v[52], v[53], v[54], v[55]));
            }
        }
        return exercises;
    }

    /** The columns in the order of ExerciseDetails' full constructor. */
    private static final String[] COLUMNS = columns();

    private static String[] columns() {
        String[] fixed = {"_id", "routine_id", "day_id", "exercise_id", "reps", "is_each_side_to_perform", "sets",
                "time_perset", "calorie_burn", "resttime_perset", "resttime_afterex", "order_id", "menu_name", "tips",
                "youtube_url", "warnings", "display_id", "visibility", "for_date", "menu_icon", "day_name", "record_status"};
        String[] all = Arrays.copyOf(fixed, fixed.length + 2 * DatabaseHelper.LANGUAGES.length);
        for (int i = 0; i < DatabaseHelper.LANGUAGES.length; i++) {
            all[fixed.length + 2 * i] = "menu_name_" + DatabaseHelper.LANGUAGES[i];
            all[fixed.length + 2 * i + 1] = "tips_" + DatabaseHelper.LANGUAGES[i];
        }
        return all;
    }
}
