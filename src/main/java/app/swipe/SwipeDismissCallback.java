package app.swipe;

import app.gesture.DragCallback;

import app.tracking.Tracker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.dismiss.DismissTarget;

/**
 * Horizontal drag callback for swipe-to-dismiss. It fades the view as it moves away from where it
 * was captured. On release it settles the view one full width off to the side (dismiss) or back to
 * its start.
 */
public final class SwipeDismissCallback extends DragCallback {

    public final SwipeDismissBehavior swipeBehavior;
    /**
     * @see #tryCaptureView(View, int)
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public SwipeDismissCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    /**
     * Left edge at capture time. All fade distances, clamp bounds and settle targets are measured
     * from it.
     */
    public int initialLeft;

    @Override
    public boolean tryCaptureView(@NonNull final View child, int pointerId) {
        // Only capture if we don't already have an active pointer id, or if the captured
        // view matches the active pointer id
        return (activePointerId == MotionEvent.INVALID_POINTER_ID || activePointerId == pointerId)
                && swipeBehavior.canSwipeDismissView(child);
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        initialLeft = capturedChild.getLeft();

        // The view has been captured, and thus a drag is about to start so stop any parents
        // intercepting the touch event
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The flag is true only while the parent call runs and is cleared straight after it.
            swipeBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (swipeBehavior.listener != null) {
            DismissTarget dismissTarget = (DismissTarget) swipeBehavior.listener.target;
            // The cast assumes the listener's target is always a DismissTarget. Tracking stays
            // paused through both dragging and settling and resumes only at idle.
            switch (state) {
                case 1: // dragging
                case 2: // settling
                    Tracker.getInstance().pause(dismissTarget.id);
                    break;
                case 0: // idle
                    Tracker.getInstance().resume(dismissTarget.id);
                    break;
                default:
                    // Maintain the current state
                    break;
            }
        }
    }

    @Override
    public void onViewPositionChanged(@NonNull View child, int left, int top) {
        // The thresholds are fractions of the width. For example, width 400 with fractions 0.1 and
        // 0.6 gives 40 and 240 px. A 140 px drag then gives alpha 1 - (140-40)/200 = 0.5.
        float startAlphaDistance = child.getWidth() * swipeBehavior.alphaStartSwipeDistance;
        float endAlphaDistance = child.getWidth() * swipeBehavior.alphaEndSwipeDistance;

        // Calculate the distance the view has been dragged
        float distance = Math.abs(left - initialLeft);
        if (distance <= startAlphaDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaDistance) {
            child.setAlpha(0f);
        } else {
            // Now scale it to be between the start&end alpha thresholds
            float fractionCapped =
                    ((distance - startAlphaDistance) / (endAlphaDistance - startAlphaDistance));
            float fraction =
                    1f - fractionCapped;
            child.setAlpha(
                    Math.min(
                            Math.max(0f, fraction),
                            1f));
        }
    }

    @Override
    public void onViewReleased(@NonNull View child, float xvel, float yvel) {
        // Reset the active pointer ID
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        int childWidth = child.getWidth();

        // Whether the view has been dragged far enough to trigger a dismiss
        boolean dismiss = false;

        int targetLeft;
        // Any nonzero horizontal velocity counts as a fling, and only its sign matters, not the
        // distance dragged. Under RTL, start-to-end means moving left, so the expected sign flips.
        if (xvel != 0f) {
            // The view has been flung, either to the left or right.
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Check if swiping in the direction that we want to dismiss the view in
            if (swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY
                    || swipeBehavior.swipeDirection
                    == (isRtl
                    ? SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                    : SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) && xvel > 0f
                    || swipeBehavior.swipeDirection
                    == (isRtl
                    ? SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                    : SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) && xvel < 0f) {
                dismiss = true;
            }
        } else {
            // With no fling, the view dismisses once it has moved at least half its width either
            // way. Width 300 gives a 150 px threshold.
            int distFromStartEdge = child.getLeft() - initialLeft;
            int distFromEndEdge =
                    Math.round(child.getWidth() * 0.5f);

            // Whether the view has been dragged more than the threshold distance
            if (Math.abs(distFromStartEdge) >= distFromEndEdge) {
                dismiss = true;
            }
        }

        if (dismiss) {
            // Dismiss the view
            boolean dismissToLeft = xvel < 0f || child.getLeft() < initialLeft;
            if (dismissToLeft) {
                targetLeft = initialLeft - childWidth;
            } else {
                targetLeft = initialLeft + childWidth;
            }
        } else {
            // Else, reset the view back to its original position
            targetLeft = initialLeft;
        }

        // While settling still has distance to cover, PostedRunnable steps it each frame and
        // reports the dismissal when it ends. Otherwise the view is already at the target and the
        // listener is told now.
        if (swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            // If the view is currently animating, post the runnable to continue
            // the animation on the next frame
            PostedRunnable rr = new PostedRunnable(swipeBehavior, child, dismiss);
            child.postOnAnimation(rr);
        } else {
            // The view has been released, and we want to dismiss it so let the listener know
            if (dismiss && swipeBehavior.listener != null) {
                swipeBehavior.listener.onDismiss(child);
            }
        }
    }

    /**
     * Matches the clamp below, which never lets the view travel more than one width.
     */
    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return child.getWidth();
    }

    /**
     * Keeps the view within one width of initialLeft. When only one direction is allowed, the view
     * stays on that side. RTL swaps which side counts as the end.
     */
    @Override
    public int clampViewPositionHorizontal(
            @NonNull View child, int left, int dx) {
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        int min;
        int max;

        if (swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            // We only allow dragging towards the end edge
            if (isRtl) {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            } else {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            }
        } else if (swipeBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            // We only allow dragging towards the start edge
            if (isRtl) {
                min = initialLeft;
                max = initialLeft + child.getWidth();
            } else {
                min = initialLeft - child.getWidth();
                max = initialLeft;
            }
        } else {
            // We allow dragging in either direction
            min = initialLeft - child.getWidth();
            max = initialLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    /**
     * Returning the current top locks vertical movement.
     */
    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        return child.getTop();
    }
}
