// Stand-in for material-calendarview's OnDateSelectedListener (library not served): told when the
// user taps a day of the calendar.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
