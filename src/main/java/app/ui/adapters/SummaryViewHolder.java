/*
 * Holds title, date-time and description text views plus a background view for one row; the
 * constructor assigns none of them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SummaryViewHolder extends ViewHolder {

    public TextView title;
    public TextView dateTime;
    public TextView description;
    public View rowBackground;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
