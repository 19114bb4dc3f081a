/*
 * Forwards page selection of the message tab to the host MessageHomeView and then updates the
 * shown state of its built pages.
 */
package app.agent;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the message tab: builds and refreshes the selected page, and tells every built
 * page whether it is the one shown.
 */
public final class MessagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final MessageHomeView host;

    public MessagePageChangeListener(MessageHomeView host) {
        this.host = host;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        host.showPageAt(position);
        BaseCardView[] pages = host.pageViews;
        // Pages not built yet are null and skipped; with three pages and position 1, page 1 gets
        // true and pages 0 and 2 get false.
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                pages[i].setShownState(position == i);
            }
        }
    }
}
