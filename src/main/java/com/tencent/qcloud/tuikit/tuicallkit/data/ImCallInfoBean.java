/*
 * Mutable data holder for a call-related record with seven fields and a plain getter and setter
 * for each; nothing is validated or defaulted, so unset strings stay null and unset ints stay 0.
 */
package com.tencent.qcloud.tuikit.tuicallkit.data;

/**
 * No field carries a SerializedName annotation, so any mapper that keys on field names, as Gson
 * does by default, uses them exactly as written, underscores included; renaming a field changes
 * its key.
 */
public class ImCallInfoBean {
    private int action;
    private String avatar;
    private String id;
    private String method;
    private String showid;
    private int type;
    private String user_nickname;

    public int getAction() {
        return action;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getShowid() {
        return showid;
    }

    public int getType() {
        return type;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
