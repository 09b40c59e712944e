package clicks;

import android.view.View;

import app.bmi.CardPagerFragment;

/**
 * Kind 7: the plans pager's previous arrow: goes back one card (PageButtonsListener hides the
 * arrow on the first one).
 */
public final class DialogCancelClickListener implements View.OnClickListener {

    public final CardPagerFragment fragment;
    public final int kind;

    public DialogCancelClickListener(CardPagerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() - 1);
    }
}
