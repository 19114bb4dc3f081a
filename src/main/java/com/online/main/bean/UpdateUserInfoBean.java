/*
 * Carries a set of user profile values between JSON and Java as a plain fastjson bean. Each
 * private field has a @JSONField name that gives its snake_case JSON key, and a public getter and
 * setter pair reads or assigns it. No method does more than touch one field, so there is no shared
 * state beyond the fields and no call order to keep. Numeric fields start at 0 and object and list
 * fields at null until a setter or parsing fills them, so a 0 height or weight cannot be told
 * apart from an unset one.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UpdateUserInfoBean {

    /**
     * The JSON key comes from each annotation, not from the Java name. A field can be renamed
     * freely, but editing a name string changes the key that is read and written.
     */
    @JSONField(name = "alipay_account")
    private String alipayAccount;//一种支付方式
    @JSONField(name = "audio")
    private String audio;//录制的录音
    @JSONField(name = "audio_format")
    private String audioFormat;//录制的录音类型
    /**
     * audioLength is a bare int, and no unit or range is applied to it here.
     */
    @JSONField(name = "audio_length")
    private int audioLength;//时间
    @JSONField(name = "avatar")
    private String avatar;//头像
    @JSONField(name = "avatar_thumb")
    private String avatarThumb;//头像的小图
    @JSONField(name = "back_wall")
    private BackWallBean backWall;//背景墙
    /**
     * birthday and birthdayStr are separate fields with no code linking them, so setting one
     * leaves the other as it was.
     */
    @JSONField(name = "birthday")
    private long birthday;//生日时间戳
    @JSONField(name = "birthday_str")
    private String birthdayStr;//生日时间
    @JSONField(name = "city")
    private String city;//市
    @JSONField(name = "complete")
    private int complete;//资料完整度
    @JSONField(name = "constellation")
    private String constellation;//星座
    @JSONField(name = "education")
    private String education;//教育
    /**
     * height and weight are ints here but Strings in UserBean, so copying a value between the two
     * beans needs a conversion.
     */
    @JSONField(name = "height")
    private int height;//身高
    @JSONField(name = "job_title")
    private String jobTitle;//职业标题
    @JSONField(name = "job_type")
    private String jobType;//职业类型
    /**
     * Labels are plain strings here, while UserBean holds its labels as ImpressBean objects.
     */
    @JSONField(name = "label_list")
    private List<String> labelList;//标签列表
    @JSONField(name = "mbti")
    private String mbti;
    @JSONField(name = "month_income")
    private String monthIncome;//月收入
    @JSONField(name = "openid")
    private String openid;//唯一标识
    @JSONField(name = "profile_award")
    private List<ProfileAwardBean> profileAward;//资料奖励
    @JSONField(name = "province")
    private String province;//省份
    /**
     * sex is an int with no check, so any value other than 1 or 2, including the default 0, passes
     * through unchanged.
     */
    @JSONField(name = "sex")
    private int sex;//性别 1 男 2 女
    @JSONField(name = "signature")
    private String signature;//签名
    @JSONField(name = "user_nickname")
    private String userNickname;//昵称
    @JSONField(name = "weight")
    private int weight;//体重

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public BackWallBean getBackWall() {
        return backWall;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public String getCity() {
        return city;
    }

    public int getComplete() {
        return complete;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEducation() {
        return education;
    }

    public int getHeight() {
        return height;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    /**
     * Returns the stored list object itself, so changes the caller makes to it are seen by this
     * bean.
     */
    public List<String> getLabelList() {
        return labelList;
    }

    public String getMbti() {
        return mbti;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getOpenid() {
        return openid;
    }

    public List<ProfileAwardBean> getProfileAward() {
        return profileAward;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getWeight() {
        return weight;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setBackWall(BackWallBean backWall) {
        this.backWall = backWall;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    /**
     * Keeps the caller's list object rather than a copy, and a null argument leaves the field
     * null.
     */
    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setMbti(String mbti) {
        this.mbti = mbti;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * As with labelList, the caller's list object is stored, so later edits to it show through
     * getProfileAward.
     */
    public void setProfileAward(List<ProfileAwardBean> profileAward) {
        this.profileAward = profileAward;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
