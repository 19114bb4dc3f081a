/*
 * Carries three integer values for auth, invite_friend and profile; only invite_friend needs an
 * explicit key, and the other two map by their field names.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MeGetProfileAwardBean {
    private int auth;
    @JSONField(name = "invite_friend")
    private int inviteFriend;
    private int profile;

    public int getAuth() {
        return auth;
    }

    public int getInviteFriend() {
        return inviteFriend;
    }

    public int getProfile() {
        return profile;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setInviteFriend(int inviteFriend) {
        this.inviteFriend = inviteFriend;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }
}
