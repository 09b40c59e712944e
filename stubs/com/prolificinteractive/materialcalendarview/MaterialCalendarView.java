// Stand-in for material-calendarview 2.x's MaterialCalendarView (library not served): a plain View
// that draws one month as a grid (arrows in the title change the month within the selectable range).
// It keeps what the app hands it: the day decorators (field D, drawn through the renderer y; each is
// asked shouldDecorate for every day shown and decorates those days, as the real view does), the
// selectable range (state().edit()...commit(); P is the current calendar.CalendarDecorator state),
// the other-dates flags, the selected day and the date listener, which is called when a day is tapped.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import calendar.CalendarDecorator;
import calendar.DecoratorRenderer;

public class MaterialCalendarView extends View {
    /** Show days of the previous and next month in the grid (bit of setShowOtherDates). */
    public static final int SHOW_OTHER_MONTHS = 1;

    private static final int ROWS = 6;

    /** The day decorators added to the view. */
    public final ArrayList<DayViewDecorator> D = new ArrayList<>();
    /** Draws the days with the decorators. */
    public final DecoratorRenderer y;
    /** The current state (selectable range). */
    public CalendarDecorator P;

    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int showOtherDates;
    private OnDateSelectedListener dateSelectedListener;
    private CalendarDay selectedDate;
    private YearMonth month = YearMonth.now();
    private final Map<LocalDate, DayViewFacade> facades = new HashMap<>();
    /** The decorators have been asked for the days shown. */
    private boolean decorated;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = new DecoratorRenderer(this);
        y.decorators = D;
        P = new CalendarDecorator(this, null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14f * getResources().getDisplayMetrics().density);
        selectionPaint.setColor(0x553F51B5);
    }

    /** The view's selectable-range state. */
    public State state() {
        return new State();
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        invalidate();
    }


    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }




    /** Asks the decorators again for every day shown and redraws. */
    public void invalidateDecorators() {
        decorateMonth();
        invalidate();
    }

    private void decorateMonth() {
        decorated = true;
        facades.clear();
        List decorators = y.decorators != null ? y.decorators : D;
        LocalDate first = firstCell();
        for (int cell = 0; cell < ROWS * 7; cell++) {
            LocalDate date = first.plusDays(cell);
            CalendarDay day = CalendarDay.from(date);
            DayViewFacade facade = null;
            for (Object decorator : decorators) {
                if (decorator instanceof DayViewDecorator && ((DayViewDecorator) decorator).shouldDecorate(day)) {
                    if (facade == null) {
                        facade = new DayViewFacade();
                    }
                    ((DayViewDecorator) decorator).decorate(facade);
                }
            }
            if (facade != null) {
                facades.put(date, facade);
            }
        }
    }

    private LocalDate firstCell() {
        LocalDate first = month.atDay(1);
        // Weeks start on Sunday.
        int offset = first.getDayOfWeek().getValue() % 7;
        return first.minusDays(offset);
    }

    private boolean inRange(LocalDate date) {
        return (minimumDate == null || !date.isBefore(minimumDate.getDate()))
                && (maximumDate == null || !date.isAfter(maximumDate.getDate()));
    }

    private void showMonth(YearMonth newMonth) {
        if (minimumDate != null && newMonth.isBefore(YearMonth.from(minimumDate.getDate()))) {
            return;
        }
        if (maximumDate != null && newMonth.isAfter(YearMonth.from(maximumDate.getDate()))) {
            return;
        }
        month = newMonth;
        invalidateDecorators();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (320 * getResources().getDisplayMetrics().density);
        }
        // A title row, a weekday row and six weeks of square-ish cells.
        int height = width * (ROWS + 2) / 7;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / (float) (ROWS + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!decorated) {
            decorateMonth();
        }
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        String title = month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear();
        canvas.drawText("<", cellWidth / 2f, cellHeight / 2f - textOffset, textPaint);
        canvas.drawText(title, getWidth() / 2f, cellHeight / 2f - textOffset, textPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2f, cellHeight / 2f - textOffset, textPaint);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            DayOfWeek dayOfWeek = DayOfWeek.SUNDAY.plus(column);
            canvas.drawText(dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault()),
                    cellWidth * column + cellWidth / 2f, cellHeight * 1.5f - textOffset, textPaint);
        }
        LocalDate first = firstCell();
        for (int cell = 0; cell < ROWS * 7; cell++) {
            LocalDate date = first.plusDays(cell);
            boolean otherMonth = !YearMonth.from(date).equals(month);
            if (otherMonth && (showOtherDates & SHOW_OTHER_MONTHS) == 0) {
                continue;
            }
            float left = cellWidth * (cell % 7);
            float top = cellHeight * (2 + cell / 7);
            float centerX = left + cellWidth / 2f;
            float centerY = top + cellHeight / 2f;
            float radius = Math.min(cellWidth, cellHeight) / 2f - 2f;
            DayViewFacade facade = facades.get(date);
            if (facade != null && facade.backgroundDrawable != null) {
                Drawable background = facade.backgroundDrawable;
                background.setBounds((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
                background.draw(canvas);
            }
            if (selectedDate != null && selectedDate.getDate().equals(date)) {
                canvas.drawCircle(centerX, centerY, radius, selectionPaint);
            }
            textPaint.setColor(otherMonth || !inRange(date) ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, centerY - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) {
            return true;
        }
        int column = Math.min(6, (int) (event.getX() / cellWidth));
        int row = (int) (event.getY() / cellHeight);
        if (row == 0) {
            if (column == 0) {
                showMonth(month.minusMonths(1));
            } else if (column == 6) {
                showMonth(month.plusMonths(1));
            }
            return true;
        }
        if (row < 2 || row >= ROWS + 2) {
            return true;
        }
        LocalDate date = firstCell().plusDays((row - 2) * 7L + column);
        boolean otherMonth = !YearMonth.from(date).equals(month);
        if ((otherMonth && (showOtherDates & SHOW_OTHER_MONTHS) == 0) || !inRange(date)) {
            return true;
        }
        onDateClicked(CalendarDay.from(date));
        return true;
    }

    /** A tap on a day: it becomes the selected day and the listener is told. */
    void onDateClicked(CalendarDay day) {
        selectedDate = day;
        invalidate();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, day, true);
        }
    }

    /** The view's selectable range; edit() gives a builder for a changed range. */
    public class State {
        State() {
        }

        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    /** Builds a new selectable range; commit() hands it to the view. */
    public class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        StateBuilder() {
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            this.min = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            this.max = date;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            if (min != null && month.isBefore(YearMonth.from(min.getDate()))) {
                month = YearMonth.from(min.getDate());
            } else if (max != null && month.isAfter(YearMonth.from(max.getDate()))) {
                month = YearMonth.from(max.getDate());
            }
            invalidateDecorators();
        }
    }
}
