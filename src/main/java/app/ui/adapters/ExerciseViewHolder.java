/*
 * Holds the views of one exercise row; the fields stay null until
 * ExerciseAdapter.onCreateViewHolder fills them from the inflated layout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ExerciseViewHolder extends ViewHolder {
    public ImageButton deleteButton;
    public ImageView icon;
    public TextView title;
    public ImageButton handle;
    public View rowBackground;
    public TextView description;
    public ImageButton addButton;

    public ExerciseViewHolder(View view) {
        super(view);
    }
}
