/*
 * Starts press-and-hold on the add dialog's counter buttons: it sets the screen's counting flags
 * and posts the same TaskDispatcher task to uiHandler, with the selector choosing only the flags.
 * MenuTouchListener clears the flag again on release.
 */
package listeners;

import app.callbacks.TaskDispatcher;

import com.ixlevia.components.activity.custommenu.AllMenuExercisesList;

public final class MenuLongPressListener implements android.view.View.OnLongClickListener {

    public final int selector;
    public final AllMenuExercisesList list;

    public MenuLongPressListener(AllMenuExercisesList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final boolean onLongClick(android.view.View v) {
        // Selectors 0 and 1 set countingSteps true, and 2 and 3 set it false. Even selectors set
        // countingUp, odd ones countingDown. MenuTouchListener with the same selector clears the
        // flag when the finger lifts.
        switch (selector) {
            case 0: {
                list.countingSteps = true;
                list.countingUp = true;
                list.uiHandler.post(new TaskDispatcher(list, 13));
                // Returning false leaves the long press unconsumed, so Android still delivers a
                // regular click on release and the button's MenuActionListener changes the count
                // once more.
                return false;
            }
            case 1: {
                list.countingSteps = true;
                list.countingDown = true;
                list.uiHandler.post(new TaskDispatcher(list, 13));
                return false;
            }
            case 2: {
                list.countingSteps = false;
                list.countingUp = true;
                list.uiHandler.post(new TaskDispatcher(list, 13));
                return false;
            }
            default: {
                list.countingSteps = false;
                list.countingDown = true;
                list.uiHandler.post(new TaskDispatcher(list, 13));
                return false;
            }
        }
    }
}
