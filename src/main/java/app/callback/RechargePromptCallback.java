/*
 * Confirming the recharge prompt opens RechargeActivity with the context that
 * DynamicPublishActivity supplies for the helper's activity; cancelling does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.RechargeActivity;

public final class RechargePromptCallback implements DialogUtil.ConfirmCancelCallback {

    public final DynamicPublishHttpCallback helper;

    /**
     * The helper is kept only to reach its activity when the confirm button is pressed.
     */
    public RechargePromptCallback(DynamicPublishHttpCallback dynamicHelper) {
        this.helper = dynamicHelper;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        RechargeActivity.forward(DynamicPublishActivity.getContextForUi(this.helper.activity));
    }
}
