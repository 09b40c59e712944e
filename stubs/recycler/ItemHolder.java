// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the app's name recycler.ItemHolder
// (the v0.a0_2 holder under its other name; it extends it, so both names hold the same rows).
package recycler;

import android.view.View;

import v0.a0_2;

public abstract class ItemHolder extends a0_2 {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
