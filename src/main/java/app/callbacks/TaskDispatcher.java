/*
 * Wraps a target object and an integer kind in a Runnable, so an action can be posted to a Handler
 * or run directly. On run, the kind picks a case that casts the target and reads or writes its
 * public fields. Most cases act once. Kind 13 posts a fresh dispatcher every 50 ms and kind 16
 * reposts itself every 100 ms, forming polling loops that run while flags on the target or the
 * player state allow. Both fields are final, so an instance always performs the same action.
 */
package app.callbacks;

import androidx.media3.exoplayer.ExoPlayer;

import app.bmi.BmiFragment;
import app.bmi.EditTextFocusListener;
import app.bmi.NoStretchingFragment;
import app.util.AppUtils;
import handlers.AddWorkoutClickListener;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlevia.components.activity.MainMasterTabsActivity;
import com.ixlevia.components.activity.NoItemInternetIcon;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.WelcomeStepper;
import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

import java.util.LinkedList;

/**
 * Runs one of many unrelated actions chosen by kind. The target must be the type the chosen case
 * casts it to, or run throws ClassCastException. Any other kind does nothing.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the case in run. A value with no case, such as 12, makes run do nothing.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Resets exitPending on the activity to false and does nothing else.
            case 9: {
                ((MainMasterTabsActivity) target).exitPending = false;
                break;
            }

            case 10: {
                // The listener's activity field is cast to NoItemInternetIcon on each use, so it
                // must hold that activity type.
                AddWorkoutClickListener addListener = (AddWorkoutClickListener) target;
                // With a network this opens ExercisesList; without one it hides the progress bar
                // and shows the retry layout.
                if(AppUtils.isNetworkAvailable(((NoItemInternetIcon) addListener.activity).getApplicationContext())) {
                    Intent intent = new Intent(((NoItemInternetIcon) addListener.activity).getApplicationContext(), ExercisesList.class);
                    ((NoItemInternetIcon) addListener.activity).startActivity(intent);
                } else {
                    ((NoItemInternetIcon) addListener.activity).progressBar.setVisibility(View.GONE);
                    ((NoItemInternetIcon) addListener.activity).retryLayout.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Does the same flag reset as kind 9, on a WelcomeStepper instead.
            case 11: {
                ((WelcomeStepper) target).exitPending = false;
                break;
            }

            case 13: {
                // Because countingUp is tested first, setting both flags counts up. Clearing both
                // flags ends the loop, since nothing reposts.
                AllMenuExercisesList exerciseList = (AllMenuExercisesList) target;
                // This runs every 50 ms while either flag is set. countingUp counts up without
                // limit. countingDown counts down and stops at 0 but keeps polling. countingSteps picks
                // which counter shows the value.
                if(exerciseList.countingUp) {
                    if(exerciseList.countingSteps) {
                        exerciseList.counterValue++;
                        exerciseList.stepCountView.setText("" + exerciseList.counterValue);
                    } else {
                        exerciseList.counterValue++;
                        exerciseList.secondsCountView.setText("" + exerciseList.counterValue);
                    }
                    exerciseList.uiHandler.postDelayed(new TaskDispatcher(exerciseList, 13), 50);
                } else if(exerciseList.countingDown) {
                    if(exerciseList.countingSteps) {
                        int current = exerciseList.counterValue;
                        if(current > 0) {
                            exerciseList.counterValue = current - 1;
                            exerciseList.stepCountView.setText("" + exerciseList.counterValue);
                        }
                    } else {
                        int current = exerciseList.counterValue;
                        if(current > 0) {
                            exerciseList.counterValue = current - 1;
                            exerciseList.secondsCountView.setText("" + exerciseList.counterValue);
                        }
                    }
                    exerciseList.uiHandler.postDelayed(new TaskDispatcher(exerciseList, 13), 50);
                }
                break;
            }

            case 16: {
                long duration;
                PlayerMusicTabs musicTabs = (PlayerMusicTabs) target;
                ExoPlayer player = musicTabs.player;
                // The duration is unknown (-9223372036854775807) until the track is prepared.
                duration = player.getDuration();
                long position = musicTabs.player.getCurrentPosition();
                // Scales the position to a 0 to 10000 range. At 30000 ms into a 120000 ms track,
                // 30000 / 120000 * 10000 gives 2500.
                position = Double.valueOf((double) position / (double) duration * 10000.0D).intValue();
                musicTabs.progressBar.setProgress((int) position);
                // The same instance is reposted only while playing, so pausing or ending playback
                // stops the updates until a new dispatch is run.
                if(musicTabs.player.isPlaying()) {
                    musicTabs.handler.postDelayed(this, 100L);
                }
                break;
            }

            case 21: {
                NoStretchingFragment fragment = (NoStretchingFragment) target;
                // Reloads songs from the repository with the argument "no", then copies them into
                // a new LinkedList for the adapter, so the adapter's list and fragment.songs are
                // separate list objects.
                fragment.songs = fragment.repository.getFavoriteMusic("no");
                (fragment.adapter.items = new LinkedList<>()).addAll(fragment.songs);
                // A full data-change notification is needed because the item list was replaced
                // wholesale.
                fragment.adapter.notifyDataSetChanged();
                break;
            }

            case 22: {
                BmiFragment bmi = (BmiFragment) target;
                // Delegates to the static makeMarker, passing the fragment explicitly.
                BmiFragment.makeMarker(bmi);
                break;
            }

            case 23: {
                // Asks the input method service to show the keyboard for the listener's edit text,
                // with flag 1, InputMethodManager.SHOW_IMPLICIT. requireContext throws if the
                // fragment is not attached.
                EditTextFocusListener focusListener = (EditTextFocusListener) target;
                ((InputMethodManager) focusListener.fragment.requireContext().getSystemService("input_method"))
                        .showSoftInput(focusListener.editText, 1);
                break;
            }

            case 24: {
                // Makes exactly the same keyboard request as kind 23.
                EditTextFocusListener focusListener = (EditTextFocusListener) target;
                ((InputMethodManager) focusListener.fragment.requireContext().getSystemService("input_method"))
                        .showSoftInput(focusListener.editText, 1);
                break;
            }
        }
    }
}
