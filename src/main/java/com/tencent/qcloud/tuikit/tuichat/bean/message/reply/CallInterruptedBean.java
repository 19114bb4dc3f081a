/*
 * Parses a custom IM call-notice payload into a business ID, method, content and a numeric type,
 * then sets the preview text from the type. Gson fills a separate instance of this class, and
 * onProcessMessage copies its public fields into this one. The getters and setters then expose
 * them.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CallInterruptedBean extends TUIMessageBean {

    /**
     * Holds the Gson-built instance; it stays null when data is empty or parsing fails, which
     * suppresses the preview text.
     */
    private CallInterruptedBean callInterruptedBean;
    public String businessID;
    public String method;
    public String content;
    public int type;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            // If parsing throws, the exception is logged and all four public fields keep their
            // earlier values.
            try {
                Gson gson = new Gson();
                callInterruptedBean = gson.fromJson(data, CallInterruptedBean.class);
                businessID = callInterruptedBean.businessID;
                method = callInterruptedBean.method;
                content = callInterruptedBean.content;
                type = callInterruptedBean.type;
            } catch (Exception e) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + e);
            }
            if (callInterruptedBean != null) {
                // Type 1 previews as a video call and 2 as an audio call; any other value,
                // including the default 0 when the key is missing, leaves the preview text unset.
                if (type == 1) {
                    setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), TUIChatService.getAppContext().getString(R.string.chat_start_video_call)));
                } else if (type == 2) {
                    setExtra(String.format(TUIChatService.getAppContext().getString(R.string.extra_format), TUIChatService.getAppContext().getString(R.string.chat_start_audio_call)));
                }
            }
        }
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getContent() {
        return content;
    }

    public String getMethod() {
        return method;
    }

    public int getType() {
        return type;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setType(int type) {
        this.type = type;
    }
}
