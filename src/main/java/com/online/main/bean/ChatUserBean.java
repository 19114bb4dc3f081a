/*
 * Combines a user profile filled by fastjson with conversation state the app sets itself:
 * conversation ID, last message and its time, unread count, pinned flag, order key and list
 * position. Snake-case keys are mapped by JSONField on getter and setter pairs, and int flags
 * default to 0 when a key is missing. getAdminUserBean builds the one entry that does not come
 * from the server, the system notice conversation.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;

/**
 * A row of the conversation and relation lists: the user's profile from the server
 * (App.Im.GetChatListByIds, App.User.GetRelationList) plus the IM conversation state.
 */
public class ChatUserBean {
    private String id;
    private String userNickname;
    private String avatarThumb;
    private int sex;
    private int age;
    private int isSexAuth;
    private int isAttention;
    private String audio;
    private String conversationID;
    private String lastMsg;
    private String lastMsgTime;
    /**
     * Numeric time of the last message, stored apart from the display string lastMsgTime.
     */
    private long lastMsgTimestamp;
    private long unread;
    private boolean pinned;
    private long orderKey;
    private int position;

    /** The system (admin) conversation, shown first in the list. */
    public static ChatUserBean getAdminUserBean() {
        // The id "admin" marks the system entry; its nickname is the localized notice string, and
        // sex 2 makes isFemale return true for it.
        ChatUserBean bean = new ChatUserBean();
        bean.setId("admin");
        bean.setUserNickname(WordUtil.getString(AppResources.string.sys_notice));
        bean.setSex(2);
        return bean;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * Returns the same id as getId.
     */
    public String getIdStr() { return id; }

    @JSONField(name = "user_nickname")
    public String getUserNickname() { return userNickname; }
    @JSONField(name = "user_nickname")
    public void setUserNickname(String userNickname) { this.userNickname = userNickname; }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() { return avatarThumb; }
    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) { this.avatarThumb = avatarThumb; }

    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    /**
     * Only 2 counts as female; the 0 left by a missing key and every other value do not.
     */
    public boolean isFemale() { return sex == 2; }

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }

    @JSONField(name = "issex_auth")
    public int getIsSexAuth() { return isSexAuth; }
    @JSONField(name = "issex_auth")
    public void setIsSexAuth(int isSexAuth) { this.isSexAuth = isSexAuth; }
    /**
     * Only 1 counts as authenticated; the raw int stays available through getIsSexAuth.
     */
    public boolean isSexAuth() { return isSexAuth == 1; }

    @JSONField(name = "is_attention")
    public int getIsAttention() { return isAttention; }
    @JSONField(name = "is_attention")
    public void setIsAttention(int isAttention) { this.isAttention = isAttention; }

    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }

    public String getConversationID() { return conversationID; }
    public void setConversationID(String conversationID) { this.conversationID = conversationID; }

    public String getLastMsg() { return lastMsg; }
    public void setLastMsg(String lastMsg) { this.lastMsg = lastMsg; }

    public String getLastMsgTime() { return lastMsgTime; }
    public void setLastMsgTime(String lastMsgTime) { this.lastMsgTime = lastMsgTime; }

    public long getLastMsgTimestamp() { return lastMsgTimestamp; }
    public void setLastMsgTimestamp(long lastMsgTimestamp) { this.lastMsgTimestamp = lastMsgTimestamp; }

    public long getUnread() { return unread; }
    public void setUnread(long unread) { this.unread = unread; }
    /** More than 99 unread shows as "99+". */
    public String getUnreadStr() { return unread > 99 ? "99+" : String.valueOf(unread); }

    public boolean isPinned() { return pinned; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }

    public long getOrderKey() { return orderKey; }
    public void setOrderKey(long orderKey) { this.orderKey = orderKey; }

    /**
     * Excluded from JSON in both directions, so the list index is never sent to or read from the
     * server.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getPosition() { return position; }
    @JSONField(serialize = false, deserialize = false)
    public void setPosition(int position) { this.position = position; }
}
