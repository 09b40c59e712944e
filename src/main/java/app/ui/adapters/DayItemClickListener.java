/*
 * Forwards a tap on a DayProgressAdapter row to the adapter's DayClickCallback, passing the tapped
 * view and the day at the captured position. Both modes behave the same: the adapter uses mode 0
 * for rowBackground and mode 1 for rowClick. A null callback makes the tap do nothing. The day is
 * looked up in items at click time, so the position must still be valid.
 */
package app.ui.adapters;

import android.view.View;

import com.ixlevia.components.model.DaysDetails;

public final class DayItemClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final DayProgressAdapter adapter;

    public DayItemClickListener(DayProgressAdapter dayProgressAdapter, int position, int mode) {
        this.mode = mode;
        this.position = position;
        this.adapter = dayProgressAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DayClickCallback dayClickCallback = this.adapter.callback;
                if (dayClickCallback != null) {
                    dayClickCallback.onDayClicked(view, (DaysDetails) this.adapter.items.get(this.position));
                    return;
                }
                return;
            default:
                DayClickCallback dayClickCallback2 = this.adapter.callback;
                if (dayClickCallback2 != null) {
                    dayClickCallback2.onDayClicked(view, (DaysDetails) this.adapter.items.get(this.position));
                    return;
                }
                return;
        }
    }
}
