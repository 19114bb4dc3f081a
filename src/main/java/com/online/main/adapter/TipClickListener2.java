/*
 * Opens a confirm dialog when the tip button of a dynamic is tapped. The click is logged first.
 * The dialog text comes from the config's tip amount and coin name. Confirming goes to
 * TipConfirmCallback2, which gets this listener and the tapped view.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class TipClickListener2 implements View.OnClickListener {
    public final DynamicListAdapter adapter;
    public final int position;

    public TipClickListener2(DynamicListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsUtils.trackEvent(DynamicListAdapter.getPlayContext(this.adapter), "tip_click", "tip_click", "tipClickDynamicList", null, null);
        String coinName = CommonAppConfig.getInstance().getConfig().getCoinName();
        // The title template gets the tip amount first and the coin name second, so the format
        // string's placeholders must be in that order.
        String title = String.format(WordUtil.getString(AppResources.string.dynamic_tip_dialog_title),
                CommonAppConfig.getInstance().getConfig().getTipAmount(), coinName);
        // The dialog has no visible title and can be dismissed, and cancel does nothing.
        new DialogUtil.Builder(DynamicListAdapter.getLayoutContext(this.adapter))
                .setCancelable(true)
                .setContent(title)
                .setCancelText(WordUtil.getString(AppResources.string.cancel))
                .setConfirmText(WordUtil.getString(AppResources.string.confirm))
                .setTitleShowStatus(View.GONE)
                .setClickCallback(new TipConfirmCallback2(this, view))
                .build().show();
    }
}
