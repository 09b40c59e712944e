package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixlevia.components.activity.play.PlayerWorkout;

/**
 * Animation listener that acts when an animation ends. Kind 4 (the workout player's music disc)
 * turns the disc one more step, so the disc keeps spinning while the music plays.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 4:
                PlayerWorkout.animateDisc((PlayerWorkout) target);
                break;
        }
    }
}
