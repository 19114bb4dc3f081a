/*
 * Builds the tab strip for the publish page's navigator: one scaling title view per string in
 * titles, plus a single rounded line indicator. Colors are resolved through the host's contexts.
 * Clicking a title is handled by HomeClickListener, which is given the tab index, 4 and this
 * adapter.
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

public final class TabTitleAdapter extends CommonNavigatorAdapter {
    public final PublishPageFragment host;
    public final String[] titles;

    public TabTitleAdapter(PublishPageFragment host, String[] strArr) {
        super();
        this.host = host;
        this.titles = strArr;
    }

    @Override
    public final int getCount() {
        // The number of tabs follows the array passed to the constructor, so indexes passed to
        // getTitleView stay within titles.
        return titles.length;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(1);
        // Sizes are converted from dp to pixels with DpUtil so that they scale with screen
        // density. The line is 5 dp tall with 3 dp rounded corners, offset 9 dp horizontally and
        // not shifted vertically.
        linePagerIndicator.setXOffset(DpUtil.dp2px(9));
        linePagerIndicator.setLineHeight(DpUtil.dp2px(5));
        linePagerIndicator.setRoundRadius(DpUtil.dp2px(3));
        // The indicator color comes from the host's context, not from the context argument.
        linePagerIndicator.setColors(ContextCompat.getColor(PublishPageFragment.getIndicatorContext(host), AppResources.color.color_FFAF33));
        linePagerIndicator.setYOffset(DpUtil.dp2px(0));
        return linePagerIndicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, final int i) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(PublishPageFragment.getNormalColorContext(host), AppResources.color.color_66));
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(PublishPageFragment.getSelectedColorContext(host), AppResources.color.color_44));
        scaleTransitionPagerTitleView.setText(titles[i]);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titles are 20 sp and follow the user's
        // font-size setting.
        scaleTransitionPagerTitleView.setTextSize(2, 20f);
        scaleTransitionPagerTitleView.setOnClickListener(new HomeClickListener(i, 4, this));
        return scaleTransitionPagerTitleView;
    }
}
