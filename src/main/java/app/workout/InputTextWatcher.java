/*
 * Reacts to finished text edits in three places, chosen by mode. Modes 0 and 1 watch the pound and
 * kilogram weight fields of the workout summary screen. Each valid entry becomes today's weight in
 * pounds, stored in weightdetails through weightSource. For positive weights, BMI is then redrawn
 * and the recent-weights list reloaded. Any other mode filters the exercise menu list by the typed
 * text. Only afterTextChanged does work; the other two callbacks are empty.
 */
package app.workout;

import app.database.SchemaDao;

import app.ui.adapters.MenuAdapter;
import app.ui.adapters.ReportAdapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.MenuExerciseDetails;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public final class InputTextWatcher implements TextWatcher {

    public final AppCompatActivity activity;
    /**
     * 0 is the pound field, 1 is the kilogram field, and any other value is the menu search. The
     * activity must be of the matching class, since each branch casts it.
     */
    public final int mode;
    public InputTextWatcher(AppCompatActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        switch (mode){
            case 0:
                WorkoutSummaryActivity ctx = (WorkoutSummaryActivity) activity;
                // Empty input, and text that is not yet a number (such as a lone "."), is ignored.
                if (ctx.lbInput.getText().toString() != null && !ctx.lbInput.getText().toString().equalsIgnoreCase("")) {
                    double kg;
                    try {
                        // The parse only checks that the text is a number. What gets stored is the
                        // text exactly as typed, already in pounds.
                        kg = Double.parseDouble(ctx.lbInput.getText().toString()) * 0.453592;
                    } catch (NumberFormatException e) {
                        break;
                    }
                    ctx.weightLbs = ctx.lbInput.getText().toString();
                    // The date string is the per-day key, so there is one row per local calendar
                    // day. After the first insert, each keystroke rewrites today's row: typing 150
                    // writes 1, then 15, then 150.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String date = df.format(new Date());
                    if (ctx.weightSource.hasWeightOnDate(date)) {
                        ctx.weightSource.updateWeight(System.currentTimeMillis()
                                , (ctx.weightLbs), date);
                    } else {
                        ctx.weightSource.insertWeight(System.currentTimeMillis(),
                                (ctx.weightLbs), date);
                    }

                    // A value of 0 is still saved, but it does not refresh BMI or the history
                    // list.
                    if (Float.parseFloat(ctx.weightLbs) > 0) {
                        WorkoutSummaryActivity.calculateBmi(ctx);
                        WorkoutSummaryActivity.showBmi(ctx, WorkoutSummaryActivity.calculateBmi(ctx));
                        LinkedList recentWeights = ctx.weightSource.getRecentWeights();
                        ReportAdapter adapter = ctx.weightHistoryAdapter;
                        // The adapter gets a fresh list filled with the latest recent weights,
                        // then is told to redraw.
                        adapter.items = new LinkedList<>();
                        adapter.items.clear();
                        adapter.items.addAll(recentWeights);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                final WorkoutSummaryActivity ctx1 = (WorkoutSummaryActivity) activity;
                if (ctx1.kgInput.getText().toString() != null && !ctx1.kgInput.getText().toString().equalsIgnoreCase("")) {
                    // Weight is always stored in pounds, as the full double text. For example, 70
                    // kg becomes 154.3234 lb.
                    // Text that is not yet a number (such as a lone ".") is ignored, like empty input.
                    double lb;
                    try {
                        lb = Double.parseDouble(ctx1.kgInput.getText().toString())*2.20462;
                    } catch (NumberFormatException e) {
                        break;
                    }
                    ctx1.weightLbs = String.valueOf(lb);
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String date = df.format(new Date());
                    // Here today's row is updated with SQL built from the pound string and the
                    // date. The pound field uses updateWeight instead.
                    if (ctx1.weightSource.hasWeightOnDate(date)) {
                        SchemaDao dao = ctx1.weightSource;
                        String query = "UPDATE weightdetails SET weight_lb=" + ctx1.weightLbs
                                + " WHERE weight_date ='" + date + "'";
                        dao.db.execSQL(query);
                    } else {
                        ctx1.weightSource.insertWeight(System.currentTimeMillis(),
                                (ctx1.weightLbs), date);
                    }

                    if (Float.parseFloat(ctx1.weightLbs) > 0) {
                        WorkoutSummaryActivity.calculateBmi(ctx1);
                        WorkoutSummaryActivity.showBmi(ctx1, WorkoutSummaryActivity.calculateBmi(ctx1));
                        LinkedList recentWeights = ctx1.weightSource.getRecentWeights();
                        ReportAdapter adapter = ctx1.weightHistoryAdapter;
                        adapter.items = new LinkedList<>();
                        adapter.items.clear();
                        adapter.items.addAll(recentWeights);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                AllMenuExercisesList act = (AllMenuExercisesList) activity;
                // Any search text marks the clear button selected and resets every category button
                // to its default background.
                act.clearSearchButton.setBackground(ContextCompat.getDrawable(act.getApplicationContext(), R.drawable.clear_exercise_selected_bg));
                for (Button b: act.menuButtons) {
                    b.setBackground(ContextCompat.getDrawable(act.getApplicationContext(), R.drawable.category_exercise_button_default_bg));
                }

                String searchQuery = editable.toString();
                LinkedList<MenuExerciseDetails> filteredList = new LinkedList<>();

                // Matching is a case-insensitive substring test over all menu exercises. Exercises
                // with no name never match, and an empty query matches every named one. For
                // example, "pus" matches "Push Up".
                for (MenuExerciseDetails exercise : act.menuDao.getMenuExercises()) {
                    if (exercise.getMenuName() != null && exercise.getMenuName().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredList.add(exercise);
                    }
                }
                MenuAdapter menuAdapter = act.menuAdapter;
                // The query is handed to the adapter together with the filtered items.
                menuAdapter.searchQuery = searchQuery;
                menuAdapter.items = new LinkedList<>();
                menuAdapter.items.addAll(filteredList);
                menuAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
