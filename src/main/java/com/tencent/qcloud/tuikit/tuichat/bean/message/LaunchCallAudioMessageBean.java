/*
 * Builds the text for an audio-call start message, choosing one wording when the logged-in user
 * sent it and another when someone else did, and uses that text both as the body and inside the
 * extra_format extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class LaunchCallAudioMessageBean extends TUIMessageBean {
    private String msgBodyText;

    public String getMsgBodyText() {
        return this.msgBodyText;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Compares sender and login user ids as strings; any mismatch counts as the other party.
        if (v2TIMMessage.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
            this.msgBodyText = TUIChatService.getAppContext().getString(R.string.launch_call_self);
        } else {
            this.msgBodyText = TUIChatService.getAppContext().getString(R.string.launch_call_other);
        }
        super.setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), this.msgBodyText));
    }
}
