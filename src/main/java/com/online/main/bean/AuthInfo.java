/*
 * Holds the user's verification flags from JSON via fastjson. The raw int fields keep server
 * values. The boolean helpers turn them into states: 1 means verified for email and mobile, and
 * sex verification uses 0 pending, 1 passed and 2 rejected.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AuthInfo {

    private int isEmailAuth;
    private int isMobileAuth;
    /**
     * The isauth name is set on the field, while the other names are set on the accessors.
     */
    @JSONField(name = "isauth")
    private int isauth;
    private int sexAuthStatus;

    @JSONField(name = "is_email_auth")
    public int getIsEmailAuth() {
        return isEmailAuth;
    }

    @JSONField(name = "is_mobile_auth")
    public int getIsMobileAuth() {
        return isMobileAuth;
    }

    public int getIsauth() {
        return isauth;
    }

    @JSONField(name = "sex_auth_status")
    public int getSexAuthStatus() {
        return sexAuthStatus;
    }

    /**
     * Only exactly 1 counts as verified; 0 or any other value is false.
     */
    public boolean isEmailAuth() {
        return isEmailAuth == 1;
    }

    public boolean isMobileAuth() {
        return isMobileAuth == 1;
    }

    public boolean isSexAuth() {
        return sexAuthStatus == 1;
    }

    public boolean isSexAuthReject() {
        return sexAuthStatus == 2;
    }

    /**
     * A status outside 0, 1 and 2 makes all three sex helpers return false.
     */
    public boolean isSexAuthing() {
        return sexAuthStatus == 0;
    }

    @JSONField(name = "is_email_auth")
    public void setIsEmailAuth(int isEmailAuth) {
        this.isEmailAuth = isEmailAuth;
    }

    @JSONField(name = "is_mobile_auth")
    public void setIsMobileAuth(int isMobileAuth) {
        this.isMobileAuth = isMobileAuth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    @JSONField(name = "sex_auth_status")
    public void setSexAuthStatus(int sexAuthStatus) {
        this.sexAuthStatus = sexAuthStatus;
    }
}
