/*
 * Builds the tab strip for DailyPopupView: one scaling title per entry in titles and a single line
 * indicator, with every color resolved through that view's context helpers. Title clicks go to
 * HomeClickListener together with the tab index and this adapter.
 */
package app.agent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.online.common.AppResources;
import com.online.common.custom.ScaleTransitionPagerTitleView;
import com.online.common.utils.DpUtil;
import com.online.main.adapter.HomeClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class TabTitleAdapter2 extends CommonNavigatorAdapter {

    public final DailyPopupView tabView;
    public final String[] titles;

    public TabTitleAdapter2(DailyPopupView tabView, String[] titles) {
        super();
        this.tabView = tabView;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        // The tab count is the length of titles, which must match the number of pages the strip is
        // bound to.
        return this.titles.length;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setXOffset(DpUtil.dp2px(9));
        indicator.setLineHeight(DpUtil.dp2px(5));
        indicator.setRoundRadius(DpUtil.dp2px(3));
        // The indicator uses color_audio_44, looked up through DailyPopupView.searchContext rather
        // than the context passed in.
        indicator.setColors(ContextCompat.getColor(DailyPopupView.searchContext(this.tabView), AppResources.color.color_audio_44));
        indicator.setYOffset(DpUtil.dp2px(0));
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        ScaleTransitionPagerTitleView view = new ScaleTransitionPagerTitleView(context);
        DailyPopupView pv = this.tabView;
        // The normal and selected colors come from two different context helpers of the popup
        // view; the text is titles[i], so i must stay below getCount.
        view.setNormalColor(ContextCompat.getColor(DailyPopupView.activityContext(pv), AppResources.color.color_66));
        view.setSelectedColor(ContextCompat.getColor(DailyPopupView.popupContext(pv), AppResources.color.color_44));
        view.setText(this.titles[i]);
        view.setTextSize(2, 20.0f);
        view.setOnClickListener(new HomeClickListener(i, 3, this));
        return view;
    }
}
