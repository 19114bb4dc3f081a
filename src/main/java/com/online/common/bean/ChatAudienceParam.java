/*
 * Carries the audience-side call data between Android components as a Parcelable: callers fill it
 * through the setters, writeToParcel flattens the fields, and CREATOR rebuilds an instance through
 * the protected Parcel constructor. Parcel values are positional, so the constructor must read
 * each field in the same order and with the same type as writeToParcel writes it.
 */
package com.online.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the one-to-one call screen on the audience's side (extra "chatParamAud").
 */
public class ChatAudienceParam implements Parcelable {
    private String sessionId;
    private int chatType;
    private String anchorID;
    private String anchorAvatar;
    private String anchorName;
    private int anchorLevel;
    private String anchorPrice;
    private boolean audienceActive;

    public ChatAudienceParam() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: sessionId, chatType, anchorID, avatar,
     * name, level, price, then the flag. A new field must go at the same position in both methods,
     * or every later field is read from the wrong value.
     */
    protected ChatAudienceParam(Parcel in) {
        sessionId = in.readString();
        chatType = in.readInt();
        anchorID = in.readString();
        anchorAvatar = in.readString();
        anchorName = in.readString();
        anchorLevel = in.readInt();
        anchorPrice = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        audienceActive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeInt(chatType);
        dest.writeString(anchorID);
        dest.writeString(anchorAvatar);
        dest.writeString(anchorName);
        dest.writeInt(anchorLevel);
        dest.writeString(anchorPrice);
        // A boolean is stored as one byte, 1 for true and 0 for false, matching the readByte check
        // in the constructor.
        dest.writeByte((byte) (audienceActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires a static field with this exact name; it is used to rebuild single
     * instances and to allocate typed arrays.
     */
    public static final Creator<ChatAudienceParam> CREATOR = new Creator<ChatAudienceParam>() {
        @Override
        public ChatAudienceParam createFromParcel(Parcel in) {
            return new ChatAudienceParam(in);
        }

        @Override
        public ChatAudienceParam[] newArray(int size) {
            return new ChatAudienceParam[size];
        }
    };

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getChatType() { return chatType; }
    public void setChatType(int chatType) { this.chatType = chatType; }
    public String getAnchorID() { return anchorID; }
    public void setAnchorID(String anchorID) { this.anchorID = anchorID; }
    public String getAnchorAvatar() { return anchorAvatar; }
    public void setAnchorAvatar(String anchorAvatar) { this.anchorAvatar = anchorAvatar; }
    public String getAnchorName() { return anchorName; }
    public void setAnchorName(String anchorName) { this.anchorName = anchorName; }
    public int getAnchorLevel() { return anchorLevel; }
    public void setAnchorLevel(int anchorLevel) { this.anchorLevel = anchorLevel; }
    public String getAnchorPrice() { return anchorPrice; }
    public void setAnchorPrice(String anchorPrice) { this.anchorPrice = anchorPrice; }
    public boolean isAudienceActive() { return audienceActive; }
    public void setAudienceActive(boolean audienceActive) { this.audienceActive = audienceActive; }
}
