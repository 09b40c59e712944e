package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import v0.a0_2;

/**
 * Views of one exercise row. ExerciseAdapter.g fills them after inflation, so they are null until
 * then.
 */
public final class ExerciseViewHolder extends a0_2 {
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
