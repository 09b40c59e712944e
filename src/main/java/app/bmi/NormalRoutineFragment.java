/*
 * Shows one routine's days in a card, with a header image and a completion percentage, using a
 * SchemaDao opened in onCreateView. onResume fetches both again so the card follows progress saved
 * elsewhere; it needs repository, adapter and percentButton from onCreateView. Row callbacks go to
 * an ActionListener built with this fragment. cardView receives the CardView that
 * CardPagerFragment scales when its toggle is checked.
 */
package app.bmi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;

import java.util.LinkedList;

import actions.ActionListener;
import app.ui.adapters.DayProgressAdapter;
import app.database.SchemaDao;
import storage.LanguageTranslator;
import app.util.AppUtils;

public class NormalRoutineFragment extends CardFragment {
    public LinkedList exercises = new LinkedList<>();
    public RecyclerView exerciseList;
    public DayProgressAdapter adapter;
    public SchemaDao repository;
    public ImageView headerImage;
    public LanguageTranslator exerciseStore;
    public Button percentButton;

    @Override
    public final void onResume() {
        super.onResume();
        // Reuses the routine key from onCreateView; setItems replaces the rows without creating a
        // new adapter.
        this.exercises = this.repository.getDaysByRoutine("1526");
        this.adapter.setItems(this.exercises);
        Double stats = repository.getRoutineCompletionPercent("1526");
        // Concatenating the Double shows 12.5 as ": 12.5%" after the label.
        percentButton.setText(getString(R.string.progress_label) + ": " + stats + "%");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.applyLocale(requireContext());
        View root = inflater.inflate(R.layout.fragment_normal_routine, container, false);
        CardView card = root.findViewById(R.id.E_CARD);
        cardView = card;

        // CardView reserves shadow padding for its maximum elevation, set to four times the
        // current value, so 1 becomes 4.
        card.setMaxCardElevation(card.getCardElevation() * 4);

        repository = new SchemaDao(requireContext(), 1);
        exerciseStore = new LanguageTranslator(requireContext());
        exerciseList = root.findViewById(R.id.ROUTINE_LIST);
        headerImage = root.findViewById(R.id.ROUTINE_HEADER);

        exerciseList.setLayoutManager(new LinearLayoutManager(requireContext()));

        percentButton = root.findViewById(R.id.percentage);
        Double statistics = repository.getRoutineCompletionPercent("1526");
        percentButton.setText(getString(R.string.progress_label) + ": " + statistics + "%");
        exercises = repository.getDaysByRoutine("1526");
        exerciseList.setHasFixedSize(true);
        // The row cache is sized once from this first list; reloads in onResume keep that size.
        exerciseList.setItemViewCacheSize(exercises.size());
        AppUtils.loadImage(q(), headerImage,"leg_workout_normal");
        AppUtils.applyStatusBar(q(), R.color.plan_status_bar);

        adapter = new DayProgressAdapter(q(), exercises);
        exerciseList.setAdapter(adapter);

        adapter.callback = new ActionListener(this, 15);

        return root;
    }
}
