// Declaration-only stand-in for androidx.recyclerview.widget.FastScroller under the app's name
// recycler.ScrollbarDecoration, with the fields its scroll listener (the dead kind 4 of
// app.ui.adapters.RecyclerScrollListener) reads and writes. No app code builds one.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollbarDecoration {

    public RecyclerView recyclerView;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public int minimumRange;
    public boolean showVertical;
    public boolean showHorizontal;
    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;
    public int state;

    /** Keeps the new state. */
    public void setState(int state) {
        this.state = state;
    }
}
