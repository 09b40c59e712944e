// Stand-in for androidx.recyclerview.widget.RecyclerView.OnScrollListener under the app's name
// recycler.ScrollCallback; its users override onScrollStateChanged/onScrolled by name.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollCallback extends RecyclerView.OnScrollListener {
}
