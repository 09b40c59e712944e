/*
 * Lets the user drag exercise rows into a new order on one of two screens, chosen by mode: 0 means
 * ExercisesList and any other value means CustomExercisesAddedList. While a row is dragged, g
 * swaps rows in the adapter, keeps the first start position and updates the latest target. When
 * the row is dropped, clearView writes new order values for every row between those two positions
 * through the screen's databaseHelper. It then reloads the screen's list from the database and
 * gives the adapter a copy. fromPosition and toPosition carry state across these calls and go back
 * to -1 after each drop.
 */
package app.exercises;

import app.ui.adapters.ExerciseAdapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.model.ExerciseDetails;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import v0.o_2;

public  final class ExerciseReorderCallback extends o_2 {
    /**
     * Chooses the screen class that activity is cast to, so a mode that does not match the
     * activity passed in throws ClassCastException when the first row moves.
     */
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * -1 means no drag is in progress; fromPosition is kept from the first move of a drag, and
     * toPosition follows each later move.
     */
    public int fromPosition, toPosition;

    public ExerciseReorderCallback(AppCompatActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
        a = -1;
        fromPosition = -1;
        toPosition = -1;
    }

    // Drag in all four directions, no swipe.
    @Override
    public int d() {
        // The mode does not change the drag flags returned.
        switch (mode){
            case 0: return 983055;
            default: return 983055;
        }
    }

    @Override
    public void g(ViewHolder viewHolder, ViewHolder target) {
        switch (mode) {
            case 0: {
                final int fromPos = viewHolder.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                // Only the first move of a drag sets fromPosition, because each move swaps the row
                // one step further and starts from its new position.
                if (fromPosition == -1) {
                    fromPosition = fromPos;
                }
                toPosition = toPos;
                ExerciseAdapter adapter = ((ExercisesList) activity).exercisesAdapter;
                Log.e("sdd", "--------------------------------------");
                // The row follows the finger through swaps of the two positions, and
                // notifyItemMoved animates each swap without rebinding the whole list.
                Collections.swap(adapter.exercises, fromPos, toPos);
                adapter.notifyItemMoved(fromPos, toPos);
                return;
            }
            default: {
                final int fromPos = viewHolder.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                if (fromPosition == -1) {
                    fromPosition = fromPos;
                }
                toPosition = toPos;
                // Same as mode 0, but it works on the custom list's adapter.
                ExerciseAdapter adapter = ((CustomExercisesAddedList) activity).exercisesAdapter;
                Log.e("sdd", "--------------------------------------");
                Collections.swap(adapter.exercises, fromPos, toPos);
                adapter.notifyItemMoved(fromPos, toPos);
            }
        }
    }

