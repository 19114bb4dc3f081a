/*
 * Confirm handler for the insufficient-balance dialog built by DynamicTipCallback. Female users
 * are pointed toward messaging through EventBus events, and other users are routed to the recharge
 * screen. Cancelling does nothing.
 */
package com.online.common.activity;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.online.common.CommonAppConfig;
import com.online.common.event.TaskCenterEvent;
import com.online.common.event.ToMessageEvent;
import com.online.common.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *点击去私信或去充值
 */

public final class RechargeOrMessageCallback implements DialogUtil.ConfirmCancelCallback {

    public final DynamicTipCallback tipCallback;

    public RechargeOrMessageCallback(DynamicTipCallback tipCallback) {
        this.tipCallback = tipCallback;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
            // A tipType of 1 posts ToMessageEvent, and any other value posts a TaskCenterEvent for
            // the message list. Both paths depend on event subscribers to do the navigation.
            if (tipCallback.tipType == 1) {
                EventBus.getDefault().post(new ToMessageEvent());
            } else {
                EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_LIST));
            }
        } else {
            ARouter
                    .getInstance()
                    .build("/main/RechargeActivity")
                    .navigation();
        }
    }

    @Override
    public final void onCancelClick() {
    }
}
