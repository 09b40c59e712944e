/*
 * Handles five kinds of click, chosen by the selector: 0 reloads the custom-menu exercise list
 * from the menudetails table for one menu id, 1 opens the add dialog for a menu exercise, 2 opens
 * a report entry's exercise list, and 3 and any other value play a music track. Each branch casts
 * holder to the type it needs, so a listener built with a holder of the wrong type fails with
 * ClassCastException on click. Branches 1 to 4 reach their screen through a callback stored on the
 * adapter and do nothing when that callback is null.
 */
package listeners;

import androidx.core.content.ContextCompat;
import actions.ActionListener;
import app.bmi.NoStretchingFragment;
import app.bmi.StepClickListener;
import app.bmi.YesStretchingFragment;
import app.database.SchemaDao;
import events.DateChangeListener;
import truehd.DayScheduleHelper;
import app.ui.adapters.MenuAdapter;
import app.ui.adapters.MusicAdapter;
import app.ui.adapters.ReportAdapter;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.Ur;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.MenuExerciseDetails;
import com.ixlevia.components.model.MusicDetails;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Click handler shared by several lists; the selector picks the action and
 * the holder is the screen or adapter it works on.
 */
public final class ClickActionListener implements android.view.View.OnClickListener {

    /**
     * Cast per branch: AllMenuExercisesList for 0, MenuAdapter for 1, ReportAdapter for 2,
     * MusicAdapter for 3 and above.
     */
    public final Object holder;
    /**
     * Index into the holder's list; branch 0 treats it as one-based, all other branches as
     * zero-based.
     */
    public final int position;
    public final int selector;