    // After a drag ends, shift the stored order values between the two positions and reload the list.
    @Override
    public void clearView(RecyclerView view, ViewHolder viewHolder) {
        switch (mode) {
            case 0: {
                super.clearView(view, viewHolder);
                // Either value can still be -1 when a row is picked up and dropped without moving,
                // and then nothing is saved.
                if (toPosition != -1 && fromPosition != -1) {
                    // Dropping a row back where it started changes no order values.
                    if (fromPosition != toPosition) {
                        ExercisesList screen = (ExercisesList) activity;
                        // Example for a drag from 0 to 2 with orders 10, 20, 30: fromOrder is 30,
                        // rows 2 and 1 take 20 and 10, and row 0 takes 30. Long.parseLong throws
                        // if an order string is not a decimal number.
                        long fromOrder = Long.parseLong(screen.exercises.get(toPosition).getOrder());
                        if (fromPosition < toPosition) {
                            for (int i = toPosition; i > fromPosition; --i) {
                                ExerciseDetails row = screen.exercises.get(i);
                                ExerciseDetails prev = screen.exercises.get(i - 1);
                                long toOrder = Long.parseLong(prev.getOrder());
                                row.setOrder(Long.toString(toOrder));
                                screen.databaseHelper.updateOrder(toOrder, row.getExDetailsId());
                            }
                        } else {
                            // Upward drag example, from 2 to 0 with orders 10, 20, 30: fromOrder
                            // is 10, row 0 takes 20, row 1 takes 30, and row 2 then takes 10.
                            for (int i = toPosition; i < fromPosition; ++i) {
                                ExerciseDetails row = screen.exercises.get(i);
                                ExerciseDetails next = screen.exercises.get(i + 1);
                                long toOrder = Long.parseLong(next.getOrder());
                                row.setOrder(Long.toString(toOrder));
                                screen.databaseHelper.updateOrder(toOrder, row.getExDetailsId());
                            }
                        }
                        // This step must come last, because fromOrder was captured before the
                        // loops overwrote the row at toPosition.
                        ExerciseDetails moved = screen.exercises.get(fromPosition);
                        moved.setOrder(Long.toString(fromOrder));
                        screen.databaseHelper.updateOrder(fromOrder, moved.getExDetailsId());
                        // The stretching flag picks the query for the reload, and "yes" is matched
                        // in any letter case; the reloaded list replaces the in-memory one, which
                        // holds the orders written above.
                        if (screen.stretching.equalsIgnoreCase("yes"))
                            screen.exercises = screen.databaseHelper.getStretchingExercises(screen.routineId, screen.dayId);
                        else
                            screen.exercises = screen.databaseHelper.getExercisesWithoutStretching(screen.routineId, screen.dayId);
                        ExerciseAdapter adapter = screen.exercisesAdapter;
                        // The adapter gets a fresh LinkedList copy, so it no longer shares a list
                        // with screen.exercises.
                        adapter.exercises = new LinkedList<>();
                        adapter.exercises.addAll(screen.exercises);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both positions are reset in every case, including a drop that saved nothing, so
                // the next drag records a new start position.
                toPosition = -1;
                fromPosition = -1;
                break;
            }
            default: {
                super.clearView(view, viewHolder);
                if (toPosition != -1 && fromPosition != -1) {
                    if (fromPosition != toPosition) {
                        // Same order shifting as mode 0, but on the custom list screen and its
                        // database helper.
                        CustomExercisesAddedList screen = (CustomExercisesAddedList) activity;
                        long fromOrder = Long.parseLong(screen.exercises.get(toPosition).getOrder());
                        if (fromPosition < toPosition) {
                            for (int i = toPosition; i > fromPosition; --i) {
                                ExerciseDetails row = screen.exercises.get(i);
                                ExerciseDetails prev = screen.exercises.get(i - 1);
                                long toOrder = Long.parseLong(prev.getOrder());
                                row.setOrder(Long.toString(toOrder));
                                screen.databaseHelper.updateOrder(toOrder, row.getExDetailsId());
                            }
                        } else {
                            for (int i = toPosition; i < fromPosition; ++i) {
                                ExerciseDetails row = screen.exercises.get(i);
                                ExerciseDetails next = screen.exercises.get(i + 1);
                                long toOrder = Long.parseLong(next.getOrder());
                                row.setOrder(Long.toString(toOrder));
                                screen.databaseHelper.updateOrder(toOrder, row.getExDetailsId());
                            }
                        }
                        ExerciseDetails moved = screen.exercises.get(fromPosition);
                        moved.setOrder(Long.toString(fromOrder));
                        screen.databaseHelper.updateOrder(fromOrder, moved.getExDetailsId());
                        // Unlike mode 0, this branch always reloads with getStretchingExercises
                        // and does not check a stretching flag.
                        screen.exercises = screen.databaseHelper.getStretchingExercises(screen.routineId, screen.dayId);
                        ExerciseAdapter adapter = screen.exercisesAdapter;
                        adapter.exercises = new LinkedList<>();
                        adapter.exercises.addAll(screen.exercises);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The reset ends the drag, the same as in mode 0.
                toPosition = -1;
                fromPosition = -1;
                break;
            }
        }
    }
}
