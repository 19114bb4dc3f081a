/*
 * Describes one user entry as fastjson maps it from JSON, plus a few flags that callers toggle
 * through setters. Server integers for auth, newness, greeting, online and sex are stored raw.
 * Boolean helpers such as isOnline() and isFemale() compare each one with a single fixed code, so
 * callers should read flags through those helpers. getIdStr() gives the numeric id as decimal
 * text.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeUserBean {
    private int age;
    private String audio;
    private int audioLength;
    private String avatar;
    private String avatarThumb;
    /**
     * current_status, introduction, is_email_auth and is_mobile_auth carry their key on the field,
     * while the other snake_case keys sit on the getter and setter pairs.
     */
    @JSONField(name = "current_status")
    private int currentStatus;
    private int id;
    @JSONField(name = "introduction")
    private String introduction;
    @JSONField(name = "is_email_auth")
    private int isEmailAuth;
    @JSONField(name = "is_mobile_auth")
    private int isMobileAuth;
    /**
     * These three ints use 1 for yes; isNew(), isSayHello() and isSexAuth() return true only for
     * 1.
     */
    private int isNew;
    private int isSayHello;
    private int isSexAuth;
    private String level;
    private String signature;
    private String userNickname;
    /**
     * Online is a status code, not a flag: isOnline() is true only for 3, so 1 or 2 count as not
     * online.
     */
    private int online;
    /**
     * Sex is numeric; isFemale() matches only 2, and no other value is interpreted here.
     */
    private int sex;
    /**
     * These three have no annotated key and are read and written through
     * isPlayAnimation/setPlayAnimation, isVoicePlaying/setVoicePlaying and
     * getPosition/setPosition, whose names differ from the field names.
     */
    private boolean isPlayAnimation;
    private boolean mVoicePlaying;

    private int mPosition;

    public int getAge() {
        return age;
    }

    public String getAudio() {
        return audio;
    }

    @JSONField(name = "audio_length")
    public int getAudioLength() {
        return audioLength;
    }

    public String getAvatar() {
        return avatar;
    }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public int getId() {
        return id;
    }

    /**
     * Converts with String.valueOf, so id 42 becomes "42" and the unset default 0 becomes "0",
     * never null.
     */
    public String getIdStr() {
        return String.valueOf(id);
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Raw value; isEmailAuth() below gives the boolean reading.
     */
    public int getIsEmailAuth() {
        return isEmailAuth;
    }

    public int getIsMobileAuth() {
        return isMobileAuth;
    }

    @JSONField(name = "is_new")
    public int getIsNew() {
        return isNew;
    }

    @JSONField(name = "is_say_hello")
    public int getIsSayHello() {
        return isSayHello;
    }

    @JSONField(name = "issex_auth")
    public int getIsSexAuth() {
        return isSexAuth;
    }

    public String getLevel() {
        return level;
    }

    public int getOnline() {
        return online;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    @JSONField(name = "user_nickname")
    public String getUserNickname() {
        return userNickname;
    }

    /**
     * Compares with the constant first; true only when is_email_auth was 1.
     */
    public boolean isEmailAuth() {
        return 1 == isEmailAuth;
    }

    public boolean isFemale() {
        return sex == 2;
    }

    public boolean isMobileAuth() {
        return 1 == isMobileAuth;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    public boolean isOnline() {
        return online == 3;
    }

    public boolean isPlayAnimation() {
        return isPlayAnimation;
    }

    public boolean isSayHello() {
        return isSayHello == 1;
    }

    //性别是否已认证
    public boolean isSexAuth() {
        return isSexAuth == 1;
    }

    public boolean isVoicePlaying() {
        return mVoicePlaying;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    @JSONField(name = "audio_length")
    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsEmailAuth(int isEmailAuth) {
        this.isEmailAuth = isEmailAuth;
    }

    public void setIsMobileAuth(int isMobileAuth) {
        this.isMobileAuth = isMobileAuth;
    }

    @JSONField(name = "is_new")
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    @JSONField(name = "is_say_hello")
    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    @JSONField(name = "issex_auth")
    public void setIsSexAuth(int isSexAuth) {
        this.isSexAuth = isSexAuth;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPlayAnimation(boolean playAnimation) {
        isPlayAnimation = playAnimation;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JSONField(name = "user_nickname")
    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setVoicePlaying(boolean mVoicePlaying) {
        this.mVoicePlaying = mVoicePlaying;
    }
}
