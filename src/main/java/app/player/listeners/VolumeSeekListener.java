/*
 * Maps a 0 to 100 seek bar onto the music player's volume as the thumb moves, and saves the last
 * value to preferences once the touch ends.
 */
package app.player.listeners;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.ixlevia.components.activity.play.PlayerWorkout;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Holds the last volume as text, for example progress 75 gives 0.75f and "0.75"; it stays null
     * until the first progress change.
     */
    public String volumeValue;
    public final PlayerWorkout workout;

    public VolumeSeekListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Dividing by 100.0 keeps the fraction; integer division would give 0 for any progress
        // under 100.
        float volume = (float) (progress / 100.0);
        workout.audioPlayer.setVolume(volume);
        volumeValue = String.valueOf(volume);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        // musicVolume is assigned even when volumeValue is null; the "musicvolumepreference" key
        // is written only for a non-empty value, and mode 0 is MODE_PRIVATE.
        workout.musicVolume = volumeValue;
        if(workout.musicVolume != null && !workout.musicVolume.isEmpty() && !volumeValue.equalsIgnoreCase(""))
        {
        SharedPreferences.Editor editor = workout.getSharedPreferences("ID_STORAGE", 0).edit();
        editor.putString("musicvolumepreference", volumeValue);
        editor.apply();
        }
    }
}
