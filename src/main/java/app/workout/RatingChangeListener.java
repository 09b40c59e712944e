/*
 * Shows the rate button and swaps the rating dialog's face icon whenever the star count changes.
 * fromUser is not checked, so changes made by code, such as the fill animation, update the icon
 * just like taps.
 */
package app.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final AppCompatButton rateButton;
    public final ImageView ratingIcon;
    public final WorkoutSummaryActivity activity;

    public RatingChangeListener(WorkoutSummaryActivity activity, AppCompatButton rateButton, ImageView ratingIcon) {
        this.rateButton = rateButton;
        this.ratingIcon = ratingIcon;
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        rateButton.setVisibility(View.VISIBLE);
        // Whole values 1 to 4 each get their own icon and the "RATE" label. Every other value,
        // including 5, 0 and half steps such as 2.5, falls through to the heart icon and the
        // string-resource label.
        if (rating == 1.0) {
            rateButton.setText("RATE");
            ratingIcon.setVisibility(View.VISIBLE);
            ratingIcon.setBackgroundResource(R.drawable.ic_mocking);
        } else if (rating == 2.0f) {
            rateButton.setText("RATE");
            ratingIcon.setVisibility(View.VISIBLE);
            ratingIcon.setBackgroundResource(R.drawable.ic_sad);
        } else if (rating == 3.0f) {
            rateButton.setText("RATE");
            ratingIcon.setVisibility(View.VISIBLE);
            ratingIcon.setBackgroundResource(R.drawable.ic_neutral);
        } else if (rating == 4.0f) {
            rateButton.setText("RATE");
            ratingIcon.setVisibility(View.VISIBLE);
            ratingIcon.setBackgroundResource(R.drawable.ic_smile);
        } else {
            ratingIcon.setVisibility(View.VISIBLE);
            rateButton.setText(activity.getString(R.string.rate_exclamation));
            ratingIcon.setBackgroundResource(R.drawable.ic_heart);
        }

    }

}
