/*
 * Immutable event whose three values are fixed at construction; isSelf lets a receiver tell its
 * own revokes from the other side's.
 */
package com.online.im.event;

/**
 * Posted when a message was revoked: whose conversation, which message, and whether it was our own.
 */
public class ImMessagePromptEvent {
    private final String uid;
    private final String msgId;
    private final boolean isSelf;

    public ImMessagePromptEvent(String uid, String msgId, boolean isSelf) {
        this.uid = uid;
        this.msgId = msgId;
        this.isSelf = isSelf;
    }

    public String getUid() {
        return uid;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isSelf() {
        return isSelf;
    }
}
