package cards;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.bmi.CardFragment;
import app.bmi.EasyRoutineFragment;
import app.bmi.HardRoutineFragment;
import app.bmi.NormalRoutineFragment;
import app.bmi.WorkoutListFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The four cards of the plans pager: easy, normal and hard plan, then the custom workouts.
 * fragments holds the card shown at each page (PagerPageListener scales their cardView), and
 * baseElevation is the cards' resting elevation in pixels.
 */
public final class CardPagerAdapter extends FragmentPagerAdapter {

    public final List<CardFragment> fragments = new ArrayList<>();
    public final float baseElevation;

    public CardPagerAdapter(FragmentManager fragmentManager, float baseElevation) {
        super(fragmentManager);
        this.baseElevation = baseElevation;
        fragments.add(new EasyRoutineFragment());
        fragments.add(new NormalRoutineFragment());
        fragments.add(new HardRoutineFragment());
        fragments.add(new WorkoutListFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** A card the manager still holds (after a re-creation) replaces the new one in fragments. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }
}
