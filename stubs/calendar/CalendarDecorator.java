// Stand-in for material-calendarview's MaterialCalendarView.State / StateBuilder under the name
// calendar.CalendarDecorator (ReportsActivity; the view's field P is its current one). A new one copies
// the range of the state it is built from; startDate/endDate are the selectable range; apply() is
// commit(): it hands the range to the view (state().edit().setMinimumDate/setMaximumDate.commit()) and
// becomes the view's current state.
package calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarDecorator {

    /** The calendar view this state belongs to. */
    public final MaterialCalendarView view;
    public CalendarDay startDate;
    public CalendarDay endDate;

    /** state may be null for a view's first, empty state. */
    public CalendarDecorator(MaterialCalendarView view, CalendarDecorator state) {
        this.view = view;
        if (state != null) {
            this.startDate = state.startDate;
            this.endDate = state.endDate;
        }
    }

    public void apply() {
        view.state().edit().setMinimumDate(startDate).setMaximumDate(endDate).commit();
        view.P = this;
    }
}
