/*
 * ChatInfo variant whose constructor sets TYPE_GROUP. It adds the group's name, type and notice,
 * all plain strings stored without checks. ChatView.setup still takes the title from chatName or
 * remarkName, not from groupName.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/** A group chat. */
public class GroupChatInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;

    public GroupChatInfo() {
        setType(TYPE_GROUP);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
