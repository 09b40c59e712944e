// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the obfuscated name v0.a0_2.
// c() = getAdapterPosition().
package v0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a0_2 extends RecyclerView.ViewHolder {

    public a0_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getAdapterPosition();
    }
}
