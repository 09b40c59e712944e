package app.ui.adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;
import androidx.appcompat.app.AppCompatActivity;
import com.ixlevia.components.model.DaysDetails;

import java.util.ArrayList;
import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Adapter listing workout days with their completion progress.
 */
public final class DayProgressAdapter extends RecyclerView.Adapter<ViewHolder> {
	
     public LinkedList items;

	/**
	 * Starts at -1 so that binding position 0 also raises it.
	 */
	public int maxPosition = -1;

	
	/**
	 * Marks the row to highlight. A completed day moves the mark to the following row, and it
	 * stays -1 until some bind sets it.
	 */
	public int selectedPosition = -1;

	public final AppCompatActivity context;

	public DayClickCallback callback;

	/**
	 * Keeps the given list by reference, whereas setItems copies it.
	 */
	public DayProgressAdapter(AppCompatActivity context, LinkedList list) {
		new ArrayList<>();
		this.items = list;
		this.context = context;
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

	/**
	 * Called by RecyclerView when it starts observing this Adapter.
	 *
	 * @param recyclerView The RecyclerView instance which started observing this adapter.
	 */

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		recyclerView.addOnScrollListener(new RecyclerScrollListener(this, 2));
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

		if (holder instanceof DayProgressViewHolder) {
			final DayProgressViewHolder dayHolder = (DayProgressViewHolder) holder;

			final DaysDetails daysDetails = (DaysDetails) this.items.get(position);
			String dayName = daysDetails.dayName;
			// dayName needs a space, or elements[1] throws. For example, "Day 3" keeps "3".
			String[] elements = dayName.split(" ",2);

			dayHolder.dayName.setText(this.context.getString(R.string.day_label)+ " "+elements[1]);
			// The counts are strings, and each must parse as an integer, or the bind throws.
			if (Integer.parseInt(daysDetails.tempCompletedCount) < 1) {
				dayHolder.progressBar.setProgress(0);
				dayHolder.percentText.setText("0%");
			}

			// A total of 0 means a break day. An unfinished one shows the delete button, and a
			// finished one is struck through and moves the highlight on.
			if(Integer.parseInt(daysDetails.totalCount)<1 && !daysDetails.breakDayCompleteStatus.equalsIgnoreCase("completed")){
				Log.d("sd",daysDetails.dayName +"--------<1-----------dayId= >"+daysDetails.dayId+"---------------------------------------totalCount : "+daysDetails.totalCount);
				dayHolder.progressBar.setVisibility(View.GONE);
				dayHolder.percentText.setVisibility(View.GONE);
				dayHolder.deleteButton.setVisibility(View.VISIBLE);
				dayHolder.editButton.setVisibility(View.GONE);
				dayHolder.dayName.setPaintFlags(dayHolder.dayName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			}
			else if (Integer.parseInt(daysDetails.totalCount)<1 && daysDetails.breakDayCompleteStatus.equalsIgnoreCase("completed")) {

				dayHolder.progressBar.setVisibility(View.GONE);
				dayHolder.percentText.setVisibility(View.GONE);
				dayHolder.deleteButton.setVisibility(View.GONE);

				dayHolder.editButton.setVisibility(View.VISIBLE);
				dayHolder.dayName.setPaintFlags(dayHolder.dayName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

				// Completing row 2 highlights row 3.
				this.selectedPosition = position +1;
			}
			else{
				dayHolder.progressBar.setVisibility(View.VISIBLE);
				dayHolder.percentText.setVisibility(View.VISIBLE);
				dayHolder.deleteButton.setVisibility(View.GONE);
				dayHolder.editButton.setVisibility(View.GONE);
				dayHolder.dayName.setPaintFlags(dayHolder.dayName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			}

			if(Integer.parseInt(daysDetails.tempCompletedCount) >0) {


				if(Integer.parseInt(daysDetails.totalCount) >0) {
					// The percentage uses the temp counts, while the check above uses totalCount.
					// For example, 3 of 4 gives 75%.
					float percentComplete = (Float.parseFloat(daysDetails.tempCompletedCount) / Float.parseFloat(daysDetails.tempTotalCount)) * 100;

					int roundedPercent = Math.round(percentComplete);
					dayHolder.progressBar.setProgress(roundedPercent);
					dayHolder.percentText.setText(roundedPercent + "%");

					// Any value over 99 counts as complete, for example 99.5, which rounds to 100.
					if (percentComplete > 99) {
						dayHolder.progressBar.setVisibility(View.GONE);
						dayHolder.percentText.setVisibility(View.GONE);
						dayHolder.deleteButton.setVisibility(View.GONE);
						dayHolder.editButton.setVisibility(View.VISIBLE);
						dayHolder.dayName.setPaintFlags(dayHolder.dayName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

						this.selectedPosition = position +1;
					}
					else {
						// A day still in progress keeps the highlight on its own row.
						this.selectedPosition = position;
					}
				}
			}

			// Highlight the current day.
			if (this.selectedPosition == position) {
				dayHolder.rowBackground.setBackgroundColor(Color.parseColor("#8fd6f7"));
			}
			else{
				dayHolder.rowBackground.setBackgroundColor(Color.parseColor("#FFFFFF"));

			}

			// The background and the click area report the same day.
			dayHolder.rowBackground.setOnClickListener(new DayItemClickListener(this,position,0));

			DayItemClickListener dayItemOnClickListener = new DayItemClickListener(this,position,1);

			dayHolder.rowClick.setOnClickListener(dayItemOnClickListener);


			if (position > this.maxPosition) this.maxPosition = position;

		}
	}


	/**
	 * Called when RecyclerView needs a new ViewHolder of the given type to represent
	 * an item.
	 *
	 * @param parent   The ViewGroup into which the new View will be added.
	 * @param viewType The view type of the new View.
	 * @return A new ViewHolder that holds a View of the given view type.
	 */
	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent,
										 int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_day_progress, parent, false);
		final DayProgressViewHolder holder = new DayProgressViewHolder(view);

		holder.dayName = view.findViewById(R.id.day_title);
		holder.editButton = view.findViewById(R.id.edit_day_button);
		holder.deleteButton = view.findViewById(R.id.delete_day_button);
		holder.progressBar = view.findViewById(R.id.day_progress_bar);
		holder.percentText = view.findViewById(R.id.percent_text);
		holder.rowBackground = view.findViewById(R.id.top_divider);
		holder.rowClick = view.findViewById(R.id.bottom_divider);

		return holder;
	}

	/**
	 * Copies into a fresh list, so later changes to the argument do not reach the adapter.
	 */
	public final void setItems(LinkedList items){
		this.items = new LinkedList<>();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

}
