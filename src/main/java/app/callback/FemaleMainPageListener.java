/*
 * Keeps the female main screen in step with its ViewPager. Each time a page is selected, it
 * initialises that page with true and then marks only the matching card holder as selected.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import app.agent.BaseCardView;
import com.online.main.activity.FemaleMainActivity;

public final class FemaleMainPageListener implements ViewPager.OnPageChangeListener {

    public final FemaleMainActivity activity;

    public FemaleMainPageListener(FemaleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int defaultShow = FemaleMainActivity.defaultMainType;
        final FemaleMainActivity a = activity;
        a.initPage(position, true);
        BaseCardView[] pageHolders = a.pageHolders;
        if (pageHolders != null) {
            // Null holders are skipped. For position 2, holder 2 gets setSelected(true) and every
            // other non-null holder gets false.
            for (int i = 0, holderLength = pageHolders.length; i < holderLength; i++) {
                BaseCardView holder = a.pageHolders[i];
                if (holder != null) {
                    holder.setSelected(position == i);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
