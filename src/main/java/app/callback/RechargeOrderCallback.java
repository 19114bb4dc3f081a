/*
 * Starts payment for an order the server has just created. The reply's data[0] is parsed into a
 * DaPayBean, and the channel code of the first pay list entry picks the path. For ali, a
 * DispatchRunnable runs on a new thread. For ali_h5, the payment URL opens in WebViewActivity. For
 * wx, a PayReq built from the order info goes through the IWXAPI given to the constructor. Any
 * other code does nothing.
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

public final class RechargeOrderCallback extends HttpCallback {
    public final RechargeActivity activity;
    public final IWXAPI api;

    public RechargeOrderCallback(RechargeActivity activity, IWXAPI api) {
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
        // Only the first pay list entry is checked. rechargeBean must already be set on the
        // activity, as RechargeInfoCallback does.
        if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("ali")) {
            new Thread(new DispatchRunnable(28, this, bean, false)).start();
        } else if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("ali_h5")) {
            WebViewActivity.forward(RechargeActivity.getActivityContext4(activity), bean.getPaymentUrl(), false);
        } else if (activity.rechargeBean.getPayList().get(0).getChannelCode().equals("wx")) {
            String orderInfo = bean.getOrderInfo();

            try {
                JSONObject jsonObject = new JSONObject(orderInfo);

                PayReq request = new PayReq();

                // optString returns an empty string for a missing key, so an absent field leaves
                // that PayReq field empty instead of failing.
                request.appId = jsonObject.optString("appId");

                request.partnerId = jsonObject.optString("partnerId");

                request.prepayId = jsonObject.optString("prepayId");

                request.nonceStr = jsonObject.optString("nonceStr");

                request.timeStamp = jsonObject.optString("timeStamp");

                request.packageValue = "Sign=WXPay";

                request.sign = jsonObject.optString("sign");

                // If sendReq returns false, the request was not sent; the user only sees a toast.
                if (!api.sendReq(request)) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.no_login));
                }
            } catch (JSONException e) {
                // Order info that is not valid JSON is rethrown unchecked out of onSuccess.
                throw new RuntimeException(e);
            }
        }
    }
}
