/*
 * Handles the reply to a tip request. On success the post is marked as tipped with the returned
 * total, and a DynamicTipEvent is broadcast. Code 4001 shows an insufficient-balance dialog
 * leading to RechargeConfirmCallback, and code 2001 shows a sex-auth prompt leading to
 * CertificationConfirmCallback. Any other failure code shows nothing.
 */
package com.online.main.adapter;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.event.DynamicTipEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

public final class TipHttpCallback extends HttpCallback {
    public final TipConfirmCallback callback;

    public TipHttpCallback(TipConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        boolean success = BaseHttpUtil.isSuccess(code, info);
        TipConfirmCallback callback = this.callback;
        if (success) {
            // total_amount is read from the first data element and stored as the post's tip total.
            String totalAmount = JSON.parseObject(info[0]).getString("total_amount");
            callback.clickListener.headHolder.adapter.dynamicBean.setIstip(1);
            callback.clickListener.headHolder.adapter.dynamicBean.setTips(totalAmount);
            // Subscribers of the default EventBus receive the post id and the new total.
            EventBus.getDefault().post(new DynamicTipEvent(callback.clickListener.headHolder.adapter.dynamicBean.getId(), totalAmount));
        } else if (code == 4001) {
            // Female users get the text variant whose name ends in _go. The dialog's confirm
            // button then routes by the same sex check.
            String tipText = CommonAppConfig.getInstance().getUserBean().isFemale() ?
                    WordUtil.getString(AppResources.string.insufficient_balance_go) :
                    WordUtil.getString(AppResources.string.insufficient_balance);
            // Passing this callback lets RechargeConfirmCallback reach the header's adapter for
            // its context.
            new DialogUtil.Builder(DynamicDetailsCommentAdapter.getShareContext(callback.clickListener.headHolder.adapter)).setCancelable(true).setContent(tipText).setCancelText(WordUtil.getString(AppResources.string.cancel)).setConfirmText(WordUtil.getString(AppResources.string.confirm)).setTitleShowStatus(8).setClickCallback(new RechargeConfirmCallback(this)).build().show();
        } else if (code == 2001) {
            String tipText = WordUtil.getString(AppResources.string.sex_auth_dialog_title);
            new DialogUtil.Builder(DynamicDetailsCommentAdapter.getContext(callback.clickListener.headHolder.adapter)).setCancelable(true).setContent(tipText).setCancelText(WordUtil.getString(AppResources.string.cancel)).setConfirmText(WordUtil.getString(AppResources.string.confirm)).setTitleShowStatus(8).setClickCallback(new CertificationConfirmCallback()).build().show();
        }
    }
}
