package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;

// 这里是需要自定义消息类的，这类需要继承TUIMessageBean，并实现父类的onProcessMessage方法，
// 在onProcessMessage()，只要根据协议解析出消息的内容就行了
// Here you need to customize the message class, which requires TUIMessageBean to be inherited,
// and override the `onProcessMessage` method in the parent class.
// In onProcessMessage(), you only need to parse the content of the message according to the protocol.
public class SystemMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes are turned into text with the platform's default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            systemMessage = gson.fromJson(data, SystemMessage.class);
        }

        // systemMessage stays null when the payload is empty or Gson returns null for it, and then
        // no extra is set.
        if (systemMessage != null) {
            setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), systemMessage.name));
        }

    }

    private SystemMessage systemMessage;

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    /**
     * Gson fills these fields by name, so each JSON key must match a field name exactly as
     * spelled, including acton.
     */
    public class SystemMessage implements Serializable {

        public int acton;
        public String name;
        public String content;

    }
}
