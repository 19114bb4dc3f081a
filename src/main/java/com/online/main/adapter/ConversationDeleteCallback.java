/*
 * Responds to the adapter's single-item dialog. When the delete entry is chosen, it asks a new
 * ConversationProvider to delete the conversation by id and hands it a DeleteConversationCallback
 * that carries the captured position and the adapter.
 */
package com.online.main.adapter;

import com.online.common.AppResources;
import com.online.common.utils.DialogUtil;
import com.online.im.provider.ConversationProvider;

import conversation.DeleteConversationCallback;

public final class ConversationDeleteCallback implements DialogUtil.StringArrayDialogCallback {

    public final ChatListAdapter adapter;
    public final String conversationId;
    public final int position;

    public ConversationDeleteCallback(ChatListAdapter adapter, String conversationId, int position) {
        this.adapter = adapter;
        this.conversationId = conversationId;
        this.position = position;
    }

    @Override
    public void onItemClick(String text, int tag) {
        // Any tag other than the delete string id is ignored.
        if (tag == AppResources.string.delete) {
            ConversationProvider provider = new ConversationProvider();
            DeleteConversationCallback callback = new DeleteConversationCallback(position, adapter);
            provider.deleteConversation(conversationId, callback);
        }
    }
}
