/*
 * A card view that shows the chat conversation list. init builds the provider and the refresh
 * view, hands paging to ConversationListDataHelper, registers for "top_changed" actions and
 * EventBus events, and starts the first load. The event handlers then patch the adapter in place.
 * They remove deleted conversations, rename rows after a remark change, and insert or update a row
 * when a user message arrives; for an unknown sender they first look the user up on the server.
 * The adapter, provider, refreshView and page fields are public so that the data helper and the
 * callbacks share them.
 */
package app.agent;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.SetBlackEvent;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.im.event.ConversationDeletedEvent;
import com.online.im.event.ImUnReadCountEvent;
import com.online.im.event.ImUserMsgEvent;
import com.online.im.event.SystemMsgEvent;
import com.online.im.provider.ConversationProvider;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.main.adapter.ChatListAdapter;
import com.online.main.bean.ChatUserBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import app.callback.ChatHttpCallback;
import app.api.AppApi;
import app.media2.MediaHolder;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ConversationListFragment extends BaseCardView {
    /**
     * Set by the data helper's getAdapter, so it is null until the refresh view first asks for an
     * adapter. The handlers that use it without a null check rely on that call having happened.
     */
    public ChatListAdapter adapter;
    public ConversationProvider conversationProvider;
    public CommonRefreshView refreshView;
    /**
     * Written by the data helper's loadData, reset to 1 on resume and by unread events, read by
     * the helper to keep the admin row only on page 1, and sent with server lookups for unknown
     * senders.
     */
    public int page;
    /**
     * True between onResume and onPause. It only decides whether an unread-count event resets page
     * to 1.
     */
    public boolean resumed = true;
    /**
     * Created once in init and kept in this field, so that onResume, onStop and onDestroy register
     * and unregister the same instance.
     */
    public MediaHolder topChangedListener;

    public ConversationListFragment(Context context, FrameLayout frameLayout) {
        super(context, frameLayout);
    }

    /**
     * Lets helpers such as the data helper build the adapter with this view's context.
     */
    public static Context getHostContext(ConversationListFragment conversationListFragment) {
        return conversationListFragment.mContext;
    }

    /**
     * Fills a bean from an IM conversation, creating the bean when chatUser is null. The id,
     * conversation id, pin state, unread count and order key are always set. The last-message
     * text, its formatted time and its timestamp in seconds are set only when the conversation has
     * a last message.
     */
    public static ChatUserBean buildUserBean(String uid, V2TIMConversation conversation, ChatUserBean chatUser) {
        if (chatUser == null) {
            chatUser = new ChatUserBean();
        }
        chatUser.setId(uid);
        chatUser.setConversationID(conversation.getConversationID());
        chatUser.setPinned(conversation.isPinned());
        chatUser.setUnread(conversation.getUnreadCount());
        chatUser.setOrderKey(conversation.getOrderKey());
        V2TIMMessage lastMessage = conversation.getLastMessage();
        if (lastMessage != null) {
            chatUser.setLastMsg(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(lastMessage)));
            chatUser.setLastMsgTime(DateTimeUtil.getTimeFormatText(new Date(lastMessage.getTimestamp() * 1000)));
            chatUser.setLastMsgTimestamp(lastMessage.getTimestamp());
        }
        return chatUser;
    }

    /**
     * Deliberately empty: loading goes through the data helper that init attaches to the refresh
     * view.
     */
    @Override
    public final void loadData() {
    }

    @Override
    public final int getLayoutId() {
        return AppResources.layout.fragment_conversation;
    }

    @Override
    public final void init() {
        // The provider is created before the data helper is attached, because the helper reads it
        // on every load.
        conversationProvider = new ConversationProvider();
        refreshView = (CommonRefreshView) findViewById(AppResources.id.refreshView);
        refreshView.setEmptyLayoutId(AppResources.layout.view_empty);
        refreshView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new ConversationListDataHelper(this));
        TUICore.registerEvent("action", "top_changed", topChangedListener = new MediaHolder(this));
        refreshView.initData();
        // Subscribes this view to the @Subscribe handlers below; onDestroy undoes this.
        register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationDeletedEvent(ConversationDeletedEvent conversationDeletedEvent) {
        // Deleted conversations are removed by conversation id. The event is ignored if no adapter
        // exists yet.
        ChatListAdapter chatListAdapter = adapter;
        if (chatListAdapter != null) {
            chatListAdapter.removeChatUser(conversationDeletedEvent.getConversationId());
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels any pending request tagged "App.Im.GetChatListByIds", so no reply arrives after
        // this view is gone.
        HttpClient.getInstance().cancel("App.Im.GetChatListByIds");
        unregister(this);
        TUICore.unRegisterEvent("action", "top_changed", topChangedListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(SystemMsgEvent systemMsgEvent) {
        ReadCountChangedUtil.getAllUnreadCount();
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUserMsgEvent(ImUserMsgEvent imUserMsgEvent) {
        ChatUserBean chatUserBean;
        if (imUserMsgEvent != null) {
            CommonRefreshView commonRefreshView = refreshView;
            if (commonRefreshView != null) {
                ChatListAdapter chatListAdapter = adapter;
                if (chatListAdapter != null) {
                    int indexOfUserOrAdmin = chatListAdapter.indexOfUserOrAdmin(imUserMsgEvent.getUid());
                    // A message from "admin" with no admin row yet creates one. It starts from the
                    // IM conversation for "admin" when the map has one, then overwrites the last
                    // message, unread count and times with the event's values. It then sets the
                    // localized nickname, sex 2 and age 25 before adding the row.
                    if (indexOfUserOrAdmin < 0 && "admin".equals(imUserMsgEvent.getUid())) {
                        V2TIMConversation conversation = (V2TIMConversation) conversationProvider.getUserIdConversationMap().get("admin");
                        if (conversation != null) {
                            chatUserBean = ChatUserBean.getAdminUserBean();
                            V2TIMMessage lastMessage = conversation.getLastMessage();
                            if (lastMessage != null) {
                                chatUserBean.setLastMsg(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(lastMessage)));
                                chatUserBean.setLastMsgTime(DateTimeUtil.getTimeFormatText(new Date(lastMessage.getTimestamp() * 1000)));
                                chatUserBean.setLastMsgTimestamp(lastMessage.getTimestamp());
                                chatUserBean.setUnread(conversation.getUnreadCount());
                                chatUserBean.setPinned(conversation.isPinned());
                            }
                        } else {
                            chatUserBean = null;
                        }
                        if (chatUserBean == null) {
                            chatUserBean = ChatUserBean.getAdminUserBean();
                        }
                        chatUserBean.setLastMsg(imUserMsgEvent.getLastMessage());
                        chatUserBean.setUnread(imUserMsgEvent.getUnReadCount());
                        chatUserBean.setLastMsgTime(imUserMsgEvent.getLastTime());
                        chatUserBean.setLastMsgTimestamp(imUserMsgEvent.getLastTimeStamp());
                        chatUserBean.setUserNickname(WordUtil.getString(AppResources.string.little_secretary));
                        chatUserBean.setSex(2);
                        chatUserBean.setAge(25);
                        adapter.addChatUser(chatUserBean);
                        return;
                    }
                    // For other senders, or when an admin row already exists, an event without a
                    // conversation is ignored. A sender already in the adapter gets a row rebuilt
                    // from the conversation. An unknown sender is looked up on the server for the
                    // current page, with ChatHttpCallback given this view, the uid and the
                    // conversation.
                    V2TIMConversation conversation2 = imUserMsgEvent.getConversation();
                    String uid = imUserMsgEvent.getUid();
                    if (conversation2 != null && adapter != null) {
                        if (adapter.findChatUser(uid) != null) {
                            adapter.updateChatUser(buildUserBean(uid, conversation2, null));
                            return;
                        } else {
                            AppApi.getChatListByIds(uid, page, new ChatHttpCallback(this, uid, conversation2, 1));
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemakeEvent(RemakeEvent remakeEvent) {
        // A remark change renames the row whose user id matches.
        adapter.updateNickname(remakeEvent.getUserId(), remakeEvent.getRemake());
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // Resuming resets paging to the first page and registers again the listener that onStop
        // removed.
        page = 1;
        TUICore.registerEvent("action", "top_changed", topChangedListener);
    }

    /**
     * Receives sticky SetBlackEvent deliveries but takes no action on them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSetBackEvent(SetBlackEvent setBlackEvent) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        TUICore.unRegisterEvent("action", "top_changed", topChangedListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent imUnReadCountEvent) {
        // Unread-count events reset page to 1 only while the view is resumed; when paused they
        // have no effect.
        if (resumed) {
            page = 1;
        }
    }
}
