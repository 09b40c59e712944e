package app.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Posted by the rating dialog (ActivityTask) once its stars have run up to five: it clears the stars
 * so the user picks a rating, and shows the rate button and the face only when keepShown is set
 * (the dialog passes false, so they come back with the user's first pick). kind is the dialog's
 * task number, 10.
 */
public final class ResetRatingTask implements Runnable {

    public final RatingBar ratingBar;
    public final AppCompatButton rateButton;
    public final ImageView ratingIcon;
    public final int kind;
    public final boolean keepShown;

    public ResetRatingTask(RatingBar ratingBar, AppCompatButton rateButton, ImageView ratingIcon, int kind, boolean keepShown) {
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
        this.ratingIcon = ratingIcon;
        this.kind = kind;
        this.keepShown = keepShown;
    }

    @Override
    public void run() {
        // The rating listener shows the button again on this change, so visibility is set after it.
        ratingBar.setRating(0f);
        int visibility = keepShown ? View.VISIBLE : View.GONE;
        rateButton.setVisibility(visibility);
        ratingIcon.setVisibility(visibility);
    }
}
