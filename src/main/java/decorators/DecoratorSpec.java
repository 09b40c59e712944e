package decorators;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/**
 * Calendar decorator that draws the drawable iconRes behind each day in dates. The caller fills
 * the three fields before the decorator is added to the calendar.
 */
public final class DecoratorSpec implements DayViewDecorator {

    public Context context;
    public int iconRes;
    public HashSet<CalendarDay> dates;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, iconRes));
    }
}
