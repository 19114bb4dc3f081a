/*
 * Holds a user profile read from JSON and passed between Android components as a Parcel. fastjson
 * binds most properties through JSONField names on the accessors, mapping keys such as
 * user_nickname, isauth, u2t and video_value onto fields. Accessors without an annotation bind by
 * their bean property name. Many flags are ints where 1 means on, and the boolean helpers test for
 * that value, while the email and mobile checks test for a non-empty string. The Parcel
 * constructor and writeToParcel must keep the same field order, because a Parcel carries values by
 * position only.
 */
package com.online.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class UserBean implements Parcelable {


    /**
     * The value of sex that isFemale compares against; any other value, including the default 0,
     * counts as not female.
     */
    public static final int SEX_FEMALE = 2;

    protected String id;                //用户id
    protected String userNiceName;      //用户昵称
    protected String avatar;            //大头像

    /**
     * True only when auth is exactly 1, the same test as hasAuth; 0, 2 or any other value gives
     * false.
     */
    public boolean isAlAuth() {
        return auth == 1;
    }


    /**
     * Reads the isSexAuth int filled from the issex_auth key; only 1 counts as authenticated.
     */
    public boolean isSexAuth() {
        return isSexAuth == 1;
    }

    protected String avatarThumb;       //小头像
    protected int sex;                  //性别
    protected String signature;         //签名
    protected String coin;              //用户余额
    protected String votes;             //映票余额
    protected String votesTotal;        //累积提现映票
    protected String birthday;          //生日
    protected int level;               //用户等级
    protected int levelAnchor;         //主播等级
    protected int follows;             //关注数量
    protected int fans;                //粉丝数
    protected int auth;                //是否认证
    protected int isAuthorAuth;                //是否认证
    protected int isUserAuth;               //是否实名认证
    protected int isSexAuth;                //是否真人视频认证
    protected int attent;               //是否关注
    protected int attent2;               //是否关注
    protected int onLineStatus;         //用户状态 1为在线 其他 离开
    protected int isvideo;              //是否开启随机视频通话 0关闭  1开启
    protected int isvoice;              //是否开启随机语音通话 0关闭  1开启
    protected int isdisturb;               //是否开启视频/语音时勿扰配置(0关闭，1开启)
    protected String videoPrice;         //视频通话金额/分钟
    protected String voicePrice;         //语音通话金额/分钟
    @JSONField(name = "reg_reward")
    private int regReward;              //注册奖励
    protected int isvip;                   //是否开启vip(0关闭  1开启)
    protected int isblack;             //(对方)是否拉黑我
    private String city;                //城市
    /**
     * Registration step from reg_step; isFinishReg treats any nonzero value, including a negative
     * one, as finished.
     */
    protected int regStep;
    /**
     * age and mobile have no annotation and bind through their accessor names, whereas the
     * userEmail accessors carry the user_email key.
     */
    private int age;
    private String mobile;
    private String userEmail;


    public int getAge() {
        return age;
    }


    public UserBean() {

    }

    /**
     * Rebuilds the profile from a Parcel in the order writeToParcel wrote it: id and the name and
     * avatar strings first, then sex, and so on down to mobile and userEmail. A new field needs
     * its read at the same position as its write, or every later field receives the wrong value.
     */
    public UserBean(Parcel in) {
        id = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
        avatarThumb = in.readString();
        sex = in.readInt();
        signature = in.readString();
        coin = in.readString();
        votes = in.readString();
        votesTotal = in.readString();
        birthday = in.readString();
        level = in.readInt();
        follows = in.readInt();
        fans = in.readInt();
        auth = in.readInt();
        isAuthorAuth = in.readInt();
        attent = in.readInt();
        attent2 = in.readInt();
        onLineStatus = in.readInt();
        isvideo = in.readInt();
        isvoice = in.readInt();
        isdisturb = in.readInt();
        videoPrice = in.readString();
        voicePrice = in.readString();
        isvip = in.readInt();
        isblack = in.readInt();
        city = in.readString();
        regStep = in.readInt();
        isSexAuth = in.readInt();
        age = in.readInt();
        mobile = in.readString();
        userEmail = in.readString();
    }

    public int getRegReward() {
        return regReward;
    }

    public void setRegReward(int regReward) {
        this.regReward = regReward;
    }

    /**
     * Lets Android recreate a UserBean from a Parcel, for example when one is put into an Intent
     * extra or a Bundle.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so an email of "" reads as not
     * set, while a string of spaces counts as set.
     */
    public boolean isEmailAuth() {
        return !TextUtils.isEmpty(userEmail);
    }

    /**
     * Same test on mobile: any non-null, non-empty string makes this true, whatever its format.
     */
    public boolean isMobileAuth() {
        return !TextUtils.isEmpty(mobile);
    }

    public boolean isFemale() {
        return sex == SEX_FEMALE;
    }


    public boolean hasAuth() {
        return auth == 1;
    }

    /**
     * Only a regStep of 0 means registration is unfinished; 1, 3 and -1 all return true.
     */
    public boolean isFinishReg() {
        return regStep != 0;
    }

    /**
     * Each of these flags compares against 1, so a value of 2 for isvip, isvoice, isvideo,
     * isdisturb or isblack reads as off.
     */
    public boolean isVip() {
        return isvip == 1;
    }

    public boolean openVoice() {
        return isvoice == 1;
    }

    public boolean openVideo() {
        return isvideo == 1;
    }

    public boolean openDisturb() {
        return isdisturb == 1;
    }

    public boolean isBlacking() {
        return isblack == 1;
    }

    /**
     * Reports following when either source says so: attent from the u2t key or attent2 from the
     * isattent key. For example, u2t 0 with isattent 1 gives true, and both 0 gives false.
     */
    public boolean isFollowing() {
        return attent == 1||attent2 == 1;
    }

    /**
     * Builds "ID:" followed by the id, so id "1234" gives "ID:1234". StringBuilder appends a null
     * id as the text "null", giving "ID:null".
     */
    public String getLiangNameTip() {
        StringBuilder sb = new StringBuilder();
        sb.append("ID:");
        sb.append(id);
        return sb.toString();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The setters carry JSONField names so that fastjson reads each key into its field when
     * parsing, for example user_nickname into userNiceName and votestotal into votesTotal.
     */
    @JSONField(name = "user_nickname")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    @JSONField(name = "avatar")
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @JSONField(name = "sex")
    public void setSex(int sex) {
        this.sex = sex;
    }

    @JSONField(name = "signature")
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @JSONField(name = "coin")
    public void setCoin(String coin) {
        this.coin = coin;
    }

    @JSONField(name = "votes")
    public void setVotes(String votes) {
        this.votes = votes;
    }

    @JSONField(name = "votestotal")
    public void setVotesTotal(String votesTotal) {
        this.votesTotal = votesTotal;
    }

    @JSONField(name = "birthday")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @JSONField(name = "level")
    public void setLevel(int level) {
        this.level = level;
    }

    @JSONField(name = "follows")
    public void setFollows(int follows) {
        this.follows = follows;
    }

    @JSONField(name = "fans")
    public void setFans(int fans) {
        this.fans = fans;
    }

    @JSONField(name = "isauth")
    public void setAuth(int auth) {
        this.auth = auth;
    }

    @JSONField(name = "isauthor_auth")
    public void setIsAuthorAuth(int isAuthorAuth) {
        this.isAuthorAuth = isAuthorAuth;
    }

    @JSONField(name = "isuser_auth")
    public void setIsUserAuth(int isUserAuth) {
        this.isUserAuth = isUserAuth;
    }

    @JSONField(name = "issex_auth")
    public void setIsSexAuth(int isSexAuth) {
        this.isSexAuth = isSexAuth;
    }

    /**
     * Two keys feed the follow state: u2t sets attent and isattent sets attent2, and isFollowing
     * checks both.
     */
    @JSONField(name = "u2t")
    public void setAttent(int attent) {
        this.attent = attent;
    }

    @JSONField(name = "isattent")
    public void setAttent2(int attent2) {
        this.attent2 = attent2;
    }

    @JSONField(name = "online")
    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    /**
     * setIsvideo and setIsvoice have no annotation, so their properties are named isvideo and
     * isvoice after the method names.
     */
    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public void setIsvoice(int isvoice) {
        this.isvoice = isvoice;
    }

    @JSONField(name = "isdisturb")
    public void setIsdisturb(int isdisturb) {
        this.isdisturb = isdisturb;
    }

    @JSONField(name = "video_value")
    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    @JSONField(name = "voice_value")
    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    @JSONField(name = "isvip")
    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    /**
     * setIsblack and setCity likewise bind by their property names, isblack and city.
     */
    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @JSONField(name = "reg_step")
    public void setRegStep(int regStep) {
        this.regStep = regStep;
    }

    @JSONField(name = "user_email")
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * The getters repeat the setters' JSONField names, so serializing the bean writes the same
     * keys it was parsed from.
     */
    @JSONField(name = "u2t")
    public int getAttent() {
        return attent;
    }

    @JSONField(name = "isattent")
    public int getAttent2() {
        return attent2;
    }

    @JSONField(name = "isauth")
    public int getAuth() {
        return auth;
    }

    @JSONField(name = "isauthor_auth")
    public int getIsAuthorAuth() {
        return isAuthorAuth;
    }

    @JSONField(name = "isuser_auth")
    public int getIsUserAuth() {
        return isUserAuth;
    }

    @JSONField(name = "issex_auth")
    public int getIsSexAuth() {
        return isSexAuth;
    }

    @JSONField(name = "avatar")
    public String getAvatar() {
        return avatar;
    }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "birthday")
    public String getBirthday() {
        return birthday;
    }

    @JSONField(name = "coin")
    public String getCoin() {
        return coin;
    }

    @JSONField(name = "fans")
    public int getFans() {
        return fans;
    }

    @JSONField(name = "follows")
    public int getFollows() {
        return follows;
    }

    public String getId() {
        return id;
    }

    @JSONField(name = "isdisturb")
    public int getIsdisturb() {
        return isdisturb;
    }

    public int getIsvideo() {
        return isvideo;
    }

    @JSONField(name = "isvip")
    public int getIsvip() {
        return isvip;
    }

    public int getIsvoice() {
        return isvoice;
    }

    /**
     * Replaces a stored 0 with 1 and keeps it, so the default is written into the field, not just
     * returned. For example, a parsed level of 0 makes getLevel return 1, and any writeToParcel
     * after that call writes 1 instead of 0. Negative values are returned unchanged.
     */
    @JSONField(name = "level")
    public int getLevel() {
        if (level == 0) {
            level = 1;
        }
        return level;
    }

    /**
     * Same rule as getLevel, applied to the anchor level: a 0 becomes 1 in the field on first
     * read, and other values pass through.
     */
    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        if (levelAnchor == 0) {
            levelAnchor = 1;
        }
        return levelAnchor;
    }

    public int getIsblack() {
        return isblack;
    }

    @JSONField(name = "online")
    public int getOnLineStatus() {
        return onLineStatus;
    }

    @JSONField(name = "sex")
    public int getSex() {
        return sex;
    }

    @JSONField(name = "signature")
    public String getSignature() {
        return signature;
    }

    @JSONField(name = "user_nickname")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "video_value")
    public String getVideoPrice() {
        return videoPrice;
    }

    @JSONField(name = "voice_value")
    public String getVoicePrice() {
        return voicePrice;
    }

    @JSONField(name = "votes")
    public String getVotes() {
        return votes;
    }

    @JSONField(name = "votestotal")
    public String getVotesTotal() {
        return votesTotal;
    }

    @JSONField(name = "reg_step")
    public int getRegStep() {
        return regStep;
    }

    public String getCity() {
        return city;
    }

    @JSONField(name = "user_email")
    public String getUserEmail() {
        return userEmail;
    }

    public String getMobile() {
        return mobile;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. Strings go through
     * writeString, which accepts null, and flags and counters go through writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        dest.writeInt(sex);
        dest.writeString(signature);
        dest.writeString(coin);
        dest.writeString(votes);
        dest.writeString(votesTotal);
        dest.writeString(birthday);
        dest.writeInt(level);
        dest.writeInt(follows);
        dest.writeInt(fans);
        dest.writeInt(auth);
        dest.writeInt(isAuthorAuth);
        dest.writeInt(attent);
        dest.writeInt(attent2);
        dest.writeInt(onLineStatus);
        dest.writeInt(isvideo);
        dest.writeInt(isvoice);
        dest.writeInt(isdisturb);
        dest.writeString(videoPrice);
        dest.writeString(voicePrice);
        dest.writeInt(isvip);
        dest.writeInt(isblack);
        dest.writeString(city);
        dest.writeInt(regStep);
        // isSexAuth, age, mobile and userEmail come last, matching the final reads in the
        // constructor. A new field belongs at the same spot in both lists.
        dest.writeInt(isSexAuth);
        dest.writeInt(age);
        dest.writeString(mobile);
        dest.writeString(userEmail);
    }
}
