/*
 * Mutable row model for one chat partner, filled through setters.
 * TxImMessageUtil.getLastMsgInfoList turns each id into a conversation id and hands the beans to
 * its loader.
 */
package com.online.im.bean;

/**
 * A chat partner with the summary of the conversation with them.
 */
public class ImUserBean {
    /**
     * The partner's IM user id, without the "c2c_" prefix that conversation ids carry.
     */
    private String id;
    private String lastMessage;
    private String lastTime;
    /**
     * Numeric time kept beside the formatted lastTime string; 0 until set.
     */
    private long lastTimeStamp;
    private int unReadCount;
    private boolean hasConversation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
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

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public boolean isHasConversation() {
        return hasConversation;
    }

    public void setHasConversation(boolean hasConversation) {
        this.hasConversation = hasConversation;
    }
}
