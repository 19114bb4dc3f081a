/*
 * Keeps the member center pages in step with the ViewPager. When a page is selected, it asks the
 * activity to load that position and then tells each created page whether it is now the selected
 * one. The scroll callbacks are left empty.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import app.agent.BaseCardView;
import com.online.main.activity.MemberCenterActivity;

public final class MemberCenterPageListener implements ViewPager.OnPageChangeListener {
    public final MemberCenterActivity activity;

    public MemberCenterPageListener(MemberCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.loadPage(position);
        BaseCardView[] pages = activity.pages;
        for (int i = 0, n = pages.length; i < n; i++) {
            BaseCardView page = pages[i];
            // Slots not yet filled are null and skipped. For example, selecting position 1 marks
            // page 1 as selected and pages 0 and 2 as unselected.
            if (page != null) {
                page.setPageSelected(position == i);
            }
        }
    }
}
