// Stands in for TUIKit TUIConversation's ConversationPresenter (not served): a conversation's last-message summary.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ConversationPresenter {

    /** The summary each bean sets as its extra (the text itself for text); "" when there is none. */
    public static String getMessageDisplayString(TUIMessageBean messageBean) {
        if (messageBean == null || messageBean.getExtra() == null) {
            return "";
        }
        return messageBean.getExtra();
    }
}
