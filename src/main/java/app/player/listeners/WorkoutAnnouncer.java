/*
 * Each instance performs one step of the player flow when run. The timed and rep starts play the
 * start sound and, if the voice guide is on, queue a spoken announcement on textToSpeech. A timed
 * start then calls startExercise, and a rep start shows the exercise screen. The polling kind
 * re-posts itself to musicPlayHandler until audioPlayer stops.
 */
package app.player.listeners;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Runs one step of the player flow chosen by kind: start a timed exercise (0, 1), start a
 * rep exercise (2, 3), move to the next phase (4), or poll audioPlayer (any other value).
 */
public final class WorkoutAnnouncer implements Runnable {
    public final int kind;
    public final PlayerWorkout player;

    public WorkoutAnnouncer(PlayerWorkout player, int kind) {
        this.kind = kind;
        this.player = player;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PlayerWorkout.playStartSound(player);
                if (player.voiceGuideEnabled) {
                    // Queue mode 1 is TextToSpeech.QUEUE_ADD, so the announcement waits behind any
                    // speech already queued. With timePerSet "30" it reads the name, a comma, "30"
                    // and the seconds string.
                    player.textToSpeech.speak(player.exerciseName + "," + player.timePerSet + " " + player.getString(R.string.seconds), 1, null);
                }
                player.startExercise();
                break;
            // Performs exactly the steps of case 0.
            case 1:
                PlayerWorkout.playStartSound(player);
                if (player.voiceGuideEnabled) {
                    player.textToSpeech.speak(player.exerciseName + "," + player.timePerSet + " " + player.getString(R.string.seconds), 1, null);
                }
                player.startExercise();
                break;
            case 2:
                PlayerWorkout.playStartSound(player);
                if(player.voiceGuideEnabled) {
                    // isEachSide is a string flag compared case-insensitively, and null counts as
                    // false. Only in this branch is reps parsed, so a non-numeric reps throws
                    // NumberFormatException here. With reps "20" it speaks 20, the each_side text,
                    // then 10; an odd "15" gives 7.
                    if (player.isEachSide != null && player.isEachSide.equalsIgnoreCase("true")) {
                        player.textToSpeech.speak(player.exerciseName + "," + player.reps + " " + player.getString(R.string.each_side) + ((Integer.parseInt(player.reps) / 2)) + " " + player.getString(R.string.reps), 1, null);
                    } else {
                        player.textToSpeech.speak(player.exerciseName + "," + player.reps + " " + player.getString(R.string.reps), 1, null);
                    }
                }
                PlayerWorkout.showExerciseScreen(player);
                break;
            case 3:
                PlayerWorkout.playStartSound(player);
                if(player.voiceGuideEnabled) {
                    if (player.isEachSide != null && player.isEachSide.equalsIgnoreCase("true")) {
                        // Differs from case 2 only in its strings: it uses reps_each_side here,
                        // and the plain branch puts no space before the reps string.
                        player.textToSpeech.speak(player.exerciseName + "," + player.reps + " " + player.getString(R.string.reps_each_side) + ((Integer.parseInt(player.reps) / 2)) + " " + player.getString(R.string.reps), 1, null);
                    } else {
                        player.textToSpeech.speak(player.exerciseName + "," + player.reps + player.getString(R.string.reps), 1, null);
                    }
                }
                PlayerWorkout.showExerciseScreen(player);
                break;
            case 4:
                // Jumps straight to the next phase, with no sound or announcement.
                PlayerWorkout.startNextPhase(player);
                break;
            default:
                // Checks again every 100 ms while the player still reports true
                if (player.audioPlayer != null && player.audioPlayer.isPlaying()) {
                    // Re-posts this same instance, so the polling stops by itself the first time
                    // audioPlayer is null or not playing.
                    player.musicPlayHandler.postDelayed(this, 100L);
                }
                break;
        }
    }
}
