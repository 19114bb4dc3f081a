/*
 * Handles the reply to a tip request on a post. On success it posts a DynamicTipEvent with the
 * post id and the new total amount. Code 4001 opens a dialog whose wording and confirm action
 * depend on the user's sex. Code 2001 opens a dialog that leads to certification. tipType is not
 * read here; RechargeOrMessageCallback reads it to decide where to send a female user.
 */
package com.online.common.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.bean.DynamicBean;
import com.online.common.event.DynamicTipEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *动态打赏请求回调
 */

public final class DynamicTipCallback extends HttpCallback {

    public final AbsDynamicActivity activity;
    public final DynamicBean bean;
    public final int tipType;

    public DynamicTipCallback(AbsDynamicActivity activity, DynamicBean bean, int tipType) {
        this.activity = activity;
        this.bean = bean;
        this.tipType = tipType;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            // info[0] is parsed as JSON and total_amount is read as a string, so the amount stays
            // formatted as the server sent it.
            JSONObject response = JSON.parseObject(info[0]);
            EventBus.getDefault().post(new DynamicTipEvent(bean.getId(), response.getString("total_amount")));
        } else if (code == 4001) {//余额不足
            String contentStr, confirmStr;
            // Female users get the "go chat" wording and confirm text, and everyone else gets the
            // recharge wording. RechargeOrMessageCallback repeats the same isFemale check to pick
            // the matching action.
            if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
                contentStr = WordUtil.getString(AppResources.string.insufficient_balance_go);
                confirmStr = WordUtil.getString(AppResources.string.go_chat);
            } else {
                contentStr = WordUtil.getString(AppResources.string.insufficient_balance);
                confirmStr = WordUtil.getString(AppResources.string.recharge);
            }
            //弹窗提示
            new DialogUtil.Builder(activity.mContext)
                    .setCancelable(true)
                    .setContent(contentStr)
                    .setCancelText(WordUtil.getString(AppResources.string.cancel))
                    .setConfirmText(confirmStr)//确定
                    .setTitleShowStatus(View.GONE)//标题是否隐藏
                    .setClickCallback(new RechargeOrMessageCallback(DynamicTipCallback.this))//去充值，去消息
                    .build()
                    .show();
        } else if (code == 2001) {//需要认证
            //弹窗提示
            String contentStr = WordUtil.getString(AppResources.string.sex_auth_dialog_title);
            // Confirming goes through CertifyDialogCallback. A code that is neither success, 4001
            // nor 2001 matches no branch, so the user sees no message.
            new DialogUtil.Builder(activity.mContext)
                    .setCancelable(true)
                    .setContent(contentStr)
                    .setCancelText(WordUtil.getString(AppResources.string.cancel))
                    .setConfirmText(WordUtil.getString(AppResources.string.go_to_certify))//去认证
                    .setTitleShowStatus(View.GONE)//标题是否隐藏
                    .setClickCallback(new CertifyDialogCallback())//去认证
                    .build()
                    .show();
        }
    }

}
