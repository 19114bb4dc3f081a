/*
 * Builds the tab title views for the indicator in TabbedPagerView, one for each entry in titles.
 * Each title is inflated from a layout and gets a TitleChangeListener, which recolors its text on
 * selection, and a HomeClickListener that carries its index.
 */
package app.agent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.online.common.R;
import com.online.main.adapter.HomeClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TitleAdapter extends CommonNavigatorAdapter {
    
    public final TabbedPagerView pagerView;
    public final String[] titles;
    
    public TitleAdapter(TabbedPagerView pagerView, String[] titles) {
        this.pagerView = pagerView;
        this.titles = titles;
    }
    
    
    @Override
    public int getCount() {
        return titles.length;
    }
    
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator line under the titles.
        return null;
    }
    
    
    @Override
    public IPagerTitleView getTitleView(final Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Inflated with the pager view's context and no parent; the navigator's context is used
        // for the title view and the colour lookup.
        View contentView = LayoutInflater.from(TabbedPagerView.getContextOf(pagerView)).inflate(R.layout.simple_pager_title_layout, null);
        final TextView titleText = (TextView) contentView.findViewById(R.id.title_text);
        // index runs from 0 to getCount() - 1, so it stays within titles.
        titleText.setText(titles[index]);
        titleView.setContentView(contentView);
        titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this, titleText, context));
        titleView.setOnClickListener(new HomeClickListener(index, 5, this));
        return titleView;
    }
}
