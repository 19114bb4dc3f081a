/*
 * Turns a custom IM message into a system-message bean: the custom payload is read as JSON into a
 * SystemMessageBean.SystemMessage, and its name fills the extra_format string resource to make the
 * message's extra text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

public class FakeSystemMessageBean extends TUIMessageBean {
    private SystemMessageBean.SystemMessage systemMessage;

    public SystemMessageBean.SystemMessage getSystemMessage() {
        return this.systemMessage;
    }

    @Override // com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes are decoded with the platform default charset.
        String str = new String(v2TIMMessage.getCustomElem().getData());
        // An empty payload skips parsing, so systemMessage keeps its earlier value, null on first
        // use, and no extra is set.
        if (!TextUtils.isEmpty(str)) {
            this.systemMessage = new Gson().fromJson(str, SystemMessageBean.SystemMessage.class);
        }
        SystemMessageBean.SystemMessage systemMessage = this.systemMessage;
        if (systemMessage != null) {
            super.setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), systemMessage.name));
        }
    }

    public class SystemMessage implements Serializable {
        public int acton;
        public String content;
        public String name;
    }
}
