/*
 * Gives the conversation list's refresh view its adapter, its paging requests and its row data.
 * loadData stores the page on the fragment, resets the provider's load sequence for a refresh, and
 * asks the provider for the admin conversation through a callback that holds this helper.
 * processData turns the returned JSON strings into ChatUserBean rows. It fills each row from the
 * provider's IM conversation map, sorts the rows and puts the admin row first. The helper shares
 * the fragment's adapter, page and provider fields, so processData depends on the page that
 * loadData or onResume last wrote.
 */
package app.agent;

import com.alibaba.fastjson.JSON;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.custom.CommonRefreshView;
import com.online.common.http.HttpCallback;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.main.adapter.ChatListAdapter;
import com.online.main.bean.ChatUserBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.callback.AdminConversationAndReplySendCallback;

public final class ConversationListDataHelper implements CommonRefreshView.DataHelper {

    public final ConversationListFragment fragment;

    public ConversationListDataHelper(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RefreshAdapter getAdapter() {
        ConversationListFragment fragment = this.fragment;
        if (fragment.adapter == null) {
            fragment.adapter = new ChatListAdapter(ConversationListFragment.getHostContext(fragment));
        }
        return fragment.adapter;
    }

    @Override
    public final void loadData(int page, HttpCallback callback) {
        ConversationListFragment fragment = this.fragment;
        // The page is stored before the request because processData later reads fragment.page to
        // decide whether the admin row stays.
        fragment.page = page;
        // A page of 1 or lower is a refresh, so the provider's next-load sequence is reset before
        // fetching.
        if (page <= 1) {
            fragment.conversationProvider.resetNextLoadSeq();
        }
        // The reply arrives through this callback, which is given both this helper and the refresh
        // view's own callback.
        fragment.conversationProvider.getAdminConversation(new AdminConversationAndReplySendCallback(15, this, callback, false));
    }

    /**
     * This hook and the three failure and load-more hooks below do nothing; all row preparation
     * happens in processData.
     */
    @Override
    public final void onRefreshSuccess(List list, int listCount) {

    }

    @Override
    public final void onRefreshFailure() {

    }

    @Override
    public final void onLoadMoreSuccess(List loadItemList, int listCount) {

    }

    @Override
    public final void onLoadMoreFailure() {

    }

    @Override
    public final List processData(String[] info) {
        final ConversationListFragment fragment = this.fragment;
        List chatUserBeans = new ArrayList();

        // The unread total is recomputed on every page, before the empty check, so it runs even
        // when no rows come back.
        ReadCountChangedUtil.getAllUnreadCount();
        // An empty reply sets the item count to 20, not 0, and returns an empty list. A reply of,
        // say, 7 strings sets the count to 7.
        if (info.length == 0) {
            fragment.refreshView.setItemCount(20);
        } else {
            fragment.refreshView.setItemCount(info.length);
        }
        if (info.length == 0) {
            return chatUserBeans;
        }
        final String user = "admin";
        ChatUserBean adminUserBean = new ChatUserBean();
        // Arrays.toString joins the strings as "[a, b]", so each element must be one JSON object.
        // For example, {"{\"id\":\"5\"}", "{\"id\":\"admin\"}"} becomes a two-element JSON array
        // of ChatUserBean.
        List parseArray = JSON.parseArray(Arrays.toString(info), ChatUserBean.class);
        if (parseArray != null && !parseArray.isEmpty()) {
            Iterator it = parseArray.iterator();
            while (it.hasNext()) {
                ChatUserBean chatuser = (ChatUserBean) it.next();
                // The server's admin row is kept for later filling. If no row has the id "admin",
                // adminUserBean stays the empty bean created above, with a null id.
                if (chatuser.getId().equals(user)) {
                    adminUserBean = chatuser;
                }
                // Each row is matched to its IM conversation by user id. Rows with no
                // conversation, or with no last message, keep only the fields the server sent.
                V2TIMConversation conversation = (V2TIMConversation) fragment.conversationProvider.getUserIdConversationMap().get(String.valueOf(chatuser.getId()));
                if (conversation != null) {
                    V2TIMMessage lastMessage = conversation.getLastMessage();
                    if (lastMessage != null) {
                        chatuser.setLastMsg(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(lastMessage)));
                        // IM timestamps are in seconds and Date takes milliseconds; for example,
                        // 1700 becomes new Date(1700000).
                        chatuser.setLastMsgTime(DateTimeUtil.getTimeFormatText(new Date(lastMessage.getTimestamp() * 1000)));
                        chatuser.setLastMsgTimestamp(lastMessage.getTimestamp());
                        chatuser.setUnread(conversation.getUnreadCount());
                        chatuser.setPinned(conversation.isPinned());
                        chatuser.setConversationID(conversation.getConversationID());
                        chatuser.setOrderKey(conversation.getOrderKey());
                    }
                }
            }
            // The admin row is filtered out because it is prepended separately below. The
            // remaining rows are then ordered by ConversationOrderComparator with mode 2.
            parseArray.removeIf(new AdminUserFilter());
            Collections.sort(parseArray, new ConversationOrderComparator(2, fragment));
            // The admin row's IM data comes from the map entry for "admin", or from the provider's
            // getmConversation when the map has no such entry. Either way the row is filled, with
            // sex set to 2, only when a last message exists, and its conversation id is left as it
            // was.
            V2TIMConversation conversation2 = (V2TIMConversation) fragment.conversationProvider.getUserIdConversationMap().get(user);
            if (conversation2 == null) {
                V2TIMConversation conversation3 = fragment.conversationProvider.getmConversation();
                if (conversation3 != null) {
                    V2TIMMessage lastMessage2 = conversation3.getLastMessage();
                    if (lastMessage2 != null) {
                        adminUserBean.setLastMsg(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(lastMessage2)));
                        adminUserBean.setLastMsgTime(DateTimeUtil.getTimeFormatText(new Date(lastMessage2.getTimestamp() * 1000)));
                        adminUserBean.setLastMsgTimestamp(lastMessage2.getTimestamp());
                        adminUserBean.setUnread(conversation3.getUnreadCount());
                        adminUserBean.setPinned(conversation3.isPinned());
                        adminUserBean.setSex(2);
                        adminUserBean.setOrderKey(conversation3.getOrderKey());
                    }
                }
            } else {
                V2TIMMessage lastMessage3 = conversation2.getLastMessage();
                if (lastMessage3 != null) {
                    adminUserBean.setLastMsg(ConversationPresenter.getMessageDisplayString(ChatMessageBuilder.buildMessage(lastMessage3)));
                    adminUserBean.setLastMsgTime(DateTimeUtil.getTimeFormatText(new Date(lastMessage3.getTimestamp() * 1000)));
                    adminUserBean.setLastMsgTimestamp(lastMessage3.getTimestamp());
                    adminUserBean.setUnread(conversation2.getUnreadCount());
                    adminUserBean.setPinned(conversation2.isPinned());
                    adminUserBean.setSex(2);
                    adminUserBean.setOrderKey(conversation2.getOrderKey());
                }
            }
        }
        // The admin entry leads the list, but only on the first page
        List arrayList = new ArrayList();
        // A null id means no admin row came back from the server, so nothing is prepended.
        if (adminUserBean.getId() != null) {
            arrayList.add(adminUserBean);
        }
        arrayList.addAll(parseArray);
        // On any page other than 1 the prepended admin row is removed again. It was already
        // filtered out of parseArray, so the result is just the sorted rows.
        if (fragment.page != 1) {
            arrayList.remove(adminUserBean);
        }
        chatUserBeans.addAll(arrayList);
        return chatUserBeans;
    }
}
