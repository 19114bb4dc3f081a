/*
 * Starts a coin-bag recharge when its dialog is confirmed. It stops early when no recharge
 * activity is selected, and also for the "wx" code when WeChat is not installed. Otherwise it
 * shows a loading dialog, logs a charge_coinbag analytics event, and requests a third-party order
 * whose reply PayHttpCallback handles.
 */
package app.callback;

import android.app.Dialog;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.RechargeActActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.api.AppApi;

public final class CoinRechargeCallback implements DialogUtil.CoinSimpleCallback {
    public final RechargeActActivity activity;

    public CoinRechargeCallback(RechargeActActivity refreshView) {
        this.activity = refreshView;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String code, int idx) {
        RechargeActActivity activity = this.activity;
        if (activity.rechargeActivity.getRechargeActivity() == null) {
            return;
        }
        IWXAPI wxApi = CommonAppConfig.getInstance().getApi();
        if (code.equals("wx") && !wxApi.isWXAppInstalled()) {
            ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
            return;
        }
        // The loading dialog shown here is dismissed by PayHttpCallback.onSuccess before it checks
        // the response.
        activity.showLoadingDialog();
        AnalyticsUtils.trackEvent(RechargeActActivity.getActivityContext(activity), "charge_coinbag", "charge_coinbag", "chargeCoinbag", null, null);
        AppApi.getThirdOrder(code, activity.rechargeActivity.getRechargeActivity().getId(), 1, new PayHttpCallback(this, code, wxApi));
    }
}
