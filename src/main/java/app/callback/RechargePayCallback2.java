/*
 * Launches the payment flow for a recharge request the server has accepted. data[0] becomes a
 * DaPayBean, and the first pay list entry's channel code decides the path. For ali, a
 * DispatchRunnable is started on a fresh thread with this object and the bean. For ali_h5, the
 * bean's payment URL opens in WebViewActivity. For wx, the order info JSON fills a PayReq sent
 * through the stored IWXAPI. Other codes start nothing.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.activity.WebViewActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.RechargeActivity;
import com.online.main.bean.DaPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import androidx.camera.core.impl.utils.futures.DispatchRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargePayCallback2 extends HttpCallback {
    public final RechargeActivity activity;
    public final IWXAPI api;

    public RechargePayCallback2(RechargeActivity activity, IWXAPI api) {
        super();
        this.activity = activity;
        this.api = api;
    }

    @Override
    public final void onSuccess(int code, String msg, String[] data) {
        if (!BaseHttpUtil.isSuccess(code, data)) {
            ToastUtil.show(msg);
            return;
        }
        DaPayBean bean = JSON.toJavaObject(JSON.parseObject(data[0]), DaPayBean.class);
        // Requires rechargeBean on the activity to be loaded and its pay list to be non-empty.
        // Later entries are ignored.
        if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("ali")) {
            new Thread(new DispatchRunnable(27, this, bean, false)).start();
        } else if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("ali_h5")) {
            WebViewActivity.forward(RechargeActivity.getActivityContext3(activity), bean.getPaymentUrl(), false);
        } else if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("wx")) {
            String orderInfo = bean.getOrderInfo();

            try {
                JSONObject jsonObject = new JSONObject(orderInfo);

                PayReq request = new PayReq();

                // Each field is read with optString, so a missing key gives an empty string rather
                // than an exception.
                request.appId = jsonObject.optString("appId");

                request.partnerId = jsonObject.optString("partnerId");

                request.prepayId = jsonObject.optString("prepayId");

                request.nonceStr = jsonObject.optString("nonceStr");

                request.timeStamp = jsonObject.optString("timeStamp");

                request.packageValue = "Sign=WXPay";

                request.sign = jsonObject.optString("sign");

                // A false result from sendReq leaves nothing pending; a toast is the only
                // feedback.
                if (!api.sendReq(request)) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.no_login));
                }
            } catch (JSONException e) {
                // A JSONException from unparsable order info propagates as a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }
}
