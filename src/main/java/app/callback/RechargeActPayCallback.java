/*
 * Handles the order reply for a purchase started from RechargeActActivity and hands it to the
 * matching payment route. The first info element is parsed as JSON into a DaPayBean. The route is
 * chosen by the channel code of the first entry in the recharge activity's pay list, not by
 * anything in the reply. "ali" runs a DispatchRunnable on a new thread, "ali_h5" opens the payment
 * url in a WebViewActivity, and "wx" sends a PayReq through the IWXAPI given at construction. Any
 * other code does nothing after parsing.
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
import com.online.main.activity.RechargeActActivity;
import com.online.main.bean.DaPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeActPayCallback extends HttpCallback {
    public final RechargeActActivity activity;
    public final IWXAPI api;
    public RechargeActPayCallback(RechargeActActivity activity, IWXAPI api) {
        this.activity = activity;
        this.api = api;
    }
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A rejected reply only toasts the server message, and no payment starts.
        if (!BaseHttpUtil.isSuccess(code, info)) {
            ToastUtil.show(msg);
        } else {
            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
            DaPayBean dpb = JSON.toJavaObject(obj, DaPayBean.class);
            RechargeActActivity actActivity = activity;
            if (((PayBean) actActivity.rechargeActivity.getPayList().get(0)).getChannelCode().equals("ali")) {
                // The pay step runs on its own thread, with this callback and the parsed order
                // passed in.
                androidx.camera.core.impl.utils.futures.DispatchRunnable payRunnable = new androidx.camera.core.impl.utils.futures.DispatchRunnable(25, this, dpb, false);
                new Thread(payRunnable).start();
            } else if (((PayBean) actActivity.rechargeActivity.getPayList().get(0)).getChannelCode().equals("ali_h5")) {
                // ali支付宝h5
                Context ctx = RechargeActActivity.getActivityContext4(actActivity);
                WebViewActivity.forward(ctx, dpb.getPaymentUrl(), false);
            } else if (((PayBean) actActivity.rechargeActivity.getPayList().get(0)).getChannelCode().equals("wx")) {
                // 微信支付
                String orderInfo = dpb.getOrderInfo();
                try {
                    // org.json optString returns an empty string for a missing key, so an
                    // incomplete orderInfo still yields a PayReq here rather than an exception.
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    PayReq req = new PayReq();
                    req.appId = jsonObject.optString("appId");
                    req.partnerId = jsonObject.optString("partnerId");
                    req.prepayId = jsonObject.optString("prepayId");
                    req.nonceStr = jsonObject.optString("nonceStr");
                    req.timeStamp = jsonObject.optString("timeStamp");
                    req.packageValue = "Sign=WXPay";
                    req.sign = jsonObject.optString("sign");
                    // A false return from sendReq toasts the no_login string. A JSONException from
                    // malformed orderInfo is rethrown unchecked, ending this callback with an
                    // exception.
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
