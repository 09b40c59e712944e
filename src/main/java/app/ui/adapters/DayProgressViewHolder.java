/*
 * Holds the row views that DayProgressAdapter binds. The fields stay null until onCreateViewHolder
 * assigns them from the inflated layout; onBindViewHolder then toggles the progress, percent, edit
 * and delete views.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DayProgressViewHolder extends ViewHolder {

    public TextView dayName;
    public TextView percentText;
    public View rowBackground;
    public View rowClick;
    public ProgressBar progressBar;
    public ImageButton editButton;
    public ImageButton deleteButton;

    public DayProgressViewHolder(View view) {
        super(view);
    }
}
