/*
 * Parses a live-invite message as seen by the sender, keeping the inviter's name and text from the
 * JSON payload; once parsed, the extra text is the extra_format resource filled with the
 * invite_live label, the same as on the receiver side.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class InviteLiveSenderMessageBean extends TUIMessageBean {
    private InviteLiveSenderMessage inviteLiveSenderMessage;

    public class InviteLiveSenderMessage {
        /**
         * Read from the JSON keys inviter_content and inviter_name.
         */
        @SerializedName("inviter_content")
        public String inviterContent;
        @SerializedName("inviter_name")
        public String inviterName;
    }

    public InviteLiveSenderMessage getInviteLiveSenderMessage() {
        return this.inviteLiveSenderMessage;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());
        // An empty payload skips parsing, leaving the message null and the extra untouched.
        if (!TextUtils.isEmpty(str)) {
            this.inviteLiveSenderMessage = new Gson().fromJson(str, InviteLiveSenderMessage.class);
        }
        if (this.inviteLiveSenderMessage != null) {
            super.setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), TUIChatService.getAppContext().getString(R.string.invite_live)));
        }
    }
}
