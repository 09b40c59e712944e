// Stand-in for material-calendarview's CalendarDay.from(LocalDate) under the name
// calendar.CalendarDayFactory.create (ReportsActivity): the calendar day of a dates.DayDate.
package calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import dates.DayDate;

public final class CalendarDayFactory {

    private CalendarDayFactory() {
    }

    public static CalendarDay create(DayDate day) {
        return CalendarDay.from(day.date);
    }
}
