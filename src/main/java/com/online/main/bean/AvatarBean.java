/*
 * Holds a user's uid, avatar, nickname and the time of the like or tip, mapped from snake-case
 * JSON keys. Equality and hash follow the uid and fall back to the nickname only for beans without
 * a uid, so beans are matched by uid in lists and sets.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * A user who liked or tipped a dynamic. Built from a label only, it is the count entry shown after
 * the avatars. Two beans of the same uid are equal.
 */
public class AvatarBean {
    private String uid;
    private String avatarThumb;
    private String userNickname;
    private String addTime;

    public AvatarBean() {
    }

    /**
     * Leaves uid null, so this bean equals only another bean that has no uid and the same label.
     */
    public AvatarBean(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() { return avatarThumb; }
    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) { this.avatarThumb = avatarThumb; }
    @JSONField(name = "user_nickname")
    public String getUserNickname() { return userNickname; }
    @JSONField(name = "user_nickname")
    public void setUserNickname(String userNickname) { this.userNickname = userNickname; }
    @JSONField(name = "addtime")
    public String getAddTime() { return addTime; }
    @JSONField(name = "addtime")
    public void setAddTime(String addTime) { this.addTime = addTime; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvatarBean)) return false;
        AvatarBean other = (AvatarBean) o;
        // With a uid, only the uids are compared; without one, the other bean must also lack a uid
        // and have the same nickname. Example: two beans with uid "7" and different nicknames are
        // equal, while new AvatarBean("12") never equals a bean that has a uid.
        return uid != null ? uid.equals(other.uid) : other.uid == null && Objects.equals(userNickname, other.userNickname);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal beans share either the same uid or, when both lack one, the same
        // nickname.
        return uid != null ? uid.hashCode() : Objects.hashCode(userNickname);
    }
}
