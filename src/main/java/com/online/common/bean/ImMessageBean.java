/*
 * Carries one instant message, a text body and an integer id, between JSON and Android Parcels.
 * fastjson fills the fields through the msg_content and msg_id keys, and CREATOR rebuilds an
 * instance from the Parcel that writeToParcel produced.
 */
package com.online.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ImMessageBean implements Parcelable {
    @JSONField(name = "msg_content")
    private String msgContent;
    @JSONField(name = "msg_id")
    private int msgId;

    public static final Creator<ImMessageBean> CREATOR = new Creator<ImMessageBean>() {
        @Override
        public ImMessageBean createFromParcel(Parcel in) {
            return new ImMessageBean(in);
        }

        @Override
        public ImMessageBean[] newArray(int size) {
            return new ImMessageBean[size];
        }
    };

    public ImMessageBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: the string first, then the int. Swapping
     * either side shifts every later value.
     */
    public ImMessageBean(Parcel in) {
        msgContent = in.readString();
        msgId = in.readInt();
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(msgContent);
        dest.writeInt(msgId);
    }
}
