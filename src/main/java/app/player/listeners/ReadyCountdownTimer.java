/*
 * Counts down either an exercise or a rest period for the player screen, updating countText every
 * second. The exercise timer also decrements the player's timePerSet string and keeps timerRunning
 * set. When it ends, it adds the exercise's calories, updates the day counts and starts the rest.
 * The rest timer announces the next exercise on its fifth tick. When it ends, it advances
 * exerciseIndex, loads that exercise and starts the next phase.
 */
package app.player.listeners;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Exercise countdown (kind 0) or rest countdown (any other value), ticking every second.
 * Both speak once on their fifth tick.
 */
public final class ReadyCountdownTimer extends CountDownTimer {
    public final PlayerWorkout player;
    public final int kind;
    /**
     * Starts at 1 and is bumped before the check, so it equals 6 on the fifth onTick call.
     */
    public int tickCount = 1;

    public ReadyCountdownTimer(PlayerWorkout workout, long countdownTime, int kind) {
        super(countdownTime, 1000);
        this.kind = kind;
        player = workout;
    }
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                long timeLeft = millisUntilFinished / 1000;
                Log.i("seconds left", String.valueOf(timeLeft));
                player.countText.setVisibility(View.VISIBLE);
                player.countText.setText(PlayerWorkout.formatTime(player, String.valueOf(timeLeft)));
                // timePerSet is kept as a decimal string and must parse as an int, so "30" becomes
                // "29"; any other text makes parseInt throw NumberFormatException.
                player.timePerSet = Long.toString(Integer.parseInt(player.timePerSet) - 1);
                tickCount++;
                if (tickCount == 6 && player.couchTipsEnabled) {
                    PlayerWorkout.speak(player, player.exerciseInfo);
                }
                // Set on every tick and cleared in onFinish, so it is true for as long as the
                // exercise countdown runs.
                player.timerRunning = true;
                break;
            default:
                player.countText.setVisibility(View.VISIBLE);
                player.countText.setText(PlayerWorkout.formatTime(player, String.valueOf(millisUntilFinished / 1000)));
                int i = tickCount + 1;
                tickCount = i;
                if (i == 6) {
                    // A nextType of "1" in any letter case announces a timed exercise using
                    // nextTimePerSet seconds. Any other value announces nextReps repetitions. Both
                    // announcements need voiceGuideEnabled.
                    if (player.nextType.equalsIgnoreCase("1")) {
                        if (player.voiceGuideEnabled) {
                            PlayerWorkout.speak(player, player.getString(R.string.next_up) + player.nextName.toLowerCase() + " " + player.nextTimePerSet + " " + player.getString(R.string.seconds));
                        }
                    } else if (player.voiceGuideEnabled) {
                        PlayerWorkout.speak(player, "Up Next " + player.nextName.toLowerCase() + " " + player.nextReps + " " + player.getString(R.string.reps));
                    }
                }
                break;
        }
    }

    @Override
    public final void onFinish() {

        switch (kind) {
            case 0:
                CountDownTimer timer = player.exerciseTimer;
                if (timer != null) {
                    timer.cancel();
                }
                player.timerRunning = false;
                // A missing calorieBurn defaults to "5" and is stored back, so later reads see it
                // too; a non-numeric value makes parseInt throw.
                if (player.calorieBurn == null) {
                    player.calorieBurn = "5";
                }
                // Calories are added before updateDayCounts and startRest run.
                player.calories += Integer.parseInt(player.calorieBurn);
                PlayerWorkout.updateDayCounts(player);
                PlayerWorkout.startRest(player);
                break;
            default:
                CountDownTimer countdownTimer = player.restTimer;
                if(countdownTimer != null) {
                    countdownTimer.cancel();
                }
                // The index is advanced before loadExercise and startNextPhase run.
                player.exerciseIndex += 1;
                player.loadExercise();
                PlayerWorkout.startNextPhase(player);
                break;
        }
    }

}
