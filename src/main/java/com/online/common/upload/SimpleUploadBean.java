package com.online.common.upload;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Plain holder for one upload entry; the three-argument constructor leaves typeName null until
 * setTypeName is called. The Uri is kept as its text, which fastjson can write and read back.
 */
public class SimpleUploadBean {
    public String videoUri;
    public String originFile;
    public int type;
    public String typeName;

    public SimpleUploadBean() {
    }
    public SimpleUploadBean(Uri videoUri, String originFile, int type) {
        setVideoUri(videoUri);
        this.originFile = originFile;
        this.type = type;
    }

    public String getOriginFile() {
        return originFile;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    @JSONField(serialize = false)
    public Uri getVideoUri() {
            return videoUri == null ? null : Uri.parse(videoUri);
    }

    public void setOriginFile(String originFile) {
        this.originFile = originFile;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @JSONField(deserialize = false)
    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri == null ? null : videoUri.toString();
    }
}
