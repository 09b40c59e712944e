/*
 * Checks the report tab, BmiFragment, and the settings tab, SettingsFragment, of the main screen
 * after a full onboarding run. Before each test, Fixture.onboard leaves one settings row for 175
 * cm and one weight row for today, 70 kg kept as 154.32 lb. Tests add rows through SchemaDao, open
 * a tab with tab(), press its buttons and dialogs, and compare the text shown with the stored
 * rows. The helpers read the latest dialog, toast or row, so each must be called right after the
 * step it checks, and Fixture.idle runs the work those steps post.
 */
package com.ixlevia.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.bmi.BmiFragment;
import app.bmi.SettingsFragment;
import app.database.SchemaDao;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.model.SettingsDetails;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The report and settings tabs, opened by the main screen's bottom navigation after onboarding. */
@RunWith(RobolectricTestRunner.class)
public class ReportSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This field is replaced after a language change, because the old activity finishes and a new
     * one starts.
     */
    private MainMasterTabsActivity main;

    @Before
    public void onboard() throws Exception {
        main = (MainMasterTabsActivity) Fixture.onboard();
    }

    @Test
    public void reportTabShowsTotalsWeightsBmiAndCharts() {
        // Workouts as the player writes them; the oldest is before the charts' two years.
        String today = day(0), threeDaysAgo = day(3), old = (year() - 3) + "-06-15";
        // The old date is 15 June three years back, outside the charts' two years but still
        // counted in the totals. For each workout, the first figure adds to the kcal total and the
        // second, in seconds, adds to the time total.
        Fixture.finishedWorkout(today, "Day 1", "1525", "1", "40", "600", "5");
        Fixture.finishedWorkout(today, "Day 1", "1525", "1", "25", "300", "5");
        Fixture.finishedWorkout(threeDaysAgo, "Day 1", "1525", "1", "100", "3000", "5");
        Fixture.finishedWorkout(old, "Day 1", "1525", "1", "50", "200", "5");
        // Onboarding stored 70 kg (154.32 lb) today.
        SchemaDao weights = new SchemaDao(app, 5);
        // 864000000 ms is ten days, matching the date that lies ten days back.
        weights.insertWeight(System.currentTimeMillis() - 864000000L, "165.5", day(10));
        // A weight at time 0 on the old date counts for the maximum but is left off the chart.
        weights.insertWeight(0L, "180", old);

        BmiFragment bmi = tab(R.id.nav_report, BmiFragment.class);
        assertEquals("4", text(bmi.entryCountText));
        // The kcal total is 40 + 25 + 100 + 50 = 215, with the old workout included.
        assertEquals("215", text(bmi.totalKcalText));
        // The time total is 600 + 300 + 3000 + 200 = 4100 s, shown as 1 h 8 min 20 s.
        assertEquals("01:08:20", text(bmi.totalTimeText));
        // The latest weight is today's onboarding weight, and the maximum is taken from the old
        // 180 lb row.
        assertEquals("154.32 lb", text(bmi.latestWeightText));
        assertEquals("180.0 lb", text(bmi.maxWeightText));
        assertEquals("154.32 lb", text(bmi.minWeightText));
        // BMI of 154.32 lb at 175 cm, placed on the bar once it is laid out.
        assertEquals("22.85", text(bmi.bmiValueText));
        assertEquals(app.getString(R.string.bmi_normal_label), text(bmi.bmiCategoryText));
        // Charts: weights of the last two years in lb, exercise minutes per day.
        assertPoints(bmi.weightChart, bmi.weightDateIndex, day(10), 165.5f, today, 154.32f);
        // Three days ago, 3000 s make 50 min; today, 600 + 300 s make 15 min. The old workout gets
        // no point.
        assertPoints(bmi.timeChart, bmi.timeDateIndex, threeDaysAgo, 50f, today, 15f);

        // The weight dialog's kg button: figures and chart in kg, the unit kept.
        openWeightDialog(bmi);
        bmi.kilogramButton.performClick();
        // The unit choice is stored in ID_STORAGE under weightpreference.
        assertEquals("kg", app.getSharedPreferences("ID_STORAGE", 0).getString("weightpreference", ""));
        assertEquals("70.0 kg", text(bmi.latestWeightText));
        // 180 lb times 0.453592 gives 81.65 kg, and the charted 165.5 lb gives 75.07 kg.
        assertEquals("81.65 kg", text(bmi.maxWeightText));
        assertEquals("70.0", text(bmi.kilogramInput));
        assertPoints(bmi.weightChart, bmi.weightDateIndex, day(10), 75.07f, today, 70f);
    }

    @Test
    public void reportTabSavesWeightsForTodayAndAPickedDate() {
        // The kg unit is set before the tab opens, so the dialog starts in kilograms.
        app.getSharedPreferences("ID_STORAGE", 0).edit().putString("weightpreference", "kg").commit();
        BmiFragment bmi = tab(R.id.nav_report, BmiFragment.class);
        String today = day(0), picked = day(5);

        // An empty weight is refused; the dialog stays and nothing is stored.
        Dialog dialog = openWeightDialog(bmi);
        bmi.kilogramInput.setText("");
        save(dialog);
        assertEquals("Please enter your weight", toast());
        assertTrue(dialog.isShowing());
        // Only onboarding's row exists.
        assertEquals(1, weightRows());
        // A lone "." while typing in either unit's field, then a unit switch: the other field stays.
        bmi.kilogramInput.setText(".");
        bmi.poundButton.performClick();
        assertEquals("154.32", text(bmi.poundInput));
        bmi.poundInput.setText(".");
        bmi.kilogramButton.performClick();
        // Likewise, the lone "." in pounds leaves the kilogram field as it was.
        assertEquals(".", text(bmi.kilogramInput));
        // In pounds the pound field is the one checked: blank or a lone "." is refused as well.
        bmi.kilogramInput.setText("80");
        bmi.poundButton.performClick();
        // In pounds, both blank and a lone "." are refused, and the dialog stays open.
        for (String lb : new String[] {"", "."}) {
            bmi.poundInput.setText(lb);
            save(dialog);
            assertEquals("Please enter your weight", toast());
            assertTrue(dialog.isShowing());
        }
        bmi.kilogramButton.performClick();

        // Today already has onboarding's weight: saving today replaces it (one row per date).
        bmi.kilogramInput.setText("80");
        save(dialog);
        assertFalse(dialog.isShowing());
        assertEquals(1, weightRows());
        // Weights are stored in pounds; multiplying by 0.453592 gives back 80 kg within 0.001.
        assertEquals(80.0, Double.parseDouble(weightOn(today)) * 0.453592, 0.001);
        assertEquals("80.0 kg", text(bmi.latestWeightText));
        // At the stored 175 cm, 80 kg moves the BMI into the overweight range.
        assertEquals("26.11", text(bmi.bmiValueText));
        assertEquals(app.getString(R.string.bmi_overweight_label), text(bmi.bmiCategoryText));

        // A picked date without a weight gets a new row, a second save on it updates that row.
        for (String kg : new String[] {"79", "78"}) {
            dialog = openWeightDialog(bmi);
            // The dialog's CANCEL_BUTTON opens the date picker, and after the pick it shows the
            // chosen date as its text.
            dialog.findViewById(R.id.CANCEL_BUTTON).performClick();
            Fixture.idle();
            // The picker is a fragment of the main activity and is found by its tag.
            DatePickerDialog picker = (DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
            Calendar c = Calendar.getInstance();
            // Five days back gives the same date that day(5) formats.
            c.add(Calendar.DAY_OF_MONTH, -5);
            // The month from Calendar is zero-based, which is the form the picker's callback
            // takes.
            picker.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            Fixture.idle();
            assertEquals(picked, text(dialog.findViewById(R.id.CANCEL_BUTTON)));
            bmi.kilogramInput.setText(kg);
            save(dialog);
            // The first pass, 79 kg, adds a second row. The second pass, 78 kg on the same date,
            // updates that row, so the count stays at 2.
            assertEquals(2, weightRows());
            assertEquals(Double.parseDouble(kg), Double.parseDouble(weightOn(picked)) * 0.453592, 0.001);
        }
        // Today stays the latest weight; the picked day is plotted before it.
        assertEquals("80.0 kg", text(bmi.latestWeightText));
        // Today's 80 kg stays the latest even though 78 kg was saved after it, so the latest
        // weight goes by date, not by save order. The picked day is plotted first.
        assertPoints(bmi.weightChart, bmi.weightDateIndex, picked, 78f, today, 80f);
    }

    @Test
    public void settingsTabShowsNewestRowAndSavesEdits() {
        SettingsFragment settings = settingsWithNewerRow();
        // The tab shows the newest row, the one inserted by settingsWithNewerRow, not onboarding's
        // row.
        assertEquals("Male", text(settings.genderView));
        // The birth date "1985-06-20" is shown only as its year.
        assertEquals("1985", text(settings.dobView));
        assertEquals("160 cms", text(settings.heightView));
        assertEquals("30", text(settings.trainingRestView));
        assertEquals("12", text(settings.trainingStartView));
        assertEquals("21 : 5", text(settings.notificationTimeView));
        assertEquals("English-en", text(settings.languageView));
        assertTrue(settings.voiceGuideSwitch.isChecked());
        assertFalse(settings.couchTipsSwitch.isChecked());

        // Height in cm, then in feet and inches (stored in cm), then a height out of range.
        Dialog height = open(settings, R.id.height_layout);
        // type sets an EditText inside the dialog, found by its id.
        type(height, R.id.cm_input_height, "180");
        height.findViewById(R.id.height_ok).performClick();
        assertEquals(app.getString(R.string.Height_Update_Success), toast());
        assertFalse(height.isShowing());
        assertEquals("180 cms", text(settings.heightView));
        assertEquals("180", latest().heightCm);
        height = open(settings, R.id.height_layout);
        height.findViewById(R.id.ft_in_button).performClick();
        // 180 cm is 70.87 in, or 5 ft 10.87 in, which is shown as 5 and 11.
        assertEquals("5 11", text(height.findViewById(R.id.ft_input_height)) + " " + text(height.findViewById(R.id.inch_input_height)));
        type(height, R.id.ft_input_height, "6");
        type(height, R.id.inch_input_height, "2");
        height.findViewById(R.id.height_ok).performClick();
        assertEquals("6' 2\"", text(settings.heightView));
        // 6 ft 2 in is 74 in, and 74 times 2.54 gives 187.96 cm.
        assertEquals(187.96, Double.parseDouble(latest().heightCm), 0.001);
        height = open(settings, R.id.height_layout);
        // 1 ft 0 in, which is 30.48 cm, is refused; the dialog stays open and the stored height is
        // unchanged.
        type(height, R.id.ft_input_height, "1");
        type(height, R.id.inch_input_height, "0");
        height.findViewById(R.id.height_ok).performClick();
        assertEquals(app.getString(R.string.invalid_value), toast());
        assertTrue(height.isShowing());
        assertEquals(187.96, Double.parseDouble(latest().heightCm), 0.001);
        // Back in cm, a lone "." is refused the same way.
        height.findViewById(R.id.cm_button).performClick();
        type(height, R.id.cm_input_height, ".");
        height.findViewById(R.id.height_ok).performClick();
        assertEquals(app.getString(R.string.invalid_value), toast());
        assertTrue(height.isShowing());
        assertEquals(187.96, Double.parseDouble(latest().heightCm), 0.001);
        // Switching to feet and inches from that "." keeps what those fields hold.
        height.findViewById(R.id.ft_in_button).performClick();
        // The feet and inch fields keep "1" and "0" from the refused try, because "." gives
        // nothing to convert.
        assertEquals("1 0", text(height.findViewById(R.id.ft_input_height)) + " " + text(height.findViewById(R.id.inch_input_height)));

        // Rest time 5-180 s and countdown 10-15 s: a refused value keeps the stored one.
        enterNumber(settings, R.id.training_rest_interval_layout, "200");
        assertEquals("Failed to save! Invalid Input!", toast());
        assertEquals(30, latest().trainingRest);
        enterNumber(settings, R.id.training_rest_interval_layout, " ");
        assertEquals("Failed to save! Invalid Input!", toast());
        assertEquals(30, latest().trainingRest);
        enterNumber(settings, R.id.training_rest_interval_layout, "45");
        // 9 is below the countdown range, so 12 is kept.
        enterNumber(settings, R.id.training_start_layout, "9");
        assertEquals("Failed to save! Invalid Input!", toast());
        assertEquals(12, latest().trainingStart);
        enterNumber(settings, R.id.training_start_layout, " ");
        assertEquals("Failed to save! Invalid Input!", toast());
        assertEquals(12, latest().trainingStart);
        enterNumber(settings, R.id.training_start_layout, "15");
        assertEquals("45 15", text(settings.trainingRestView) + " " + text(settings.trainingStartView));
        assertEquals("45 15", latest().trainingRest + " " + latest().trainingStart);

        // Gender from the list, birth date from the picker (shown as its year).
        AlertDialog gender = (AlertDialog) open(settings, R.id.gender_layout);
        // Male is item 0, so the list opens with it checked; item 1 is Female.
        assertEquals(0, gender.getListView().getCheckedItemPosition());
        click(gender.getListView(), 1);
        gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
        assertEquals("Female", text(settings.genderView));
        assertEquals("Female", latest().gender);
        android.app.DatePickerDialog dob = (android.app.DatePickerDialog) open(settings, R.id.dob_layout);
        // DatePicker months are zero-based, so month 5 is June, which matches the stored
        // 1985-06-20.
        assertEquals("1985 5 20", dob.getDatePicker().getYear() + " " + dob.getDatePicker().getMonth() + " " + dob.getDatePicker().getDayOfMonth());
        // Month 2 is March, so the date is stored as "1992-03-14".
        dob.updateDate(1992, 2, 14);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
        assertEquals("1992", text(settings.dobView));
        assertEquals("1992-03-14", latest().dob);
        // Only the newest row changed.
        SettingsDetails first = (SettingsDetails) new SchemaDao(app, 4).getSettingsById("1").getFirst();
        // Settings id "1" is onboarding's row, and its height and rest time keep their first
        // values.
        assertEquals(175.0, Double.parseDouble(first.heightCm), 0);
        assertEquals(25, first.trainingRest);
    }

    @Test
    public void settingsTabSwitchesReminderAndLanguage() {
        SettingsFragment settings = settingsWithNewerRow();
        // The switches write the columns PlayerWorkout.onCreate reads as its voice and coach flags.
        settings.voiceGuideSwitch.performClick();
        // Each of the two clicks flips its switch: the voice guide goes from true to false and the
        // coach tips go from false to true.
        settings.couchTipsSwitch.performClick();
        SchemaDao dao = new SchemaDao(app, 4);
        // The row is read by the highest settings id, which is the row the tab edits.
        SettingsDetails read = (SettingsDetails) dao.getSettingsById(String.valueOf(dao.getMaxSettingsId())).getFirst();
        // The flags are stored as text and read back with Boolean.valueOf.
        assertFalse(Boolean.valueOf(read.muteVoiceGuide));
        assertTrue(Boolean.valueOf(read.muteCouchTips));

        // Reminder with notifications allowed (onboarding's grant): saved and scheduled at once.
        pickReminder(settings, 18, 45);
        assertEquals(app.getString(R.string.notification_turn_on_success), toast());
        assertEquals("18 : 45", text(settings.notificationTimeView));
        assertReminder(18, 45);
        // Allowed only when asked again: the answer reaches the tab, which saves and schedules.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        // With POST_NOTIFICATIONS revoked, this save has to ask for the permission first.
        pickReminder(settings, 6, 5);
        // Nothing is saved until the permission is answered, so the hour is still 18.
        assertEquals("18", latest().notificationHr);
        // Fixture.answerPermissions answers on the main activity, which hosts the tab.
        Fixture.answerPermissions(main, true);
        assertReminder(6, 5);

        // Language: the code is stored and the main screen restarts in it.
        AlertDialog language = (AlertDialog) open(settings, R.id.language_layout);
        // English, item 0, is checked at first, and item 3 stores "es".
        assertEquals(0, language.getListView().getCheckedItemPosition());
        click(language.getListView(), 3);
        assertEquals("es", app.getSharedPreferences("ID_STORAGE", 0).getString("language", ""));
        assertTrue(main.isFinishing());
        // The finished main activity is replaced by the one it started, and the later helpers use
        // the new one.
        main = Fixture.next(main, MainMasterTabsActivity.class);
        assertEquals("Español-es", text(tab(R.id.nav_settings, SettingsFragment.class).languageView));
    }

    /** A second settings row, newer than onboarding's, with the columns onboarding writes. */
    private SettingsFragment settingsWithNewerRow() {
        // Values are passed as column-value pairs, each as a string, including the numbers and the
        // booleans.
        insert(4, "settingsdetails", "gender", "Male", "dob", "1985-06-20", "training_rest", "30", "mute_all", "false",
                "mute_voice_guide", "true", "mute_couch_tips", "false", "training_start", "12", "height_cm", "160",
                "notification_hr", "21", "notification_min", "5");
        return tab(R.id.nav_settings, SettingsFragment.class);
    }

    private SettingsDetails latest() {
        // Each call creates a new SchemaDao, so every read sees what the last save wrote.
        return new SchemaDao(app, 4).getLatestSettings();
    }

    private static Dialog open(SettingsFragment settings, int rowId) {
        // The row is found in the fragment's rootView, and the dialog it opens is the newest one
        // Robolectric recorded.
        settings.rootView.findViewById(rowId).performClick();
        Fixture.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void enterNumber(SettingsFragment settings, int rowId, String number) {
        // The number field is the first child of the AlertDialog's custom frame.
        AlertDialog dialog = (AlertDialog) open(settings, rowId);
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixture.idle();
    }

    private static void click(ListView list, int position) {
        // The item view comes from the adapter, so the click looks like a tap on that row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Fixture.idle();
    }

    /** The reminder dialog's time button, then the time picker as Fixture.pickReminder drives it. */
    private void pickReminder(SettingsFragment settings, int hour, int minute) {
        // The reminder dialog's button with id cancel opens the time picker.
        open(settings, R.id.notification_time_layout).findViewById(R.id.cancel).performClick();
        Fixture.idle();
        TimePickerDialog picker = (TimePickerDialog) main.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        RadialPickerLayout radial = picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker);
        // Both the radial view and the picker's selected value are set to the same time before OK
        // is pressed.
        radial.setTime(new Timepoint(hour, minute));
        picker.onValueSelected(new Timepoint(hour, minute));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Fixture.idle();
    }

    private void assertReminder(int hour, int minute) {
        assertEquals(String.valueOf(hour), latest().notificationHr);
        assertEquals(String.valueOf(minute), latest().notificationMin);
        Calendar at = Calendar.getInstance();
        // Only the hour and minute of the next scheduled alarm are compared, not its date.
        at.setTimeInMillis(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    private static void save(Dialog weightDialog) {
        // The weight dialog's save button has the id send_rating.
        weightDialog.findViewById(R.id.send_rating).performClick();
    }

    private Dialog openWeightDialog(BmiFragment bmi) {
        bmi.rootView.findViewById(R.id.edit_weight_button).performClick();
        Fixture.idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * dayValue alternates a day string and a value. Each value is cast to Float, so it must be a
     * float literal, and a day missing from the index map makes the unboxing throw.
     */
    private static void assertPoints(LineChart chart, Map<String, Integer> index, Object... dayValue) {
        List<Entry> points = ((LineDataSet) ((LineData) chart.getData()).b(0)).o;
        assertEquals(dayValue.length / 2, points.size());
        for (int i = 0; i < points.size(); i++) {
            // Each point's v must equal that day's index exactly, and its t must match the value
            // within 0.001.
            assertEquals((float) index.get((String) dayValue[2 * i]), points.get(i).v, 0f);
            assertEquals((Float) dayValue[2 * i + 1], points.get(i).t, 0.001f);
        }
    }

    private <T extends Fragment> T tab(int navId, Class<T> type) {
        main.findViewById(navId).performClick();
        // 200 ms of clock lets the fragment switch finish before main_container is read.
        Fixture.advance(200);
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    private void insert(int type, String table, String... columnValue) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnValue.length; i += 2) {
            // Arguments are read two at a time, so an odd count throws on the missing value.
            values.put(columnValue[i], columnValue[i + 1]);
        }
        new SchemaDao(app, type).db.insert(table, null, values);
    }

    private int weightRows() {
        // This counts what getRecentWeights returns.
        return new SchemaDao(app, 5).getRecentWeights().size();
    }

    private String weightOn(String date) {
        try (Cursor c = new SchemaDao(app, 5).db.rawQuery("SELECT weight_lb FROM weightdetails WHERE weight_date=?", new String[] {date})) {
            // The test fails if no row has that date; otherwise the first row's weight_lb is
            // returned as stored text.
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String day(int daysAgo) {
        // This uses local time, so day(0) is today's date in the default time zone.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static int year() {
        // Used to place the old workout and weight three years back.
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
