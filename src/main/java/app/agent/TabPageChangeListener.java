/*
 * Keeps the host's card views in step with the pager. On each page selection it notifies the host
 * first, then marks as showed only the card whose index equals the selected position, skipping
 * null slots. Scroll callbacks are ignored.
 */
package app.agent;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PublishPageFragment host;

    public TabPageChangeListener(PublishPageFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        PublishPageFragment host = this.host;
        host.onPageChanged(position);
        for (int i = 0, length = host.cardViews.length; i < length; i += 1) {
            BaseCardView baseCardView = host.cardViews[i];
            if (baseCardView != null) {
                // With four cards and position 2, only the card at index 2 receives true; the
                // others receive false.
                baseCardView.setShowed(position == i);
            }
        }
    }
}
