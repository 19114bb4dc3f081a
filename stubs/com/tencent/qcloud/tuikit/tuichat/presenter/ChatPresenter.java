// Stands in for TUIKit TUIChat's ChatPresenter (not served): keeps a chat's message list and sends messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the loaded messages oldest first and tells the view whenever they change. Results from
 * the SDK's threads are moved to the main thread before they touch the list.
 */
public abstract class ChatPresenter {
    public static final int PAGE_SIZE = 20;

    /** What the list view implements. */
    public interface MessageListView {
        void onMessagesChanged(List<TUIMessageBean> messages, boolean scrollToEnd);
    }

    /** Presenters of the chats on screen, told when a shown message is modified. */
    private static final Set<ChatPresenter> ACTIVE = new CopyOnWriteArraySet<>();

    protected final List<TUIMessageBean> messages = new ArrayList<>();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected MessageListView view;

    public void setMessageListView(MessageListView view) {
        this.view = view;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    protected abstract TUIMessageBean build(V2TIMMessage message);

    /** Puts a page of older messages (newest first, as the SDK gives them) before the loaded ones. */
    public static void handleList(ChatPresenter presenter, List list) {
        List<TUIMessageBean> page = new ArrayList<>();
        for (Object item : list) {
            if (presenter.indexOf(((V2TIMMessage) item).getMsgID()) >= 0) {
                continue;
            }
            TUIMessageBean bean = presenter.build((V2TIMMessage) item);
            if (bean != null) {
                page.add(0, bean);
            }
        }
        boolean first = presenter.messages.isEmpty();
        presenter.messages.addAll(0, page);
        presenter.notifyChanged(first);
    }

    protected int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (msgId != null && msgId.equals(messages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    protected void notifyChanged(boolean scrollToEnd) {
        if (view != null) {
            view.onMessagesChanged(messages, scrollToEnd);
        }
    }

    /**
     * Adds a new message at the end. A message the chat already shows stays: it is as new as the
     * arriving copy or newer, since changes come as modifications.
     */
    public void onMessageArrived(V2TIMMessage message) {
        TUIMessageBean bean = indexOf(message.getMsgID()) >= 0 ? null : build(message);
        if (bean == null) {
            return;
        }
        messages.add(bean);
        notifyChanged(true);
    }

    protected void setActive(boolean active) {
        if (active) {
            ACTIVE.add(this);
        } else {
            ACTIVE.remove(this);
        }
    }

    /** Rebuilds the row of a modified message in every chat that shows it (main thread). */
    public static void onMessageModified(V2TIMMessage message) {
        for (ChatPresenter presenter : ACTIVE) {
            presenter.replaceMessage(message);
        }
    }

    /** A message sent to a user from outside the chat's input (a call's notice) shows in the open chat with that user. */
    public static void onMessageSent(V2TIMMessage message) {
        for (ChatPresenter presenter : ACTIVE) {
            if (presenter instanceof C2CChatPresenter && message.getUserID() != null
                    && message.getUserID().equals(((C2CChatPresenter) presenter).getUserId())) {
                presenter.onMessageArrived(message);
            }
        }
    }

    protected void replaceMessage(V2TIMMessage message) {
        int i = indexOf(message.getMsgID());
        TUIMessageBean bean = i < 0 ? null : build(message);
        if (bean != null) {
            messages.set(i, bean);
            notifyChanged(false);
        }
    }

    /** Sends to the chat's receiver; the message shows at once and is updated when the SDK answers. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, receiver, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        mainHandler.post(() -> {
                            replaceMessage(sent);
                            if (callback != null) {
                                callback.onSuccess(sent);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mainHandler.post(() -> {
                            replaceMessage(message);
                            if (callback != null) {
                                callback.onError(code, desc);
                            }
                        });
                    }
                });
        onMessageArrived(message);
    }
}
