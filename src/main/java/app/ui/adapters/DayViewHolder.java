package app.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holds the day row views. The fields are assigned in DayAdapter.onCreateViewHolder.
 */
public final class DayViewHolder extends ItemHolder {

    public TextView dayTitle;
    public View topDivider;
    public View bottomDivider;
    public ImageButton moreButton;
    public DayViewHolder(View view) {
        super(view);
    }
}
