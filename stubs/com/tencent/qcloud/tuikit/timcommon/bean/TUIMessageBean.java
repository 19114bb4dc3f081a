// Stands in for TUIKit TIMCommon's TUIMessageBean (not served): the message model behind each chat row.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * Wraps one V2TIMMessage. Subclasses parse their payload in onProcessMessage. The fields are
 * transient so that Gson, which the beans use to parse payloads into their own class, skips them.
 */
public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private transient String extra;
    private transient String id;
    private transient String sender;
    private transient long messageTime;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        if (v2TIMMessage != null) {
            id = v2TIMMessage.getMsgID();
            sender = v2TIMMessage.getSender();
            messageTime = v2TIMMessage.getTimestamp();
        }
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public String getSender() {
        return sender;
    }

    public String getId() {
        return id;
    }

    /** Seconds since the epoch, as the SDK gives it. */
    public long getMessageTime() {
        return messageTime;
    }

    public String getUserId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getUserID();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
