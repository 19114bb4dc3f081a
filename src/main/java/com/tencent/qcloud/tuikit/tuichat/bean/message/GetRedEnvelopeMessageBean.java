/*
 * Reads a red-envelope custom message from its JSON payload and reports whether it has been
 * clicked; once parsed, the extra text is the extra_format resource filled with a fixed
 * red-envelope label, not with any payload field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

public class GetRedEnvelopeMessageBean extends TUIMessageBean {
    public static final String ACTION_TRIGGERED = "1";
    private GetRedEnvelopeMessage getRedEnvelopeMessage;

    public GetRedEnvelopeMessage getRedEnvelopeMessage() {
        return this.getRedEnvelopeMessage;
    }

    public boolean isClick() {
        GetRedEnvelopeMessage getRedEnvelopeMessage = this.getRedEnvelopeMessage;
        // True only when a payload was parsed and its is_click value is exactly the string "1",
        // the same value as ACTION_TRIGGERED; a missing key, "0" or null all give false.
        return getRedEnvelopeMessage != null && "1".equals(getRedEnvelopeMessage.isClick);
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(str)) {
            this.getRedEnvelopeMessage = new Gson().fromJson(str, GetRedEnvelopeMessage.class);
        }
        if (this.getRedEnvelopeMessage != null) {
            super.setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), TUIChatService.getAppContext().getString(R.string.extra_red_envelope)));
        }
    }

    public class GetRedEnvelopeMessage implements Serializable {
        public int action;
        /**
         * JSON keys action_id and is_click map to these camel-case fields.
         */
        @SerializedName("action_id")
        public int actionId;
        public String content;
        @SerializedName("is_click")
        public String isClick;
        public String name;
    }
}
