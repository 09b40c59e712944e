/*
 * Keeps the pager's previous and next buttons in line with the selected page. Only selection
 * changes matter, so the scroll callbacks are left empty.
 */
package app.bmi;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

public final class PageButtonsListener implements ViewPager.OnPageChangeListener {
		public final ImageButton previousButton;
		public final ImageButton nextButton;

		public PageButtonsListener(ImageButton previousButton, ImageButton nextButton) {
			this.previousButton = previousButton;
			this.nextButton = nextButton;
		}

	/**
	 * Required by the interface; the scroll state is not used.
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	// Hides the previous button on the first page and the next button on the last page
	@Override
	public final void onPageSelected(int position) {
		View next = this.nextButton;
		View previous = this.previousButton;
		if (position == 0) {
			previous.setVisibility(View.GONE);
			next.setVisibility(View.VISIBLE);
		} else if (position == 3) {
			next.setVisibility(View.GONE);
			previous.setVisibility(View.VISIBLE);
		} else {
			next.setVisibility(View.VISIBLE);
			previous.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

}
