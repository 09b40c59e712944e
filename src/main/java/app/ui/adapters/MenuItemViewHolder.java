/*
 * Holds the icon, title and clickable container of one MenuAdapter row; onCreateViewHolder assigns
 * them after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuItemViewHolder extends ViewHolder {

	public View containerView;
	public ImageView iconView;
	public TextView titleText;

	public MenuItemViewHolder(View view) {
		super(view);
	}
}
