/*
 * Receives the clicked view and its day; DayItemClickListener calls it on row taps.
 */
package app.ui.adapters;

import android.view.View;

import com.ixlevia.components.model.DaysDetails;

public interface DayClickCallback {
    void onDayClicked(View view, DaysDetails daysDetails);
}
