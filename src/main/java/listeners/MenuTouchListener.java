package listeners;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

/**
 * Ends the state that MenuLongPressListener with the same selector started, once the gesture
 * finishes.
 */
public final class MenuTouchListener implements android.view.View.OnTouchListener {

    public final int selector;
    public final AllMenuExercisesList list;

    public MenuTouchListener(AllMenuExercisesList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL.
    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        // Selectors mirror MenuLongPressListener: 0 and 1 set countingSteps true, 2 and 3 set it
        // false. Even selectors clear countingUp, odd ones countingDown. Flags change only while
        // the search or filter flag is still set, so a plain tap with no long press leaves
        // countingSteps as it was.
        switch (selector) {
            case 0: {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                    if (list.countingUp == true) {
                        list.countingSteps = true;
                        list.countingUp = false;
                    }
                }
                // Returning false leaves the event to the view, so its own click and long-click
                // detection still happen.
                return false;
            }
            case 1: {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                    if (list.countingDown == true) {
                        list.countingSteps = true;
                        list.countingDown = false;
                    }
                }
                return false;
            }
            case 2: {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                    if (list.countingUp == true) {
                        list.countingSteps = false;
                        list.countingUp = false;
                    }
                }
                return false;
            }
            default: {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                    if (list.countingDown == true) {
                        list.countingSteps = false;
                        list.countingDown = false;
                    }
                }
                return false;
            }
        }
    }
}
