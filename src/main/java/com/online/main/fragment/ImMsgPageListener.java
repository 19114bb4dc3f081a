/*
 * Page-change listener for ImMsgFragment's pager; on each selection it loads the chosen page and
 * tells every page built so far whether it is now the selected one.
 */
package com.online.main.fragment;

import androidx.viewpager.widget.ViewPager;

import app.agent.BaseCardView;

import com.online.common.utils.DebugLog;

public final class ImMsgPageListener implements ViewPager.OnPageChangeListener {
    public final ImMsgFragment fragment;

    public ImMsgPageListener(ImMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        DebugLog.logError("MainMessageViewHolder", "onPageSelected");
        ImMsgFragment.loadPage(this.fragment, position);
        // The array is read after loadPage, so a holder created by that call also gets its
        // selected flag; slots not yet built are skipped.
        int length = ImMsgFragment.getViewHolders(this.fragment).length;
        for (int i = 0; i < length; i++) {
            BaseCardView holder = ImMsgFragment.getViewHolders(this.fragment)[i];
            if (holder != null) {
                holder.setPageSelected(position == i);
            }
        }
    }
}
