/*
 * Builds the routines screen: inflates the card layout, creates routineTracker and the database
 * helper, shows the rating dialog, wires nineteen cards to ExerciseClickListener and sets the
 * toolbar as action bar. Every card ends in one of the methods below. Each selects a routine and
 * day in routineTracker, writes routineId, type, dayId, routineBg and stretching to ID_STORAGE,
 * then starts ExercisesList. Direct cards fix stretching at yes, while the start methods take it
 * from the dialog answer. All click paths need routineTracker, so they work only once onCreateView
 * has run.
 */
package app.bmi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.database.SchemaDao;
import storage.LanguageTranslator;
import app.profile.MultiAdapter;
import app.proxy.AppRegistry;
import app.rating.RatingAction;
import app.session.SessionData;
import app.util.AppUtils;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.R;

/**
 * Fragment holding the routine cards; its click and start methods are public so the listener
 * classes in this package can call them.
 */
public class RoutinesFragment extends CardFragment {

    /**
     * Created in onCreateView; every click and start method of this fragment calls
     * selectRoutineDay on it first, so none may run before the view exists.
     */
    public LanguageTranslator routineTracker;
    public SessionData sessionData;
    /**
     * Opened with SchemaDao(context, 4) on each onCreateView and read once there, for the
     * settingsdetails query.
     */
    public SchemaDao settingsDb;
    public ActionBar actionBarController;
    public Toolbar toolbar;
    /**
     * The same view that onCreateView returns; all card and toolbar lookups go through it.
     */
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first, before inflation and before any string lookup below.
        AppUtils.applyLocale(requireContext());

        View view = this.rootView = inflater.inflate(R.layout.fragment_routines, container, false);

        // The cast throws ClassCastException if the registry's current object is not a
        // SessionData; a null passes.
        this.sessionData = (SessionData) AppRegistry.getInstance().getCurrent();
        this.routineTracker = new LanguageTranslator(requireContext());

        this.settingsDb = new SchemaDao(requireContext(), 4);
        new MultiAdapter(requireContext());

        Cursor settingsCursor = this.settingsDb.db.rawQuery("Select * from settingsdetails", null);

        if (settingsCursor.getCount() <= 0) {
            settingsCursor.close();
        } else {
            settingsCursor.close();
        }

        // Rating prompt
        Context context = requireContext();
        // The texts come from the context's resources, and d is built from the package name, so it
        // follows the installed app id.
        H1.a_2 ratingConfig = new H1.a_2();
        ratingConfig.l = 1;
        ratingConfig.m = 1.0F;
        ratingConfig.d = "market://details?id=" + context.getPackageName();
        ratingConfig.a = context.getString(R.string.rating_title);
        ratingConfig.b = context.getString(R.string.rating_positive);
        ratingConfig.c = context.getString(R.string.rating_negative);
        ratingConfig.e = context.getString(R.string.rating_feedback_title);
        ratingConfig.f = context.getString(R.string.rating_submit);
        ratingConfig.g = context.getString(R.string.rating_never);
        ratingConfig.h = context.getString(R.string.rating_hint);
        // These assignments replace the earlier ones, so the values passed on are m 3.0F and l 7.
        ratingConfig.m = 3.0F;
        ratingConfig.l = 7;
        ratingConfig.k = new RatingAction(12);
        H1.b_2 ratingDialog = new H1.b_2(context, 0);
        ratingDialog.y = "RatingDialog";
        ratingDialog.A = context;
        ratingDialog.B = ratingConfig;
        // O and N are copied from the finished config, so they must be set after l and m reach
        // their last values; moving the later assignments below this would pass 1 and 1.0F.
        ratingDialog.O = ratingConfig.l;
        ratingDialog.N = ratingConfig.m;
        // show() is called every time the view is created, before the cards are wired.
        ratingDialog.show();

