package app.workout;

import android.content.Intent;
import android.view.View;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

/**
 * Click listener for the workout summary's buttons, chosen by kind: 0 the back arrow (same as the
 * back key), 1 the share icon and 2 the share button (both share the workout's figures as text),
 * 3 the next button (the after-workout video) and 4 the done button (back to the main tabs).
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final WorkoutSummaryActivity activity;
    public final int kind;

    public ButtonClickListener(WorkoutSummaryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
            case 2: {
                // For example: "I finished a workout: 5 exercises, 15 kcal in 02:05."
                String text = activity.getString(R.string.share_workout_text,
                        activity.exercisesCountView.getText(), activity.kcalsView.getText(),
                        activity.timeSpentView.getText());
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_workout_title)));
                break;
            }
            case 3:
                activity.onButtonClickNext(view);
                break;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), MainMasterTabsActivity.class));
                activity.finish();
                break;
        }
    }
}
