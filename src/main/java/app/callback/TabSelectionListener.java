/*
 * Links a TabLayout to a ViewPager2 and toggles the selected look of each tab's custom view.
 * Selecting a tab moves the pager to the tab's position without smooth scrolling, then marks the
 * tab's icon and text selected; unselecting clears them. Both views are held weakly, so once
 * either has been collected, the step that uses it is skipped.
 */
package app.callback;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.online.common.AppResources;

import java.lang.ref.WeakReference;

/**
 * Tab选中/未选监听（弱引用避免内存泄漏）
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final WeakReference tabLayoutRef;
    public final WeakReference pagerRef;

    public TabSelectionListener(TabLayout tl, ViewPager2 vpp) {
        tabLayoutRef = new WeakReference(tl);
        pagerRef = new WeakReference(vpp);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // If the pager has been collected, the page change is skipped but the tab state is still
        // updated.
        if (this.pagerRef.get() != null) {
            ((ViewPager2) pagerRef.get()).setCurrentItem(tab.getPosition(), false);
        }
        this.updateTabState(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.updateTabState(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Shared by select and unselect; setSelected switches the selected state on the icon and text,
     * so their state-list drawables and colors change with it.
     */
    public void updateTabState(TabLayout.Tab tab, boolean isSelected) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        // Icon and text are toggled only while the tab layout is alive and the tab has a custom
        // view. That view must contain tabIcon and tabText (layout_tab).
        if (tabLayout != null && tab.getCustomView() != null) {
            ImageView tabIcon = tab.getCustomView().findViewById(com.online.main.R.id.tabIcon);
            TextView tabText = tab.getCustomView().findViewById(com.online.main.R.id.tabText);
            tabIcon.setSelected(isSelected);
            tabText.setSelected(isSelected);
        }
    }
}
