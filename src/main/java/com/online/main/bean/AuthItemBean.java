/*
 * Describes one row in a verification list. The type picks the kind of check through the TYPE
 * constants. The sex status and isAuthed flag give its state, and the logo resource and name drive
 * display. Only sex_auth_status has a JSON name mapping; the other fields are set in code or use
 * their default names.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AuthItemBean {

    /**
     * These values are what the is*Type helpers compare against. A type outside 1 to 4 matches
     * none of them.
     */
    public static final int TYPE_SEX_AUTH = 1;
    public static final int TYPE_MOBILE_AUTH = 2;
    public static final int TYPE_EMAIL_AUTH = 3;
    public static final int TYPE_IS_AUTH = 4;

    private String name;
    private int sexAuthStatus;
    private int logoRes;
    private int type;
    private boolean isAuthed;

    public int getLogoRes() {
        return logoRes;
    }

    public String getName() {
        return name;
    }

    @JSONField(name = "sex_auth_status")
    public int getSexAuthStatus() {
        return sexAuthStatus;
    }

    public int getType() {
        return type;
    }

    public boolean isAuthed() {
        return isAuthed;
    }

    public boolean isEmailAuthType() {
        return type == TYPE_EMAIL_AUTH;
    }

    public boolean isIsAuthType() {
        return type == TYPE_IS_AUTH;
    }

    public boolean isMobileAuthType() {
        return type == TYPE_MOBILE_AUTH;
    }

    /**
     * Same status codes as AuthInfo: 0 pending, 1 passed, 2 rejected.
     */
    public boolean isSexAuth() {
        return sexAuthStatus == 1;
    }

    public boolean isSexAuthReject() {
        return sexAuthStatus == 2;
    }

    public boolean isSexAuthType() {
        return type == TYPE_SEX_AUTH;
    }

    public boolean isSexAuthing() {
        return sexAuthStatus == 0;
    }

    /**
     * isAuthed is set directly, apart from sexAuthStatus, so the two can disagree.
     */
    public void setAuthed(boolean authed) {
        isAuthed = authed;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "sex_auth_status")
    public void setSexAuthStatus(int sexAuthStatus) {
        this.sexAuthStatus = sexAuthStatus;
    }

    public void setType(int type) {
        this.type = type;
    }
}
