package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

// 这里是需要自定义消息类的，这类需要继承TUIMessageBean，并实现父类的onProcessMessage方法，
// 在onProcessMessage()，只要根据协议解析出消息的内容就行了
// Here you need to customize the message class, which requires TUIMessageBean to be inherited,
// and override the `onProcessMessage` method in the parent class.
// In onProcessMessage(), you only need to parse the content of the message according to the protocol.
public class UserCardMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload bytes are turned into text with the platform's default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            userCardMessage = gson.fromJson(data, UserCardMessage.class);
        }

        // When the payload is empty or parses to null, userCardMessage stays null and no extra is
        // set.
        if (userCardMessage != null) {
            setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), userCardMessage.name));
        }
    }

    private UserCardMessage userCardMessage;

    public UserCardMessage getUserCardMessage() {
        return userCardMessage;
    }

    /**
     * Gson binds these fields by name. uid and action keep 0 when their keys are missing.
     */
    public class UserCardMessage {
        public String name;
        public int uid;
        public String profile;
        public int action;
        public String url;
    }
}
