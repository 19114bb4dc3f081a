/*
 * Shows a chat conversation list in a RecyclerView with one header row at adapter position 0, so
 * data index i appears at adapter position i + 1. The constructor builds header, click and
 * long-click listeners that all hold this adapter; a long press leads to showDeleteDialog, whose
 * callback carries the row position and conversation id on to the deletion request. updateChatUser
 * merges an incoming bean into the list and rebuilds it so a bean with id "admin" comes first and
 * the rest are sorted. Lookups by user id or conversation id are linear scans. The static
 * accessors expose the protected context and list to helper classes in the package.
 */
package com.online.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.utils.DialogUtil;
import com.online.main.R;
import com.online.main.bean.ChatUserBean;

import app.sort.MultiComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatListAdapter extends RefreshAdapter<ChatUserBean> {

    public final ActionClickListener headerHelper;
    public final TypedClickListener clickListener;
    public final ChatUserLongClickListener longClickListener;
    public long lastRefreshTime = 0;

    public ChatListAdapter(Context context) {
        super(context);
        headerHelper = new ActionClickListener(2, this, context);
        clickListener = new TypedClickListener(8, this);
        longClickListener = new ChatUserLongClickListener(this);
    }

    // static accessors to the adapter's context and data list
    public static Context contextOf(ChatListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context adapterContext(ChatListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context hostContext(ChatListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context ownerContext(ChatListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context viewContext(ChatListAdapter adapter) {
        return adapter.mContext;
    }

    public static List<ChatUserBean> listOf(ChatListAdapter adapter) {
        return adapter.mList;
    }

    public static List<ChatUserBean> itemList(ChatListAdapter adapter) {
        return adapter.mList;
    }

    public static List<ChatUserBean> dataList(ChatListAdapter adapter) {
        return adapter.mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Adapter position 0 is the header; -1 is the view type that onCreateViewHolder checks to
        // inflate the header layout.
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty list still yields one row.
        return super.getItemCount() + 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Data rows skip the header by reading index position - 1; for example, adapter position 3
        // binds mList.get(2). The adapter position itself is also passed on.
        if (vh instanceof ChatListAdapter$Vh) {
            ((ChatListAdapter$Vh) vh).setData(mList.get(position - 1), position);
        } else if (vh instanceof ChatListAdapter$HeadVh) {
            ((ChatListAdapter$HeadVh) vh).setData();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View headView = mInflater.inflate(R.layout.item_rv_chat_list_head, parent, false);
            return new ChatListAdapter$HeadVh(this, headView);
        } else {
            return new ChatListAdapter$Vh(this, mInflater.inflate(R.layout.item_rv_chat_user, parent, false));
        }
    }

    public void showDeleteDialog(int position, String conversationId) {
        // The dialog has one item, and ConversationDeleteCallback compares the chosen tag with
        // this same resource id.
        Integer[] items = {AppResources.string.delete};
        // The position and conversation id are captured when the dialog opens, not when the user
        // confirms.
        DialogUtil.showStringArrayDialog(mContext, items, new ConversationDeleteCallback(this, conversationId, position));
    }

    public void removeChatUser(String conversationId) {
        // The first bean whose conversation id matches wins. When there is no match, the method
        // returns without notifying.
        int position = -1;
        for (int i = 0, size = mList.size(); i < size; i++) {
            ChatUserBean bean = mList.get(i);
            if (conversationId.equals(bean.getConversationID())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        mList.remove(position);
        // The removed row's adapter position is the data index plus one because of the header.
        notifyItemRemoved(position + 1);
        // Once the list becomes empty, the whole list is refreshed. Otherwise the row at adapter
        // position `position` is rebound with the new list size as its payload.
        if (mList.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position, mList.size());
        }
    }

    /**
     * Returns null when no bean has that id.
     */
    public ChatUserBean findChatUser(String friendId) {
        int position = indexOfUserId(friendId);
        if (position >= 0) {
            return mList.get(position);
        }
        return null;
    }

    /**
     * Returns a data index, not an adapter position, or -1 when absent. userId must be non-null
     * because equals is called on it.
     */
    public int indexOfUserId(String userId) {
        int index = -1;
        for (int i = 0, z = mList.size(); i < z; i++) {
            ChatUserBean bean = mList.get(i);
            if (userId.equals(bean.getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * When userId is "admin", this matches the bean whose id is "admin". Otherwise it compares
     * userId with String.valueOf of each id. The first match is returned, or -1 when there is
     * none.
     */
    public int indexOfUserOrAdmin(String userId) {
        for (int i = 0, z = mList.size(); i < z; i++) {
            ChatUserBean bean = mList.get(i);

            if ("admin".equals(userId)) {
                if (bean.getId().equals("admin")) {
                    return i;
                }
            }


            if (userId.equals(String.valueOf(bean.getId()))) {
                return i;
            }
        }
        return -1;
    }

    public void addChatUser(ChatUserBean bean) {
        // A non-admin bean is inserted at data index 1, behind the first entry, so the list needs
        // at least one element already. The list is then fully refreshed.
        if (!bean.getId().equals("admin")) {
            mList.add(1, bean);
            notifyDataSetChanged();
            return;
        }
        // For an admin bean the list must be non-empty. If the first entry is already an admin
        // bean, the new one goes in front of it; otherwise it is appended at the end.
        ChatUserBean header = mList.get(0);
        if (header.getId().equals("admin")) {
            mList.add(0, bean);
        } else {
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void updateChatUser(ChatUserBean bean) {
        // Beans with a null or empty id are ignored.
        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }
        int index = indexOfUserId(bean.getId());
        // An existing bean keeps its other fields, such as the nickname, and only the message,
        // time, unread, pin, conversation and order fields are copied. A new bean is appended and
        // the sort below places it.
        if (index >= 0) {
            ChatUserBean chatUser = mList.get(index);
            chatUser.setLastMsg(bean.getLastMsg());
            chatUser.setLastMsgTime(bean.getLastMsgTime());
            chatUser.setLastMsgTimestamp(bean.getLastMsgTimestamp());
            chatUser.setUnread(bean.getUnread());
            chatUser.setPinned(bean.isPinned());
            chatUser.setConversationID(bean.getConversationID());
            chatUser.setOrderKey(bean.getOrderKey());
        } else {
            mList.add(bean);
        }

        // keep the "admin" entry first, sort the rest
        List<ChatUserBean> excludeC = new ArrayList<>();
        // If several beans have id "admin", only the last one seen is put back after the list is
        // cleared.
        ChatUserBean excludeCC = null;
        for (ChatUserBean list : mList) {
            if ("admin".equals(list.getId())) {
                excludeCC = list;
            } else {
                excludeC.add(list);
            }
        }
        MultiComparator comp = new MultiComparator(24);
        Collections.sort(excludeC, comp);
        // The list is rebuilt in place, so the same list object keeps backing the adapter and the
        // static accessors.
        mList.clear();
        if (excludeCC != null) {
            mList.add(excludeCC);
        }
        mList.addAll(excludeC);
        notifyDataSetChanged();
    }

    public void updateNickname(String id, String name) {
        // Nothing happens if either argument is null or empty. Only the first bean with that id is
        // renamed, and its row is refreshed at index + 1 to skip the header.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            ChatUserBean chatUser = mList.get(i);
            if (id.equals(chatUser.getId())) {
                chatUser.setUserNickname(name);
                notifyItemChanged(i + 1);
                return;
            }
        }
    }

    public static Context getContextForAdd(ChatListAdapter o) {
        return o.mContext;
    }

    public static Context getContextForBind(ChatListAdapter o) {
        return o.mContext;
    }

    public static Context getContextForRemove(ChatListAdapter o) {
        return o.mContext;
    }

    public static Context getContextForSort(ChatListAdapter o) {
        return o.mContext;
    }

    public static Context getContextForUpdate(ChatListAdapter o) {
        return o.mContext;
    }
}
