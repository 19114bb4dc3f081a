/*
 * Message bean for a sent gift: its custom JSON payload is parsed into a temporary
 * SendGiftMessageBean, from which only name, gift icon and method are copied into this one. The
 * extra is always the fixed send_gift string, whatever the payload holds. The nested GiftRequest
 * is a separate holder for a method and a gift URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class SendGiftMessageBean extends TUIMessageBean {
    /**
     * Public and also reachable through getters and setters; fields other than name, gift_icon and
     * method are never filled by onProcessMessage and keep their defaults, null or 0, unless set
     * elsewhere.
     */
    public String action;
    public int gift_count;
    public String gift_icon;
    public String gift_id;
    public String gift_name;
    public int gift_type;
    public String icon_type;
    public String method;
    public String name;

    public static class GiftRequest {
        private String gift_url;
        private String method;

        /**
         * The getter and setter are named GiftUrl but read and write the gift_url field.
         */
        public String getGiftUrl() {
            return this.gift_url;
        }

        public String getMethod() {
            return this.method;
        }

        public void setGiftUrl(String str) {
            this.gift_url = str;
        }

        public void setMethod(String str) {
            this.method = str;
        }
    }

    public String getAction() {
        return this.action;
    }

    public int getGift_count() {
        return this.gift_count;
    }

    public String getGift_icon() {
        return this.gift_icon;
    }

    public String getGift_id() {
        return this.gift_id;
    }

    public String getGift_name() {
        return this.gift_name;
    }

    public int getGift_type() {
        return this.gift_type;
    }

    public String getIcon_type() {
        return this.icon_type;
    }

    public String getMethod() {
        return this.method;
    }

    public String getName() {
        return this.name;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());
        // Action, count, id, gift name and the type fields of the parsed copy are dropped; only
        // the three setters below carry values over.
        if (!TextUtils.isEmpty(str)) {
            SendGiftMessageBean sendGiftMessageBean = new Gson().fromJson(str, SendGiftMessageBean.class);
            setName(sendGiftMessageBean.getName());
            setGift_icon(sendGiftMessageBean.getGift_icon());
            setMethod(sendGiftMessageBean.getMethod());
        }
        // Runs even for an empty payload and is not passed through extra_format.
        super.setExtra(TUIChatService.getAppContext().getString(R.string.send_gift));
    }

    public void setAction(String str) {
        this.action = str;
    }

    public void setGift_count(int i) {
        this.gift_count = i;
    }

    public void setGift_icon(String str) {
        this.gift_icon = str;
    }

    public void setGift_id(String str) {
        this.gift_id = str;
    }

    public void setGift_name(String str) {
        this.gift_name = str;
    }

    public void setGift_type(int i) {
        this.gift_type = i;
    }

    public void setIcon_type(String str) {
        this.icon_type = str;
    }

    public void setMethod(String str) {
        this.method = str;
    }

    public void setName(String str) {
        this.name = str;
    }
}
