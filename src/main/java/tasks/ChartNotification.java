package tasks;

import android.content.SharedPreferences;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Delayed task of the workout player (kind 9): starts the background music on its own, unless the
 * "musicplay" preference read when the workout opened is "no" (music switched off). Starting marks
 * the preference "yes". Pressing play first cancels this task (PlayerClickListener clears
 * musicHandler), so a manual start is not toggled off again.
 */
public final class ChartNotification implements Runnable {

    public final PlayerWorkout workout;
    public final String musicPlay;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public ChartNotification(PlayerWorkout workout, String musicPlay, SharedPreferences.Editor editor, int kind) {
        this.workout = workout;
        this.musicPlay = musicPlay;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // The player is gone once the workout has finished.
                if (workout.audioPlayer == null || musicPlay.equalsIgnoreCase("no")) {
                    return;
                }
                PlayerWorkout.advanceMusic(workout);
                workout.playMusic();
                editor.putString("musicplay", "yes");
                editor.apply();
                break;
        }
    }
}
