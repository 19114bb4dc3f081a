/*
 * Handles the recharge prompt in UserSummonActivity. Confirming opens RechargeActivity from the
 * activity that the wrapped SummonCallback holds, and cancelling does nothing.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.utils.DialogUtil;
import com.online.main.activity.RechargeActivity;
import com.online.main.activity.UserSummonActivity;

/**
 * UserSummonActivity — 充值弹窗回调
 */
public final class SummonRechargeDialogCallback implements DialogUtil.ConfirmCancelCallback {

    public final SummonCallback summonCallback;

    public SummonRechargeDialogCallback(final SummonCallback summonCallback) {
        this.summonCallback = summonCallback;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String content) {
        // The activity is reached through the SummonCallback passed in, not held directly.
        final var a = UserSummonActivity.contextOf(summonCallback.activity);
        RechargeActivity.forward(a);
    }

    @Override
    public void onCancelClick() {
    }
}
