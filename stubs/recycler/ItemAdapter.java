// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the app's name recycler.ItemAdapter.
// Its users override the real callbacks (getItemCount, onBindViewHolder, onCreateViewHolder) by name;
// refresh() = notifyDataSetChanged().
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    /** notifyDataSetChanged(). */
    public void refresh() {
        notifyDataSetChanged();
    }
}
