/*
 * Carries only the deleted conversation's id, fixed at construction.
 */
package com.online.im.event;

/**
 * Posted once for every IM conversation that was deleted.
 */
public class ConversationDeletedEvent {
    private final String conversationId;

    public ConversationDeletedEvent(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }
}
