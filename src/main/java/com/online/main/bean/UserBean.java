/*
 * Represents one user's profile as parsed from JSON by fastjson and passed between Android
 * components as a Parcelable. Fields map to JSON keys through @JSONField names or, where there is
 * no annotation, through fastjson's default property naming, and most methods are plain accessors.
 * A few derive values: getBirthdayStr formats the stored birthday, getGenderName and isFemale test
 * sex against SEX_FEMALE, getLabelIds and getVotesInt parse strings into numbers, and the is*
 * methods turn 0/1 flags into booleans. writeToParcel and the Parcel constructor must list the
 * same fields in the same order with matching types, because a Parcel is read back strictly in
 * sequence.
 */
package com.online.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.AppResources;
import com.online.common.bean.ImpressBean;
import com.online.common.utils.DateFormatUtil;
import com.online.common.utils.WordUtil;

import java.util.List;

public class UserBean implements Parcelable {


    /**
     * Leaves every field at its Java default (0 or null) until setters or parsing fill it. The
     * Parcel constructor below is the separate path used when rebuilding from a Parcel.
     */
    public UserBean() {

    }

    /**
     * age is stored directly and is not derived from birthday, so the two can disagree.
     */
    private int age;

    @JSONField(name = "alipay_account")
    private String alipayAccount;//支付宝账号
    @JSONField(name = "attention_cnt")
    private int attentionCnt;//关注数量
    private String audio;//语音介绍音频地址
    @JSONField(name = "audio_length")
    private int audioLength;//语音介绍长度
    private String avatar;//头像
    @JSONField(name = "avatar_thumb")
    private String avatarThumb;//头像小图
    @JSONField(name = "back_wall")
    private BackWallBean backWall;//背景墙
    /**
     * badnums, goodNums, votes and votesTotal are kept as strings, and getVotesInt is the only
     * method here that turns one of them into a number.
     */
    private String badnums;
    /**
     * getBirthdayStr treats 0 as unset and multiplies any other value by 1000 before formatting.
     */
    @JSONField(name = "birthday")
    private long birthday;
    private String city;
    /**
     * coin is kept as a string, so no arithmetic is done on it in this class.
     */
    private String coin;  //余额
    @JSONField(name = "coin_name")
    private String coinName;//货币名称
    @JSONField(name = "complete")
    private int complete;//资料完整度
    private String constellation;//星座字符串
    private String consumption;
    private String district;//地区
    private String education;//教育
    @JSONField(name = "fans_cnt")
    private int fansCnt;//粉丝数量
    @JSONField(name = "goodnums")
    private String goodNums;
    /**
     * height and weight are Strings here, while UpdateUserInfoBean carries them as ints.
     */
    private String height;//身高
    private int id;
    private String intr;
    private String introduction;//自我介绍
    @JSONField(name = "introduction_video")
    private String introductionVideo;//自我介绍视频
    @JSONField(name = "introduction_video_thumb")
    private String introductionVideoThumb; //自我介绍视频缩略图
    /**
     * The int flags here are true in the matching is* method only when exactly 1. A value of 0, 2
     * or anything else reads as false.
     */
    @JSONField(name = "is_attention")
    private int isAttention;//是否关注
    @JSONField(name = "is_email_auth")
    private int isEmailAuth; //是否邮件认证
    @JSONField(name = "is_mobile_auth")
    private int isMobileAuth;//是否手机认证
    @JSONField(name = "is_say_hello")
    private int isSayHello;//是否打招呼

    /**
     * isSexAuth is a string flag, and isSexAuth() compares it with "1", so null or any other text
     * reads as false.
     */
    @JSONField(name = "issex_auth")
    private String isSexAuth;//是否性别认证
    @JSONField(name = "isvideo")
    private String isVideo;//是否开通视频聊天
    /**
     * isauth, isdisturb and isvoice are strings that no method here interprets.
     */
    private String isauth;
    private int isblack;
    private String isdisturb;
    private String isvoice;
    @JSONField(name = "job_title")
    private String jobTitle;//职业标题
    @JSONField(name = "job_type")
    private String jobType;//职业类型
    /**
     * getLabelIds turns these labels into an int array by parsing each ImpressBean id.
     */
    @JSONField(name = "label_list")
    private List<ImpressBean> labelList;//标签列表
    private String language;//语言
    @JSONField(name = "last_online_time")
    private String lastOnlineTime;// 上次在线时间
    private String level;//等级
    private String mbti;
    private String mobile;//手机号
    @JSONField(name = "month_income")
    private String monthIncome;//月收入

