/*
 * Receives the order created by the pay button, closes its loading dialog and starts the payment
 * flow that fits the channel. For Alipay it posts an event with the order info; for an H5 channel
 * it opens a web page; for WeChat it builds an SDK pay request from the order JSON.
 */
package app.agent;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.activity.WebViewActivity;
import com.online.common.bean.PayBean;
import com.online.common.event.VideoCardAliEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.bean.DaPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayRequestCallback extends HttpCallback {
   public final MemberCenterView hostView;
   public final Dialog payDialog;
   public final IWXAPI wxApi;

   public PayRequestCallback(MemberCenterView hostView, Dialog loadingDialog, IWXAPI wxApi) {
      this.hostView = hostView;
      this.payDialog = loadingDialog;
      this.wxApi = wxApi;
   }

   @Override
   public final void onSuccess(int code, String msg, String[] data) {
      // Dismissed first, so the dialog closes whether or not the order succeeded.
      this.payDialog.dismiss();
      if (!BaseHttpUtil.isSuccess(code, data)) {
         ToastUtil.show(msg);
      } else {
         com.alibaba.fastjson.JSONObject response = JSON.parseObject(data[0]);
         DaPayBean daPayBean = (DaPayBean)JSON.toJavaObject(response, DaPayBean.class);
         // Branch order matters here. The H5 check reads the first pay-list entry, not the
         // selection, and it is tested before wx. So a wx selection opens the web page when the
         // list starts with ali_h5.
         if (this.hostView.selectedPayChannel.getChannelCode().equals("ali")) {
            // The Alipay order string is posted on EventBus for a subscriber to run the payment.
            EventBus.getDefault().post(new VideoCardAliEvent(daPayBean.getOrderInfo()));
         } else if (((PayBean)this.hostView.memberInfo.getPayList().get(0)).getChannelCode().equals("ali_h5")) {
            WebViewActivity.forward(MemberCenterView.getDialogContext(this.hostView), daPayBean.getPaymentUrl(), false);
         } else if (this.hostView.selectedPayChannel.getChannelCode().equals("wx")) {
            String orderString = daPayBean.getOrderInfo();

            try {
               // The order info must be a JSON object with these keys. Missing keys become empty
               // strings through optString, and unparsable text throws an unchecked exception out
               // of this callback.
               JSONObject orderJson = new JSONObject(orderString);
               PayReq req = new PayReq();
               req.appId = orderJson.optString("appId");
               req.partnerId = orderJson.optString("partnerId");
               req.prepayId = orderJson.optString("prepayId");
               req.nonceStr = orderJson.optString("nonceStr");
               req.timeStamp = orderJson.optString("timeStamp");
               // WeChat app payments use this fixed package value rather than a value from the
               // server.
               req.packageValue = "Sign=WXPay";
               req.sign = orderJson.optString("sign");
               boolean sent = this.wxApi.sendReq(req);
               // sendReq returns false when the request could not be handed to WeChat; the user
               // then sees the no_login message.
               if (!sent) {
                  ToastUtil.show(WordUtil.getString(AppResources.string.no_login));
               }
            } catch (JSONException e) {
               throw new RuntimeException(e);
            }
         }
      }

   }
}
