package app.agent;

import android.content.Context;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Keeps the adapter, the tab's TextView and the indicator's context together for the title-change
 * callbacks of one tab.
 */
public final class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final TitleAdapter adapter;
    public final TextView titleText;
    public final Context context;
    
    public TitleChangeListener(TitleAdapter adapter, TextView titleText, Context context) {
        this.adapter = adapter;
        this.titleText = titleText;
        this.context = context;
    }
}
