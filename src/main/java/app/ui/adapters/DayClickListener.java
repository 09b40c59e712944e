/*
 * Forwards a tap on a DayAdapter row to the adapter's ActionListener as onDaySelected, passing the
 * day at the captured position. Both modes run the same steps: DayAdapter uses mode 0 for the top
 * divider and mode 1 for the bottom one. A null listener makes the tap do nothing. The day is read
 * from items at click time, so the position must still be in range.
 */
package app.ui.adapters;

import android.view.View;

import actions.ActionListener;
import com.ixlevia.components.model.DaysDetails;

public final class DayClickListener implements View.OnClickListener {

    public final int mode;
    public final int position;
    public final DayAdapter adapter;

    public DayClickListener(DayAdapter dayAdapter, int position, int mode) {
        this.mode = mode;
        this.position = position;
        this.adapter = dayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActionListener actionListener = this.adapter.listener;
                if (actionListener != null) {
                    actionListener.onDaySelected((DaysDetails) this.adapter.items.get(this.position));
                    return;
                }
                return;
            default:
                ActionListener actionListener2 = this.adapter.listener;
                if (actionListener2 != null) {
                    actionListener2.onDaySelected((DaysDetails) this.adapter.items.get(this.position));
                    return;
                }
                return;
        }
    }
}
