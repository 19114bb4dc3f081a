/*
 * On a tip click, logs an analytics event and shows a cancellable confirm dialog stating the
 * configured tip amount and coin name. Confirming goes to TipConfirmCallback, which holds this
 * listener to reach the post.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class TipClickListener implements View.OnClickListener {
    public final DynamicDetailsCommentAdapter$HeadVh headHolder;

    public TipClickListener(DynamicDetailsCommentAdapter$HeadVh headHolder) {
        this.headHolder = headHolder;
    }

    @Override
    public void onClick(View view) {
        DynamicDetailsCommentAdapter$HeadVh holder = headHolder;
        String uid = holder.adapter.dynamicBean.getUid();

        AnalyticsUtils.trackEvent(DynamicDetailsCommentAdapter.getProfileContext(holder.adapter), "tip_click", "tip_click", "tipClickDynamicDetails", null, null);
        Object mid = CommonAppConfig.getInstance().getConfig().getCoinName();
        // The dynamic_tip_dialog_title format receives the tip amount as its first argument and
        // the coin name as its second.
        mid = String.format(WordUtil.getString(AppResources.string.dynamic_tip_dialog_title), CommonAppConfig.getInstance().getConfig().getTipAmount(), mid);
        // The dialog is built anew on every click, using the comment context taken from the
        // header's adapter.
        new DialogUtil.Builder(DynamicDetailsCommentAdapter.getCommentContext(holder.adapter)).setCancelable(true).setContent((String) mid).setCancelText(WordUtil.getString(AppResources.string.cancel)).setConfirmText(WordUtil.getString(AppResources.string.confirm)).setTitleShowStatus(8).setClickCallback(new TipConfirmCallback(this)).build().show();
    }
}
