/*
 * Mutable holder, filled through setters, for a one-to-one conversation's partner uid,
 * last-message text, unread count and last time. The time is kept both as a display string and as
 * a number, beside the Tencent IM conversation object it was taken from.
 */
package com.online.im.event;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Posted for a one-to-one conversation whose last message changed.
 */
public class ImUserMsgEvent {
    private String uid;
    private String lastMessage;
    private int unReadCount;
    private String lastTime;
    private long lastTimeStamp;
    /**
     * The SDK object itself; the copied fields above don't follow later changes to it.
     */
    private V2TIMConversation conversation;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }
}
