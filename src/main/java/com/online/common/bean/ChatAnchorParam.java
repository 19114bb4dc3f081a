package com.online.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the one-to-one call screen on the anchor's side (extra "chatParamAnc").
 */
public class ChatAnchorParam implements Parcelable {
    private String sessionId;
    private int chatType;
    private String audienceID;
    private String audienceAvatar;
    private String audienceName;
    private boolean anchorActive;

    public ChatAnchorParam() {
    }

    protected ChatAnchorParam(Parcel in) {
        sessionId = in.readString();
        chatType = in.readInt();
        audienceID = in.readString();
        audienceAvatar = in.readString();
        audienceName = in.readString();
        anchorActive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeInt(chatType);
        dest.writeString(audienceID);
        dest.writeString(audienceAvatar);
        dest.writeString(audienceName);
        dest.writeByte((byte) (anchorActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatAnchorParam> CREATOR = new Creator<ChatAnchorParam>() {
        @Override
        public ChatAnchorParam createFromParcel(Parcel in) {
            return new ChatAnchorParam(in);
        }

        @Override
        public ChatAnchorParam[] newArray(int size) {
            return new ChatAnchorParam[size];
        }
    };

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getChatType() { return chatType; }
    public void setChatType(int chatType) { this.chatType = chatType; }
    public String getAudienceID() { return audienceID; }
    public void setAudienceID(String audienceID) { this.audienceID = audienceID; }
    public String getAudienceAvatar() { return audienceAvatar; }
    public void setAudienceAvatar(String audienceAvatar) { this.audienceAvatar = audienceAvatar; }
    public String getAudienceName() { return audienceName; }
    public void setAudienceName(String audienceName) { this.audienceName = audienceName; }
    public boolean isAnchorActive() { return anchorActive; }
    public void setAnchorActive(boolean anchorActive) { this.anchorActive = anchorActive; }
}
