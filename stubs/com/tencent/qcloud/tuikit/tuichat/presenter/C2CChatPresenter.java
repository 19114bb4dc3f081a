// Stands in for TUIKit TUIChat's C2CChatPresenter (not served): one-to-one history, receiving and read marks.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class C2CChatPresenter extends ChatPresenter {
    private static final String TAG = "C2CChatPresenter";
    private String userId;
    private boolean loading;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (userId != null && userId.equals(msg.getUserID()) && msg.getGroupID() == null) {
                mainHandler.post(() -> {
                    onMessageArrived(msg);
                    markRead();
                });
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            mainHandler.post(() -> replaceMessage(msg));
        }
    };

    /** Starts listening for the user's messages. */
    public void setUserId(String userId) {
        this.userId = userId;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        setActive(true);
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected TUIMessageBean build(V2TIMMessage message) {
        return ChatMessageBuilder.buildMessage(message);
    }

    /** Loads the page before the oldest loaded message (the newest page first). */
    public void loadMessage() {
        if (loading || userId == null) {
            return;
        }
        loading = true;
        V2TIMMessage last = messages.isEmpty() ? null : messages.get(0).getV2TIMMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, PAGE_SIZE, last,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        mainHandler.post(() -> {
                            handleList(C2CChatPresenter.this, list);
                            loading = false;
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "loadMessage " + code + " " + desc);
                        loading = false;
                    }
                });
        markRead();
    }

    public void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "markRead " + code + " " + desc);
            }
        });
    }

    public void removeC2CChatEventListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        setActive(false);
    }
}
