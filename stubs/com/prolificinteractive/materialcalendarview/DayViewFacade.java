// Stand-in for material-calendarview's DayViewFacade (library not served): what a decorator may
// change on a day: its background drawable, which the stand-in calendar draws behind the day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public final class DayViewFacade {
    Drawable backgroundDrawable;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }
}
