/*
 * Parses a live-invite message as seen by the receiver from its JSON payload, then splits the
 * receiver text at the first "<br>" into the main text and a separate permission tip. When a
 * payload was parsed, the extra text is the extra_format resource filled with the invite_live
 * label.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class InviteLiveReceiverMessageBean extends TUIMessageBean {
    /**
     * Its four characters are why the tip starts at indexOf plus 4.
     */
    public static final String HTML_BR = "<br>";
    private InviteLiveReceiverMessage inviteLiveReceiverMessage;

    public class InviteLiveReceiverMessage {
        @SerializedName("action")
        public int action;
        @SerializedName("receiver_content")
        public String receiverContent;
        @SerializedName("receiver_name")
        public String receiverName;
        public int uid;
        /**
         * Has no JSON key annotation; it is filled by the split below, or keeps a value read from
         * a videoPermissionTip key when the text has no "<br>".
         */
        public String videoPermissionTip;
    }

    public InviteLiveReceiverMessage getInviteLiveReceiverMessage() {
        return this.inviteLiveReceiverMessage;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(str)) {
            this.inviteLiveReceiverMessage = new Gson().fromJson(str, InviteLiveReceiverMessage.class);
        }
        InviteLiveReceiverMessage inviteLiveReceiverMessage = this.inviteLiveReceiverMessage;
        if (inviteLiveReceiverMessage != null) {
            // A payload without receiver_content is left without a split.
            // Only the first "<br>" splits the text. For example, "a<br>b<br>c" gives "a" and
            // "b<br>c".
            int indexOf = inviteLiveReceiverMessage.receiverContent == null ? -1 : inviteLiveReceiverMessage.receiverContent.indexOf("<br>");
            if (indexOf >= 0) {
                InviteLiveReceiverMessage inviteLiveReceiverMessage2 = this.inviteLiveReceiverMessage;
                // The whole text is saved before receiverContent is overwritten, so the tip is cut
                // from the original; for "Join now<br>Allow camera" the index is 8, giving "Join
                // now" and "Allow camera".
                String str2 = inviteLiveReceiverMessage2.receiverContent;
                inviteLiveReceiverMessage2.receiverContent = str2.substring(0, indexOf);
                this.inviteLiveReceiverMessage.videoPermissionTip = str2.substring(indexOf + 4);
            }
            super.setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), TUIChatService.getAppContext().getString(R.string.invite_live)));
        }
    }
}
