/*
 * Supplies the agent pager's tab strip: one scaling title per entry in titles plus a single line
 * indicator, with colors looked up through the owning AgentPagerView's context. Clicks on a title
 * are passed to HomeClickListener with the title's position and this adapter.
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

public final class AgentTitleAdapter extends CommonNavigatorAdapter {

    public final AgentPagerView owner;
    public final String[] titles;

    public AgentTitleAdapter(AgentPagerView owner, String[] titles) {
        this.owner = owner;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        // The tab count comes only from titles, so it must equal the number of pager pages, which
        // is two for AgentPagerView.
        return this.titles.length;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setXOffset(DpUtil.dp2px(9));
        indicator.setLineHeight(DpUtil.dp2px(5));
        indicator.setRoundRadius(DpUtil.dp2px(3));
        // The indicator color is resolved with the owner's context rather than the context passed
        // in.
        indicator.setColors(ContextCompat.getColor(AgentPagerView.contextOfHost(this.owner), AppResources.color.color_FFAF33));
        indicator.setYOffset(DpUtil.dp2px(0));
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int position) {
        ScaleTransitionPagerTitleView view = new ScaleTransitionPagerTitleView(context);
        AgentPagerView owner = this.owner;
        // Normal and selected colors are both read through the owner's context; the text is
        // titles[position], so position must stay below getCount.
        view.setNormalColor(ContextCompat.getColor(AgentPagerView.contextOfTitle(owner), AppResources.color.color_66));
        view.setSelectedColor(ContextCompat.getColor(AgentPagerView.contextOfBase(owner), AppResources.color.color_44));
        view.setText(this.titles[position]);
        view.setTextSize(2, 20.0f);
        view.setOnClickListener(new HomeClickListener(position, 7, this));
        return view;
    }
}
