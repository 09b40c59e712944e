/*
 * Holds the title, the two divider click targets and the more button of one DayAdapter row;
 * onCreateViewHolder fills these fields after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DayViewHolder extends ViewHolder {

    public TextView dayTitle;
    public View topDivider;
    public View bottomDivider;
    public ImageButton moreButton;
    public DayViewHolder(View view) {
        super(view);
    }
}
