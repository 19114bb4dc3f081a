/*
 * Recolors one tab title when its page is selected or deselected: color_44 for the selected state
 * and color_66 otherwise. The colours are resolved through ContextCompat with the context passed
 * in when the title view was built.
 */
package app.agent;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.online.common.AppResources;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final TitleAdapter adapter;
    public final TextView titleText;
    public final Context context;
    
    public TitleChangeListener(TitleAdapter adapter, TextView titleText, Context context) {
        this.adapter = adapter;
        this.titleText = titleText;
        this.context = context;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The index and count arguments are ignored, since each listener is bound to a single
        // TextView.
        titleText.setTextColor(ContextCompat.getColor(context, AppResources.color.color_44));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleText.setTextColor(ContextCompat.getColor(context, AppResources.color.color_66));
    }
}
