/*
 * Turns a custom IM message whose JSON payload describes a payment confirmation into flat fields.
 * Gson parses the payload into a second instance of this same class, and onProcessMessage copies
 * each field across and sets the preview text to the bracketed name. The getters and setters only
 * read and write those fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class WeChatConfirmsReceiptOfPaymentBean extends TUIMessageBean {

    private String content;
    private String name;
    private String method;
    private String title;
    private String amount;
    /**
     * Gson maps JSON keys to field names by default, so this underscore name must match the
     * payload key exactly.
     */
    private String action_id;
    /**
     * Stays 0 when the key is absent, since Gson leaves missing primitive fields at their default.
     */
    private int pay_status;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());

        // On empty data nothing is parsed, so every field keeps its prior value and no preview
        // text is set.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            // Malformed JSON is not caught here, so the Gson exception reaches the caller.
            WeChatConfirmsReceiptOfPaymentBean weChatConfirmsReceiptOfPaymentBean = gson.fromJson(data, WeChatConfirmsReceiptOfPaymentBean.class);
            setName(weChatConfirmsReceiptOfPaymentBean.getName());
            setMethod(weChatConfirmsReceiptOfPaymentBean.getMethod());
            setTitle(weChatConfirmsReceiptOfPaymentBean.getTitle());
            setAmount(weChatConfirmsReceiptOfPaymentBean.getAmount());
            setAction_id(weChatConfirmsReceiptOfPaymentBean.getAction_id());
            setPay_status(weChatConfirmsReceiptOfPaymentBean.getPay_status());
            setContent(weChatConfirmsReceiptOfPaymentBean.getContent());

            // E.g. a payload with "name":"Transfer" gives the preview "[Transfer]"; a missing name
            // gives "[null]".
            setExtra("[" + weChatConfirmsReceiptOfPaymentBean.getName() + "]");
        }
    }

    public String getAction_id() {
        return action_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getTitle() {
        return title;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
