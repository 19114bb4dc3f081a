/*
 * Chat list entry that wraps one Tencent IM message together with display state: type code, sender
 * flags, send status and optional attachments. The first constructor fills uid, type and fromSelf
 * from a raw message and derives time from its timestamp. The second constructor builds an entry
 * with no raw message. Getters and setters let a list update sendFail, loading and the attached
 * beans after creation.
 */
package com.online.im.bean;

import com.online.common.bean.ChatReceiveGiftBean;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;

public class ImMessageBean {

    /**
     * Type codes stored in type; TYPE_TIME suits the second constructor, which needs only a time
     * and no message.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_LOCATION = 4;
    public static final int TYPE_GIFT = 5;
    public static final int TYPE_CHAT = 6;
    public static final int TYPE_REVOKE = 7;
    public static final int TYPE_TIME = 8;

    private String uid;
    private long time;
    private int type;
    private boolean fromSelf;
    private boolean sendFail;
    private boolean loading;
    /**
     * May be null for entries made by the second constructor; getVoiceDuration checks for this.
     */
    private V2TIMMessage timRawMessage;
    private File imageFile;
    private ChatInfoBean mChatInfoBean;
    private ChatReceiveGiftBean mGiftBean;

    /**
     * timRawMessage must not be null, because its timestamp is read straight away to set time.
     */
    public ImMessageBean(String uid, V2TIMMessage timRawMessage, int type, boolean fromSelf) {
        this.uid = uid;
        this.timRawMessage = timRawMessage;
        this.type = type;
        this.fromSelf = fromSelf;
        // Converts seconds to milliseconds, for example 1700 becomes 1700000; the 1000L literal
        // makes the multiplication happen in long arithmetic.
        time = timRawMessage.getTimestamp() * 1000L;
    }


    public ChatInfoBean getChatInfoBean() {
        return mChatInfoBean;
    }

    public void setChatInfoBean(ChatInfoBean chatInfoBean) {
        mChatInfoBean = chatInfoBean;
    }

    public ChatReceiveGiftBean getGiftBean() {
        return mGiftBean;
    }

    public void setGiftBean(ChatReceiveGiftBean giftBean) {
        mGiftBean = giftBean;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public V2TIMMessage getTimRawMessage() {
        return timRawMessage;
    }

    public void setTimRawMessage(V2TIMMessage timRawMessage) {
        this.timRawMessage = timRawMessage;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    /**
     * Leaves uid null, fromSelf false and timRawMessage null, so getVoiceDuration returns 0 for
     * these entries.
     */
    public ImMessageBean(long time, int type) {
        this.time = time;
        this.type = type;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }

    public void setFromSelf(boolean fromSelf) {
        this.fromSelf = fromSelf;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gives 0 when there is no raw message or the message has no sound element; otherwise returns
     * the duration the sound element reports.
     */
    public int getVoiceDuration() {
        if (timRawMessage != null) {
            V2TIMSoundElem soundElem = timRawMessage.getSoundElem();
            if (soundElem != null) {
                return soundElem.getDuration();
            }
        }
        return 0;
    }
}
