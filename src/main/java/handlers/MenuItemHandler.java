package handlers;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.ixlevia.components.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

import actions.ActionListener;
import app.bmi.YesStretchingFragment;
import app.database.SchemaDao;
import app.ui.adapters.MusicAdapter;

/**
 * Item handler of the menu of a favourite-music row (kind 10; adapter is the favourite list's
 * MusicAdapter, music the row's track): takes the track off the favourites. flag is kept as given.
 */
public final class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {

    public final MusicAdapter adapter;
    public final View anchor;
    public final MusicDetails music;
    public final int kind;
    public final boolean flag;

    public MenuItemHandler(MusicAdapter adapter, View anchor, MusicDetails music, int kind, boolean flag) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.music = music;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.music_remove_favourite) {
            return false;
        }
        YesStretchingFragment fragment = (YesStretchingFragment) ((ActionListener) this.adapter.menuActions).host;
        fragment.songs = setFavourite(this.adapter, fragment.repository, this.music, "no");
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.music_removed_favourite), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Stores is_favorite for the track, then reloads the list the track left (the tracks whose
     * is_favorite is the other value) into the adapter and returns it.
     */
    public static LinkedList setFavourite(MusicAdapter adapter, SchemaDao repository, MusicDetails music, String favourite) {
        repository.db.execSQL("UPDATE musicdetails SET is_favorite = ? WHERE _id = ?", new Object[]{favourite, music.mId});
        LinkedList listed = repository.getFavoriteMusic(favourite.equals("yes") ? "no" : "yes");
        adapter.items = new LinkedList<>();
        adapter.items.addAll(listed);
        adapter.notifyDataSetChanged();
        return listed;
    }
}
