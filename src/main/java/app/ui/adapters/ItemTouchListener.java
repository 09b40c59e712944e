/*
 * One touch listener class serves three kinds of target, chosen by type: 0 for an ExerciseAdapter
 * drag handle, 1 for a target whose field receives the raw event, and any other value for a popup
 * whose delayed action follows press and release. Every branch returns false, so the touch is
 * never consumed and the view's own handling still runs.
 */
package app.ui.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.A4_2;

import m.w0_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    /**
     * target must match type, because the onTouch branches cast it to ExerciseAdapter, f3.i or
     * w0_2, and a mismatch throws ClassCastException.
     */
    public ItemTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                if (motionEvent.getActionMasked() == 0) {
                    ((ExerciseAdapter) this.target).getClass();
                }
                return false;
            case 1:
                // The event is forwarded only when field A is non-null.
                A4_2 touchHandler = ((f3.i) this.target).A;
                if (touchHandler != null) {
                    touchHandler.b.a(motionEvent);
                }
                return false;
            default:
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                w0_2 listPopup = (w0_2) this.target;
                PopupWindow popupWindow;
                // A press inside the shown popup schedules its delayed action; a release cancels it
                if (action == 0 && (popupWindow = listPopup.S) != null && popupWindow.isShowing() && x >= 0 && x < listPopup.S.getWidth() && y >= 0 && y < listPopup.S.getHeight()) {
                    listPopup.O.postDelayed(listPopup.K, 250L);
                } else if (action == 1) {
                    listPopup.O.removeCallbacks(listPopup.K);
                }
                return false;
        }
    }

    /**
     * Used for the exercise drag handle; it always selects type 0 and keeps only the adapter.
     */
    public ItemTouchListener(ExerciseAdapter exerciseAdapter, ViewHolder viewHolder) {
        this.type = 0;
        this.target = exerciseAdapter;
    }
}
