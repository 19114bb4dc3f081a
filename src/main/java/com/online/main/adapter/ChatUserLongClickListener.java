/*
 * Handles long presses on chat rows. It reads the ChatUserBean from the view tag and, unless its
 * id string is "admin", opens the adapter's delete dialog for that row's position and
 * conversation.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.main.bean.ChatUserBean;

public final class ChatUserLongClickListener implements View.OnLongClickListener {

    public final ChatListAdapter adapter;

    public ChatUserLongClickListener(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return false;
        }
        ChatUserBean bean = (ChatUserBean) tag;
        if ("admin".equals(bean.getIdStr())) {
            return false;
        }
        adapter.showDeleteDialog(bean.getPosition(), bean.getConversationID());
        return false;
    }
}