    public ClickActionListener(int position, int selector, Object holder) {
        this.selector = selector;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                AllMenuExercisesList allMenuExercisesList = (AllMenuExercisesList) this.holder;
                // Position is one-based here: a listener built with position 1 reads menuIds index
                // 0, and position 0 would throw IndexOutOfBoundsException.
                String menuId = (String) allMenuExercisesList.menuIds.get(this.position - 1);
                SchemaDao dao = allMenuExercisesList.menuDao;
                // The id must be numeric, or parseInt throws NumberFormatException before the list
                // or any button changes.
                int parentId = Integer.parseInt(menuId);
                LinkedList exercises = new LinkedList();
                // Rows are sorted by order_id ascending, and the selection is produced by Ur.j
                // from parentId.
                Cursor cursor = dao.db.query("menudetails", dao.columns, Ur.j(parentId, "parent_id = "), new String[0], "", null, "order_id ASC");
                // A null cursor leaves the list empty, so the adapter below is cleared rather than
                // left showing the old rows.
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        exercises.add(SchemaDao.toMenuExercise(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // The screen and the adapter end up with separate lists, because the adapter
                // copies the rows into a fresh LinkedList, so adding or removing in one leaves the
                // other unchanged.
                allMenuExercisesList.exerciseItems = exercises;
                MenuAdapter menuAdapter = allMenuExercisesList.menuAdapter;
                (menuAdapter.items = new LinkedList<>()).addAll(exercises);
                menuAdapter.notifyDataSetChanged();
                // The clear-search button loses its selected look; MenuActionListener selector 0
                // does the reverse, highlighting it and resetting every menu button.
                allMenuExercisesList.clearSearchButton.setBackground(ContextCompat.getDrawable(allMenuExercisesList.getApplicationContext(), R.drawable.custom_button_default_bgb));
                Iterator it = allMenuExercisesList.menuButtons.iterator();
                while (it.hasNext()) {
                    View menuButton = (View) it.next();
                    // Buttons are compared by identity with the clicked view, so only the tapped
                    // menu button gets the selected background and the rest are reset.
                    if (menuButton == view) {
                        menuButton.setBackground(ContextCompat.getDrawable(allMenuExercisesList.getApplicationContext(), R.drawable.button_menu_selected_bg));
                    } else {
                        menuButton.setBackground(ContextCompat.getDrawable(allMenuExercisesList.getApplicationContext(), R.drawable.custom_button_default_bgb));
                    }
                }
                return;
            }
            case 1: {
                MenuAdapter menuAdapter = (MenuAdapter) this.holder;
                DateChangeListener listener = menuAdapter.listener;
                // With no listener there is no screen to host the dialog, so the click does
                // nothing.
                if (listener != null) {
                    // Position is zero-based here, unlike branch 0.
                    MenuExerciseDetails menuExercise = (MenuExerciseDetails) menuAdapter.items.get(this.position);
                    AllMenuExercisesList allMenuExercisesList = (AllMenuExercisesList) listener.host;
                    allMenuExercisesList.hideKeyboard();
                    Dialog dialog = new Dialog(allMenuExercisesList);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_custom_menactivity);
                    dialog.setCancelable(true);
                    // The size parameters are copied from the dialog window before show, set to
                    // wrap content, and written back to the window only after show.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    ImageView imageView = dialog.findViewById(R.id.imageViewMenu);
                    TextView textView = dialog.findViewById(R.id.textTitleMenu);
                    LinearLayout iconLayout = dialog.findViewById(R.id.linearMenuIcon);
                    LinearLayout photoLayout = dialog.findViewById(R.id.linearPhotoMenuIcon);
                    TextView stepCountView = dialog.findViewById(R.id.textStepCountValue);
                    // A displayId of "2" shows the photo layout and hides the icon layout; any
                    // other value, such as "02", does the reverse.
                    if (menuExercise.displayId.equalsIgnoreCase("2")) {
                        iconLayout.setVisibility(View.GONE);
                        photoLayout.setVisibility(View.VISIBLE);
                    } else {
                        iconLayout.setVisibility(View.VISIBLE);
                        photoLayout.setVisibility(View.GONE);
                    }
                    // Falls back to an empty string when no language is stored; it is passed with
                    // menuId to getMenuName and on to StepClickListener.
                    String language = allMenuExercisesList.getApplicationContext().getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).getString("language", "");
                    AppUtils.loadImage(allMenuExercisesList.getApplicationContext(), imageView, menuExercise.menuIcon);
                    textView.setText(allMenuExercisesList.databaseHelper.getMenuName(language, menuExercise.menuId));
                    // The step and seconds views are stored on the screen so that
                    // MenuActionListener selectors 2 to 5 can read and change them; each new
                    // dialog replaces the previous dialog's views.
                    allMenuExercisesList.stepCountView = dialog.findViewById(R.id.textStepCountValue);
                    // Plain clicks: step minus uses selector 2, step plus 3, seconds minus 4,
                    // seconds plus 5.
                    dialog.findViewById(R.id.imageBtnStepMinus).setOnClickListener(new MenuActionListener(allMenuExercisesList, 2));
                    dialog.findViewById(R.id.imageBtnStepPlus).setOnClickListener(new MenuActionListener(allMenuExercisesList, 3));
                    allMenuExercisesList.secondsCountView = dialog.findViewById(R.id.textplanksecs);
                    dialog.findViewById(R.id.imageBtnsecselection).setOnClickListener(new MenuActionListener(allMenuExercisesList, 4));
                    dialog.findViewById(R.id.imageBtnpluesselection).setOnClickListener(new MenuActionListener(allMenuExercisesList, 5));
                    AppCompatButton cancelButton = dialog.findViewById(R.id.textCancelMenu);
                    dialog.findViewById(R.id.textAddMenu).setOnClickListener(new StepClickListener(allMenuExercisesList, stepCountView, menuExercise, dialog, iconLayout, photoLayout, language));
                    // Each counter button also gets a long-press and touch pair with matching
                    // selectors, 0 step plus, 1 step minus, 2 seconds plus, 3 seconds minus: the
                    // long press sets the counting flags and posts a task, and the touch listener
                    // clears them on release.
                    dialog.findViewById(R.id.imageBtnStepPlus).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList, 0));
                    dialog.findViewById(R.id.imageBtnStepPlus).setOnTouchListener(new MenuTouchListener(allMenuExercisesList, 0));
                    dialog.findViewById(R.id.imageBtnStepMinus).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList, 1));
                    dialog.findViewById(R.id.imageBtnStepMinus).setOnTouchListener(new MenuTouchListener(allMenuExercisesList, 1));
                    dialog.findViewById(R.id.imageBtnpluesselection).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList, 2));
                    dialog.findViewById(R.id.imageBtnpluesselection).setOnTouchListener(new MenuTouchListener(allMenuExercisesList, 2));
                    dialog.findViewById(R.id.imageBtnsecselection).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList, 3));
                    dialog.findViewById(R.id.imageBtnsecselection).setOnTouchListener(new MenuTouchListener(allMenuExercisesList, 3));
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // Any dismissal, whether by cancel, back or the add button, resets
                    // counterValue to 10.
                    dialog.setOnDismissListener(new ObjectDismissListener(allMenuExercisesList, 0));
                    return;
                }
                return;
            }
            case 2: {
                ReportAdapter reportAdapter = (ReportAdapter) this.holder;
                // The adapter's weightUnit field holds the click callback here; it is cast to
                // ActionListener and its host must be a ReportsActivity.
                ActionListener actionListener = (ActionListener) reportAdapter.weightUnit;
                if (actionListener != null) {
                    ActivityHistoryDetails activityHistoryDetails = (ActivityHistoryDetails) reportAdapter.items.get(this.position);
                    ReportsActivity reportsActivity = (ReportsActivity) actionListener.host;
                    // The chosen entry's routineId, workoutName (stored under "type") and dayId go
                    // into ID_STORAGE before the next screen starts.
                    SharedPreferences.Editor editor = reportsActivity.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
                    editor.putString("routineId", activityHistoryDetails.routineId);
                    editor.putString("type", activityHistoryDetails.workoutName);
                    editor.putString("dayId", activityHistoryDetails.dayId);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a screen started next that reads ID_STORAGE already sees the
                    // new values.
                    editor.apply();
                    reportsActivity.startActivity(new Intent(reportsActivity.getApplicationContext(), ExercisesList.class));
                    return;
                }
                return;
            }
            case 3: {
                MusicAdapter musicAdapter = (MusicAdapter) this.holder;
                DayScheduleHelper musicCallback = (DayScheduleHelper) musicAdapter.rowClickHelper;
                if (musicCallback != null) {
                    MusicDetails musicInfo = (MusicDetails) musicAdapter.items.get(this.position);
                    // Branch 3 needs a YesStretchingFragment host; the default branch is the same
                    // apart from a NoStretchingFragment host, so a listener with the wrong
                    // selector fails with ClassCastException.
                    YesStretchingFragment fragment = (YesStretchingFragment) musicCallback.host;
                    // The result of q() is both the Toast context and, once cast, the
                    // PlayerMusicTabs that plays the track, so it must be of that type; the toast
                    // shows the title and playback also gets the file name.
                    Toast.makeText(fragment.q(), "Playing " + musicInfo.musicFileTitle, Toast.LENGTH_SHORT).show();
                    ((PlayerMusicTabs) fragment.q()).playTrack(musicInfo.musicFileName, musicInfo.musicFileTitle);
                    return;
                }
                return;
            }
            default: {
                MusicAdapter musicAdapter = (MusicAdapter) this.holder;
                DayScheduleHelper musicCallback = (DayScheduleHelper) musicAdapter.rowClickHelper;
                if (musicCallback != null) {
                    MusicDetails musicInfo = (MusicDetails) musicAdapter.items.get(this.position);
                    // Any selector other than 0 to 3 ends up here, for example 4 or -1.
                    NoStretchingFragment fragment = (NoStretchingFragment) musicCallback.host;
                    Toast.makeText(fragment.q(), "Playing " + musicInfo.musicFileTitle, Toast.LENGTH_SHORT).show();
                    ((PlayerMusicTabs) fragment.q()).playTrack(musicInfo.musicFileName, musicInfo.musicFileTitle);
                    return;
                }
                return;
            }
        }
    }
}
