/*
 * Adapts a list of music entries to a RecyclerView in one of two modes fixed at construction. Type
 * 0 builds MusicListViewHolder rows and any other value builds MusicSelectViewHolder rows, both
 * from the item_music layout. Binding shows the entry's file title and clears the description. It
 * wires the row view to a ClickActionListener carrying the position and this adapter, and the more
 * button to an ActionClickListener carrying the entry itself. The constructor does not set items,
 * so the caller must assign it before the adapter is asked for its count or rows.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlevia.components.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ClickActionListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MusicAdapter extends RecyclerView.Adapter<ViewHolder> {
    // 0: music list rows, otherwise music selection rows
    public final int type;
    public AppCompatActivity context;
    /**
     * Every bind casts the entries to MusicDetails; the list is null until assigned from outside.
     */
    public LinkedList items;
    public Object rowClickHelper;
    public Object menuActions;

    public MusicAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                // Both modes count the same list, so the mode changes only the holder class and
                // the action codes the rows carry.
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                if (holder instanceof MusicListViewHolder) {
                    MusicListViewHolder musicListViewHolder = (MusicListViewHolder) holder;
                    MusicDetails musicDetails = (MusicDetails) this.items.get(position);
                    musicListViewHolder.title.setText(musicDetails.musicFileTitle);
                    // The description is emptied on every bind, so a recycled row never keeps text
                    // from an earlier entry.
                    musicListViewHolder.description.setText("");
                    // Code 3 and the captured position go to ClickActionListener; the select mode
                    // uses 4 instead, which tells the two kinds of row tap apart.
                    musicListViewHolder.rowBackground.setOnClickListener(new ClickActionListener(position, 3, this));
                    // The more button passes the MusicDetails object rather than a position, with
                    // code 1 here and 2 in the select mode.
                    musicListViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, 1, musicDetails));
                    return;
                }
                return;
            default:
                // Holders of any other class are left unbound.
                if (holder instanceof MusicSelectViewHolder) {
                    MusicSelectViewHolder musicSelectViewHolder = (MusicSelectViewHolder) holder;
                    MusicDetails musicDetails2 = (MusicDetails) this.items.get(position);
                    musicSelectViewHolder.title.setText(musicDetails2.musicFileTitle);
                    musicSelectViewHolder.description.setText("");
                    musicSelectViewHolder.rowBackground.setOnClickListener(new ClickActionListener(position, 4, this));
                    musicSelectViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, 2, musicDetails2));
                    return;
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                // Both modes inflate item_music with attachToRoot false and fill the same four
                // fields; only the holder class differs, and onBindViewHolder checks it with
                // instanceof before binding.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music, viewGroup, false);
                MusicListViewHolder musicListViewHolder = new MusicListViewHolder(inflate);
                ImageView imageView = inflate.findViewById(R.id.exercise_icon);
                musicListViewHolder.title = inflate.findViewById(R.id.music_item_title);
                musicListViewHolder.description = inflate.findViewById(R.id.music_description);
                musicListViewHolder.removeButton = inflate.findViewById(R.id.more_button);
                musicListViewHolder.rowBackground = inflate.findViewById(R.id.top_divider);
                return musicListViewHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music, viewGroup, false);
                MusicSelectViewHolder musicSelectViewHolder = new MusicSelectViewHolder(inflate2);
                ImageView imageView2 = inflate2.findViewById(R.id.exercise_icon);
                musicSelectViewHolder.title = inflate2.findViewById(R.id.music_item_title);
                musicSelectViewHolder.description = inflate2.findViewById(R.id.music_description);
                musicSelectViewHolder.removeButton = inflate2.findViewById(R.id.more_button);
                musicSelectViewHolder.rowBackground = inflate2.findViewById(R.id.top_divider);
                return musicSelectViewHolder;
        }
    }
}