        // Card bindings
        RelativeLayout immBooster = this.rootView.findViewById(R.id.imm_booster);
        RelativeLayout beInShape = this.rootView.findViewById(R.id.be_in_shape);
        RelativeLayout absBeginner = this.rootView.findViewById(R.id.abs_beginner);
        RelativeLayout absInter = this.rootView.findViewById(R.id.abs_inter);
        RelativeLayout absAdvance = this.rootView.findViewById(R.id.abs_advance);
        RelativeLayout preExercise = this.rootView.findViewById(R.id.pre_exercise);
        RelativeLayout yogaBeginner = this.rootView.findViewById(R.id.yoga_beginner);
        RelativeLayout morningRoutine = this.rootView.findViewById(R.id.morning_routine);
        RelativeLayout fullBodyStretch = this.rootView.findViewById(R.id.full_body_stretch);
        RelativeLayout stretchOffice = this.rootView.findViewById(R.id.stretch_office);
        RelativeLayout backPain = this.rootView.findViewById(R.id.back_pain);
        RelativeLayout kneePain = this.rootView.findViewById(R.id.knee_pain);
        RelativeLayout postureCorrection = this.rootView.findViewById(R.id.posture_correction);
        RelativeLayout fullBodyBeginner = this.rootView.findViewById(R.id.full_body_beginner);
        RelativeLayout armBeginner = this.rootView.findViewById(R.id.arm_beginner);
        RelativeLayout fullBodyInter = this.rootView.findViewById(R.id.full_body_inter);
        RelativeLayout armIntermediate = this.rootView.findViewById(R.id.arm_intermediate);
        RelativeLayout fullBodyAdvance = this.rootView.findViewById(R.id.full_body_advance);
        RelativeLayout armAdvanceBtn = this.rootView.findViewById(R.id.arm_advance);

        // These codes must match the switch in ExerciseClickListener. 18 reaches absAdvanceClick
        // through its default branch, and a code without a case would land there too.
        absBeginner.setOnClickListener(new ExerciseClickListener(this, 16));
        absInter.setOnClickListener(new ExerciseClickListener(this, 17));
        absAdvance.setOnClickListener(new ExerciseClickListener(this, 18));
        immBooster.setOnClickListener(new ExerciseClickListener(this, 0));
        beInShape.setOnClickListener(new ExerciseClickListener(this, 1));
        preExercise.setOnClickListener(new ExerciseClickListener(this, 2));
        yogaBeginner.setOnClickListener(new ExerciseClickListener(this, 3));
        morningRoutine.setOnClickListener(new ExerciseClickListener(this, 4));
        fullBodyStretch.setOnClickListener(new ExerciseClickListener(this, 5));
        stretchOffice.setOnClickListener(new ExerciseClickListener(this, 6));
        backPain.setOnClickListener(new ExerciseClickListener(this, 7));
        kneePain.setOnClickListener(new ExerciseClickListener(this, 8));
        postureCorrection.setOnClickListener(new ExerciseClickListener(this, 9));
        // Codes 10 to 15 open the stretching dialog instead of the routine; the answer decides the
        // stretching value the start methods save.
        fullBodyBeginner.setOnClickListener(new ExerciseClickListener(this, 10));
        armBeginner.setOnClickListener(new ExerciseClickListener(this, 11));
        fullBodyInter.setOnClickListener(new ExerciseClickListener(this, 12));
        armIntermediate.setOnClickListener(new ExerciseClickListener(this, 13));
        fullBodyAdvance.setOnClickListener(new ExerciseClickListener(this, 14));
        armAdvanceBtn.setOnClickListener(new ExerciseClickListener(this, 15));

