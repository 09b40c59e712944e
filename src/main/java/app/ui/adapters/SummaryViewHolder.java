package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holds the summary row views: title, value, subtitle and divider.
 */
public final class SummaryViewHolder extends ItemHolder {

    public TextView title;
    public TextView dateTime;
    public TextView description;
    public View rowBackground;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
