/*
 * Builds the tab strip for a MagicIndicator common navigator, with one scaling title view per
 * entry in `titles` and a rounded line indicator under the selected tab. The navigator calls
 * `getCount`, then `getTitleView` for each index and `getIndicator` once. All colours are resolved
 * against the fragment's context, not the `Context` the navigator passes in. Each title forwards
 * clicks through a `HomeClickListener` built with its index and this adapter.
 */
package com.online.main.fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.online.common.AppResources;
import com.online.common.custom.ScaleTransitionPagerTitleView;
import com.online.common.utils.DpUtil;
import com.online.main.adapter.HomeClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class MsgTabAdapter extends CommonNavigatorAdapter {

    /**
     * Used only to obtain a context for colour lookups, so the fragment must be attached when
     * views are built.
     */
    public final ImMsgFragment fragment;
    /**
     * Its length sets the tab count, and each index from `getTitleView` reads one entry.
     */
    public final String[] titles;

    public MsgTabAdapter(ImMsgFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Sizes go through `DpUtil.dp2px`, so the line is 5 dp tall with a 5 dp horizontal offset
        // and 3 dp corners on any screen density.
        final LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
        lineIndicator.setMode(1);
        lineIndicator.setXOffset(DpUtil.dp2px(5));
        lineIndicator.setLineHeight(DpUtil.dp2px(5));
        lineIndicator.setRoundRadius(DpUtil.dp2px(3));
        lineIndicator.setColors(ContextCompat.getColor(ImMsgFragment.getFragmentContext(this.fragment), AppResources.color.color_FFAF33));
        lineIndicator.setYOffset(DpUtil.dp2px(0));
        return lineIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
        pagerTitleView.setNormalColor(ContextCompat.getColor(ImMsgFragment.getFragmentContext(this.fragment), AppResources.color.color_66));
        pagerTitleView.setSelectedColor(ContextCompat.getColor(ImMsgFragment.getFragmentContext(this.fragment), AppResources.color.color_44));
        pagerTitleView.setText(titles[index]);
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The listener receives this tab's index and the adapter itself, so a tap can be traced
        // back to the tab that was pressed.
        pagerTitleView.setOnClickListener(new HomeClickListener(index, 1,this) );
        return pagerTitleView;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
