package com.online.common.upload;

import android.net.Uri;

/**
 * Plain holder for one upload entry; the three-argument constructor leaves typeName null until
 * setTypeName is called.
 */
public class SimpleUploadBean {
    public Uri videoUri;
    public String originFile;
    public int type;
    public String typeName;

    public SimpleUploadBean() {
    }
    public SimpleUploadBean(Uri videoUri, String originFile, int type) {
        this.videoUri = videoUri;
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

    public Uri getVideoUri() {
            return videoUri;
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

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }
}
