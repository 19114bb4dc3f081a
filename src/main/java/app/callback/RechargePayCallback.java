/*
 * Handles the third-party order reply requested by RechargeCoinCallback and starts payment for the
 * chosen channel. The owner's loading dialog is closed first on every reply, and then a rejected
 * reply toasts the message. On success, the first info element becomes a DaPayBean. "ali" runs a
 * DispatchRunnable on a new thread, the next branch opens the payment url in a WebViewActivity,
 * and "wx" builds a PayReq from the order info for the IWXAPI kept at construction.
 */
package app.callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.activity.WebViewActivity;
import com.online.common.bean.PayBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.RechargeActivity;
import com.online.main.bean.DaPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargePayCallback extends HttpCallback {
    public final RechargeCoinCallback owner;
    public final String channel;
    public final IWXAPI api;
    public RechargePayCallback(RechargeCoinCallback owner, String channel, IWXAPI api) {
        this.owner = owner;
        this.channel = channel;
        this.api = api;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        RechargeCoinCallback coinCallback = owner;
        // Dismissed before the success check, so the dialog closes whatever the code.
        coinCallback.activity.dismissLoadingDialog();
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
        } else {
            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
            DaPayBean dpb = JSON.toJavaObject(obj, DaPayBean.class);
            if (channel.equals("ali")) {
                androidx.camera.core.impl.utils.futures.DispatchRunnable payRunnable = new androidx.camera.core.impl.utils.futures.DispatchRunnable(26, this, dpb, false);
                new Thread(payRunnable).start();
            } else if (((PayBean) coinCallback.activity.rechargeBean.getPayList().get(0)).getChannelCode().equals("ali_h5")) {

                // Reached when channel is not "ali" and the first entry of the activity's pay list
                // has the code "ali_h5"; that entry is tested here instead of the channel field.
                Context ctx = RechargeActivity.getActivityContext2(coinCallback.activity);

                WebViewActivity.forward(ctx, dpb.getPaymentUrl(), false);
            } else if (channel.equals("wx")) {
                // 微信支付
                String orderInfo = dpb.getOrderInfo();
                try {
                    // Missing keys read as empty strings through optString, and packageValue is
                    // fixed. A false sendReq toasts the no_login string, and a JSONException is
                    // rethrown as a RuntimeException.
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    PayReq req = new PayReq();
                    req.appId = jsonObject.optString("appId");
                    req.partnerId = jsonObject.optString("partnerId");
                    req.prepayId = jsonObject.optString("prepayId");
                    req.nonceStr = jsonObject.optString("nonceStr");
                    req.timeStamp = jsonObject.optString("timeStamp");
                    req.packageValue = "Sign=WXPay";
                    req.sign = jsonObject.optString("sign");
                    if (!api.sendReq(req)) {
                        ToastUtil.show(WordUtil.getString(AppResources.string.no_login));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
