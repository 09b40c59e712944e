/*
 * Serves as the scroll listener for several unrelated targets, with kind deciding how target is
 * cast. Kind 0 is MenuAdapter, 1 DayAdapter, 2 DayProgressAdapter, 3 ScrollWatcher for state
 * changes, and 4 ScrollbarDecoration for scroll offsets. For kind 4, each scroll recomputes
 * whether the vertical and horizontal thumbs are shown, their centre and length, and then updates
 * the decoration's state.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import recycler.ScrollbarDecoration;
import scrolling.ScrollWatcher;

public final class RecyclerScrollListener extends OnScrollListener {

    public final int kind;
    public final Object target;

    public RecyclerScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            // For kinds 0 to 2 only the cast and getClass run, so a wrong target type throws
            // ClassCastException and nothing else happens.
            case 0:
                ((MenuAdapter) this.target).getClass();
                return;
            case 1:
                ((DayAdapter) this.target).getClass();
                return;
            case 2:
                ((DayProgressAdapter) this.target).getClass();
                return;
            case 3:
                ScrollWatcher watcher = (ScrollWatcher) this.target;
                // In RecyclerView's scroll states, 2 is settling and 0 is idle; settling clears
                // scrollTracked, so the idle test below passes only if scrollTracked is true again
                // when scrolling stops.
                if (newState == 2) {
                    watcher.scrollTracked = false;
                }
                boolean idleAfterScroll = false;
                if (newState == 0 && watcher.scrollTracked) {
                    idleAfterScroll = true;
                }
                if (idleAfterScroll) {
                    watcher.getClass();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every other kind ignores scroll offsets.
        if (this.kind == 4) {
            int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
            int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            ScrollbarDecoration decoration = (ScrollbarDecoration) this.target;
            int computeVerticalScrollRange = decoration.recyclerView.computeVerticalScrollRange();
            int height = decoration.recyclerViewHeight;
            int minRange = decoration.minimumRange;
            // A bar is shown only when the content is longer than the view along that axis and the
            // view is at least minimumRange long.
            decoration.showVertical = computeVerticalScrollRange - height > 0 && height >= minRange;
            int computeHorizontalScrollRange = decoration.recyclerView.computeHorizontalScrollRange();
            int width = decoration.recyclerViewWidth;
            decoration.showHorizontal = computeHorizontalScrollRange - width > 0 && width >= minRange;
            if (decoration.showVertical || decoration.showHorizontal) {
                if (decoration.showVertical) {
                    float heightF = height;
                    // Example: height 1000, range 4000 and offset 1000 give a centre of (500 +
                    // 1000) × 1000 / 4000 = 375 and a thumb height of min(1000, 1000000 / 4000) =
                    // 250.
                    decoration.verticalThumbCenter = (int) ((heightF / 2.0f + computeVerticalScrollOffset) * heightF / computeVerticalScrollRange);
                    decoration.verticalThumbHeight = Math.min(height, height * height / computeVerticalScrollRange);
                }
                if (decoration.showHorizontal) {
                    float widthF = width;
                    decoration.horizontalThumbCenter = (int) ((widthF / 2.0f + computeHorizontalScrollOffset) * widthF / computeHorizontalScrollRange);
                    decoration.horizontalThumbWidth = Math.min(width, width * width / computeHorizontalScrollRange);
                }
                int state = decoration.state;
                // Only states 0 and 1 are moved to 1; any other state is left unchanged here.
                if (state == 0 || state == 1) {
                    decoration.setState(1);
                    return;
                }
                return;
            }
            // When neither bar is needed the state goes back to 0, unless it is already 0.
            if (decoration.state != 0) {
                decoration.setState(0);
                return;
            }
            return;
        }
    }
}
