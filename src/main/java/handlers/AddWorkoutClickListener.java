package handlers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.ixlevia.components.ActivityWebCustomView;
import com.ixlevia.components.R;
import com.ixlevia.components.activity.NoItemInternetIcon;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

import app.bmi.WorkoutListFragment;
import app.callbacks.TaskDispatcher;
import app.workout.DialogClickListener;
import listeners.DialogDismissListener;

/**
 * One click listener for several screens, chosen by kind: 1 the web page's toolbar back arrow
 * (closes the page), 2 the no-internet screen's retry row (shows the spinner, then TaskDispatcher
 * kind 10 checks the network), 3 the custom day's "add exercise" button (opens the exercise
 * picker), 4 the music screen's play button (play / pause), 6 the custom workouts' add button (asks
 * for the new day's name).
 */
public final class AddWorkoutClickListener implements View.OnClickListener {
    public final int kind;
    /** The screen the click belongs to: an activity, or the WorkoutListFragment for kind 6. */
    public final Object activity;

    public AddWorkoutClickListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((ActivityWebCustomView) activity).finish();
                break;
            case 2:
                NoItemInternetIcon screen = (NoItemInternetIcon) activity;
                screen.retryLayout.setVisibility(View.GONE);
                screen.progressBar.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(this, 10), 1000);
                break;
            case 3:
                CustomExercisesAddedList list = (CustomExercisesAddedList) activity;
                // Dismissed in the list's onResume, once the picker is closed.
                list.progressDialog.show();
                list.startActivity(new Intent(list, AllMenuExercisesList.class));
                break;
            case 4:
                PlayerMusicTabs music = (PlayerMusicTabs) activity;
                // The icon shows the next action, as in PlayerMusicTabs.E.
                if (music.player.isPlaying()) {
                    music.player.setPlayWhenReady(false);
                    music.playButton.setImageResource(R.drawable.button_play);
                } else {
                    music.player.setPlayWhenReady(true);
                    music.playButton.setImageResource(R.drawable.button_pause);
                }
                break;
            default:
                WorkoutListFragment fragment = (WorkoutListFragment) activity;
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_add_workout_day);
                EditText dayName = dialog.findViewById(R.id.day_name_input);
                // A blank name becomes "Day N" (DialogClickListener).
                dialog.findViewById(R.id.save_day_button).setOnClickListener(new DialogClickListener(fragment, dayName, dialog));
                dialog.findViewById(R.id.cancel_day_button).setOnClickListener(new DialogDismissListener(dialog, 6));
                dialog.show();
                break;
        }
    }
}
