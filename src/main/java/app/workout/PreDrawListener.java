/*
 * Runs a task once, just before the view's next draw. The listener removes itself from the view's
 * tree observer, runs the action, then returns true so that the draw goes ahead.
 */
package app.workout;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final View view;
    public final Runnable action;
    public PreDrawListener(View view, Runnable runnable, int kind){
        this.kind = kind;
        this.view = view;
        this.action = runnable;
    }

    @Override
    public boolean onPreDraw() {
        switch (kind) {
            case 0:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            default:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
        }
    }

}
