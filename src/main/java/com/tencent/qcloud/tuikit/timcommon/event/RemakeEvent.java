/*
 * Immutable carrier of a remark, the id of the user it belongs to and that user's nickname. All
 * three are fixed at construction, and nothing here checks them for null.
 */
package com.tencent.qcloud.tuikit.timcommon.event;

/**
 * Posted (sticky) when a remark name is saved for a user, so chat and lists show it in place of
 * the nickname.
 */
public class RemakeEvent {
    private final String remake;
    private final String userId;
    private final String nickname;

    public RemakeEvent(String remake, String userId, String nickname) {
        this.remake = remake;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getRemake() {
        return remake;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
