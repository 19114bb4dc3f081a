/*
 * Handles the third-party order reply for a coin-bag recharge started by CoinRechargeCallback. It
 * first dismisses the loading dialog and shows the response text on failure. Otherwise it parses
 * the first stack entry into a DaPayBean and picks a payment path: a background thread for "ali",
 * a WebView when the first channel is "ali_h5", or a WeChat PayReq for "wx".
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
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

import androidx.camera.core.impl.utils.futures.DispatchRunnable;

public final class PayHttpCallback extends HttpCallback {

    public final CoinRechargeCallback callback;

    public final String payType;

    public final IWXAPI wxApi;

    public PayHttpCallback(CoinRechargeCallback coinRechargeCallback, String str, IWXAPI iwxapi) {
        this.callback = coinRechargeCallback;
        this.payType = str;
        this.wxApi = iwxapi;
    }

    @Override
    public final void onSuccess(int httpCode, String response, String[] stack) {
        CoinRechargeCallback coinRechargeCallback = this.callback;
        AbsActivity absActivity = coinRechargeCallback.activity;
        int iDefaultValue = RechargeActActivity.defaultValue;
        absActivity.dismissLoadingDialog();
        if (!BaseHttpUtil.isSuccess(httpCode, stack)) {
            ToastUtil.show(response);
            return;
        }
        DaPayBean daPayBean = (DaPayBean) JSON.toJavaObject(JSON.parseObject(stack[0]), DaPayBean.class);
        String str = this.payType;
        if (str.equals("ali")) {
            DispatchRunnable runnable = new DispatchRunnable(24, this, daPayBean, false);
            new Thread(runnable).start();
            return;
        }
        // This check runs for every type except "ali", including "wx", and reads only the first
        // entry of the pay list.
        if (((PayBean) coinRechargeCallback.activity.rechargeActivity.getPayList().get(0)).getChannelCode().equals("ali_h5")) {
            WebViewActivity.forward(RechargeActActivity.getActivityContext2(coinRechargeCallback.activity), daPayBean.getPaymentUrl(), false);
            return;
        }
        if (str.equals("wx")) {
            String orderInfo = daPayBean.getOrderInfo();
            try {
                // A malformed orderInfo string makes the constructor throw JSONException, which is
                // rethrown unchecked; missing keys just become empty strings through optString.
                JSONObject jSONObject = new JSONObject(orderInfo);
                IWXAPI wxApi = this.wxApi;
                PayReq payReq = new PayReq();
                payReq.appId = jSONObject.optString("appId");
                payReq.partnerId = jSONObject.optString("partnerId");
                payReq.prepayId = jSONObject.optString("prepayId");
                payReq.nonceStr = jSONObject.optString("nonceStr");
                payReq.timeStamp = jSONObject.optString("timeStamp");
                // packageValue is the fixed value the WeChat SDK expects, not a field taken from
                // the order.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = jSONObject.optString("sign");
                // If sendReq returns false, the code falls through to a no_login toast; a type
                // that matches none of the branches does nothing more.
                if (wxApi.sendReq(payReq)) {
                    return;
                }
                ToastUtil.show(WordUtil.getString(AppResources.string.no_login));
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
        }
    }
}
