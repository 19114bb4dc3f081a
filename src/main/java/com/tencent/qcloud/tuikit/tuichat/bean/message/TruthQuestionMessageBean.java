/*
 * Parses a custom IM message's JSON payload into a question, its answer choices and two read
 * flags, and exposes them to the chat UI. onProcessMessage must run first. It stores the raw
 * message and the parsed payload that getAnswerList, getQuestion and isRead read. It also sets the
 * preview text, falling back to the unsupported-message string when the payload is empty or fails
 * to parse.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 这里是需要自定义消息类的，这类需要继承TUIMessageBean，并实现父类的onProcessMessage方法，
// 在onProcessMessage()，只要根据协议解析出消息的内容就行了
// Here you need to customize the message class, which requires TUIMessageBean to be inherited,
// and override the `onProcessMessage` method in the parent class.
// In onProcessMessage(), you only need to parse the content of the message according to the protocol.
public class TruthQuestionMessageBean extends TUIMessageBean {

    /**
     * Kept so isRead can tell whether the current user sent the message.
     */
    private V2TIMMessage v2TIMMessage;
    /**
     * Null until onProcessMessage parses a payload, and stays null on empty data or a Gson
     * failure; every getter checks it first.
     */
    private TruthQuestionMessage truthQuestionMessage;

    /**
     * Returns a fixed-size list backed by the parsed array, so add or remove would throw; missing
     * or empty answers yield a new empty ArrayList instead.
     */
    public List<String> getAnswerList() {
        if (truthQuestionMessage != null) {
            if (truthQuestionMessage.answers != null && truthQuestionMessage.answers.length > 0) {
                return Arrays.asList(truthQuestionMessage.answers);
            }
        }
        return new ArrayList<String>();
    }

    /**
     * Falls back to an empty string before parsing or after a failure, but returns null if the
     * JSON had no "question" key.
     */
    public String getQuestion() {
        if (truthQuestionMessage != null) {
            return truthQuestionMessage.question;
        }
        return "";
    }

    /**
     * Picks the sender's or the recipient's flag by isSelf; e.g. a self-sent message with
     * {"selfread":1,"callread":0} returns 1. v2TIMMessage is set whenever truthQuestionMessage is
     * non-null, since both are assigned only in onProcessMessage.
     */
    public int isRead() {
        if (truthQuestionMessage != null) {
            if (v2TIMMessage.isSelf()) {
                return truthQuestionMessage.selfread;
            } else {
                return truthQuestionMessage.callread;
            }
        }
        return 0;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            // Malformed JSON is logged and swallowed so the message still renders, as unsupported.
            try {
                Gson gson = new Gson();
                truthQuestionMessage = gson.fromJson(data, TruthQuestionMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
        }

        if (truthQuestionMessage != null) { // 正常情况下的真心话消息提问
            setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format),
                TUIChatService.getAppContext().getString(R.string.extra_truth)));
        } else { // 解析失败时显示为不支持的消息
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public class TruthQuestionMessage implements Serializable {
        public String question;
        public String[] answers;

        @SerializedName("selfread")
        public int selfread;  // 自己是否已读

        @SerializedName("callread")
        public int callread; // 对方是否已读
    }
}
