/*
 * Lists the workout days of one routine in a RecyclerView and shows an empty-state layout when
 * there are none. onCreateView loads the days from a SchemaDao, builds a DayAdapter by setting its
 * fields directly, and attaches the adapter's listeners and the add button's listener. onResume
 * loads the days again and passes them to the adapter. Each load replaces the workouts list, and
 * updateEmptyState must follow each load so the layout matches its size.
 */
package app.bmi;

import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixlevia.components.R;

import actions.ActionListener;
import app.database.SchemaDao;
import app.ui.adapters.DayAdapter;
import app.util.AppUtils;
import handlers.AddWorkoutClickListener;
import storage.LanguageTranslator;
import truehd.DayScheduleHelper;

import java.util.ArrayList;
import java.util.LinkedList;

public class WorkoutListFragment extends CardFragment {
    public LinkedList workouts = new LinkedList();
    public RecyclerView workoutList;
    public SchemaDao daysDb;
    public LanguageTranslator exerciseStore;
    public DayAdapter workoutAdapter;
    public ImageView emptyImage;
    public View bottomSheet;
    public RelativeLayout emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.applyLocale(requireContext());
        View rootView = inflater.inflate(R.layout.workout_list_fragment, container, false);
        cardView = rootView.findViewById(R.id.card_view);
        // Maximum elevation is four times the current one, so 2 dp gives 8 dp.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 4);
        emptyView = rootView.findViewById(R.id.no_workout_day_layout);
        q().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        daysDb = new SchemaDao(requireContext(), 1);
        exerciseStore = new LanguageTranslator(requireContext());
        SchemaDao db = new SchemaDao(requireContext(), 2);
        workoutList = rootView.findViewById(R.id.workouts_list);
        emptyImage = rootView.findViewById(R.id.exercise_no_found_img);
        workoutList.setLayoutManager(new LinearLayoutManager(requireContext()));
        bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // the bottom sheet must sit in a CoordinatorLayout and carry a BottomSheetBehavior
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorLayoutLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
            if (!(coordinatorLayoutLayoutParams.getBehavior() instanceof BottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        // The routine key "1000000" is used by all four queries in this class, so a change must
        // reach each of them.
        daysDb.getRoutineCompletionPercent("1000000");
        workouts = daysDb.getDaysByRoutine("1000000");
        updateEmptyState();
        workoutList.setHasFixedSize(true);
        // The cache holds as many row views as there are workouts at creation; later loads in
        // onResume do not change it.
        workoutList.setItemViewCacheSize(workouts.size());
        AppUtils.loadImage(q(), emptyImage, "leg_workout_customize");
        AppCompatActivity activity = q();
        DayAdapter adapter = new DayAdapter();
        new ArrayList<>();
        // The adapter's fields are set directly. maxPosition starts at -1, before the first item.
        adapter.maxPosition = -1;
        adapter.items = workouts;
        adapter.context = activity;
        workoutAdapter = adapter;
        workoutList.setAdapter(workoutAdapter);
        // The adapter gets ActionListener with code 11 and DayScheduleHelper with code 5; the add
        // button's listener gets code 6.
        workoutAdapter.listener = new ActionListener(WorkoutListFragment.this, 11);
        workoutAdapter.dialogHelper = new DayScheduleHelper(this, 5);

        ExtendedFloatingActionButton fab = rootView.findViewById(R.id.add_workout_fab);
        fab.setOnClickListener(new AddWorkoutClickListener(WorkoutListFragment.this, 6));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so changes made while the fragment was paused appear; the empty
        // state is updated before the adapter gets the new list.
        workouts = daysDb.getDaysByRoutine("1000000");
        updateEmptyState();
        workoutAdapter.setItems(workouts);
        daysDb.getRoutineCompletionPercent("1000000");

    }

    /**
     * Shows the empty layout when the list has no items and hides it otherwise; the RecyclerView's
     * own visibility is left unchanged.
     */
    public final void updateEmptyState() {
        if (workouts.size() < 1)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

}
