/*
 * Keeps the main screen in step with its ViewPager. On each page selection it asks MainActivity to
 * load that page and marks only the matching card view as selected.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import app.agent.BaseCardView;
import com.online.main.activity.MainActivity;

/**
 * ViewPager页面切换与卡片选中态联动
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity ta) {
        activity = ta;
    }

    @Override
    public void onPageSelected(int position) {
        // loadPage runs before the cards update, with true as its second argument.
        activity.loadPage(position, true);
        // The pages array and its entries may be null; null cards are skipped and the others get
        // false unless they match.
        if (activity.pages != null) {
            int count = activity.pages.length;
            for (int i = 0; i < count; i++) {
                BaseCardView swipeCard = activity.pages[i];
                if (swipeCard != null) {
                    swipeCard.setSelectedState(position == i);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int pos, float proS, int pixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
