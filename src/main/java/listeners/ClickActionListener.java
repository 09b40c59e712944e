package listeners;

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
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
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

    public final Object holder;
    public final int position;
    public final int selector;

    /**
     * Argument order is position, selector, holder, unlike the other listeners, which take the
     * holder first.
     */
    public ClickActionListener(int pos, int selector, Object obj) {
        this.selector = selector;
        this.position = pos;
        this.holder = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                AllMenuExercisesList allMenuExercisesList = (AllMenuExercisesList) this.holder;
                // Position is 1-based here: position 1 reads menuIds[0]. The stored id must parse
                // as an int.
                String str = (String) allMenuExercisesList.menuIds.get(this.position - 1);
                SchemaDao dao = allMenuExercisesList.menuDao;
                int parseInt = Integer.parseInt(str);
                LinkedList linkedList = new LinkedList();
                SQLiteDatabase sQLiteDatabase = dao.db;
                // Takes rows of menudetails selected by the parsed id, sorted by order_id
                // ascending.
                Cursor query = sQLiteDatabase.query("menudetails", dao.columns, Ur.j(parseInt, "parent_id = "), new String[0], "", null, "order_id ASC");
                if (query != null) {
                    // A cursor with no rows is after last at once, so the loop adds nothing and
                    // the screen shows an empty list.
                    query.moveToFirst();
                    while (!query.isAfterLast()) {
                        linkedList.add(SchemaDao.toMenuExercise(query));
                        query.moveToNext();
                    }
                    query.close();
                }
                allMenuExercisesList.exerciseItems = linkedList;
                MenuAdapter menuAdapter = allMenuExercisesList.menuAdapter;
                (menuAdapter.items = new LinkedList<>()).addAll(linkedList);
                menuAdapter.refresh();
                allMenuExercisesList.clearSearchButton.setBackground(F.a_2.b(allMenuExercisesList.getApplicationContext(), R.drawable.custom_button_default_bgb));
                Iterator it = allMenuExercisesList.menuButtons.iterator();
                while (it.hasNext()) {
                    View view2 = (View) it.next();
                    // Reference comparison: only the tapped button gets the selected background,
                    // and clear-search was reset just above.
                    if (view2 == ((Button) view)) {
                        view2.setBackground(F.a_2.b(allMenuExercisesList.getApplicationContext(), R.drawable.button_menu_selected_bg));
                    } else {
                        view2.setBackground(F.a_2.b(allMenuExercisesList.getApplicationContext(), R.drawable.custom_button_default_bgb));
                    }
                }
                return;
            }
            case 1: {
                // A row tap opens the add-exercise dialog. While the adapter has no listener the
                // tap does nothing.
                MenuAdapter menuAdapter = (MenuAdapter) this.holder;
                DateChangeListener listener = menuAdapter.listener;
                if (listener != null) {
                    MenuExerciseDetails menuExercise = (MenuExerciseDetails) menuAdapter.items.get(this.position);
                    AllMenuExercisesList allMenuExercisesList2 = (AllMenuExercisesList) listener.host;
                    allMenuExercisesList2.hideKeyboard();
                    Dialog dialog = new Dialog(allMenuExercisesList2);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_custom_menactivity);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.imageViewMenu);
                    TextView textView = (TextView) dialog.findViewById(R.id.textTitleMenu);
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearMenuIcon);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.linearPhotoMenuIcon);
                    String str2 = menuExercise.displayId;
                    TextView stepCountView = (TextView) dialog.findViewById(R.id.textStepCountValue);
                    TextView plankSecsView = (TextView) dialog.findViewById(R.id.textplanksecs);
                    // A displayId of "2" shows the photo icon layout in place of the plain icon
                    // layout.
                    if (menuExercise.displayId.equalsIgnoreCase("2")) {
                        linearLayout.setVisibility(View.GONE);
                        linearLayout2.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.GONE);
                    }
                    String string = allMenuExercisesList2.getApplicationContext().getSharedPreferences("ID_STORAGE", 0).getString("language", "");
                    AppUtils.loadImage(allMenuExercisesList2.getApplicationContext(), imageView, menuExercise.menuIcon);
                    textView.setText(allMenuExercisesList2.databaseHelper.getMenuName(string, menuExercise.menuId));
                    // The count views are stored on the screen because MenuActionListener
                    // selectors 2 to 5 read them from there.
                    allMenuExercisesList2.firstCountView = (TextView) dialog.findViewById(R.id.textStepCountValue);
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepMinus)).setOnClickListener(new MenuActionListener(allMenuExercisesList2, 2));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepPlus)).setOnClickListener(new MenuActionListener(allMenuExercisesList2, 3));
                    allMenuExercisesList2.secondCountView = (TextView) dialog.findViewById(R.id.textplanksecs);
                    ((ImageButton) dialog.findViewById(R.id.imageBtnsecselection)).setOnClickListener(new MenuActionListener(allMenuExercisesList2, 4));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnpluesselection)).setOnClickListener(new MenuActionListener(allMenuExercisesList2, 5));
                    // Each counter button also gets a long-press and a touch listener with the
                    // same selector, so the flag the long press sets is cleared on release.
                    AppCompatButton button = (AppCompatButton) dialog.findViewById(R.id.textCancelMenu);
                    ((AppCompatButton) dialog.findViewById(R.id.textAddMenu)).setOnClickListener(new StepClickListener(allMenuExercisesList2, stepCountView, menuExercise, dialog, linearLayout, linearLayout2, string));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepPlus)).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList2, 0));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepPlus)).setOnTouchListener(new MenuTouchListener(allMenuExercisesList2, 0));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepMinus)).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList2, 1));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnStepMinus)).setOnTouchListener(new MenuTouchListener(allMenuExercisesList2, 1));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnpluesselection)).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList2, 2));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnpluesselection)).setOnTouchListener(new MenuTouchListener(allMenuExercisesList2, 2));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnsecselection)).setOnLongClickListener(new MenuLongPressListener(allMenuExercisesList2, 3));
                    ((ImageButton) dialog.findViewById(R.id.imageBtnsecselection)).setOnTouchListener(new MenuTouchListener(allMenuExercisesList2, 3));
                    button.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    // Both dimensions are -2, WRAP_CONTENT. They are copied from the window before
                    // show and applied after it.
                    dialog.getWindow().setAttributes(layoutParams);
                    // Any dismissal, whether by cancel, back or the add button, resets
                    // maxVisibleItems to 10.
                    dialog.setOnDismissListener(new ObjectDismissListener(allMenuExercisesList2, 0));
                    return;
                }
                return;
            }
            case 2: {
                ReportAdapter reportAdapter = (ReportAdapter) this.holder;
                // The field named weightUnit holds the ActionListener. When it is null the tap
                // does nothing.
                ActionListener actionListener = (ActionListener) reportAdapter.weightUnit;
                if (actionListener != null) {
                    ActivityHistoryDetails activityHistoryDetails = (ActivityHistoryDetails) reportAdapter.items.get(this.position);
                    String str3 = activityHistoryDetails.routineId;
                    String str4 = activityHistoryDetails.dayId;
                    ReportsActivity reportsActivity = (ReportsActivity) actionListener.host;
                    // apply() writes to disk asynchronously, but the in-memory preferences already
                    // hold these values when the next activity starts.
                    SharedPreferences.Editor editorEdit = reportsActivity.getSharedPreferences("ID_STORAGE", 0).edit();
                    editorEdit.putString("routineId", str3);
                    editorEdit.putString("type", activityHistoryDetails.workoutName);
                    editorEdit.putString("dayId", str4);
                    editorEdit.apply();
                    reportsActivity.startActivity(new Intent(reportsActivity.getApplicationContext(), ExercisesList.class));
                    return;
                }
                return;
            }
            case 3: {
                // This branch and the default differ only in the fragment type cast from the
                // callback host.
                MusicAdapter yourWorkOutListingAdapter = (MusicAdapter) this.holder;
                DayScheduleHelper musicCallback = (DayScheduleHelper) yourWorkOutListingAdapter.rowClickHelper;
                if (musicCallback != null) {
                    MusicDetails musicInfo = (MusicDetails) yourWorkOutListingAdapter.items.get(this.position);
                    // Whatever q() returns must be a PlayerMusicTabs, or the cast below throws
                    // ClassCastException.
                    YesStretchingFragment treadmillFragment = (YesStretchingFragment) musicCallback.host;
                    Toast.makeText(treadmillFragment.q(), "Playing " + musicInfo.musicFileTitle, Toast.LENGTH_SHORT).show();
                    new PlayerMusicTabs();
                    ((PlayerMusicTabs) treadmillFragment.q()).E(musicInfo.musicFileName, musicInfo.musicFileTitle);
                    return;
                }
                return;
            }
            default: {
                MusicAdapter yourWorkOutListingAdapter2 = (MusicAdapter) this.holder;
                DayScheduleHelper musicCallback2 = (DayScheduleHelper) yourWorkOutListingAdapter2.rowClickHelper;
                if (musicCallback2 != null) {
                    MusicDetails musicInfo2 = (MusicDetails) yourWorkOutListingAdapter2.items.get(this.position);
                    NoStretchingFragment fragment = (NoStretchingFragment) musicCallback2.host;
                    Toast.makeText(fragment.q(), "Playing " + musicInfo2.musicFileTitle, Toast.LENGTH_SHORT).show();
                    new PlayerMusicTabs();
                    ((PlayerMusicTabs) fragment.q()).E(musicInfo2.musicFileName, musicInfo2.musicFileTitle);
                    return;
                }
                return;
            }
        }
    }
}
