/*
 * Shows a statistics card with activity totals from the activityhistory table, weight figures from
 * weightdetails, two day-by-day line charts (weight and exercise minutes) and a BMI bar with a
 * sliding marker. onCreateView does all setup in one pass: it reads the counters, calls
 * refreshWeightStats to fill the weight texts and latestWeight, builds an x axis of consecutive
 * days for each chart, loads points through addWeightEntry or an inline loop, and stores heightCm
 * from the latest settings. Each chart keeps three collections that must stay aligned, because an
 * Entry's x is a position in its day-label list and the date index maps yyyy-MM-dd strings to
 * those positions. Weights are stored in pounds and shown in kilograms when the weightpreference
 * value in ID_STORAGE is kg; saveWeightUnit writes that value and convertWeightUnits rescales the
 * plotted points. makeMarker reads heightCm and latestWeight, both set during onCreateView, plus
 * the bar's laid-out size.
 */
package app.bmi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.internal.ads.Ur;
import com.ixlevia.components.R;
import com.ixlevia.components.model.CustomTimeCountDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.ixlevia.components.model.WeightDetails;

import app.callbacks.TaskDispatcher;
import app.chart.ChartMarker;
import app.chart.EmptyValueFormatter;
import app.comparators.WeightEntryComparator;
import app.database.SchemaDao;
import app.util.AppUtils;
import app.util.MonthLabelRenderer;
import app.workout.PreDrawListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BmiFragment extends CardFragment {

    /**
     * Category names read by makeMarker and shared by all instances; they stay empty strings until
     * onCreateView loads them from resources, so a category set before that would show blank text.
     */
    public static String underweightLabel = "";
    public static String normalWeightLabel = "";
    public static String overweightLabel = "";
    public static String obeseLabel = "";
    public static String severelyObeseLabel = "";
    public static String morbidlyObeseLabel = "";
    public LineChart weightChart;
    /**
     * Plotted weight points: x is an index into dayLabels and y the weight in the unit shown.
     * addWeightEntry keeps at most one point per day by replacing any point with the same x.
     */
    public ArrayList<Entry> weightEntries;
    /**
     * Day-of-month text for every axis day; the position in this list is the x value of chart
     * entries.
     */
    public final ArrayList<String> dayLabels = new ArrayList<>();
    /**
     * Month names aligned with dayLabels: a name at the index of each month's first day and an
     * empty string elsewhere. It always holds one element more than dayLabels, the trailing name
     * for the month after the axis end.
     */
    public final ArrayList<String> monthLabels = new ArrayList<>();
    /**
     * Maps a yyyy-MM-dd date to its position in dayLabels; addWeightEntry turns a date into an x
     * value through this map, so only days on the axis can be plotted.
     */
    public final HashMap<String, Integer> weightDateIndex = new HashMap<>();
    public XAxis weightXAxis;
    /**
     * Formats the keys of both date indexes and parses the yyyy-MM-dd dates read from the
     * database, so both sides use the same pattern.
     */
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Taken when the fragment object is created; axis label years and the axis end are compared
     * against it.
     */
    public final Calendar now = Calendar.getInstance();
    public boolean useKilograms = true;
    /**
     * Used for month labels in years before the current one and for the earliest allowed month
     * named in the rejection toast.
     */
    public final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy");
    public View rootView;
    public TextView unitText;
    /**
     * Unit from ID_STORAGE/weightpreference, lb when unset; shown with an s appended and used as
     * the suffix of the latest, max and min weight texts.
     */
    public String weightUnit;

    public TextView entryCountText, totalKcalText, totalTimeText, latestWeightText, maxWeightText, minWeightText;

    /**
     * Newest stored weight in pounds as a string, set by refreshWeightStats before any unit
     * conversion ("0.0" when the table is empty) and parsed by makeMarker.
     */
    public String latestWeight;

    public LineChart timeChart;
    public XAxis timeXAxis;
    /**
     * Exercise-minute points with x indexing timeDayLabels, filled the same way as weightEntries.
     */
    public ArrayList<Entry> timeEntries;
    public String pickedDate;
    public View bmiMarker;
    public LinearLayout bmiBarLayout;
    public TextView bmiValueText, bmiCategoryText;


    /**
     * Label lists and date index for the time chart, built separately but by the same steps as the
     * weight chart's three collections, so the same date gets the same x on both charts.
     */
    public final ArrayList<String> timeDayLabels = new ArrayList<>();
    public final ArrayList<String> timeMonthLabels = new ArrayList<>();
    public final HashMap<String, Integer> timeDateIndex = new HashMap<>();

    /**
     * Used here only for queries on the activityhistory table.
     */
    public SchemaDao activityDb;
    public Long lastEntryTime;
    /**
     * Height in centimetres as a string from the latest settings row; stays null when no row
     * exists.
     */
    public String heightCm;
    /**
     * Used for the weightdetails table, where weights are stored in pounds with a
     * weight_date_milliseconds timestamp.
     */
    public SchemaDao weightDb;
    public SchemaDao settingsStore;
    public EditText kilogramInput, poundInput;
    public Button kilogramButton, poundButton;

    /**
     * Computes BMI from heightCm in centimetres and latestWeight in pounds, then colours the
     * category text and slides the marker and value text along the bar. Both strings must parse as
     * numbers. The bar's width and x are read from the laid-out view, so this must run after
     * layout. With a width of 0, every BMI lands at the bar's left edge. With no height (no
     * settings row) nothing is computed and the marker stays hidden.
     */
    public static void makeMarker(BmiFragment bmiInstance) {
        if (bmiInstance.heightCm == null) {
            return;
        }
        double height = Double.parseDouble(bmiInstance.heightCm);
        // Centimetres to feet: 170 cm gives 5.577 ft, which squares to 31.107.
        double heightInFeet = height * 0.032808;
        double squaredHeightFeet = heightInFeet * heightInFeet;
        // BMI from the weight in pounds and the squared height in feet, rounded to two places
        double twoPlaceRounded = Math.round
                ((float) (Double.parseDouble(bmiInstance.latestWeight) * 4.88 / squaredHeightFeet) * 100.0);
        // Worked example: 150 lb at 170 cm gives 150 * 4.88 / 31.107 = 23.532, rounded to 2353 and
        // shown as 23.53, which lands in the normal band.
        float formattedBMI = (float) (twoPlaceRounded / 100.00);

        // Read from the bar's current layout; the marker position below is computed from the bar's
        // x inside its parent and applied with setX on the marker.
        int barWidth = bmiInstance.bmiBarLayout.getWidth();
        float barX = bmiInstance.bmiBarLayout.getX();

        // Taken from the rounded value rather than the float, whose widening can land just above
        // an edge (34.99f is 34.9900016...). The bands are written for a two-place value: 24.99 is
        // still normal and 25.00 is overweight.
        double bmi = twoPlaceRounded / 100.00;
        // Bands are tested from low to high and the first match wins; 18.5 itself counts as
        // underweight, and 40.00 and above falls to the last branch.
        if (bmi <= 18.5) {
            bmiInstance.bmiCategoryText.setText(underweightLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.bmi_underweight_color));
        } else if (bmi > 18.5 && bmi <= 24.99) {
            bmiInstance.bmiCategoryText.setText(normalWeightLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.green));
        } else if (formattedBMI >= 25 && bmi <= 29.99) {
            bmiInstance.bmiCategoryText.setText(overweightLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.bmi_overweight_color));
        } else if (formattedBMI >= 30 && bmi <= 34.99) {
            bmiInstance.bmiCategoryText.setText(obeseLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.obese));
        } else if (formattedBMI >= 35 && bmi <= 39.99) {
            bmiInstance.bmiCategoryText.setText(severelyObeseLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.severly_obese));
        } else if (formattedBMI >= 40) {
            bmiInstance.bmiCategoryText.setText(morbidlyObeseLabel);
            bmiInstance.bmiCategoryText.setTextColor(bmiInstance.getResources().getColor(R.color.severly_obese));
        }
        // Set the text for the BMI value display
        bmiInstance.bmiValueText.setText(formattedBMI + "");

        // Measure the BMI value text view
        bmiInstance.bmiValueText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The marker must already have a laid-out width, or this is 0; the value text below is
        // centred using it.
        float halfMarkerWidth = (float) (bmiInstance.bmiMarker.getWidth() / 2.0);

        float clampBmi;

        // Clamps to 15..40, the 25 units the bar spans: a BMI of 12 sits at the left end and 45 at
        // the right end.
        if (formattedBMI < 15) {
            clampBmi = 15;
        } else if (formattedBMI > 40) {
            clampBmi = 40;
        } else {
            clampBmi = formattedBMI;
        }

        // The marker centre lands (clamp - 15) / 25 of the way along the bar. With a 500 px bar at
        // x 0, 23.53 gives 8.53 * 20 = 170.6, minus half the marker width taken by integer
        // division, so 11 px for a 23 px marker.
        float markerXCoord = (float) ((clampBmi - 15) * (barWidth / 25.00) + barX-bmiInstance.bmiMarker.getWidth()/2);
        bmiInstance.bmiMarker.setX(markerXCoord);
        // Near either end the value text is kept inside the bar: 10 px from its left edge below
        // 17, flush with its right edge above 38. In between it is centred over the marker using
        // the width measured above.
        if (clampBmi < 17) {
            bmiInstance.bmiValueText.setX(bmiInstance.bmiBarLayout.getX()+10);
        } else if (clampBmi > 38) {
            bmiInstance.bmiValueText.setX(bmiInstance.bmiBarLayout.getX()+bmiInstance.bmiBarLayout.getWidth()- bmiInstance.bmiValueText.getMeasuredWidth());
        } else {
            bmiInstance.bmiValueText.setX((float) ((markerXCoord) - (bmiInstance.bmiValueText.getMeasuredWidth() / 2.0)+halfMarkerWidth));
        }

        Log.d("bmi_bar_view_x", String.valueOf(bmiInstance.bmiMarker.getX()));

        // Marker, value and category become visible only after their text and positions are set.
        bmiInstance.bmiMarker.setVisibility(View.VISIBLE);

        bmiInstance.bmiValueText.setVisibility(View.VISIBLE);

        bmiInstance.bmiCategoryText.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the unit to ID_STORAGE/weightpreference with apply(), whose in-memory update lets the
     * read-back below see the new value at once (lb if absent), then labels it with an s, e.g.
     * kgs. Plotted points and the min, max and latest texts are not rescaled here;
     * convertWeightUnits and refreshWeightStats read the same preference for that.
     */
    public static void saveWeightUnit(BmiFragment bmiInstance, String newText) {
        SharedPreferences sharedPrefs = bmiInstance.getContext().getSharedPreferences
                ("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
        prefsEditor.putString("weightpreference", newText);
        prefsEditor.apply();

        bmiInstance.weightUnit = bmiInstance.getContext().getSharedPreferences
                ("ID_STORAGE", Context.MODE_PRIVATE).getString("weightpreference", "lb");
        bmiInstance.unitText.setText(bmiInstance.weightUnit + "s");

    }

    /**
     * Order matters in this setup: text views are looked up before refreshWeightStats fills them,
     * weightXAxis and weightDateIndex are complete before any addWeightEntry call, and heightCm is
     * read before the pre-draw listener is attached.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.applyLocale(getContext());
        rootView = inflater.inflate(R.layout.activity_bmi, container, false);

        cardView = rootView.findViewById(R.id.bmi_card);
        cardView.setMaxCardElevation(cardView.getCardElevation() * 4.0f);

        underweightLabel = getString(R.string.bmi_underweight_label);
        normalWeightLabel = getString(R.string.bmi_normal_label);
        overweightLabel = getString(R.string.bmi_overweight_label);
        obeseLabel = getString(R.string.bmi_obese_label);
        severelyObeseLabel = getString(R.string.bmi_severly_obese_label);
        morbidlyObeseLabel = getString(R.string.bmi_morbidly_obese_label);
        unitText = rootView.findViewById(R.id.unitText);
        // Read before the weight loop below, which chooses lb or kg for every stored weight from
        // this value.
        weightUnit = getContext().getSharedPreferences
                ("ID_STORAGE", Context.MODE_PRIVATE).getString("weightpreference", "lb");
        unitText.setText(weightUnit + "s");
        entryCountText = rootView.findViewById(R.id.bmi_positive_history_value);
        totalKcalText = rootView.findViewById(R.id.bmi_negative_history_value);
        totalTimeText = rootView.findViewById(R.id.bmi_total_history_value);
        latestWeightText = rootView.findViewById(R.id.bmi_weight_value);
        maxWeightText = rootView.findViewById(R.id.bmi_max_weight_value);
        minWeightText = rootView.findViewById(R.id.bmi_min_weight_value);
        bmiBarLayout = rootView.findViewById(R.id.bmi_bar_layout);
        bmiValueText = rootView.findViewById(R.id.bmi_value_text);
        bmiMarker = rootView.findViewById(R.id.bmi_marker);
        bmiCategoryText = rootView.findViewById(R.id.bmi_category_text);

        activityDb = new SchemaDao(getContext(), 0);
        weightDb = new SchemaDao(getContext(), 5);
        settingsStore = new SchemaDao(getContext(), 4);

        // The first three texts come from activityhistory: the row count, the summed kcals and the
        // summed total_time in seconds.
        Cursor countCursor = activityDb.db.rawQuery("SELECT COUNT(*)  FROM " +
                "activityhistory", null);
        entryCountText.setText(String.valueOf(countCursor.moveToFirst() ?
                countCursor.getInt(0)
                : 0).toString());
        countCursor.close();
        Cursor kcalCursor = activityDb.db.rawQuery("SELECT SUM(kcals)  FROM " +
                "activityhistory", null);
        totalKcalText.setText(Integer.valueOf(kcalCursor.moveToFirst() ?
                kcalCursor.getInt(0)
                : 0).toString());
        kcalCursor.close();
        Cursor timeCursor = activityDb.db.rawQuery("SELECT SUM(total_time)  FROM activityhistory",
                null);
        int totalSeconds =
                (timeCursor.moveToFirst() ? timeCursor.getInt(0) : 0);
        timeCursor.close();

        // Splits seconds into parts: 3725 s gives 1 h, 2 min, 5 s, shown as 01:02:05, while under
        // an hour 125 s shows as 02:05. The %02d only pads, so 100 hours or more print with three
        // digits.
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        totalTimeText.setText((totalSeconds >= 3600 ?
                String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds)).toString());
        // Fills the three weight texts and latestWeight, which makeMarker later parses.
        refreshWeightStats();

        AppUtils.applyStatusBar(getActivity(), R.color.teal_200);

        weightEntries = new ArrayList<>();
        weightChart = rootView.findViewById(R.id.chart);
        weightChart.setBackgroundColor(Color.WHITE);
        weightChart.getDescription().a = false;
        weightChart.setTouchEnabled(true);
        weightChart.setDrawGridBackground(false);
        weightChart.setScaleXEnabled(true);
        weightChart.setScaleYEnabled(false);

        weightXAxis = weightChart.getXAxis();
        weightXAxis.B = 2;
        weightXAxis.q = false;

// Set the MarkerView to the chart
        MarkerView markerView = new ChartMarker(getContext());
        markerView.setChartView(weightChart);
        weightChart.setMarker(markerView);

        YAxis weightRightAxis = weightChart.getAxisRight();
        YAxis weightLeftAxis = weightChart.getAxisLeft();
        weightLeftAxis.n = 4;
        weightRightAxis.a = false;
        weightRightAxis.o = 1.0f;
        weightRightAxis.p = true;

        // The axis starts in January twenty years back. The day of month is still today's at this
        // point, so the first month label and index entry are written before the day is reset to
        // 1.
        Calendar axisDay = Calendar.getInstance();
        axisDay.add(Calendar.YEAR, -20);
        axisDay.set(Calendar.MONTH, 0);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        // Years before the current one get "MMM yyyy"; the current and next year show the full
        // month name without a year.
        if (axisDay.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
            monthLabels.add(monthYearFormat.format(axisDay.getTime()));
        } else {
            monthLabels.add(monthFormat.format(axisDay.getTime()));
        }
        // dayLabels is still empty, so this date maps to -1; the loop's first month is January of
        // the same year and rewrites the same key with its real index, since January has 31 days.
        weightDateIndex.put(isoDateFormat.format(axisDay.getTime()), dayLabels.size() - 1);

        // The day loop starts at January 1, so day index 0 is January 1 twenty years back.
        axisDay.set(Calendar.DAY_OF_MONTH, 1);

        // Sets how far into next year the axis runs: it ends with month (current month + monthOffset - 1) of
        // next year. For example, in March it runs through April of next year, and in November or
        // December through November.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int monthOffset = 2;
        if (currentMonth == Calendar.NOVEMBER) {
            monthOffset = 1;
        } else if (currentMonth == Calendar.DECEMBER) {
            monthOffset = 0;
        }

        // Keeps going through the whole current year, then through next year while the month is
        // below the current month plus monthOffset.
        while (axisDay.get(Calendar.YEAR) <= now.get(Calendar.YEAR) || axisDay.get(Calendar.MONTH) < now.get(Calendar.MONTH) + monthOffset) {
            int daysInMonth = axisDay.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Every day adds one day label, one empty month slot and one index entry, so
            // monthLabels keeps exactly one element more than dayLabels.
            for (int i = 0; i < daysInMonth; i++) {
                dayLabels.add(dayFormat.format(axisDay.getTime()));
                monthLabels.add("");
                weightDateIndex.put(isoDateFormat.format(axisDay.getTime()), dayLabels.size() - 1);
                axisDay.add(Calendar.DAY_OF_MONTH, 1);
            }

            // Drops the "" just added for the month's last day and appends the next month's label
            // instead, which lines that label up with the first day of the next month. The year
            // check uses axisDay, which already points at that next month.
            monthLabels.remove(dayLabels.size() - 1);
            if (axisDay.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
                monthLabels.add(monthYearFormat.format(axisDay.getTime()));
            } else {
                monthLabels.add(monthFormat.format(axisDay.getTime()));
            }
            // Maps the next month's first day to the last filled index for now; the next pass
            // rewrites that key, so only the day after the axis end keeps this value.
            weightDateIndex.put(isoDateFormat.format(axisDay.getTime()), dayLabels.size() - 1);
            axisDay.set(Calendar.DAY_OF_MONTH, 1);
        }
        weightXAxis.w = true;
        weightXAxis.x = (float) dayLabels.size();
        weightXAxis.z = Math.abs(weightXAxis.x - weightXAxis.y);

        weightXAxis.o = 1.f;
        weightXAxis.p = true;
        // Day labels become the x-axis text through IndexAxisValueFormatter, which picks a label
        // by the entry's x; the month labels go to MonthLabelRenderer as a second formatter over
        // the same indexes.
        weightXAxis.f = new IndexAxisValueFormatter(dayLabels);
        weightChart.setXAxisRenderer(new MonthLabelRenderer(weightChart.getViewPortHandler(), weightChart.getXAxis(), weightChart.u0, new IndexAxisValueFormatter(monthLabels)));

        weightXAxis.B = 3;
        // At least five days stay visible however far the user zooms in.
        weightChart.setVisibleXRangeMinimum(5);
        weightXAxis.d(0f);

        weightChart.invalidate();
        weightChart.a();

        // Weight entries of the last two calendar years, oldest first
        Calendar weightStart = Calendar.getInstance();
        weightStart.add(Calendar.YEAR, -2);
        weightStart.set(Calendar.MONTH, 0);
        weightStart.set(Calendar.DAY_OF_MONTH, 1);
        weightStart.getTimeInMillis();
        List<WeightDetails> weightList = new LinkedList<>();
        SQLiteDatabase weightDatabase = weightDb.db;
        // Compares epoch millis against January 1 two years back, with the time of day kept from
        // now; rows come back oldest first.
        String weightSelection = "weight_date_milliseconds >= " + weightStart.getTimeInMillis();
        Cursor weightCursor = weightDatabase.query("weightdetails", weightDb.columns, weightSelection,
                new String[0], "", null, "weight_date_milliseconds ASC");
        // Each row becomes a WeightDetails through SchemaDao.toWeight; on an empty result
        // moveToFirst leaves isAfterLast true, so the loop does not run.
        if (weightCursor != null) {
            weightCursor.moveToFirst();
            while (!weightCursor.isAfterLast()) {
                weightList.add(SchemaDao.toWeight(weightCursor));
                weightCursor.moveToNext();
            }
            weightCursor.close();
        }
        // Stored weights are pounds; for kg each is converted and rounded to two places, e.g. 150
        // lb gives 68.0388 and then 68.04. Every addWeightEntry call also updates the chart data,
        // once per stored row.
        for (WeightDetails storedWeight : weightList) {
            if (weightUnit.equalsIgnoreCase("kg")) {
                useKilograms = true;
                double weightInKg = 0.453592 * Double.parseDouble(storedWeight.weightLbs);
                double twoPlaceRoundedWeightKg = Math.round(weightInKg * 100.0) / 100.0;
                addWeightEntry(storedWeight.weightDate, Float.parseFloat(String.valueOf(twoPlaceRoundedWeightKg)));
            } else {
                useKilograms = false;
                double twoPlaceRoundedWeightLb = Math.round(Float.parseFloat(storedWeight.weightLbs) * 100.0) / 100.0;
                addWeightEntry(storedWeight.weightDate, (float) twoPlaceRoundedWeightLb);
            }
        }
        if (weightEntries.size() < 4) {
            weightChart.i(10f, 0, 0, 0);
        }
        if (weightEntries.size() > 0)
            weightChart.h((int) ((Entry) Ur.i(1, weightEntries)).v - 4);
        // With no weight points this returns without creating a data set.
        updateWeightChart(weightEntries);

        // The time chart repeats the weight chart's setup and axis construction with its own label
        // lists and index.
        timeEntries = new ArrayList<>();
        timeChart = rootView.findViewById(R.id.time_chart);
        timeChart.setBackgroundColor(Color.WHITE);
        timeChart.getDescription().a = false;
        timeChart.setTouchEnabled(true);
        timeChart.setDrawGridBackground(false);
        timeChart.setScaleXEnabled(true);
        timeChart.setScaleYEnabled(false);

        timeXAxis = timeChart.getXAxis();
        timeXAxis.B = 2;
        timeXAxis.q = false;

// Set the MarkerView to the chart
        MarkerView markView = new ChartMarker(getContext());
        markView.setChartView(timeChart);
        timeChart.setMarker(markView);

        YAxis rightAxis = timeChart.getAxisRight();
        YAxis leftAxis = timeChart.getAxisLeft();
        leftAxis.n = 4;
        rightAxis.a = false;
        rightAxis.o = 1.0f;
        rightAxis.p = true;

        Calendar timeAxisDay = Calendar.getInstance();
        timeAxisDay.add(Calendar.YEAR, -20);
        timeAxisDay.set(Calendar.MONTH, 0);
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM");
        SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd");

        if (timeAxisDay.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
            timeMonthLabels.add(monthYearFormat.format(timeAxisDay.getTime()));
        } else {
            timeMonthLabels.add(monthDateFormat.format(timeAxisDay.getTime()));
        }
        timeDateIndex.put(isoDateFormat.format(timeAxisDay.getTime()), timeDayLabels.size() - 1);

        timeAxisDay.set(Calendar.DAY_OF_MONTH, 1);

        int currentTimeMonth = Calendar.getInstance().get(Calendar.MONTH);
        System.out.println(currentTimeMonth);
        int timeMonthOffset = 2;
        if (currentTimeMonth == Calendar.NOVEMBER) {
            timeMonthOffset = 1;
        } else if (currentTimeMonth == Calendar.DECEMBER) {
            timeMonthOffset = 0;
        }

        while (timeAxisDay.get(Calendar.YEAR) <= now.get(Calendar.YEAR) || timeAxisDay.get(Calendar.MONTH) < now.get(Calendar.MONTH) + timeMonthOffset) {
            int daysInMonth = timeAxisDay.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int i = 0; i < daysInMonth; i++) {
                timeDayLabels.add(dayDateFormat.format(timeAxisDay.getTime()));
                timeMonthLabels.add("");
                timeDateIndex.put(isoDateFormat.format(timeAxisDay.getTime()), timeDayLabels.size() - 1);
                timeAxisDay.add(Calendar.DAY_OF_MONTH, 1);
            }

            timeMonthLabels.remove(timeDayLabels.size() - 1);
            if (timeAxisDay.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
                timeMonthLabels.add(monthYearFormat.format(timeAxisDay.getTime()));
            } else {
                timeMonthLabels.add(monthDateFormat.format(timeAxisDay.getTime()));
            }
            timeDateIndex.put(isoDateFormat.format(timeAxisDay.getTime()), timeDayLabels.size() - 1);
            timeAxisDay.set(Calendar.DAY_OF_MONTH, 1);
        }
        timeXAxis.w = true;
        timeXAxis.x = (float) timeDayLabels.size();
        timeXAxis.z = Math.abs(timeXAxis.x - timeXAxis.y);

        timeXAxis.o = 1.f;
        timeXAxis.p = true;
        timeXAxis.f = new IndexAxisValueFormatter(timeDayLabels);
        timeChart.setXAxisRenderer(new MonthLabelRenderer(timeChart.getViewPortHandler(), timeChart.getXAxis(), timeChart.u0, new IndexAxisValueFormatter(timeMonthLabels)));

        timeXAxis.B = 3;
        timeChart.setVisibleXRangeMinimum(5);
        timeXAxis.d(0f);

        timeChart.invalidate();
        timeChart.a();
        Calendar calStart = Calendar.getInstance();
        calStart.add(Calendar.YEAR, -2);
        calStart.set(Calendar.MONTH, 0);
        calStart.set(Calendar.DAY_OF_MONTH, 1);
        int startYear = calStart.get(Calendar.YEAR);
        // activity_date is compared as text; yyyy-MM-dd strings sort the same way as the dates
        // they hold, so this keeps days from January 1 two years back.
        String startDate=String.valueOf(startYear)+"-01-01";
        List<CustomTimeCountDetails> dailyTimes = new LinkedList<>();
        // One row per date: summed total_time in seconds, then the date, in date order.
        Cursor cursor = activityDb.db.rawQuery("SELECT sum(total_time) as timecount," +
                "activity_date  from activityhistory where  activity_date >='"+startDate+"'" +
                "  GROUP by activity_date ORDER BY activity_date", null);
        if (cursor != null) {
            cursor.moveToFirst();
            // Iterating rows & fetching columns by index
            while (cursor.isAfterLast() == false) {
                CustomTimeCountDetails dailyTime = null;
                try {
                    dailyTime = new CustomTimeCountDetails();
                    dailyTime.setHistoryTimeSpent(cursor.getString(0));
                    dailyTime.setHistoryDate(cursor.getString(1));
                } catch (Exception e) {
                    System.out.println("error" + "------------" + e);
                    dailyTime = null;
                }
                dailyTimes.add(dailyTime);
                cursor.moveToNext();
            }
            // cursor close
            cursor.close();
        }
        // Seconds become minutes rounded to two places: 1830 s times 0.0166667 gives 30.50006,
        // kept as 30.5.
        for (CustomTimeCountDetails dailyTime : dailyTimes) {
            // convert time seconds to minutes
            double timeInMin = 0.0166667f * Double.parseDouble(String.valueOf(dailyTime.historyTimeSpent));
            double timeInTwoPlaceInMin = (double) Math.round(timeInMin * 100) / 100;
            String historyDate = dailyTime.historyDate;
            float minutesSpent = (float) timeInTwoPlaceInMin;
            try {
                // Same cutoff as addWeightEntry: a date in a year before the axis start year, or
                // one that does not parse, shows a toast and is skipped.
                Calendar earliestDay = Calendar.getInstance();
                earliestDay.add(Calendar.YEAR, -20);
                earliestDay.set(Calendar.MONTH, 0);
                Date date = isoDateFormat.parse(historyDate);
                Calendar dateCal = Calendar.getInstance();
                dateCal.setTime(date);
                String earliestMonth =   monthYearFormat.format(earliestDay.getTime());
                if (dateCal.get(Calendar.YEAR) < earliestDay.get(Calendar.YEAR)) {
                    Toast.makeText(getContext(), "you can not add any entry before " +earliestMonth, Toast.LENGTH_SHORT).show();
                    continue;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "date is invalid", Toast.LENGTH_SHORT).show();
                continue;
            }
            // Looks for a point already at this day's index: if found it is replaced in place,
            // otherwise a new point is appended and the list sorted with WeightEntryComparator.
            int existingIndex = -1;
            if (historyDate != null && !historyDate.trim().isEmpty()) {
                int dayIndex = timeDateIndex.get(historyDate);
                for (Entry entry : timeEntries) {
                    if ((int) entry.v == dayIndex) {
                        existingIndex = timeEntries.indexOf(entry);
                        break;
                    }
                }
            }
            if (existingIndex > -1) {

                timeEntries.set(existingIndex, new Entry(timeDateIndex.get(historyDate), minutesSpent));
            } else {
                timeEntries.add(new Entry(timeDateIndex.get(historyDate), minutesSpent));
                Collections.sort(timeEntries, new WeightEntryComparator(20));
            }
            // updateTimeChart reads the first entry without checking, so every call here is
            // guarded by a non-empty list.
            if (timeEntries.size() > 0) {
                updateTimeChart(timeEntries);
            }
        }
        if (timeEntries.size() < 4) {
            timeChart.i(10f, 0, 0, 0);
        }
        if (timeEntries.size() > 0)
            timeChart.h((int) ((Entry) Ur.i(1, timeEntries)).v - 4);
        if (timeEntries.size() > 0)
            updateTimeChart(timeEntries);

        ImageButton weightUpdateButton = rootView.findViewById(R.id.edit_weight_button);
        weightUpdateButton.setOnClickListener(new WeightDialogClickListener(this,0));

        // heightCm stays null when no settings row exists; makeMarker then leaves the marker hidden.
        SettingsDetails settingsDetails = settingsStore.getLatestSettings();
        if(settingsDetails!=null){
            heightCm = settingsDetails.getHeightCm();
        }

        // Adds a pre-draw listener on the bar's view tree; pre-draw callbacks run after layout,
        // when the bar's width and x are known.
        ViewTreeObserver viewTreeObserver = bmiBarLayout.getViewTreeObserver();
        PreDrawListener listener = new PreDrawListener(
            bmiBarLayout,
            new TaskDispatcher(
                this,
                22
            ),
            1
        );
        viewTreeObserver.addOnPreDrawListener(listener);

        return rootView;
    }

    /**
     * Adds or replaces the point for one yyyy-MM-dd day and refreshes the weight chart. A date in
     * a year before the axis start year, or one that does not parse, shows a toast and is dropped;
     * otherwise weightDate must be a key of weightDateIndex, since its index becomes the point's
     * x. Two calls for the same day keep only the later weight.
     */
    public final void addWeightEntry(String weightDate, float weight) {
        int existingIndex = -1;

        try {
            Calendar earliestDay = Calendar.getInstance();
            earliestDay.add(Calendar.YEAR, -20);
            earliestDay.set(Calendar.MONTH, 0);
            Date date = isoDateFormat.parse(weightDate);
            Calendar weightDateCal = Calendar.getInstance();
            weightDateCal.setTime(date);
            String earliestMonth =   monthYearFormat.format(earliestDay.getTime());
            // Only the year is compared, matching the axis, which begins in January of that year.
            if (weightDateCal.get(Calendar.YEAR) < earliestDay.get(Calendar.YEAR)) {
                Toast.makeText(getContext(), "you can not add any entry before " +earliestMonth, Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "date is invalid", Toast.LENGTH_SHORT).show();
            return;

        }
        // Linear scan for a point whose x equals this day's index; the int cast is exact because
        // every x here comes from an integer index.
        if (weightDate != null && !weightDate.trim().isEmpty() && weightDateIndex != null) {
            int dayIndex = weightDateIndex.get(weightDate);
            for (Entry entry : weightEntries) {
                if ((int) entry.v == dayIndex) {
                    existingIndex = weightEntries.indexOf(entry);
                    break;
                }
            }
        }
        if (existingIndex > -1) {
            //update event
            weightEntries.set(existingIndex, new Entry(weightDateIndex.get(weightDate), weight));
        } else {
            //new event
            weightEntries.add(new Entry(weightDateIndex.get(weightDate), weight));
            // Only an append can break the order, so sorting is needed only here; a replacement
            // keeps the same x and position.
            Collections.sort(weightEntries, new WeightEntryComparator(19));
        }
        updateWeightChart(weightEntries);
    }

    /**
     * Reads the newest, largest and smallest stored weights (pounds) and writes them to their
     * texts in the current unit, each rounded to two places. It also keeps the raw newest weight
     * in latestWeight for makeMarker; with an empty table that value falls back to 0.
     */
    public final void refreshWeightStats() {
        Cursor latestCursor = weightDb.db.rawQuery("SELECT weight_lb FROM weightdetails " +
                "ORDER by weight_date_milliseconds DESC LIMIT 1", null);
        float latestWeightValue = latestCursor.moveToFirst() ?
                latestCursor.getFloat(0)
                : 0f;
        latestCursor.close();
        latestWeight = String.valueOf(latestWeightValue);

        // Max weight
        Cursor maxCursor = weightDb.db.rawQuery("SELECT MAX(CAST(weight_lb AS DECIMAL(10,2)))  FROM " +
                "weightdetails", null);
        float maxWeight =
                maxCursor.moveToFirst() ? maxCursor.getFloat(0) : 0f;
        maxCursor.close();

        // weight_lb is cast so MAX and MIN compare numeric values whatever the stored type of the
        // column.
        Cursor minCursor = weightDb.db.rawQuery("SELECT MIN(CAST(weight_lb AS DECIMAL(10,2)))  " +
                "FROM weightdetails", null);
        float minWeight =
                minCursor.moveToFirst() ? minCursor.getFloat(0) : 0f;
        minCursor.close();

        weightUnit = getContext().getSharedPreferences
                ("ID_STORAGE", Context.MODE_PRIVATE).getString("weightpreference", "lb");
        // Kilograms use 0.453592 per pound: a newest weight of 150 lb gives 68.0388, shown as
        // 68.04.
        if (weightUnit.equalsIgnoreCase("kg")) {
            latestWeightValue =
                    Math.round(latestWeightValue * 0.453592f * 100.0f) / 100.0f;
            maxWeight =
                    Math.round(maxWeight * 0.453592f * 100.0f) / 100.0f;
            // minWeight stays scaled by 100 in both branches and is divided once below: 150.37 lb
            // in kg gives 6820.66, rounded to 6821 and then shown as 68.21.
            minWeight =
                    (float) Math.round(minWeight * 0.453592f * 100.0f);
        }else {
            latestWeightValue =
                    Math.round(latestWeightValue * 100.0f) / 100.0f;
            maxWeight =
                    Math.round(maxWeight * 100.0f) / 100.0f;
            minWeight =
                    (float) Math.round(minWeight * 100.0f);
        }

        minWeight = minWeight / 100f;

        latestWeightText.setText((String.valueOf(latestWeightValue) + " " + weightUnit).toString());
        maxWeightText.setText((String.valueOf(maxWeight) + " " + weightUnit).toString());
        minWeightText.setText((String.valueOf(minWeight) + " " + weightUnit).toString());
    }

    /**
     * Points the weight chart at the given list, creating its single data set on first use, and
     * returns at once on an empty list. The axis minimum is set 60 days before the first point's
     * x, floored at 0: a first point at index 7300 gives 7240.
     */
    public final void updateWeightChart(ArrayList<Entry> weightEntries) {
        if (weightEntries.isEmpty()) {
            return;
        }
        int min = (int) weightEntries.get(0).v - 60;
        if (min >= 0) {
            weightXAxis.d(min);
        } else {
            weightXAxis.d(0f);
        }
        // A data set already exists: the first one is reused with the passed list and the chart is
        // invalidated, rather than building a new LineData.
        if ((weightChart.getData() != null) &&
                (((LineData) weightChart.getData()).i == null ? 0 : ((LineData) weightChart.getData()).i.size()) > 0) {
            LineDataSet graphEntry = (LineDataSet) ((LineData) weightChart.getData()).b(0);
            graphEntry.o = weightEntries;
            // Force chart to update to its new state
            graphEntry.a();
            graphEntry.a();
            ((LineData) weightChart.getData()).a();
            weightChart.e();
            weightChart.invalidate();
            weightChart.h((int) ((Entry) Ur.i(1, weightEntries)).v - 4);
        } else {
            // No data set yet, so create a new one
            LineDataSet set = new LineDataSet("Weight", weightEntries);

            set.A = Utils.convertDpToPixel(2.5f);

            set.F = Utils.convertDpToPixel(4.5f);
            // Each colour list is created if absent and cleared before adding, so it ends with
            // exactly one colour.
            if (set.D == null) {
                set.D = new ArrayList<>();
            }
            set.D.clear();
            set.D.add(Color.GRAY);

            set.t = ContextCompat.getColor(getContext(), R.color.weightchart_primary);
            set.j = true;
            set.f = new EmptyValueFormatter();

            if (set.a == null) {
                set.a = new ArrayList<Integer>();
            }

            set.a.clear();
            set.a.add(ContextCompat.getColor(getContext(), R.color.weightchart_primary));
            set.B = true;

            set.m = Utils.convertDpToPixel(7f);
            set.k = false;
            set.K = false;

            set.C = 1;

            set.H = 0.1f;

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_chart_blue);
            set.y = drawable;
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); //Add the data set
            LineData data = new LineData(dataSets);
            // All set up so add the data to the chart
            weightChart.setData(data);
        }
    }

    /**
     * Same steps as updateWeightChart but for timeChart, with the data set labelled by
     * exercise_time_in_minutes. There is no empty check: get(0) needs at least one point, and each
     * caller shown checks the size first.
     */
    public final void updateTimeChart(ArrayList<Entry> weightEntries) {
        int min = (int) weightEntries.get(0).v - 60;
        if (min >= 0) {
            timeXAxis.d(min);
        } else {
            timeXAxis.d(0f);
        }
        if ((timeChart.getData() != null) &&
                (((LineData) timeChart.getData()).i == null ? 0 : ((LineData) timeChart.getData()).i.size()) > 0) {
            LineDataSet graphEntry = (LineDataSet) ((LineData) timeChart.getData()).b(0);
            graphEntry.o = weightEntries;
            // Force chart to update to its new state
            graphEntry.a();
            graphEntry.a();
            ((LineData) timeChart.getData()).a();
            timeChart.e();
            timeChart.invalidate();
            timeChart.h((int) ((Entry) Ur.i(1, weightEntries)).v - 4);
        } else {
            // No data set yet, so create a new one
            LineDataSet set = new LineDataSet(getString(R.string.exercise_time_in_minutes), weightEntries);

            set.A = Utils.convertDpToPixel(2.5f);

            set.F = Utils.convertDpToPixel(4.5f);
            if (set.D == null) {
                set.D = new ArrayList<>();
            }
            set.D.clear();
            set.D.add(Color.GRAY);

            set.t = ContextCompat.getColor(getContext(), R.color.weightchart_primary);
            set.j = true;
            set.f = new EmptyValueFormatter();

            if (set.a == null) {
                set.a = new ArrayList<Integer>();
            }

            set.a.clear();
            set.a.add(ContextCompat.getColor(getContext(), R.color.weightchart_primary));
            set.B = true;

            set.m = Utils.convertDpToPixel(7f);
            set.k = false;
            set.K = false;

            set.C = 1;

            set.H = 0.1f;

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_chart_blue);
            set.y = drawable;
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); //Add the data set
            LineData data = new LineData(dataSets);
            // All set up so add the data to the chart
            timeChart.setData(data);
        }
    }


    /**
     * Rescales the plotted weights to the unit now saved in weightpreference, keeping each x. The
     * points must be in the other unit: kg multiplies by 0.453592 and lb by 2.20462, so calling it
     * twice without a unit change converts twice. Only the chart is updated; the min, max and
     * latest texts come from refreshWeightStats.
     */
    public final void convertWeightUnits() {
        weightUnit = getContext().getSharedPreferences
                ("ID_STORAGE", Context.MODE_PRIVATE).getString("weightpreference", "lb");

        if (weightUnit.equalsIgnoreCase("kg")) {
            useKilograms = true;
        } else {
            useKilograms = false;
        }
        // New points are built first and then copied into the same weightEntries list, which
        // updateWeightChart then hands to the chart.
        ArrayList<Entry> newEntries = new ArrayList<Entry>();

        if (!useKilograms) {
            for (Entry entry : weightEntries) {
                // Rounded to two places: 68.04 kg times 2.20462 gives 150.0023, kept as 150.0 lb.
                double twoPlaceRounded = Math.round(entry.t * 2.20462f * 100.0) / 100.0;
                newEntries.add(new Entry(entry.v, (float) twoPlaceRounded));
            }
        } else {
            for (Entry entry : weightEntries) {
                double twoPlaceRounded = Math.round(entry.t * 0.453592f * 100.0) / 100.0;
                newEntries.add(new Entry(entry.v, (float) twoPlaceRounded));
            }
        }
        weightEntries.clear();
        weightEntries.addAll(newEntries);
        updateWeightChart(weightEntries);
    }
}
