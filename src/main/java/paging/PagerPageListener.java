package paging;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import cards.CardPagerAdapter;

/**
 * Raises the card being scrolled to and lowers the one being left: elevation moves between the
 * adapter's base elevation and four times it, and, while checked, the cards also grow to 1.1 times
 * their size.
 */
public final class PagerPageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /** The card's largest elevation as a multiple of its base elevation. */
    public static final float MAX_ELEVATION_FACTOR = 4;

    public ViewPager pager;
    public CardPagerAdapter adapter;
    public boolean checked;
    public float lastOffset;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int current;
        int next;
        float offset;
        // The offset falls while scrolling back, so then the page on the right is the one left.
        if (lastOffset > positionOffset) {
            current = position + 1;
            next = position;
            offset = 1 - positionOffset;
        } else {
            current = position;
            next = position + 1;
            offset = positionOffset;
        }
        lastOffset = positionOffset;
        if (adapter == null || current > adapter.getCount() - 1 || next > adapter.getCount() - 1) {
            return;
        }
        lift(adapter.fragments.get(current).cardView, 1 - offset);
        lift(adapter.fragments.get(next).cardView, offset);
    }

    /** share 1 is the card in front, 0 a card at rest. A card without a view yet is skipped. */
    private void lift(CardView card, float share) {
        if (card == null) {
            return;
        }
        if (checked) {
            card.setScaleX(1 + 0.1f * share);
            card.setScaleY(1 + 0.1f * share);
        }
        float base = adapter.baseElevation;
        card.setCardElevation(base + base * (MAX_ELEVATION_FACTOR - 1) * share);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The cards are changed in onPageScrolled; the pages themselves are not moved. */
    @Override
    public void transformPage(View page, float position) {
    }
}