        // The toolbar must be in the layout and set as support action bar before
        // getSupportActionBar returns it. The title is then blanked, and home is shown without the
        // up arrow.
        this.toolbar = this.rootView.findViewById(R.id.routines_toolbar);
        q().setSupportActionBar(this.toolbar);
        this.actionBarController = q().getSupportActionBar();
        this.actionBarController.setDisplayHomeAsUpEnabled(false);
        this.actionBarController.setDisplayShowHomeEnabled(true);
        this.actionBarController.setTitle("");
        AppUtils.applyStatusBarToActivity(q());
        // Returns the inflated view, the same object stored in rootView.
        return view;
    }

    /**
     * Abs advance card (action 18 and any unknown code): selects routine 1530 and day 2267, stores
     * the five keys with stretching yes, then starts ExercisesList with no extras.
     */
    public void absAdvanceClick(View v) {
        this.routineTracker.selectRoutineDay("1530", "2267");
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1530");
        editor.putString("type", "ABS ADVANCE");
        editor.putString("dayId", "2267");
        editor.putString("routineBg", "abs_advance");
        editor.putString("stretching", "yes");
        editor.apply();
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        startActivity(intent);
    }

    /**
     * Action 16, abs beginner: same steps with 1528 and 2265. Here the Intent is made before the
     * editor, an order that changes nothing since the Intent carries no extras.
     */
    public void absBeginnerClick(View v) {
        this.routineTracker.selectRoutineDay("1528", "2265");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1528");
        editor.putString("type", "Abs beginner");
        editor.putString("dayId", "2265");
        editor.putString("routineBg", "abs_beginner");
        editor.putString("stretching", "yes");
        editor.apply();
        startActivity(intent);
    }

    /**
     * Action 17, ids 1529 and 2266; type is stored exactly as written, so its letter case reaches
     * ID_STORAGE unchanged.
     */
    public void absInterClick(View v) {
        this.routineTracker.selectRoutineDay("1529", "2266");
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1529");
        editor.putString("type", "ABS INTERMEDIATE");
        editor.putString("dayId", "2266");
        editor.putString("routineBg", "abs_intermediate");
        editor.putString("stretching", "yes");
        editor.apply();
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        startActivity(intent);
    }

    /**
     * Action 1: the stored type is Stay In Shape while routineBg is stay_in_shape_at_home, so the
     * two keys are set independently.
     */
    public void beInShapeClick(View v) {
        this.routineTracker.selectRoutineDay("1532", "2269");
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1532");
        editor.putString("type", "Stay In Shape");
        editor.putString("dayId", "2269");
        editor.putString("routineBg", "stay_in_shape_at_home");
        editor.putString("stretching", "yes");
        editor.apply();
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        startActivity(intent);
    }

    /**
     * Action 0, the immunity booster card, with ids 1531 and 2268 and stretching yes.
     */
    public void immBoosterClick(View v) {
        this.routineTracker.selectRoutineDay("1531", "2268");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1531");
        editor.putString("type", "Immunity Booster");
        editor.putString("dayId", "2268");
        editor.putString("routineBg", "immunity_booster_workouts");
        editor.putString("stretching", "yes");
        editor.apply();
        startActivity(intent);
    }

    /**
     * Called by FullBodyBeginnerChoice with yes or no; choice is stored unchanged as stretching,
     * so any string passed here reaches ID_STORAGE. Example: the no button gives routineId 1542,
     * dayId 2279 and stretching no.
     */
    public final void startFullBodyBeginner(String choice) {
        this.routineTracker.selectRoutineDay("1542", "2279");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1542");
        editor.putString("type", "FULL BODY BEGINNER");
        editor.putString("dayId", "2279");
        editor.putString("routineBg", "full_body_beginner");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }

    /**
     * Reached from ArmBeginnerChoice; ids 1545 and 2282, with choice as the stretching value.
     */
    public final void startArmBeginner(String choice) {
        this.routineTracker.selectRoutineDay("1545", "2282");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1545");
        editor.putString("type", "ARM BEGINNER");
        editor.putString("dayId", "2282");
        editor.putString("routineBg", "arm_beginner");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }

    /**
     * From FullBodyIntermediateChoice; ids 1543 and 2280. selectRoutineDay runs before the editor
     * opens, as in every start method.
     */
    public final void startFullBodyIntermediate(String choice) {
        this.routineTracker.selectRoutineDay("1543", "2280");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1543");
        editor.putString("type", "Full Body Intermediate");
        editor.putString("dayId", "2280");
        editor.putString("routineBg", "full_body_intermediate");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }

    /**
     * From ArmIntermediateChoice; ids 1546 and 2283, stretching as answered.
     */
    public final void startArmIntermediate(String choice) {
        this.routineTracker.selectRoutineDay("1546", "2283");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1546");
        editor.putString("type", "ARM INTERMEDIATE");
        editor.putString("dayId", "2283");
        editor.putString("routineBg", "arm_intermediate");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }

    /**
     * From FullBodyAdvanceChoice; ids 1544 and 2281, stretching as answered.
     */
    public final void startFullBodyAdvance(String choice) {
        this.routineTracker.selectRoutineDay("1544", "2281");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1544");
        editor.putString("type", "FULL BODY ADVANCE");
        editor.putString("dayId", "2281");
        editor.putString("routineBg", "full_body_advance");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }

    /**
     * From ArmAdvanceChoice, the last dialog card (action 15); ids 1547 and 2284. startActivity is
     * the final step, after apply().
     */
    public final void startArmAdvance(String choice) {
        this.routineTracker.selectRoutineDay("1547", "2284");
        Intent intent = new Intent(requireContext(), ExercisesList.class);
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("routineId", "1547");
        editor.putString("type", "ARM ADVANCE");
        editor.putString("dayId", "2284");
        editor.putString("routineBg", "arm_advance");
        editor.putString("stretching", choice);
        editor.apply();
        startActivity(intent);
    }
}
