/*
 * Holds one entry of profile data: sex, age, avatar, location, job, nickname, an audio clip with
 * its length, and block, online and auth flags. It also holds two values with no @JSONField:
 * whether its audio is playing, and its list position. JSON keys bind through @JSONField on the
 * renamed getters and setters, and through plain property names elsewhere. Helper methods turn the
 * sex and block codes into booleans.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 召唤的结果结构体
 */
public class SummonResultItem {
    private int sex;
    private int age;
    private String avatar;
    private String avatarThumb;
    private String audio;
    /**
     * isblack is a string. isBlack() treats only "1" as blocked, so null or any other text is not
     * blocked. RelationInfo differs: it treats everything but "0" as blocked.
     */
    private String isblack;
    /**
     * audio_length arrives as an int and defaults to 0 when absent.
     */
    private int audioLength;
    private String city;
    private String jobTitle;
    private String province;
    private String jobType;
    private int toUid;
    private int online;
    /**
     * Bound to the key issex_auth on both accessors; a missing key reads as 0.
     */
    private int isSexAuth;
    private String userNickname;
    private String lastMessage;

    private boolean mVoicePlaying;  //标志语音是否在播放
    private int mPosition;  //在列表中的位置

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


    public String getCity() {
        return city;
    }

    /**
     * 0：没有认证 1：已认证   2:审核中
     */
    @JSONField(name = "issex_auth")
    public int getIsSexAuth() {
        return isSexAuth;
    }

    public String getIsblack() {
        return isblack;
    }

    /**
     * 职业
     */
    @JSONField(name = "job_title")
    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * 职业分类
     */
    @JSONField(name = "job_type")
    public String getJobType() {
        return jobType;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getOnline() {
        return online;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    @JSONField(name = "to_uid")
    public int getToUid() {
        return toUid;
    }

    @JSONField(name = "user_nickname")
    public String getUserNickname() {
        return userNickname;
    }

    public boolean isBlack() {
        return "1".equals(isblack);
    }

    /**
     * True only for sex 2; 0, 1 or any other value gives false.
     */
    public boolean isFemale() {
        return sex == 2;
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

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 0：没有认证 1：已认证   2:审核中
     */
    @JSONField(name = "issex_auth")
    public void setIsSexAuth(int isSexAuth) {
        this.isSexAuth = isSexAuth;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    /**
     * 职业
     */
    @JSONField(name = "job_title")
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * 职业分类
     */
    @JSONField(name = "job_type")
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @JSONField(name = "to_uid")
    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    /**
     * The setter is named setUser_nickname while the getter is getUserNickname, but both carry
     * user_nickname, so JSON reads and writes still use one key. Renaming either annotation would
     * split them.
     */
    @JSONField(name = "user_nickname")
    public void setUser_nickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setVoicePlaying(boolean voicePlaying) {
        this.mVoicePlaying = voicePlaying;
    }
}
