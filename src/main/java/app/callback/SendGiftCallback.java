/*
 * Handles the server reply when a gift is sent from one-to-one chat and decides whether the gift
 * message goes on. On success it adds the gift method and the raw reply to the given bundle. It
 * then passes that bundle and the position back through SendMessageBeforeCallback. On failure the
 * callback is never called: code 4001 opens a balance dialog whose confirm action is
 * RechargePromptCallback2, code 2001 opens the sex-auth dialog, and any other code toasts a
 * non-empty message.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SendGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SendMessageBeforeCallback;

/**
 * 发送礼物到服务端 onSuccess.
 */
public final class SendGiftCallback extends HttpCallback {
    /**
     * Returned through callback once the gift fields have been added.
     */
    public final Bundle bundle;
    public final SendMessageBeforeCallback callback;
    public final int position;
    public final TUIC2CChatActivity chatActivity;

    public SendGiftCallback(int position, Bundle bundle, TUIC2CChatActivity ta, SendMessageBeforeCallback lfs) {
        this.chatActivity = ta;
        this.bundle = bundle;
        this.callback = lfs;
        this.position = position;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        boolean resCode = BaseHttpUtil.isSuccess(code, info);
        if (!resCode) {
            if (code == 4001) {
                String moneyHintText = "";
                // Female users see insufficient_balance_go and others see insufficient_balance.
                if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
                    moneyHintText = WordUtil.getString(AppResources.string.insufficient_balance_go);
                } else {
                    moneyHintText = WordUtil.getString(AppResources.string.insufficient_balance);
                }
                new DialogUtil.Builder(TUIC2CChatActivity.getHostContext(chatActivity))
                        .setCancelable(true)
                        .setContent(moneyHintText)
                        .setCancelText(WordUtil.getString(AppResources.string.cancel))
                        .setConfirmText(WordUtil.getString(AppResources.string.confirm))
                        .setTitleShowStatus(View.GONE)
                        .setClickCallback(new RechargePromptCallback2(this))
                        .build()
                        .show();
            } else if (code == 2001) {
                TUIC2CChatActivity.showSexAuthDialog(chatActivity);
            } else {
                // An empty message shows no toast.
                if (!msg.isEmpty()) {
                    Toast.makeText(chatActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        SendGiftMessageBean messageBean = JSON.parseObject(info[0]).toJavaObject(SendGiftMessageBean.class);
        String method = messageBean.getMethod();
        bundle.putString("method", method);
        // The whole first info string is stored as gift_bean, next to the method parsed from it.
        bundle.putString("gift_bean", info[0]);
        if (CommonAppConfig.getInstance().getUserBean().isFemale()) {
            // For female users the total profit is reloaded before sending continues.
            chatActivity.loadTotalProfit(null);
        }
        // Reached only on success, and passes back the position given to the constructor.
        callback.onSuccess(position, bundle);
    }
}
