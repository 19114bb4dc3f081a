/*
 * Supplies the MagicIndicator tab bar of the member center: one title view for each entry in
 * titles, plus a single rounded line indicator. Titles scale between the color_66 and color_FF7000
 * resource colours. A click on a tab goes to a HomeClickListener that carries that tab's index and
 * this adapter.
 */
package app.callback;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.online.common.AppResources;
import com.online.common.custom.ScaleTransitionPagerTitleView;
import com.online.common.utils.DpUtil;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.adapter.HomeClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class MemberCenterTabAdapter extends CommonNavigatorAdapter {
    public final MemberCenterActivity activity;
    public final String[] titles;

    public MemberCenterTabAdapter(MemberCenterActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The tab count comes straight from the titles array, so index in getTitleView ranges from
        // 0 to titles.length - 1.
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator's exact-width mode, so the 24dp line width set below is
        // used instead of the title width.
        indicator.setMode(2);
        // Sizes are converted from dp to pixels; for example, the 3dp line height becomes about
        // 6px on a screen with density 2.0.
        indicator.setXOffset(DpUtil.dp2px(9));
        indicator.setLineHeight(DpUtil.dp2px(3));
        indicator.setLineWidth(DpUtil.dp2px(24));
        indicator.setRoundRadius(DpUtil.dp2px(3));
        indicator.setColors(ContextCompat.getColor(MemberCenterActivity.obtainContext(activity), AppResources.color.color_FF7000));
        indicator.setYOffset(DpUtil.dp2px(0));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(MemberCenterActivity.fetchContext(activity), AppResources.color.color_66));
        titleView.setSelectedColor(ContextCompat.getColor(MemberCenterActivity.lookupContext(activity), AppResources.color.color_FF7000));
        titleView.setText(titles[index]);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titles are 20sp and follow the user's font
        // scale.
        titleView.setTextSize(2, 20);
        // Each tab gets its own listener carrying its index.
        titleView.setOnClickListener(new HomeClickListener(index, 2, this));
        return titleView;
    }
}
