/*
 * Holds the title, description, more button and row views of one music row in MusicAdapter mode 0.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MusicListViewHolder extends ViewHolder {
    public ImageButton removeButton;
    public View rowBackground;
    public TextView title;
    public TextView description;

    public MusicListViewHolder(View view) {
        super(view);
    }
}
