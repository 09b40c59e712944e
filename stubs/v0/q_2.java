// Stand-in for androidx.recyclerview.widget.ItemTouchHelper under the obfuscated name v0.q_2.
// g(recyclerView) = attachToRecyclerView.
package v0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class q_2 extends ItemTouchHelper {

    public q_2(o_2 callback) {
        super(callback);
    }

    public final void g(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
