/*
 * Dispatches a dialog button press by the kind fixed at construction, casting target to a
 * different type in each branch. Kind 0 stops a PlayerWorkout's timers, media player, speech
 * engine and handler callbacks, then finishes the activity. Kind 1 stores the pressed button index
 * in an AtomicInteger. Kind 2 calls b() on its target. Any other kind passes the target's t field
 * and a parsed fixed URI to E_2.q.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import com.ixlevia.components.activity.play.PlayerWorkout;

import j3.E_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick; target must be of the type that branch casts to, or a
     * ClassCastException is thrown at click time.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PlayerWorkout playerWorkout = (PlayerWorkout) target;
                // Each timer is cancelled and its field set to null, so any later null check sees
                // it as gone; the media player is stopped, released and nulled the same way.
                if (playerWorkout.exerciseTimer != null) {
                    playerWorkout.exerciseTimer.cancel();
                    playerWorkout.exerciseTimer = null;
                }
                if (playerWorkout.restTimer != null) {
                    playerWorkout.restTimer.cancel();
                    playerWorkout.restTimer = null;
                }
                if (playerWorkout.mediaPlayer != null) {
                    playerWorkout.mediaPlayer.stop();
                    playerWorkout.mediaPlayer.release();
                    playerWorkout.mediaPlayer = null;
                }
                if (playerWorkout.setTimer != null) {
                    playerWorkout.setTimer.cancel();
                    playerWorkout.setTimer = null;
                }
                if (playerWorkout.readyTimer != null) {
                    playerWorkout.readyTimer.cancel();
                    playerWorkout.readyTimer = null;
                }

                // The speech engine is shut down but its field stays set, and the handlers stay in
                // place; removeCallbacksAndMessages(null) clears every queued callback and message
                // on them.
                if (playerWorkout.textToSpeech != null) {
                    playerWorkout.textToSpeech.stop();
                    playerWorkout.textToSpeech.shutdown();
                }
                if (playerWorkout.timedExerciseHandler != null) {
                    playerWorkout.timedExerciseHandler.removeCallbacksAndMessages(null);
                }
                if (playerWorkout.repsExerciseHandler != null) {
                    playerWorkout.repsExerciseHandler.removeCallbacksAndMessages(null);
                }
                // finish() is called only after every timer, player and handler above has been
                // stopped.
                playerWorkout.finish();
                return;
            }
            case 1:
                ((AtomicInteger) target).set(which);
                return;
            case 2:
                ((j3.f_2) target).b();
                return;
            default: {
                E_2 util = f3.j.A.c;
                E_2.q(((j3.h_2) target).t, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            }
        }
    }
}
