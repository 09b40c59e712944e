// Stand-in for material-calendarview's DayViewDecorator (library not served): for every day the
// calendar shows, it asks shouldDecorate(day) and, when true, lets decorate(facade) style that day.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
