/*
 * Handles the reply after a bank card is submitted from AddBackCardActivity. Mode decides how much
 * of the reply is copied into the card before the activity finishes with it. Every mode toasts the
 * server message first, whether or not the request succeeded. Mode 0 copies the new id and
 * short_account, mode 1 copies only short_account, and other modes check the code alone and return
 * the card unchanged.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.main.activity.AddBackCardActivity;
import com.online.main.bean.BackCard;

/**
 * 提交绑定银行卡接口 onSuccess.
 */
public final class BackCardSubmitCallback extends HttpCallback {
    public final AddBackCardActivity activity;
    public final BackCard card;
    public final int mode;

    public BackCardSubmitCallback(AddBackCardActivity activity, BackCard card, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        switch (mode) {
            case 0:
                ToastUtil.show(msg);
                // On failure, finishWithResult is not called, so the activity stays open.
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    int id = obj.getIntValue("id");
                    card.setId(id);
                    card.setShortAccount(obj.getString("short_account"));
                    activity.finishWithResult(card);
                }
                break;
            case 1:
                ToastUtil.show(msg);
                if (BaseHttpUtil.isSuccess(code, info)) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String shortAccount = obj.getString("short_account");
                    card.setShortAccount(shortAccount);
                    activity.finishWithResult(card);
                }
                break;
            default:
                ToastUtil.show(msg);
                // This branch reads nothing from info, so it checks only the code.
                if (BaseHttpUtil.isSuccess(code)) {
                    activity.finishWithResult(card);
                }
                break;
        }
    }
}
