/*
 * Confirm handler for the coin recharge dialog. It checks the channel, shows RechargeActivity's
 * loading dialog, and requests a third-party order through AppApi.getThirdOrder, whose reply goes
 * to a RechargePayCallback.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.RechargeActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.api.AppApi;

public final class RechargeCoinCallback implements DialogUtil.CoinSimpleCallback {
    public final RechargeActivity activity;
    public RechargeCoinCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(Dialog dialog, String channel, int payType) {
        IWXAPI api = CommonAppConfig.getInstance().getApi();
        // Only the "wx" channel is checked for an installed app. Without one, a toast appears and
        // no order is requested.
        if (channel.equals("wx") && !api.isWXAppInstalled()) {
            ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
        } else {
            int v = RechargeActivity.defaultValue;
            RechargeActivity rechargeActivity = activity;
            // The loading dialog opened here is closed by RechargePayCallback when the order reply
            // arrives.
            rechargeActivity.showLoadingDialog();

            int rechargeId = 0;
            // payType 0 pays for the selected item, otherwise for the running recharge activity
            if (payType == 0) {
                rechargeId = rechargeActivity.selectedItem.getId();
            } else {
                rechargeId = rechargeActivity.rechargeBean.getRechargeActivity().getId();
            }
            // Passing this lets the pay callback reach the activity through its owner field.
            RechargePayCallback rpc = new RechargePayCallback(this,channel,api);
            AppApi.getThirdOrder(channel, rechargeId, payType, rpc);
        }
    }
}
