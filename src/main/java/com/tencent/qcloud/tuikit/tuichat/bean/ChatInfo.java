/*
 * Serializable holder for one chat, filled by whoever opens the chat and read by ChatView and
 * TUIC2CChatFragment. Subclasses fix type in their constructors. Everything else is plain getters
 * and setters with no checks, so fields stay null, false or 0 until set. ChatView and the fragment
 * share the same instance, so a setter called later is seen by any code that reads the field
 * afterwards, such as the menu reading black.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BackWallBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;

import java.io.Serializable;
import java.util.List;

/**
 * What the chat screen knows about the chat: the peer and, for profile chats, the peer's card
 * (photos, counts, auth marks), the gift list, call fees and the relation flags.
 */
public class ChatInfo implements Serializable {
    /**
     * The values for type. C2CChatInfo and GroupChatInfo set them; a plain ChatInfo keeps the
     * default 0.
     */
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;
    private int type;
    /**
     * For a one-to-one chat, the peer's user id. ChatView sends messages to it and passes it as
     * to_uid, and the fragment uses it as the draft key.
     */
    private String id;
    /**
     * Used as the title when remarkName is empty; also passed to the remark screen.
     */
    private String chatName;
    private String faceUrl;
    private String receiverFaceUrl;
    /**
     * ChatView.setup copies its text into the input only when both the draft and its text are
     * non-null.
     */
    private DraftInfo draft;
    private boolean sexAuth;
    private boolean topChat;
    private int chatNum;
    /**
     * A non-empty value replaces chatName as the title. TUIC2CChatFragment.setNiceName writes it.
     */
    private String remarkName;
    private boolean online;
    private boolean mobileAuth;
    private boolean emailAuth;
    /**
     * Java serialization covers every field, so a value set here, in giftListBean or in
     * locateMessage must itself be serializable; otherwise serializing the ChatInfo throws
     * NotSerializableException.
     */
    private BackWallBean backWallBean;
    /**
     * A null value makes ChatView's gift button do nothing.
     */
    private GiftListBean giftListBean;
    /**
     * Labels ready for display, kept apart from the raw fansCnt and city.
     */
    private String idText;
    private String fansText;
    private String cityText;
    private int fansCnt;
    private String city;
    private String signature;
    private boolean toIsFemale;
    private int age;
    private String userName;
    private TUIMessageBean locateMessage;
    /**
     * Raw List: the type of its elements is not fixed here.
     */
    private List atInfoList;
    /**
     * TUIC2CChatFragment asks the host for earnings only when this is true.
     */
    private boolean female;
    private boolean enableAudioCall;
    private boolean enableVideoCall;
    private boolean enableRoom;
    /**
     * Written by TUIC2CChatFragment.setIsAttention.
     */
    private boolean attention;
    /**
     * Read each time the chat menu opens, to pick the block or unblock label.
     */
    private boolean black;
    /**
     * Kept as text and passed to the call dialog unchanged; ChatView passes videoFee before
     * voiceFee.
     */
    private String voiceFee;
    private String videoFee;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getReceiverFaceUrl() {
        return receiverFaceUrl;
    }

    public void setReceiverFaceUrl(String receiverFaceUrl) {
        this.receiverFaceUrl = receiverFaceUrl;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public boolean isSexAuth() {
        return sexAuth;
    }

    public void setSexAuth(boolean sexAuth) {
        this.sexAuth = sexAuth;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public int getChatNum() {
        return chatNum;
    }

    public void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isMobileAuth() {
        return mobileAuth;
    }

    public void setMobileAuth(boolean mobileAuth) {
        this.mobileAuth = mobileAuth;
    }

    public boolean isEmailAuth() {
        return emailAuth;
    }

    public void setEmailAuth(boolean emailAuth) {
        this.emailAuth = emailAuth;
    }

    public BackWallBean getBackWallBean() {
        return backWallBean;
    }

    public void setBackWallBean(BackWallBean backWallBean) {
        this.backWallBean = backWallBean;
    }

    public GiftListBean getGiftListBean() {
        return giftListBean;
    }

    public void setGiftListBean(GiftListBean giftListBean) {
        this.giftListBean = giftListBean;
    }

    public String getIdText() {
        return idText;
    }

    public void setIdText(String idText) {
        this.idText = idText;
    }

    public String getFansText() {
        return fansText;
    }

    public void setFansText(String fansText) {
        this.fansText = fansText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public int getFansCnt() {
        return fansCnt;
    }

    public void setFansCnt(int fansCnt) {
        this.fansCnt = fansCnt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isToIsFemale() {
        return toIsFemale;
    }

    public void setToIsFemale(boolean toIsFemale) {
        this.toIsFemale = toIsFemale;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public TUIMessageBean getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    public List getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List atInfoList) {
        this.atInfoList = atInfoList;
    }

    public boolean isFemale() {
        return female;
    }

    public void setFemale(boolean female) {
        this.female = female;
    }

    public boolean isEnableAudioCall() {
        return enableAudioCall;
    }

    public void setEnableAudioCall(boolean enableAudioCall) {
        this.enableAudioCall = enableAudioCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    public boolean isEnableRoom() {
        return enableRoom;
    }

    public void setEnableRoom(boolean enableRoom) {
        this.enableRoom = enableRoom;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public String getVoiceFee() {
        return voiceFee;
    }

    public void setVoiceFee(String voiceFee) {
        this.voiceFee = voiceFee;
    }

    public String getVideoFee() {
        return videoFee;
    }

    public void setVideoFee(String videoFee) {
        this.videoFee = videoFee;
    }
}
