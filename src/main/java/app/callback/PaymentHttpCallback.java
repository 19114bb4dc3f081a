/*
 * Handles the payment-status reply for a WeChat receipt-confirmation message in the chat. A
 * non-zero pay status updates the message's status and text, refreshes the message list and
 * notifies ClassicUIService with a CallbackWrapper holding the bean. A status of 0 instead opens a
 * WeChat requestMerchantTransfer business view with the merchant id, app id and package from the
 * reply. It does so only when the installed WeChat reports an API level at least equal to the one
 * tested.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.http.HttpCallback;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.WithdrawMethodBean;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.WeChatConfirmsReceiptOfPaymentBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import app.player.CallbackWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class PaymentHttpCallback extends HttpCallback {
    public final TUIC2CChatActivity activity;
    public final WeChatConfirmsReceiptOfPaymentBean message;

    public PaymentHttpCallback(TUIC2CChatActivity activity, WeChatConfirmsReceiptOfPaymentBean message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // No response code is checked; an empty data array is ignored.
        if (info.length == 0) {
            return;
        }
        JSONObject obj = JSON.parseObject(info[0]);
        // fastjson returns null for input such as an empty string, which ends processing here.
        if (obj == null) {
            return;
        }
        WithdrawMethodBean bean = obj.toJavaObject(WithdrawMethodBean.class);
        // For example, payStatus 2 updates the message, refreshes the list and returns, while
        // payStatus 0 falls through to the transfer request.
        if (bean.getPayStatus() != 0) {
            message.setPay_status(bean.getPayStatus());
            message.setContent(bean.getStatusSame());
            activity.chatFragment.getChatView().getMessageLayout().refreshAdapter();
            ClassicUIService.notifyMessage(
                    message.getV2TIMMessage(),
                    new CallbackWrapper(29, bean)
            );
            return;
        }
        // Below this API level nothing happens and no message is shown.
        if (CommonAppConfig.getInstance().getApi().getWXAppSupportAPI() >= 620889344) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            try {
                // Each value is URL-encoded as UTF-8 so that characters such as & or = inside it
                // cannot break the query; for example, "a=b" is sent as "a%3Db".
                String mchId = URLEncoder.encode(bean.getMchId(), "UTF-8");
                String appId = URLEncoder.encode(bean.getAppId(), "UTF-8");
                req.query = "mchId=" + mchId + "&appId=" + appId + "&package=" +
                        URLEncoder.encode(bean.getPackageInfo(), "UTF-8");
                CommonAppConfig.getInstance().getApi().sendReq(req);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset on every Java platform, so this branch is not
                // expected to run; it rethrows the exception unchecked.
                throw new RuntimeException(e);
            }
        }
    }
}
