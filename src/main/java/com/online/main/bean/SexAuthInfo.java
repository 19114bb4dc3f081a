/*
 * Holds a status record with an avatar thumbnail, a photo, reason text, an int status and its
 * display name. isSuccess() reduces the status to a pass flag.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 性别认证信息
 */
public class SexAuthInfo {

    private String avatarThumb;
    private String photo;
    private String reason;
    private int status;
    private String statusName;

    /**
     * avatar_thumb and status_name are renamed on both getter and setter, while photo, reason and
     * status bind under their plain names.
     */
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    @JSONField(name = "status_name")
    public String getStatusName() {
        return statusName;
    }

    /**
     * True only when status is 1. Every other value, including the default 0 for a missing key,
     * gives false.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @JSONField(name = "status_name")
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
