/*
 * Confirm handler for the insufficient-balance dialog that SendGiftCallback shows. On confirm it
 * opens RechargeActivity only for users whose profile is not marked female; for female users
 * confirming does nothing here. Cancel does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.CommonAppConfig;
import com.online.common.utils.DialogUtil;
import com.online.main.activity.RechargeActivity;
import com.online.main.activity.TUIC2CChatActivity;

/**
 * 余额不足提示：跳转充值 onConfirmClick.
 */
public final class RechargePromptCallback2 implements DialogUtil.ConfirmCancelCallback {
    public final SendGiftCallback parent;

    public RechargePromptCallback2(SendGiftCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        if (!CommonAppConfig.getInstance().getUserBean().isFemale())
            RechargeActivity.forward(TUIC2CChatActivity.getAppContext(parent.chatActivity));
    }

    @Override
    public void onCancelClick() {
    }
}
