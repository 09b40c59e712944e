// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback under the obfuscated name v0.o_2.
// getMovementFlags -> d(), onMove -> g(holder, target) (always a move); the app overrides clearView
// itself. No swipes: onSwiped does nothing. Field a = the cached max scroll speed
// the app sets to -1 (the real default).
package v0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class o_2 extends ItemTouchHelper.Callback {

    public int a = -1;

    /** Movement flags for every row. */
    public abstract int d();

    /** A row was dragged over target. */
    public abstract void g(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return d();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        g(viewHolder, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
