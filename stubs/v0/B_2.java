// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the obfuscated name v0.B_2.
// The real callbacks hand on to the app's hooks: getItemCount() -> a(), onBindViewHolder -> f(holder, pos),
// onCreateViewHolder -> g(parent, type). d() (also called refresh()) = notifyDataSetChanged(); field a (the adapter's observable)
// c(from, to) = notifyItemMoved, e(pos) = notifyItemRemoved.
package v0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class B_2 extends RecyclerView.Adapter<a0_2> {

    /** The observable of this adapter: item change notices. */
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void f(a0_2 holder, int position);

    public abstract a0_2 g(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(a0_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public a0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyDataSetChanged() under the app's other name for d(). */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The adapter's observable, as the obfuscated code reaches it through field a. */
    public final class Observable {

        public void c(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        public void e(int position) {
            notifyItemRemoved(position);
        }
    }
}
