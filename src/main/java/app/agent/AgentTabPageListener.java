package app.agent;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps DailyPopupView's tab holders in step with the pager. Only the holder at the selected index
 * is marked shown, all others are hidden, and null slots are skipped.
 */
public final class AgentTabPageListener implements ViewPager.OnPageChangeListener {

    public final DailyPopupView tabView;

    public AgentTabPageListener(DailyPopupView view) {
        this.tabView = view;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * selectTab runs before the loop, so any holder it places at this position is marked shown in
     * the same pass.
     */
    @Override
    public final void onPageSelected(int position) {
        // Step 1: Store popup view reference
        DailyPopupView pageHolder = this.tabView;

        // Step 2: Update tab selection state
        pageHolder.selectTab(position);

        // Step 3: Initialize counter for page iteration
        int index = 0;

        // Step 4: Store total number of tabs for iteration loop
        int pagesCount = pageHolder.pageHolders.length;

        // Step 5: Iterate through all tab holders
        while (index < pagesCount) {
            // Step 6: Store current tab data holder for processing
            BaseCardView element = pageHolder.pageHolders[index];

            // Step 7: Check if current tab holder exists (not null)
            if (element != null) {
                // Step 8: Compare current selected tab position with iterator index
                boolean temp = position == index;
                // Step 9: Transfer comparison result to tab holder
                element.setShown(temp);
            }

            // Step 10: Increment counter to process next tab position
            index++;
        }
    }
}
