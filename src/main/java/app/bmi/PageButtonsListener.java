package app.bmi;

import android.view.View;
import android.widget.ImageButton;

/**
 * Keeps the previous and next arrows in step with the pager's current page.
 */
public final class PageButtonsListener implements I0.g_2 {
		public final ImageButton previousButton;
		public final ImageButton nextButton;

		public PageButtonsListener(ImageButton previousButton, ImageButton nextButton) {
			this.previousButton = previousButton;
			this.nextButton = nextButton;
		}

	@Override
	public final void a(int state) {
	}

	// Hides the previous button on the first page and the next button on the last page
	@Override
	public final void b(int position) {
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
	public final void d(int position, float offset) {
	}

}
