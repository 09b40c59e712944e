/*
 * Drives two timers for the workout player screen, and which constructor ran decides the timer.
 * The lead-in timer does nothing on each tick. When it ends, it may speak a localized tip for
 * currentExercise. The rest timer writes the whole seconds left into countText on each tick and
 * advances the player's shared progress counter and bar. When it ends, it hides the rest views,
 * cancels and clears readyTimer, and fills the bar to 100 before hiding it.
 */
package app.player.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;

import app.util.AppUtils;

/**
 * Six-second lead-in timer (kind 0) or rest countdown (kind 1), both ticking once
 * per second.
 */
public final class PlayerCountdownTimer extends CountDownTimer {
    public final int kind;
    public final PlayerWorkout player;

    public PlayerCountdownTimer(PlayerWorkout workout) {
        super(6000, 1000);
        this.kind = 0;
        player = workout;
    }

    public PlayerCountdownTimer(PlayerWorkout workout, long restTime) {
        super(restTime, 1000);
        this.kind = 1;
        player = workout;
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        PlayerWorkout workout = player;
        switch (kind) {
            case 0:
                break;
            default:
                // Seconds are truncated, so 9800 ms left shows as 9.
                workout.countText.setText(PlayerWorkout.formatTime(workout, String.valueOf(millisUntilFinished / 1000)));
                workout.countText.setVisibility(View.VISIBLE);
                workout.progress += 1;
                // The bar shows the percent of trainingStart ticks done. With trainingStart 30 and
                // progress 15 it is 15*100/30 = 50. Multiplying and then dividing by 1000 cancels
                // out. A trainingStart of 0 makes this integer division throw ArithmeticException.
                workout.progressBar.setProgress((workout.progress * 100) / (workout.trainingStart * 1000 / 1000));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                PlayerWorkout workoutActivity = player;
                if (workoutActivity.couchTipsEnabled) {
                    PlayerWorkout.speak(workoutActivity, AppUtils.getLocalizedTips(workoutActivity.getApplicationContext(), workoutActivity.currentExercise));
                }
                break;
            default:
                PlayerWorkout workout = player;
                workout.countText.setVisibility(View.GONE);
                workout.restImage.setImageResource(R.drawable.rest);
                workout.descriptionText.setVisibility(View.GONE);
                workout.repsText.setVisibility(View.GONE);
                workout.restImage.setVisibility(View.GONE);
                // readyTimer is cancelled and then cleared, so a later finish finds null and skips
                // this step.
                if (workout.readyTimer != null) {
                    workout.readyTimer.cancel();
                    workout.readyTimer = null;
                }
                // Counts the final second as well, since onTick is not called for it.
                workout.progress += 1;
                workout.progressBar.setProgress(100);
                workout.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
