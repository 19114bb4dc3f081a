/*
 * Confirm handler for the insufficient-balance dialog that TipHttpCallback shows on code 4001.
 * Female users go to FemaleMainActivity with the flag true, and others go to RechargeActivity. The
 * context is reached through the chain tip reply, confirm callback, click listener, header holder
 * and adapter. Cancel does nothing.
 */
package com.online.main.adapter;

import android.app.Dialog;

import com.online.common.CommonAppConfig;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.FemaleMainActivity;
import com.online.main.activity.RechargeActivity;

public final class RechargeConfirmCallback implements DialogUtil.ConfirmCancelCallback {
    public final TipHttpCallback tipCallback;

    public RechargeConfirmCallback(TipHttpCallback tipCallback) {
        this.tipCallback = tipCallback;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        boolean isFemale = CommonAppConfig.getInstance().getUserBean().isFemale();
        TipHttpCallback callback = tipCallback;
        if (isFemale) {
            FemaleMainActivity.start(DynamicDetailsCommentAdapter.getHomeContext(callback.callback.clickListener.headHolder.adapter), true);
        } else {
            RechargeActivity.forward(DynamicDetailsCommentAdapter.getRechargeContext(callback.callback.clickListener.headHolder.adapter));
        }
    }

    @Override
    public void onCancelClick() {
    }
}
