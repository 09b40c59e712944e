// Stand-in for androidx.viewpager.widget.ViewPager.OnPageChangeListener under the obfuscated name I0.g_2.
// The real callbacks hand on to the app's names: onPageScrollStateChanged -> a(state),
// onPageSelected -> b(position), onPageScrolled(position, offset, pixels) -> d(position, offset).
package I0;

import androidx.viewpager.widget.ViewPager;

public interface g_2 extends ViewPager.OnPageChangeListener {

    void a(int state);

    void b(int position);

    void d(int position, float positionOffset);

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        d(position, positionOffset);
    }
}
