package app.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import colors.ColorTransition;
import loaders.ArcLoaderView;
import loaders.RingLoaderView;
import v0.FadingIcons;
import v0.TransitionProgress;
import app.profile.SheetShapeDrawable;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * kind picks both the target's type and the animated value's type. Cases 0, 3, 5 and 8 need a
 * Float value and cases 2, 4 and 10 an Integer, or the cast throws ClassCastException. Any unknown
 * kind runs the tab scroll.
 */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {

            case 0: {
                ((TextInputLayout) target).O0.setExpansionFraction((Float) animator.getAnimatedValue());
                break;
            }

            case 1: {
                ((LineChart) target).postInvalidate();
                break;
            }

            case 2: {
                int alpha = (Integer) animator.getAnimatedValue();
                ((CollapsingToolbarLayout) target).setScrimAlpha(alpha);
                break;
            }

            case 3: {
                float value = (Float) animator.getAnimatedValue();
                SheetShapeDrawable shapeAppearanceModelValueAnimator = ((BottomSheetBehavior) target).B;
                // The update is skipped while B is null.
                if (shapeAppearanceModelValueAnimator != null) {
                    shapeAppearanceModelValueAnimator.setInterpolation(value);
                }
                break;
            }

            case 4: {
                int color = (Integer) animator.getAnimatedValue();
                ColorTransition.applyColor((ColorTransition) target, color);
                break;
            }

            case 5: {
                float scale = (Float) animator.getAnimatedValue();
                TextView textView = (TextView) target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                break;
            }

            case 6: {
                ((ArcLoaderView) target).invalidate();
                break;
            }

            case 7: {
                ((RingLoaderView) target).invalidate();
                break;
            }

            case 8: {
                float alpha = (Float) animator.getAnimatedValue();
                // Alpha 0..1 maps to 0..255 by truncation, so 0.5 gives 127, not 128.
                int alphaStat = (int) (alpha * 255.0f);
                FadingIcons icons = (FadingIcons) target;
                icons.firstIcon.setAlpha(alphaStat);
                icons.secondIcon.setAlpha(alphaStat);
                icons.hostView.invalidate();
                break;
            }

            case 9: {
                // This case uses the animated fraction rather than the value, so it works whatever
                // type and range the animator produces.
                float value = animator.getAnimatedFraction();
                ((TransitionProgress) target).fraction = value;
                break;
            }

            case 10:
            default: {
                int index = (Integer) animator.getAnimatedValue();
                TabLayout tabLayout = (TabLayout) target;
                tabLayout.scrollTo(index, 0);
                break;
            }
        }
    }
}
