// Stand-in for material-calendarview's month pager adapter (CalendarPagerAdapter) under the name
// calendar.DecoratorRenderer (ReportsActivity; the view's field y): decorators is the list of day
// decorators it draws (the view's own list D), refreshDecorators() redraws the days with them
// (setDecorators / invalidateDecorators, handed on to the view).
package calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class DecoratorRenderer {

    /** The calendar view whose days this draws. */
    public final MaterialCalendarView view;
    public List decorators;

    public DecoratorRenderer(MaterialCalendarView view) {
        this.view = view;
    }

    public void refreshDecorators() {
        view.invalidateDecorators();
    }
}
