package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.ixlevia.components.R;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.MusicDetails;

import actions.ActionListener;
import app.bmi.NoStretchingFragment;
import app.bmi.WorkoutListFragment;
import app.database.SchemaDao;
import app.ui.adapters.DayAdapter;
import app.ui.adapters.MusicAdapter;
import handlers.MenuItemHandler;

/**
 * Item handler of two row menus (app code, despite the package name); kind picks which.
 * 8: the "more" menu of a custom day (adapter is the DayAdapter, data its DaysDetails): rename or
 * delete the day.
 * 9: the menu of a row of the other-music list (adapter is the MusicAdapter, data its
 * MusicDetails): add the track to the favourites.
 */
public final class RowMenuItemHandler implements PopupMenu.OnMenuItemClickListener {

    public final Object adapter;
    public final View anchor;
    public final Object data;
    public final int kind;

    public RowMenuItemHandler(Object adapter, View anchor, Object data, int kind) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 8: {
                DaysDetails day = (DaysDetails) this.data;
                WorkoutListFragment fragment = (WorkoutListFragment) ((DayAdapter) this.adapter).dialogHelper.host;
                if (item.getItemId() == R.id.custom_day_rename) {
                    renameDay(fragment, day);
                    return true;
                }
                if (item.getItemId() == R.id.custom_day_delete) {
                    deleteDay(fragment, day);
                    return true;
                }
                return false;
            }
            default: {
                if (item.getItemId() != R.id.music_add_favourite) {
                    return false;
                }
                MusicAdapter musicAdapter = (MusicAdapter) this.adapter;
                MusicDetails music = (MusicDetails) this.data;
                NoStretchingFragment fragment = (NoStretchingFragment) ((ActionListener) musicAdapter.menuActions).host;
                fragment.songs = MenuItemHandler.setFavourite(musicAdapter, fragment.repository, music, "yes");
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.music_added_favourite), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }

    /** Asks for the new name (the current one prefilled); a blank answer keeps the old name. */
    private static void renameDay(final WorkoutListFragment fragment, final DaysDetails day) {
        Context context = fragment.requireContext();
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(day.dayName);
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(R.string.custom_day_rename)
                .setView(input)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (name.isEmpty()) {
                        return;
                    }
                    SchemaDao dao = fragment.daysDb;
                    dao.db.execSQL("UPDATE daysdetails SET day_name = ? WHERE _id = ?", new Object[]{name, day.dId});
                    dao.db.execSQL("UPDATE exercisedetails SET day_name = ? WHERE routine_id = ? AND day_id = ?",
                            new Object[]{name, day.routineId, day.dayId});
                    reload(fragment);
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /** After a confirmation, removes the day and the exercises added to it. */
    private static void deleteDay(final WorkoutListFragment fragment, final DaysDetails day) {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.custom_day_delete)
                .setMessage(fragment.getString(R.string.custom_day_delete_question, day.dayName))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    SchemaDao dao = fragment.daysDb;
                    dao.db.execSQL("DELETE FROM exercisedetails WHERE routine_id = ? AND day_id = ?",
                            new Object[]{day.routineId, day.dayId});
                    dao.db.execSQL("DELETE FROM daysdetails WHERE _id = ?", new Object[]{day.dId});
                    reload(fragment);
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    /** Reloads the custom routine's days into the list, as adding a day does. */
    private static void reload(WorkoutListFragment fragment) {
        fragment.workouts = fragment.daysDb.getDaysByRoutine("1000000");
        fragment.updateEmptyState();
        fragment.workoutAdapter.setItems(fragment.workouts);
    }
}
