package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import v0.a0_2;

/**
 * Views of a type 0 MusicAdapter row, filled by MusicAdapter.g.
 */
public final class MusicListViewHolder extends a0_2 {
    public ImageButton removeButton;
    public View rowBackground;
    public TextView title;
    public TextView description;

    public MusicListViewHolder(View view) {
        super(view);
    }
}
