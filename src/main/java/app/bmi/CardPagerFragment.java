/*
 * Shows a ViewPager of cards with previous and next buttons, and enlarges the current card while a
 * CompoundButton it listens to is checked. One PagerPageListener serves as page-change listener,
 * page transformer and holder of the pager, adapter and last checked state. onCheckedChanged reads
 * that instance, so onCreateView must have run first, and the current page must be a CardFragment.
 */
package app.bmi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.ixlevia.components.R;

import paging.PagerPageListener;
import cards.CardPagerAdapter;
import clicks.DialogCancelClickListener;
import app.ui.adapters.ActionClickListener;
import app.util.AppUtils;
import androidx.fragment.app.FragmentManager;
import g0.p_2;

public class CardPagerFragment extends p_2 implements CompoundButton.OnCheckedChangeListener {
	public View pageView;
	public ViewPager pager;
	public CardPagerAdapter pagerAdapter;
	public PagerPageListener pageListener;


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppUtils.applyLocale(requireContext());
		this.pageView = inflater.inflate(R.layout.fragment_card_pager, container, false);
		this.pager = this.pageView.findViewById(R.id.PAGER);
		final ImageButton previousButton = this.pageView.findViewById(R.id.PREVIOUS_BUTTON);
		final ImageButton nextButton = this.pageView.findViewById(R.id.NEXT_BUTTON);
		// Starts hidden to match page 0; after that, PageButtonsListener sets visibility on each
		// page change.
		previousButton.setVisibility(View.GONE);
		previousButton.setOnClickListener(new DialogCancelClickListener(this, 7));
		nextButton.setOnClickListener(new ActionClickListener(this, 3, previousButton));
		this.pager.addOnPageChangeListener(new PageButtonsListener(previousButton, nextButton));

		FragmentManager childManager = this.getChildFragmentManager();

		//initialize pager
		pagerAdapter = new CardPagerAdapter(childManager, 2 * requireContext().getResources().getDisplayMetrics().density);
		pageListener = new PagerPageListener();
		pageListener.pager = this.pager;
		this.pager.addOnPageChangeListener(pageListener);
		pageListener.adapter = pagerAdapter;

		// Keeps three pages on either side of the current one, so their cardView usually stays
		// available for scaling.
		this.pager.setOffscreenPageLimit(3);
		this.pager.setAdapter(pagerAdapter);
		this.pager.setPageTransformer(false, pageListener);

		return pageView;
	}



	// Scales the current card up when checked and back down when unchecked
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PagerPageListener handler = this.pageListener;
		// Only a change of the stored state animates: unchecked to checked scales to 1.1, and
		// checked to unchecked goes back to 1.0. A repeated state is just stored again.
		boolean wasChecked = handler.checked;
		ViewPager pager = handler.pager;
		CardPagerAdapter adapter = handler.adapter;
		if (wasChecked && !isChecked) {
			int position = pager.getCurrentItem();
			View view = ((CardFragment) adapter.fragments.get(position)).cardView;
			// Skipped when the page's view has not been created yet.
			if (view != null) {
				view.animate().scaleY(1.f);
				view.animate().scaleX(1.f);
			}
		} else if (!wasChecked && isChecked) {
			int position = pager.getCurrentItem();
			View view = ((CardFragment) adapter.fragments.get(position)).cardView;
			if (view != null) {
				view.animate().scaleY(1.1f);
				view.animate().scaleX(1.1f);
			}
		}
		handler.checked = isChecked;
	}
}
