/*
 * Adapts report data to a RecyclerView in one of two modes fixed at construction. Type 0 shows
 * workout history entries in SummaryViewHolder rows from item_history; any other value shows
 * weight log entries in WeightViewHolder rows from item_weight. host must be a ReportsActivity in
 * mode 0 and a WorkoutSummaryActivity otherwise, because binding casts it to read strings and
 * colors. Weight rows compare each entry with the one after it in items, so a row's change label
 * and trend arrow depend on list order. items, host and weightUnit are all assigned from outside
 * before use.
 */
package app.ui.adapters;

import androidx.core.content.ContextCompat;
import android.graphics.PorterDuff;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.reports.ReportsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.ActivityHistoryDetails;
import com.ixlevia.components.model.WeightDetails;

import java.util.LinkedList;

import listeners.ClickActionListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReportAdapter extends RecyclerView.Adapter<ViewHolder> {
    // 0: activity history rows, otherwise weight log rows
    public final int type;
    /**
     * Each bind casts this to ReportsActivity or WorkoutSummaryActivity, depending on the mode; a
     * host of any other class throws ClassCastException.
     */
    public AppCompatActivity host;
    public LinkedList items;
    /**
     * Must be a String when set, since binding casts it; "kg" in any letter case selects
     * kilograms, while null or any other value selects pounds.
     */
    public Object weightUnit;

    public ReportAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String weightText;
        double kgDiff;
        switch (this.type) {
            case 0:
                if (holder instanceof SummaryViewHolder) {
                    SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                    ActivityHistoryDetails activityHistoryDetails = (ActivityHistoryDetails) this.items.get(position);
                    summaryViewHolder.title.setText(activityHistoryDetails.workoutName);
                    summaryViewHolder.dateTime.setText(activityHistoryDetails.historyDateTime);
                    ReportsActivity reportsActivity = (ReportsActivity) this.host;
                    String caloriesLabel = reportsActivity.getString(R.string.calories_label);
                    String kcals = activityHistoryDetails.kcals;
                    String timeLabel = reportsActivity.getString(R.string.time_label);
                    // timeSpentSecs must be an integer string. For 754 seconds, (754 % 3600) / 60
                    // = 12 minutes and 754 % 60 = 34, giving "12:34".
                    int seconds = Integer.parseInt(activityHistoryDetails.timeSpentSecs);
                    String timeText = (seconds % 3600) / 60 + ":" + (seconds % 60);
                    // The line joins the calories label, the kcal value, the time label, the
                    // minutes and seconds text and the word secs; both labels come from string
                    // resources.
                    summaryViewHolder.description.setText(caloriesLabel + ": " + kcals + " | " + timeLabel + " " + timeText + " secs");
                    // Code 2 and the position route the row tap through ClickActionListener.
                    summaryViewHolder.rowBackground.setOnClickListener(new ClickActionListener(position, 2, this));
                    return;
                }
                return;
            default:
                if (holder instanceof WeightViewHolder) {
                    WeightViewHolder weightViewHolder = (WeightViewHolder) holder;
                    WeightDetails weightDetails = (WeightDetails) this.items.get(position);
                    // The unit is read here and again below for the change label, with the same kg
                    // test both times.
                    String unit = (String) this.weightUnit;
                    WorkoutSummaryActivity workoutSummaryActivity = (WorkoutSummaryActivity) this.host;
                    // Weights are stored in pounds and converted with the factor 0.453592, and
                    // both units round to two decimals by Math.round(x * 100) / 100. For 150 lbs:
                    // 150 * 0.453592 = 68.0388, scaled to 6803.88, rounded to 6804, shown as 68.04
                    // kg.
                    if (unit != null && unit.equalsIgnoreCase("kg")) {
                        weightText = String.valueOf(Math.round(Double.parseDouble(weightDetails.weightLbs) * 0.453592 * 100.0) / 100.0) + " " + workoutSummaryActivity.getString(R.string.kg);
                    } else {
                        // For 150.456 lbs the same rounding shows 150.46 lbs; Double.parseDouble
                        // throws NumberFormatException if weightLbs is not a number.
                        weightText = String.valueOf(Math.round(Double.parseDouble(weightDetails.weightLbs) * 100.0) / 100.0) + " " + workoutSummaryActivity.getString(R.string.lbs);
                    }
                    weightViewHolder.weight.setText(weightText);
                    // The last row has no following entry to compare with, so its change text is
                    // cleared and the arrow is set to INVISIBLE (4), which still keeps its space
                    // in the layout.
                    if (position == this.items.size() - 1) {
                        weightViewHolder.diff.setText("");
                        weightViewHolder.trend.setVisibility(4);
                    } else {
                        // The change is this entry's weight minus the weight of the entry at
                        // position + 1.
                        WeightDetails nextWeightDetails = (WeightDetails) this.items.get(position + 1);
                        String currentUnit = (String) this.weightUnit;
                        if (currentUnit != null && currentUnit.equalsIgnoreCase("kg")) {
                            double nextWeightKg = Double.parseDouble(nextWeightDetails.weightLbs) * 0.453592d;
                            // The difference is taken from the unrounded kilogram values and
                            // rounded afterwards. For 150 lbs followed by 148 lbs: 68.0388 -
                            // 67.131616 = 0.907184, rounded to 0.91 and shown as +0.91 kg.
                            kgDiff = Math.round(((Double.parseDouble(weightDetails.weightLbs) * 0.453592d) - nextWeightKg) * 100.0) / 100.0;
                            // A gain gets a plus sign, the arrow rotated 135 degrees and the gain
                            // tint. No change gets rotation 0, and a loss keeps the minus sign
                            // from String.valueOf and is rotated 315 degrees; both of these use
                            // the loss tint.
                            if (kgDiff > 0.0d) {
                                weightViewHolder.diff.setText("+" + String.valueOf(kgDiff) + " " + workoutSummaryActivity.getString(R.string.kg));
                                ImageView imageView = weightViewHolder.trend;
                                imageView.setRotation(135.0f);
                                // MULTIPLY blends the tint color with the arrow image instead of
                                // replacing its pixels.
                                imageView.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_gain_tint), PorterDuff.Mode.MULTIPLY);
                            } else if (kgDiff == 0.0d) {
                                weightViewHolder.trend.setRotation(0.0f);
                                weightViewHolder.diff.setText(String.valueOf(kgDiff) + " " + workoutSummaryActivity.getString(R.string.kg));
                                weightViewHolder.trend.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_loss_tint), PorterDuff.Mode.MULTIPLY);
                                weightViewHolder.diff.setText(String.valueOf(kgDiff) + " " + workoutSummaryActivity.getString(R.string.kg));
                            } else {
                                weightViewHolder.trend.setRotation(315.0f);
                                weightViewHolder.trend.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_loss_tint), PorterDuff.Mode.MULTIPLY);
                                weightViewHolder.diff.setText(String.valueOf(kgDiff) + " " + workoutSummaryActivity.getString(R.string.kg));
                            }
                        } else {
                            // In pounds the raw difference is rounded directly; 148.5 followed by
                            // 150 gives -1.5 lbs, with the arrow at 315 degrees.
                            double poundDiff = Math.round((Double.parseDouble(weightDetails.weightLbs) - Double.parseDouble(nextWeightDetails.weightLbs)) * 100.0) / 100.0;
                            if (poundDiff > 0.0d) {
                                weightViewHolder.diff.setText("+" + String.valueOf(poundDiff) + " " + workoutSummaryActivity.getString(R.string.lbs));
                                ImageView imageView2 = weightViewHolder.trend;
                                imageView2.setRotation(135.0f);
                                imageView2.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_gain_tint), PorterDuff.Mode.MULTIPLY);
                            } else if (poundDiff == 0.0d) {
                                weightViewHolder.trend.setRotation(0.0f);
                                weightViewHolder.diff.setText(String.valueOf(poundDiff) + " " + workoutSummaryActivity.getString(R.string.lbs));
                                weightViewHolder.trend.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_loss_tint), PorterDuff.Mode.MULTIPLY);
                                weightViewHolder.diff.setText(String.valueOf(poundDiff) + " " + workoutSummaryActivity.getString(R.string.lbs));
                            } else {
                                weightViewHolder.trend.setRotation(315.0f);
                                weightViewHolder.trend.setColorFilter(ContextCompat.getColor(workoutSummaryActivity, R.color.weight_loss_tint), PorterDuff.Mode.MULTIPLY);
                                weightViewHolder.diff.setText(String.valueOf(poundDiff) + " " + workoutSummaryActivity.getString(R.string.lbs));
                            }
                        }
                        // Every row but the last sets the arrow back to VISIBLE (0), because a
                        // recycled holder may have been hidden while it showed a last row.
                        weightViewHolder.trend.setVisibility(0);
                    }
                    // The date is set on every weight row, including the last.
                    weightViewHolder.date.setText(weightDetails.weightDate);
                    return;
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                // In history rows, dateTime comes from the view with id summary_actions, and
                // rowBackground, which receives the row tap, comes from top_divider.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
                SummaryViewHolder summaryViewHolder = new SummaryViewHolder(inflate);
                ImageView imageView = inflate.findViewById(R.id.exercise_icon);
                summaryViewHolder.title = inflate.findViewById(R.id.exercise_title);
                summaryViewHolder.dateTime = inflate.findViewById(R.id.summary_actions);
                summaryViewHolder.description = inflate.findViewById(R.id.summary_description);
                summaryViewHolder.rowBackground = inflate.findViewById(R.id.top_divider);
                return summaryViewHolder;
            default:
                // Weight rows inflate item_weight and get no click listener when bound.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weight, viewGroup, false);
                WeightViewHolder weightViewHolder = new WeightViewHolder(inflate2);
                weightViewHolder.trend = inflate2.findViewById(R.id.weight_trend);
                weightViewHolder.weight = inflate2.findViewById(R.id.weight_value);
                weightViewHolder.date = inflate2.findViewById(R.id.weight_date);
                weightViewHolder.diff = inflate2.findViewById(R.id.weight_diff);
                weightViewHolder.container = inflate2.findViewById(R.id.top_divider);
                return weightViewHolder;
        }
    }
}
