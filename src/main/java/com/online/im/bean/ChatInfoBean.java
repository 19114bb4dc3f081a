/*
 * Plain holder of a message sender's uid, nickname and avatar, filled through setters; each field
 * stays null until set.
 */
package com.online.im.bean;

/**
 * What a chat message row shows of its sender.
 */
public class ChatInfoBean {
    private String uid;
    private String userNickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
