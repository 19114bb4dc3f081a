package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.HashMap;

// 这里是需要自定义消息类的，这类需要继承TUIMessageBean，并实现父类的onProcessMessage方法，
// 在onProcessMessage()，只要根据协议解析出消息的内容就行了
// Here you need to customize the message class, which requires TUIMessageBean to be inherited,
// and override the `onProcessMessage` method in the parent class.
// In onProcessMessage(), you only need to parse the content of the message according to the protocol.
public class TruthAnswerMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            // Into a raw HashMap Gson turns every JSON number into a Double, so a numeric answer
            // of 1 comes back as "1.0".
            HashMap messageMap = gson.fromJson(data, HashMap.class);
            if (messageMap.containsKey("answer")) {
                answer = messageMap.get("answer").toString();
            }
        }
        // The extra is set whether or not an answer was found.
        setExtra(TUIChatService.getAppContext().getString(R.string.extra_truth));
    }

    private String answer;

    public String getAnswer() {
        return answer;
    }

}
