package listeners;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

import g0.k_2;

public final class ObjectDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final int selector;
    public final Object target;

    public ObjectDismissListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface d) {
        // Selector 0 needs an AllMenuExercisesList target and resets counterValue to 10. Any
        // other selector needs a k_2 and calls its onDismiss only when w0 is set.
        switch (selector) {
            case 0:
                ((AllMenuExercisesList) target).counterValue = 10;
                break;
            default:
                k_2 f = (k_2) target;
                if (f.w0 != null) {
                    f.onDismiss(f.w0);
                }
                break;
        }
    }
}
