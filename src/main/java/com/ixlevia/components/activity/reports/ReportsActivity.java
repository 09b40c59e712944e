/*
 * Shows the activity history stored in the activityhistory table as a list ordered by highest _id
 * first, and marks the days that have history on a month calendar. onCreate reads the table twice:
 * once for full rows fed to ReportAdapter, once for date strings, which parseDate turns into
 * DayDate values. Those days are sorted into four groups by whether neighbouring days also have
 * history, and each group is added to the calendar through addDateDecorators. Up, Back and
 * refreshEntire each start another activity.
 */
package com.ixlevia.components.activity.reports;

import actions.ActionListener;

import app.ui.adapters.ReportAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.database.SchemaDao;

import decorators.DecoratorSpec;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import dates.DayDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import calendar.DecoratorRenderer;
import calendar.CalendarDecorator;
import calendar.CalendarDayFactory;

import events.DateChangeListener;

public class ReportsActivity extends AppCompatActivity {
    public ReportAdapter historyAdapter;
    public SchemaDao historyDatabase;
    public LinkedList historyEntries;
    public MaterialCalendarView calendarView;
    public RecyclerView recyclerView;
    public View rootView;

    /**
     * Parses yyyy-MM-dd text in the default time zone and returns null when the text is null or
     * unparseable. Calendar months start at 0, hence the +1: "2020-01-01" gives DayDate.of(2020,
     * 1, 1). Parsing is lenient, so "2020-13-01" rolls forward to 2021-01-01.
     */
    public static DayDate parseDate(String text) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date date = simpleDateFormat.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return DayDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (NullPointerException | ParseException e) {
            return null;
        }
    }

    @Override
    public final void onBackPressed() {
        // The superclass call finishes this screen; the main tabs activity is then started fresh.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainMasterTabsActivity.class));
    }

    /**
     * Puts all given days into one DecoratorSpec with the calendar icon; the HashSet drops days
     * that compare equal. The spec is added to the decorators already on the view rather than
     * replacing them, so each call stacks one more spec before the renderer is refreshed with the
     * full list.
     */
    public final void addDateDecorators(ArrayList days) {
        MaterialCalendarView view = this.calendarView;
        DecoratorSpec spec = new DecoratorSpec();
        spec.context = this;
        spec.iconRes = R.drawable.calendar;
        spec.dates = new HashSet(days);
        List specs = Arrays.asList(new DecoratorSpec[]{spec});
        if (specs != null) {
            ArrayList decorators = view.D;
            decorators.addAll(specs);
            DecoratorRenderer renderer = view.y;
            renderer.decorators = decorators;
            renderer.refreshDecorators();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.rootView = findViewById(android.R.id.content);
        setContentView(R.layout.activity_report);
        this.historyDatabase = new SchemaDao(getApplicationContext(), 0);
        this.calendarView = findViewById(R.id.calendarView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_mal_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.applyStatusBarToActivity(this);
        this.recyclerView = findViewById(R.id.historyList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setHasFixedSize(true);
        this.historyDatabase.getClass();
        this.historyEntries = new LinkedList();
        SQLiteDatabase db = this.historyDatabase.db;
        // Full rows with the highest _id first become the list entries; on an empty result
        // moveToFirst leaves the cursor after the last row, so the loop adds nothing.
        Cursor historyCursor = db.query("activityhistory", this.historyDatabase.columns, "", new String[0], null, null, "_id DESC");
        if (historyCursor != null) {
            historyCursor.moveToFirst();
            while (!historyCursor.isAfterLast()) {
                this.historyEntries.add(SchemaDao.cursorToActivityHistory(historyCursor));
                historyCursor.moveToNext();
            }
            historyCursor.close();
        }
        ReportAdapter adapter = new ReportAdapter(0);
        new ArrayList();
        adapter.items = this.historyEntries;
        adapter.host = this;
        this.historyAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.historyAdapter.weightUnit = new ActionListener(this, 4);
        this.recyclerView.setFocusable(false);
        // 7 is the MaterialCalendarView SHOW_ALL flag set, combining other-month, out-of-range and
        // decorated-disabled days.
        this.calendarView.setShowOtherDates(7);
        // The selectable range runs from 2020-01-01 to 2050-12-30; both strings are well formed,
        // so parseDate does not return null here.
        DayDate minDate = parseDate("2020-01-01");
        DayDate maxDate = parseDate("2050-12-30");
        CalendarDecorator calendarDecorator = this.calendarView.P;
        CalendarDecorator rangeDecorator = new CalendarDecorator((MaterialCalendarView) calendarDecorator.view, calendarDecorator);
        rangeDecorator.startDate = CalendarDayFactory.create(minDate);
        rangeDecorator.endDate = CalendarDayFactory.create(maxDate);
        rangeDecorator.apply();
        LinkedList historyDates = new LinkedList();
        // Second, unordered pass over the same table that keeps only each row's date string.
        Cursor dateCursor = db.query("activityhistory", this.historyDatabase.columns, "", new String[0], null, null, "");
        if (dateCursor != null) {
            dateCursor.moveToFirst();
            while (!dateCursor.isAfterLast()) {
                historyDates.add(SchemaDao.cursorToActivityHistory(dateCursor).getHistoryDate());
                dateCursor.moveToNext();
            }
            dateCursor.close();
        }
        ArrayList days = new ArrayList();
        Iterator iterator = historyDates.iterator();
        while (iterator.hasNext()) {
            // Rows whose date text fails to parse are skipped rather than reaching the grouping
            // below.
            DayDate day = parseDate((String) iterator.next());
            if (day != null) {
                days.add(day);
            }
        }
        ArrayList middleDays = new ArrayList();
        ArrayList endDays = new ArrayList();
        ArrayList startDays = new ArrayList();
        ArrayList singleDays = new ArrayList();
        // Group each day by whether the day before and the day after also have history
        Iterator dayIterator = days.iterator();
        while (dayIterator.hasNext()) {
            DayDate day = (DayDate) dayIterator.next();
            boolean hasNext = false;
            boolean hasPrevious = false;
            // Each day is checked against every day in the list, so the scan is quadratic in the
            // number of days; a day never matches itself because plusDays(1) moves it. Example:
            // history on May 3, 4, 5 and 9 puts 4 in middle, 5 in end, 3 in start and 9 in single.
            for (DayDate otherDay : (ArrayList<DayDate>) days) {
                if (day.isEqual(otherDay.plusDays(1))) {
                    hasPrevious = true;
                }
                if (otherDay.isEqual(day.plusDays(1))) {
                    hasNext = true;
                }
            }
            // Branch order matters: a day with both neighbours has to be caught before the
            // one-sided checks.
            if (hasPrevious && hasNext) {
                middleDays.add(CalendarDayFactory.create(day));
            } else if (hasPrevious) {
                endDays.add(CalendarDayFactory.create(day));
            } else if (hasNext) {
                startDays.add(CalendarDayFactory.create(day));
            } else {
                singleDays.add(CalendarDayFactory.create(day));
            }
        }
        // All four groups get a spec with the same calendar icon, added in this order.
        addDateDecorators(middleDays);
        addDateDecorators(endDays);
        addDateDecorators(startDays);
        addDateDecorators(singleDays);
        this.calendarView.y.refreshDecorators();
        this.calendarView.setOnDateChangedListener(new DateChangeListener(this, 28));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no items to the options
        // menu.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up starts the main tabs activity, and the superclass handler still runs afterwards.
            startActivity(new Intent(getApplicationContext(), MainMasterTabsActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void refreshEntire(View view) {
        // Restarts the screen by launching a new ReportsActivity, which re-reads the table and
        // rebuilds the calendar; this instance is not finished, so it stays beneath the new one.
        Toast.makeText(getApplicationContext(), getString(R.string.historyRefreshed), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, ReportsActivity.class));
    }
}
