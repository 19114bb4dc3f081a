// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMConversation: one conversation as the IM relay reports it.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    boolean pinned;
    long orderKey;
    long firstSeq;
    String draftText;
    long draftTimestamp;
    V2TIMMessage lastMessage;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * Package-private, and not part of the SDK's public class: it builds a conversation from the
     * relay's JSON. A missing number or flag reads as 0 or false, and a missing lastMessage stays
     * null.
     */
    static V2TIMConversation fromJson(JSONObject o) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = o.getString("conversationID");
        c.type = o.getIntValue("type");
        c.userID = o.getString("userID");
        c.groupID = o.getString("groupID");
        c.showName = o.getString("showName");
        c.faceUrl = o.getString("faceUrl");
        c.unreadCount = o.getIntValue("unreadCount");
        c.pinned = o.getBooleanValue("pinned");
        c.orderKey = o.getLongValue("orderKey");
        c.firstSeq = o.getLongValue("firstSeq");
        c.draftText = o.getString("draftText");
        c.draftTimestamp = o.getLongValue("draftTimestamp");
        JSONObject last = o.getJSONObject("lastMessage");
        c.lastMessage = last == null ? null : V2TIMMessage.fromJson(last);
        return c;
    }
}
