package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionListener;
import com.ixlevia.components.R;
import androidx.appcompat.app.AppCompatActivity;
import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import truehd.DayScheduleHelper;

/**
 * Adapter listing workout days.
 */
public final class DayAdapter extends RecyclerView.Adapter<ViewHolder> {

	public AppCompatActivity context;
	public LinkedList items;
	
	 /**
	  * When non-null, the more button opens a popup menu for the day.
	  */
	 public DayScheduleHelper dialogHelper;

	/**
	 * Receives day selections. When it is null, taps on a row do nothing.
	 */
	public ActionListener listener;

	public int maxPosition;

	/**
	 * Copies into a fresh list, so later changes to days do not reach the adapter.
	 */
	public void setItems(LinkedList days) {
		this.items = new LinkedList<>();
		items.addAll(days);
		notifyDataSetChanged();

	}

	/**
	 * Returns the total number of items in the data set held by the adapter.
	 *
	 * @return The total number of items in this adapter.
	 */
	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Kind 1 only casts this adapter, so scrolling has no effect here.
		recyclerView.addOnScrollListener(new RecyclerScrollListener(this, 1));
	}

	/**
	 * Called by RecyclerView to display the data at the specified position.
	 * Updates the contents of the item view to reflect the item at the given position.
	 *
	 * @param holder ViewHolder which should be updated to represent the
	 *               contents of the item at the given position in the data set.
	 * @param position The position of the item within the adapter's data set.
	 */

	@Override
	public final void onBindViewHolder(final ViewHolder holder, final int position) {

		if (holder instanceof DayViewHolder) {
			final DayViewHolder dayHolder = (DayViewHolder) holder;
			final DaysDetails daysDetails = (DaysDetails) items.get(position);

			dayHolder.dayTitle.setText(daysDetails.dayName);

			DayClickListener topClickListener = new DayClickListener(this, position, 0);


			// Both dividers report the same day, since modes 0 and 1 behave alike.
			dayHolder.topDivider.setOnClickListener(topClickListener);


			DayClickListener bottomClickListener = new DayClickListener(this, position, 1);


			dayHolder.bottomDivider.setOnClickListener(bottomClickListener);


			// The more button opens a popup for this day through action 0.
			ActionClickListener moreMenuClickListener = new ActionClickListener(this, 0, daysDetails);
			dayHolder.moreButton.setOnClickListener(moreMenuClickListener);

			// maxPosition records the highest position bound so far.
			if (position > this.maxPosition) this.maxPosition = position;

		}
	}


	/**
	 * Called when RecyclerView needs a new ViewHolder of the given type to represent
	 * an item.
	 *
	 * @param parent The ViewGroup into which the new View will be added.
	 * @param viewType The view type of the new View.
	 *
	 * @return A new ViewHolder that holds a View of the given view type.
	 */
	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_day, parent, false);

		final DayViewHolder holder = new DayViewHolder(view);

        holder.dayTitle = view.findViewById(R.id.day_title);
        holder.topDivider = view.findViewById(R.id.top_divider);
        holder.bottomDivider = view.findViewById(R.id.bottom_divider);
        holder.moreButton = view.findViewById(R.id.more_button);

		return holder;
	}

}
