// Stand-in for material-calendarview 2.x's date type (threetenbp LocalDate) under the name dates.DayDate
// (ReportsActivity): a calendar date wrapping java.time.LocalDate. of(year, month 1-12, day),
// plusDays, isEqual.
package dates;

import java.time.LocalDate;

public final class DayDate {

    /** The real date. */
    public final LocalDate date;

    private DayDate(LocalDate date) {
        this.date = date;
    }

    public static DayDate of(int year, int month, int dayOfMonth) {
        return new DayDate(LocalDate.of(year, month, dayOfMonth));
    }

    public DayDate plusDays(long days) {
        return new DayDate(date.plusDays(days));
    }

    public boolean isEqual(DayDate other) {
        return date.isEqual(other.date);
    }
}
