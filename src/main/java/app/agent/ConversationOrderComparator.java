/*
 * Sorts conversations with pinned ones ahead of unpinned ones and, within each group, by
 * descending order key.
 */
package app.agent;

import com.online.main.bean.ChatUserBean;

import java.util.Comparator;

/**
 * The conversation list's order (kind 2, target the list's fragment): pinned chats first, then
 * the larger order key (the later conversation) first.
 */
public final class ConversationOrderComparator implements Comparator<ChatUserBean> {
    public final int kind;
    public final Object target;

    public ConversationOrderComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(ChatUserBean o1, ChatUserBean o2) {
        if (o1.isPinned() != o2.isPinned()) {
            return o1.isPinned() ? -1 : 1;
        }
        // The arguments are swapped for descending order: keys 5 and 9 put the key-9 conversation
        // first.
        return Long.compare(o2.getOrderKey(), o1.getOrderKey());
    }
}
