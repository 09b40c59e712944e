package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holds the menu row views. The fields are assigned in MenuAdapter.onCreateViewHolder.
 */
public final class MenuItemViewHolder extends ItemHolder {

	public View containerView;
	public ImageView iconView;
	public TextView titleText;

	public MenuItemViewHolder(View view) {
		super(view);
	}
}
