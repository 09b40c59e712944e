/*
 * Holds the views of one weight log row, filled by ReportAdapter.onCreateViewHolder; binding
 * rotates, tints, shows and hides trend.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WeightViewHolder extends ViewHolder {
    public View container;
    public TextView date;
    public TextView diff;
    public ImageView trend;
    public TextView weight;

    public WeightViewHolder(View view) {
        super(view);
    }
}
