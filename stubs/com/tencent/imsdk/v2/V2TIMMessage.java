// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMMessage: one message, carried as JSON through the IM relay.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A message travels to and from the relay as one flat JSON object: toJson writes every field, and
 * update reads them back and rebuilds the element that elemType names. The local custom string and
 * int are held in in-memory maps of the message manager, keyed by msgID. The SDK keeps them in its
 * local database instead, so here they are lost when the process ends.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    long seq;
    long timestamp;
    String sender;
    String receiver;
    String groupID;
    String nickName;
    String faceUrl;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType;
    boolean peerRead;
    boolean read;
    boolean excludedFromUnreadCount;
    String cloudCustomData;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMSoundElem soundElem;
    V2TIMImageElem imageElem;
    V2TIMOfflinePushInfo offlinePushInfo;

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    /** Server time of the message in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other party of a one-to-one message; null for a group message. */
    public String getUserID() {
        if (groupID != null && !groupID.isEmpty()) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    /** Kept on this device only. */
    public String getLocalCustomData() {
        return msgID == null ? null : V2TIMManager.getMessageManager().localData.get(msgID);
    }

    public void setLocalCustomData(String data) {
        if (msgID != null && data != null) {
            V2TIMManager.getMessageManager().localData.put(msgID, data);
        } else if (msgID != null) {
            V2TIMManager.getMessageManager().localData.remove(msgID);
        }
    }

    public int getLocalCustomInt() {
        Integer v = msgID == null ? null : V2TIMManager.getMessageManager().localInt.get(msgID);
        return v == null ? 0 : v;
    }

    public void setLocalCustomInt(int value) {
        if (msgID != null) {
            V2TIMManager.getMessageManager().localInt.put(msgID, value);
        }
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        excludedFromUnreadCount = excluded;
    }

    JSONObject toJson() {
        JSONObject o = new JSONObject();
        o.put("msgID", msgID);
        o.put("seq", seq);
        o.put("timestamp", timestamp);
        o.put("sender", sender);
        o.put("receiver", receiver);
        o.put("groupID", groupID);
        o.put("nickName", nickName);
        o.put("faceUrl", faceUrl);
        o.put("status", status);
        o.put("elemType", elemType);
        o.put("peerRead", peerRead);
        o.put("read", read);
        o.put("excluded", excludedFromUnreadCount);
        o.put("cloudCustomData", cloudCustomData);
        if (textElem != null) {
            o.put("text", textElem.text);
        }
        if (customElem != null) {
            o.put("data", customElem.data == null ? null : new String(customElem.data, StandardCharsets.UTF_8));
            o.put("desc", customElem.description);
            o.put("ext", customElem.extension == null ? null : new String(customElem.extension, StandardCharsets.UTF_8));
        }
        if (soundElem != null) {
            o.put("url", soundElem.url);
            o.put("uuid", soundElem.uuid);
            o.put("duration", soundElem.duration);
            o.put("size", soundElem.dataSize);
        }
        if (imageElem != null) {
            o.put("url", imageElem.url);
            o.put("uuid", imageElem.uuid);
            o.put("width", imageElem.width);
            o.put("height", imageElem.height);
            o.put("size", imageElem.size);
        }
        if (offlinePushInfo != null) {
            o.put("pushTitle", offlinePushInfo.title);
            o.put("pushDesc", offlinePushInfo.desc);
        }
        return o;
    }

    static V2TIMMessage fromJson(JSONObject o) {
        V2TIMMessage m = new V2TIMMessage();
        m.update(o);
        return m;
    }

    /** Takes over what the relay knows of this message (status, sequence, payload). */
    void update(JSONObject o) {
        msgID = o.getString("msgID");
        seq = o.getLongValue("seq");
        timestamp = o.getLongValue("timestamp");
        sender = o.getString("sender");
        receiver = o.getString("receiver");
        groupID = o.getString("groupID");
        nickName = o.getString("nickName");
        faceUrl = o.getString("faceUrl");
        status = o.getIntValue("status");
        elemType = o.getIntValue("elemType");
        peerRead = o.getBooleanValue("peerRead");
        read = o.getBooleanValue("read");
        excludedFromUnreadCount = o.getBooleanValue("excluded");
        cloudCustomData = o.getString("cloudCustomData");
        switch (elemType) {
            case V2TIM_ELEM_TYPE_TEXT:
                textElem = new V2TIMTextElem();
                textElem.text = o.getString("text");
                break;
            case V2TIM_ELEM_TYPE_CUSTOM:
                customElem = new V2TIMCustomElem();
                customElem.data = bytes(o.getString("data"));
                customElem.description = o.getString("desc");
                customElem.extension = bytes(o.getString("ext"));
                break;
            case V2TIM_ELEM_TYPE_SOUND:
                if (soundElem == null) {
                    soundElem = new V2TIMSoundElem();
                }
                soundElem.url = o.getString("url");
                soundElem.uuid = o.getString("uuid");
                soundElem.duration = o.getIntValue("duration");
                soundElem.dataSize = o.getIntValue("size");
                break;
            case V2TIM_ELEM_TYPE_IMAGE:
                if (imageElem == null) {
                    imageElem = new V2TIMImageElem();
                }
                imageElem.url = o.getString("url");
                imageElem.uuid = o.getString("uuid");
                imageElem.width = o.getIntValue("width");
                imageElem.height = o.getIntValue("height");
                imageElem.size = o.getIntValue("size");
                break;
            default:
                break;
        }
    }

    private static byte[] bytes(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }
}
