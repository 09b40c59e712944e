/*
 * Lists favourite-music entries fetched with the "no" filter, shown through a MusicAdapter in mode
 * 1. Row clicks and menu actions go to helpers built with this fragment. Each time the pager marks
 * the fragment visible, a TaskDispatcher for it is scheduled one second later.
 */
package app.bmi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;

import java.util.ArrayList;
import java.util.LinkedList;

import actions.ActionListener;
import app.ui.adapters.MusicAdapter;
import app.database.SchemaDao;
import g0.p_2;
import truehd.DayScheduleHelper;
import app.callbacks.TaskDispatcher;
import app.util.AppUtils;

public class NoStretchingFragment extends p_2 {
    public LinkedList songs = new LinkedList<>();
    public SchemaDao repository;
    public MusicAdapter adapter;

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // The Handler is bound to the main looper, so the task runs on the UI thread after the
            // 1000 ms delay, whichever thread made this call.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 21), 1000);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.applyLocale(requireContext());
        View root = inflater.inflate(R.layout.fragment_music_list, container, false);
        Context context = requireContext();

        repository = new SchemaDao(context, 3);

        RecyclerView musicList = root.findViewById(R.id.ROUTINE_LIST);
        musicList.setLayoutManager(new LinearLayoutManager(requireContext()));

        musicList.setHasFixedSize(true);
        songs = repository.getFavoriteMusic("no");

        adapter = new MusicAdapter(1);
        new ArrayList<>();
        // The adapter holds the same list object as songs, not a copy.
        adapter.items = this.songs;
        adapter.context = q();

        musicList.setAdapter(adapter);

        adapter.rowClickHelper = new DayScheduleHelper(this, 7);

        adapter.menuActions = new ActionListener(this, 14);

        return root;
    }
}