    /**
     * online is held as text but read as an integer by isOnline.
     */
    private String online;//在线状态
    @JSONField(name = "openid")
    private String openid;//唯一id
    private String province;


    /**
     * regStep has no annotation, so its JSON key follows fastjson's default naming rather than a
     * snake_case name.
     */
    private String regStep;//注册步骤
    @JSONField(name = "remark_name")
    private String remarkName;//备注名称
    @JSONField(name = "say_hello_cnt")
    private int sayHelloCnt;//打招呼数量
    /**
     * sex is compared with SEX_FEMALE by isFemale, and every other value, including the default 0,
     * counts as male in getGenderName.
     */
    private int sex;
    private String signature;
    @JSONField(name = "user_email")
    private String userEmail;//邮箱
    @JSONField(name = "user_nickname")
    private String userNickname;//昵称

    @JSONField(name = "video_value")
    private int videoValue;//视频费用
    private String votes;//票数
    @JSONField(name = "votestotal")
    private String votesTotal;//总票数
    @JSONField(name = "voice_value")
    private int voiceValue;//音频费用

    private String weight;//体重

    public int getAge() {
        return age;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public int getAttentionCnt() {
        return attentionCnt;
    }

    public String getAudio() {
        return audio;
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

    public String getBadnums() {
        return badnums;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBirthdayStr() {
        // A birthday of 0 is treated as unset and yields an empty string instead of a formatted
        // date.
        if (birthday == 0) {
            return "";
        }
        // Multiplies by 1000 before formatting, so a stored 1500 reaches DateFormatUtil.getYMD as
        // 1500000. Because birthday is a long, the product is computed in long arithmetic and does
        // not wrap at the int limit.
        return DateFormatUtil.getYMD(birthday * 1000);
    }

    public String getCity() {
        return city;
    }

    public String getCoin() {
        return coin;
    }

    public String getCoinName() {
        return coinName;
    }

    public int getComplete() {
        return complete;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getDistrict() {
        return district;
    }

    public String getEducation() {
        return education;
    }

    public int getFansCnt() {
        return fansCnt;
    }

    /**
     * Only sex equal to SEX_FEMALE gives the female string. SEX_MALE, 0 and any other value all
     * give the male string from WordUtil.
     */
    public String getGenderName() {
        if (isFemale()) {
            return WordUtil.getString(AppResources.string.female);
        } else {
            return WordUtil.getString(AppResources.string.male);
        }
    }

    public String getGoodNums() {
        return goodNums;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getIntr() {
        return intr;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIntroductionVideo() {
        return introductionVideo;
    }

    public String getIntroductionVideoThumb() {
        return introductionVideoThumb;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getIsEmailAuth() {
        return isEmailAuth;
    }

    public int getIsMobileAuth() {
        return isMobileAuth;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public String getIsSexAuth() {
        return isSexAuth;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getIsauth() {
        return isauth;
    }

    public int getIsblack() {
        return isblack;
    }

    public String getIsdisturb() {
        return isdisturb;
    }

    public String getIsvoice() {
        return isvoice;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobType() {
        return jobType;
    }

    /**
     * Returns null, not an empty array, when labelList is null or empty, so callers must check for
     * null. Otherwise the array has one entry per label in list order.
     */
    public int[] getLabelIds() {
        if (labelList == null || labelList.isEmpty()) {
            return null;
        }
        int[] ids = new int[labelList.size()];
        for (int i = 0; i < labelList.size(); i++) {
            // Each id is a string parsed with Integer.parseInt, so "7" gives 7. A null or
            // non-numeric id throws NumberFormatException, which aborts the whole call.
            ids[i] = Integer.parseInt(labelList.get(i).getId());
        }
        return ids;
    }

    public List<ImpressBean> getLabelList() {
        return labelList;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getLevel() {
        return level;
    }

    public String getMbti() {
        return mbti;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getOnline() {
        return online;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getRegStep() {
        return regStep;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getSayHelloCnt() {
        return sayHelloCnt;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getVideoValue() {
        return videoValue;
    }

    public int getVoiceValue() {
        return voiceValue;
    }

    public String getVotes() {
        return votes;
    }

    public int getVotesInt() {
        // Parses votes as a float and truncates toward zero, so "12.9" gives 12 and "-3.5" gives
        // -3. Float precision also rounds large counts: "16777217" gives 16777216. A null votes
        // throws NullPointerException and non-numeric text throws NumberFormatException.
        return Float.valueOf(votes).intValue();
    }

    public String getVotesTotal() {
        return votesTotal;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isAttention() {
        // True only when the stored flag is exactly 1, which matches the rule for isBlack,
        // isEmailAuth, isMobileAuth and isSayHello below.
        return 1 == isAttention;
    }

    public boolean isBlack() {
        return 1 == isblack;
    }

    public boolean isEmailAuth() {
        return 1 == isEmailAuth;
    }

    public boolean isFemale() {
        return sex == SEX_FEMALE;
    }

    public boolean isMobileAuth() {
        return 1 == isMobileAuth;
    }

    public boolean isOnline() {
        // online must hold an integer string, and only 3 reads as online. A null or non-numeric
        // value throws NumberFormatException instead of returning false.
        return Integer.parseInt(online) == 3;
    }

    public boolean isSayHello() {
        return 1 == isSayHello;
    }

    public boolean isSexAuth() {
        // Calling equals on the literal means a null isSexAuth returns false rather than throwing.
        return "1".equals(isSexAuth);
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAttentionCnt(int attentionCnt) {
        this.attentionCnt = attentionCnt;
    }

    public void setAudio(String audio) {
        this.audio = audio;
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

    public void setBadnums(String badnums) {
        this.badnums = badnums;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFansCnt(int fansCnt) {
        this.fansCnt = fansCnt;
    }

    public void setGoodNums(String goodNums) {
        this.goodNums = goodNums;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntr(String intr) {
        this.intr = intr;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIntroductionVideo(String introductionVideo) {
        this.introductionVideo = introductionVideo;
    }

    public void setIntroductionVideoThumb(String introductionVideoThumb) {
        this.introductionVideoThumb = introductionVideoThumb;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsEmailAuth(int isEmailAuth) {
        this.isEmailAuth = isEmailAuth;
    }

    public void setIsMobileAuth(int isMobileAuth) {
        this.isMobileAuth = isMobileAuth;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public void setIsSexAuth(String isSexAuth) {
        this.isSexAuth = isSexAuth;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public void setIsdisturb(String isdisturb) {
        this.isdisturb = isdisturb;
    }

    public void setIsvoice(String isvoice) {
        this.isvoice = isvoice;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setLabelList(List<ImpressBean> labelList) {
        this.labelList = labelList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMbti(String mbti) {
        this.mbti = mbti;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegStep(String regStep) {
        this.regStep = regStep;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSayHelloCnt(int sayHelloCnt) {
        this.sayHelloCnt = sayHelloCnt;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setVideoValue(int videoValue) {
        this.videoValue = videoValue;
    }

    public void setVoiceValue(int voiceValue) {
        this.voiceValue = voiceValue;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public void setVotesTotal(String votesTotal) {
        this.votesTotal = votesTotal;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * These are the int sex codes; isFemale tests the sex field against SEX_FEMALE.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed sequence that the UserBean(Parcel) constructor reads back in
        // the same order and with the same types. Adding, removing or reordering a line here
        // without the matching change there shifts every later value into the wrong field.
        dest.writeInt(this.videoValue);
        dest.writeString(this.isauth);
        dest.writeString(this.signature);
        dest.writeString(this.province);
        dest.writeString(this.badnums);
        dest.writeString(this.intr);
        dest.writeString(this.height);
        dest.writeString(this.jobType);
        dest.writeString(this.votesTotal);
        dest.writeString(this.monthIncome);
        dest.writeString(this.userNickname);
        dest.writeString(this.votes);
        dest.writeString(this.introductionVideo);
        dest.writeString(this.isvoice);
        dest.writeString(this.isdisturb);
        dest.writeString(this.district);
        dest.writeString(this.audio);
        dest.writeString(this.userEmail);
        dest.writeString(this.isSexAuth);
        dest.writeString(this.education);
        dest.writeString(this.mobile);
        dest.writeString(this.weight);
        dest.writeString(this.language);
        dest.writeString(this.city);
        dest.writeInt(this.sex);
        dest.writeString(this.regStep);
        dest.writeString(this.level);
        dest.writeString(this.online);
        dest.writeString(this.constellation);
        dest.writeString(this.consumption);
        dest.writeString(this.introduction);
        dest.writeInt(this.audioLength);
        dest.writeString(this.jobTitle);
        dest.writeString(this.isVideo);
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.introductionVideoThumb);
        dest.writeString(this.goodNums);
        // birthday is written as a long and must be read with readLong. An int read would consume
        // only part of it and misalign everything that follows.
        dest.writeLong(this.birthday);
        dest.writeString(this.lastOnlineTime);
        dest.writeInt(this.voiceValue);
        dest.writeString(this.avatarThumb);
        dest.writeInt(this.age);
        dest.writeString(this.coin);
        dest.writeString(this.coinName);
        dest.writeInt(this.attentionCnt);
        dest.writeInt(this.sayHelloCnt);
        dest.writeInt(this.fansCnt);
        dest.writeInt(this.isMobileAuth);
        dest.writeInt(this.isEmailAuth);
        dest.writeInt(this.isSayHello);
        dest.writeInt(this.isAttention);
        dest.writeInt(this.isblack);
        dest.writeInt(this.complete);
        // Fields not written here, such as openid, mbti, labelList, backWall and alipayAccount,
        // are not carried and come back at their defaults in the rebuilt object.
        dest.writeString(this.remarkName);
    }

    /**
     * Rebuilds a UserBean by reading values in exactly the order writeToParcel wrote them, and it
     * is reached through CREATOR.
     */
    public UserBean(Parcel in) {
        this.videoValue = in.readInt();
        this.isauth = in.readString();
        this.signature = in.readString();
        this.province = in.readString();
        this.badnums = in.readString();
        this.intr = in.readString();
        this.height = in.readString();

        this.jobType = in.readString();
        this.votesTotal = in.readString();
        this.monthIncome = in.readString();
        this.userNickname = in.readString();
        this.votes = in.readString();
        this.introductionVideo = in.readString();
        this.isvoice = in.readString();
        this.isdisturb = in.readString();
        this.district = in.readString();
        this.audio = in.readString();
        this.userEmail = in.readString();
        this.isSexAuth = in.readString();
        this.education = in.readString();
        this.mobile = in.readString();

        this.weight = in.readString();
        this.language = in.readString();
        this.city = in.readString();

        // sex is read with readInt to match its writeInt, while the surrounding string fields use
        // readString.
        this.sex = in.readInt();
        this.regStep = in.readString();
        this.level = in.readString();

        this.online = in.readString();
        this.constellation = in.readString();
        this.consumption = in.readString();
        this.introduction = in.readString();
        this.audioLength = in.readInt();
        this.jobTitle = in.readString();

        this.isVideo = in.readString();
        this.id = in.readInt();
        this.avatar = in.readString();

        this.introductionVideoThumb = in.readString();
        this.goodNums = in.readString();
        this.birthday = in.readLong();

        this.lastOnlineTime = in.readString();
        this.voiceValue = in.readInt();
        this.avatarThumb = in.readString();
        this.age = in.readInt();
        this.coin = in.readString();
        this.coinName = in.readString();
        this.attentionCnt = in.readInt();
        this.sayHelloCnt = in.readInt();
        this.fansCnt = in.readInt();
        this.isMobileAuth = in.readInt();
        this.isEmailAuth = in.readInt();
        this.isSayHello = in.readInt();
        this.isAttention = in.readInt();
        this.isblack = in.readInt();
        this.complete = in.readInt();
        this.remarkName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
