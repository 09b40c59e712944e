/*
 * Feeds a list of exercise entries into a RecyclerView. onCreateViewHolder inflates item_exercise
 * and caches its views in an ExerciseViewHolder. onBindViewHolder fills in the name, the icon and
 * a time or repetition label for the entry at that position. Each bind also wires four listeners
 * that carry this adapter and the position, so ExerciseClickListener can later read the entry back
 * from exercises and pass it to whichever of the three public listener fields is set.
 * removeExercise drops every entry whose detail id matches and notifies the view.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevia.components.R;
import com.ixlevia.components.model.ExerciseDetails;

import java.util.ArrayList;
import java.util.LinkedList;

import storage.LanguageTranslator;
import app.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ExerciseAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The three listener fields start null and are set from outside; ExerciseClickListener ignores
     * a tap whose listener is still null.
     */
    public ExerciseRowListener exerciseListener;
    public OnExerciseSelectListener selectListener;
    public OnExerciseMenuListener menuListener;
    /**
     * Every read casts the entries to ExerciseDetails, so that is the only type the list may hold;
     * the constructor keeps the caller's list itself rather than a copy.
     */
    public LinkedList exercises;
    public final AppCompatActivity context;

    public ExerciseAdapter(AppCompatActivity activity, LinkedList exercises) {
        new ArrayList();
        this.exercises = exercises;
        this.context = activity;
        new LanguageTranslator(activity);
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows, and exercises must not be null here.
        return this.exercises.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof ExerciseViewHolder) {
            ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;
            ExerciseDetails exerciseDetails = (ExerciseDetails) this.exercises.get(position);
            TextView textView = exerciseViewHolder.title;
            AppCompatActivity activity = this.context;
            textView.setText(AppUtils.getLocalizedMenuName(activity, exerciseDetails));
            String icon = exerciseDetails.menuIcon;
            AppUtils.loadImage(activity, exerciseViewHolder.icon, icon);
            // Timed exercises show minutes:seconds, the others a repetition count
            if (exerciseDetails.displayId.equalsIgnoreCase("1")) {
                // timePerset must hold whole seconds as digits, or parseInt throws
                // NumberFormatException. For 150 seconds, minutes = (150 % 3600) / 60 = 2 and
                // seconds = 30, giving "2:30"; for 45 seconds minutes is 0, so the branch below
                // yields "00:45".
                int secondsPerSet = Integer.parseInt(exerciseDetails.timePerset);
                int minutes = (secondsPerSet % 3600) / 60;
                int seconds = secondsPerSet % 60;
                if (minutes == 0) {
                    exerciseViewHolder.description.setText("0" + minutes + ":" + seconds);
                } else {
                    exerciseViewHolder.description.setText(minutes + ":" + seconds);
                }
            } else {
                // For reps "12" the label reads "x12".
                exerciseViewHolder.description.setText("x" + exerciseDetails.reps);
            }
            // The position is fixed when the row is bound; codes 0, 1 and 2 send the row, add and
            // delete taps to the row, select and menu listeners.
            exerciseViewHolder.rowBackground.setOnClickListener(new ExerciseClickListener(this, position, 0));
            exerciseViewHolder.addButton.setOnClickListener(new ExerciseClickListener(this, position, 1));
            exerciseViewHolder.deleteButton.setOnClickListener(new ExerciseClickListener(this, position, 2));
            // The drag handle gets a type 0 touch listener on this adapter, which returns false
            // and so leaves the touch unconsumed.
            exerciseViewHolder.handle.setOnTouchListener(new ItemTouchListener(this, exerciseViewHolder));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exercise, viewGroup, false);
        ExerciseViewHolder exerciseViewHolder = new ExerciseViewHolder(inflate);
        exerciseViewHolder.icon = inflate.findViewById(R.id.exercise_icon);
        exerciseViewHolder.title = inflate.findViewById(R.id.exercise_title);
        exerciseViewHolder.handle = inflate.findViewById(R.id.drag_handle);
        // Row taps are attached to the view with id top_divider.
        exerciseViewHolder.rowBackground = inflate.findViewById(R.id.top_divider);
        exerciseViewHolder.description = inflate.findViewById(R.id.exercise_description);
        exerciseViewHolder.addButton = inflate.findViewById(R.id.add_exercise_button);
        exerciseViewHolder.deleteButton = inflate.findViewById(R.id.delete_exercise_button);
        return exerciseViewHolder;
    }

    /**
     * Removes every entry whose getExDetailsId equals the argument's, not just the first; an entry
     * with a null id throws NullPointerException when compared.
     */
    public final void removeExercise(ExerciseDetails exerciseDetails) {
        for (int i = 0; i < this.exercises.size(); i++) {
            if (((ExerciseDetails) this.exercises.get(i)).getExDetailsId().equals(exerciseDetails.getExDetailsId())) {
                this.exercises.remove(i);
                // Reporting the change makes the RecyclerView rebind its rows, so the click
                // listeners get the shifted positions.
                notifyItemRemoved(i);
                notifyDataSetChanged();
                // The next entry has moved into place i, so it is checked next.
                i--;
            }
        }
    }
}
