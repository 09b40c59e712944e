/*
 * Lists favourite-music entries fetched with the "yes" filter through a MusicAdapter in mode 0.
 * Row clicks and menu actions go to helpers built with this fragment. Whenever the pager marks the
 * page visible after its view exists, setUserVisibleHint fetches the entries again and redraws the
 * list, so it follows the current database state.
 */
package app.bmi;

import android.content.Context;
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
import app.util.AppUtils;

public class YesStretchingFragment extends p_2 {
    public LinkedList songs = new LinkedList<>();
    public SchemaDao repository;
    public MusicAdapter adapter;

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The pager reports its first page visible before that page's view (and repository) exists.
        if (visible && this.repository != null) {
            // Same "yes" filter as onCreateView; the result replaces songs.
            this.songs = this.repository.getFavoriteMusic("yes");
            MusicAdapter musicHelper = this.adapter;
            // Because the adapter gets its own new list, a later reassignment of songs leaves its
            // rows untouched until the next refresh.
            musicHelper.items = new LinkedList<>();
            musicHelper.items.addAll(this.songs);
            // Rebinds every visible row, since the whole item list was replaced.
            musicHelper.notifyDataSetChanged();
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
        songs = repository.getFavoriteMusic("yes");

        adapter = new MusicAdapter(0);
        new ArrayList<>();
        // At creation, the adapter shares the very list object held in songs. Only the refresh
        // in Y replaces it.
        adapter.items = this.songs;
        adapter.context = q();

        musicList.setAdapter(adapter);

        adapter.rowClickHelper = new DayScheduleHelper(this, 6);

        adapter.menuActions = new ActionListener(this, 13);

        return root;
    }
}
