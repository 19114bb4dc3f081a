/*
 * Keeps MessageHomeView in step with its ViewPager. On each selection it asks the view to show
 * that page, then passes true to setPageSelected only on the card at that index and false to every
 * other card.
 */
package app.agent;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final MessageHomeView fragment;

    public ViewPagerPageListener(MessageHomeView messageHomeView) {
        this.fragment = messageHomeView;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        MessageHomeView homeFragment = this.fragment;
        homeFragment.showPageAt(i);
        int size = homeFragment.pageViews.length;
        for (int i3 = 0; i3 < size; i3++) {
            BaseCardView cardView = homeFragment.pageViews[i3];
            // Slots in pageViews that are still null are skipped.
            if (cardView != null) {
                cardView.setPageSelected(i == i3);
            }
        }
    }
}
