/*
 * Same fields as MusicListViewHolder, for MusicAdapter modes other than 0; the separate class lets
 * binding tell the modes apart.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MusicSelectViewHolder extends ViewHolder {
    public ImageButton removeButton;
    public View rowBackground;
    public TextView title;
    public TextView description;

    public MusicSelectViewHolder(View view) {
        super(view);
    }
}
