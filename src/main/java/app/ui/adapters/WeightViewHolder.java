package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.a0_2;

/**
 * Views of a ReportAdapter weight row. The arrow is hidden on the list's last row.
 */
public final class WeightViewHolder extends a0_2 {
    public View container;
    public TextView date;
    public TextView diff;
    public ImageView trend;
    public TextView weight;

    public WeightViewHolder(View view) {
        super(view);
    }
}
