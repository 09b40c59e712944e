package app.rating;

import android.util.Log;

import H1.a_2;

/**
 * Receives what the user wrote in the rating prompt's feedback form (kind 12, the home screen's
 * prompt). It has no screen to show it on, so it is written to the log.
 */
public final class RatingAction implements a_2.FormListener {

    public final int kind;

    public RatingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFormSubmitted(String feedback) {
        Log.i("RatingFeedback", feedback);
    }
}
