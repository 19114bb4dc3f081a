/*
 * Reacts to page changes in the agent pager: the selected page is built or refreshed through
 * AgentPagerView.selectPage, then each existing page is told whether it is the visible one.
 */
package app.agent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class AgentPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AgentPagerView agentView;

    public AgentPageChangeListener(AgentPagerView view) {
        this.agentView = view;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        AgentPagerView owner = this.agentView;
        // This runs before the loop so that a card created for this position is already stored in
        // pages and receives setShown(true) below.
        owner.selectPage(position);
        BaseCardView[] pages = owner.pages;
        for (int index = 0; index < pages.length; index++) {
            BaseCardView holder = pages[index];
            if (holder != null) {
                holder.setShown(position == index);
                // Selecting position 1 hides page 0, shows page 1 and logs one analytics event; no
                // event is logged while page 1 has no card.
                if (position == 1 && index == 1) {
                    AnalyticsUtils.trackEvent(AgentPagerView.contextOfPager(owner), "Agent_click", "Agent_click", "AgentClick", null, null);
                }
            }
        }
    }
}
