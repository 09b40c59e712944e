package app.swipe;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Runnable with two roles chosen by kind. Kind 0 steps a captured view's settle animation, and
 * kind 1 delivers one lifecycle event. The Object fields are cast back according to kind.
 */
public final class PostedRunnable implements Runnable {

    public final Object target;
    public final int kind;
    public final Object payload;
    public boolean done;
    public PostedRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        kind = 0;
        target = view;
        // For kind 0, done means the settle ends in a dismissal.
        done = dismiss;
        payload = behavior;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SwipeDismissBehavior dis = (SwipeDismissBehavior) payload;
                View view = (View) target;
                if (dis.viewDragHelper != null && dis.viewDragHelper.continueSettling()) {
                    // Re-posts itself every frame until settling stops. The listener is then
                    // notified only if this was a dismissal.
                    view.postOnAnimation(this);
                } else {
                    if (done && dis.listener != null) dis.listener.onDismiss(view);
                }
                break;
            default:
                // done ensures the event is delivered at most once, even if the runnable runs
                // again.
                if (!done) {
                    ((LifecycleRegistry) target).handleLifecycleEvent((Lifecycle.Event)
                            payload);
                    done = true;
                }
                break;
        }
    }

    public PostedRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        kind = 1;
        target = registry;
        payload = event;
    }

}
