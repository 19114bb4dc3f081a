/*
 * Turns Tencent IM conversation callbacks into app events on the default EventBus. A changed
 * one-to-one conversation that has a user ID and a last message becomes an ImUserMsgEvent. That
 * event carries the preview text, the unread count, the formatted and raw timestamps and the
 * conversation itself. Each deleted conversation ID becomes a ConversationDeletedEvent. The total
 * unread count is forwarded to ReadCountChangedUtil, sync phases are only logged, and the group
 * callbacks defer to the base listener.
 */
package app.im;

import android.text.TextUtils;

import com.online.common.utils.DebugLog;
import com.online.common.utils.WordUtil;
import com.online.im.AppResources;
import com.online.im.event.ConversationDeletedEvent;
import com.online.im.event.ImUserMsgEvent;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ConversationListener extends V2TIMConversationListener {
    public final TxImMessageUtil util;

    public ConversationListener(TxImMessageUtil util) {
        this.util = util;
    }

    @Override
    public final void onConversationChanged(List list) {
        DebugLog.logError("腾讯IM", "会话发生变化----->" + list.size());
        // The list is raw, so each element is cast; null entries are skipped without ending the
        // loop.
        for (Object o : list) {
            V2TIMConversation conversation = (V2TIMConversation) o;
            if (conversation == null) continue;
            // Only one-to-one conversations are forwarded.
            if (conversation.getType() == 1) {
                // A conversation with a null or empty user ID is dropped, since the event is keyed
                // by uid.
                String uid = conversation.getUserID();
                if (!TextUtils.isEmpty(uid)) {
                    V2TIMMessage msg = conversation.getLastMessage();
                    // A conversation without a last message posts nothing, so no event ever has a
                    // missing preview.
                    if (msg != null) {
                        ImUserMsgEvent e = new ImUserMsgEvent();
                        e.setUid(uid);
                        // A locally revoked message gets a fixed prompt instead of its content,
                        // chosen by sender: prompt_0 when the current user sent it, prompt_1
                        // otherwise.
                        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                            if (msg.isSelf()) {
                                e.setLastMessage(WordUtil.getString(AppResources.string.chat_msg_prompt_0));
                            } else {
                                e.setLastMessage(WordUtil.getString(AppResources.string.chat_msg_prompt_1));
                            }
                        } else {
                            // Any other status builds a chat message model from the raw message
                            // and reuses the conversation list's display string, so the preview
                            // text matches that list.
                            e.setLastMessage(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(msg)));
                        }
                        e.setUnReadCount(conversation.getUnreadCount());
                        // The formatted time comes from the shared util; the raw timestamp is set
                        // next to it.
                        e.setLastTime(TxImMessageUtil.getMessageTimeString2(util, msg));
                        e.setLastTimeStamp(msg.getTimestamp());
                        e.setConversation(conversation);
                        // One event is posted per qualifying conversation, so a batch of three
                        // changed one-to-one conversations can produce up to three events.
                        EventBus.getDefault().post(e);
                    }
                }
            }
        }
    }

    @Override
    public final void onConversationDeleted(List conversationIdList) {
        super.onConversationDeleted(conversationIdList);
        // Posts one event per deleted ID after the base handler runs; an empty list posts nothing.
        for (Object o : conversationIdList) {
            String conversationId = (String) o;
            EventBus.getDefault().post(new ConversationDeletedEvent(conversationId));
        }
    }

    @Override
    public final void onConversationGroupCreated(String groupName, List conversationList) {
        super.onConversationGroupCreated(groupName, conversationList);
    }

    @Override
    public final void onConversationGroupDeleted(String groupName) {
        super.onConversationGroupDeleted(groupName);
    }

    @Override
    public final void onConversationGroupNameChanged(String oldName, String newName) {
        super.onConversationGroupNameChanged(oldName, newName);
    }

    @Override
    public final void onConversationsAddedToGroup(String groupName, List conversationList) {
        super.onConversationsAddedToGroup(groupName, conversationList);
    }

    @Override
    public final void onConversationsDeletedFromGroup(String groupName, List conversationList) {
        super.onConversationsDeletedFromGroup(groupName, conversationList);
    }

    @Override
    public final void onNewConversation(List conversationList) {
        DebugLog.logError("腾讯IM", "会话新增----->");
    }

    @Override
    public final void onSyncServerFailed() {
        DebugLog.logError("腾讯IM", "同步会话----->失败");
    }

    @Override
    public final void onSyncServerFinish() {
        DebugLog.logError("腾讯IM", "同步会话----->完成");
    }

    @Override
    public final void onSyncServerStart() {
        DebugLog.logError("腾讯IM", "同步会话----->开始");
    }

    @Override
    public final void onTotalUnreadMessageCountChanged(long n) {
        // The new total is passed on unchanged; this listener keeps no count of its own.
        ReadCountChangedUtil.unReadCountChanged(n);
    }
}
