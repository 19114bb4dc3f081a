/*
 * Supplies MagicIndicator's CommonNavigator with the tabs of MessageHomeView: one title per entry
 * in the titles array, a rounded line indicator under the selected title, and an unread-message
 * badge on the first tab. Colors are resolved through MessageHomeView's static context accessors.
 * Taps on each title go to a HomeClickListener that holds the tab index and this adapter.
 */
package app.agent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.online.common.AppResources;
import com.online.common.custom.ScaleTransitionPagerTitleView;
import com.online.common.utils.DpUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.main.adapter.HomeClickListener;

import app.util.AppUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {
    public final MessageHomeView fragment;
    public final String[] titles;

    public TabNavigatorAdapter(MessageHomeView messageHomeView, String[] strArr) {
        this.fragment = messageHomeView;
        this.titles = strArr;
    }

    @Override
    public final int getCount() {
        // The tab count follows the array given at construction, and getTitleView reads titles
        // from it by the same index.
        return this.titles.length;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content. The line is 5dp high with 3dp
        // rounded corners and no vertical offset.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setXOffset(DpUtil.dp2px(5));
        linePagerIndicator.setLineHeight(DpUtil.dp2px(5));
        linePagerIndicator.setRoundRadius(DpUtil.dp2px(3));
        linePagerIndicator.setColors(ContextCompat.getColor(MessageHomeView.getIndicatorContext(this.fragment), AppResources.color.color_FFAF33));
        linePagerIndicator.setYOffset(DpUtil.dp2px(0));
        return linePagerIndicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        MessageHomeView messageHomeView = this.fragment;
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MessageHomeView.getNormalColorContext(messageHomeView), AppResources.color.color_66));
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MessageHomeView.getSelectedColorContext(messageHomeView), AppResources.color.color_44));
        scaleTransitionPagerTitleView.setText(this.titles[i]);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titles are 20sp; ScaleTransitionPagerTitleView
        // moves between the normal and selected colors as the pager scrolls.
        scaleTransitionPagerTitleView.setTextSize(2, 20.0f);
        scaleTransitionPagerTitleView.setOnClickListener(new HomeClickListener(i, 6, this));
        badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView);
        // Only the first tab gets a badge. The unread count is read only while this title view is
        // built, so the badge changes only when the navigator rebuilds its titles.
        if (i == 0) {
            final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tab_badge_view, null);
            // The count is compared as a string. Exactly "0" hides the badge and never attaches
            // it; any other value, e.g. "5", is shown at the content's right edge shifted 6dp left
            // and aligned to its top.
            if ("0".equals(ImMessageUtil.getInstance().getAllUnReadMsgCount())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(ImMessageUtil.getInstance().getAllUnReadMsgCount());
                textView.setVisibility(View.VISIBLE);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dpToPx(context, 6.0d)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                badgePagerTitleView.setBadgeView(textView);
            }
        }
        // With auto-cancel off, selecting the tab leaves the badge in place.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }
}
