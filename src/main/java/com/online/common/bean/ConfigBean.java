/*
 * Holds the app-wide settings as plain fields filled through the setters and read through the
 * getters. The nested PromotionLevelRule makes up levelList, and ContactUsBean is a separate reply
 * shape kept in the same file. Most getters return the stored value as is, so an absent key comes
 * back as null for objects and 0 for ints. Only apkForceUpdate, monthIncomeList and
 * ContactUsBean.groupQrUrl have non-null fallbacks.
 */
package com.online.common.bean;

import java.util.List;

/**
 * The app configuration from Home.getConfig (cached as JSON under SP key "config").
 */
public class ConfigBean {
    /**
     * The update fields: version, updateDes, downloadApkUrl and apkForceUpdate are strings, and
     * only apkForceUpdate's getter supplies a default.
     */
    private String version;
    private String updateDes;
    private String downloadApkUrl;
    private String apkForceUpdate;
    /**
     * Currency and coin display strings; their getters return null when the data lacks them.
     */
    private String coinName;
    private String nameCurrency;
    private String symbolCurrency;
    /**
     * The ints stay 0 when no setter call sets them, so 0 is also what callers see for a missing
     * value.
     */
    private int teenagerStatus;
    private int agentLevel;
    /**
     * These counts and fees are held as strings, so any arithmetic needs a parse at the caller. A
     * null here reaches the caller unchanged.
     */
    private String summonCnt;
    private String tipAmount;
    private String wxAppid;
    private String txImGroupId;
    private String voiceFee;
    private String videoFee;
    /**
     * The page URLs have no fallback; each getter returns null if the key was absent.
     */
    private String aboutUsUrl;
    private String loginPrivateUrl;
    private String loginServiceUrl;
    private String inviteUrl;
    private String helpCenterUrl;
    private String userGuideUrl;
    private String valueAddedServiceUrl;
    private String coinIntroductionUrl;
    private String notesCardBindingUrl;
    private String maleLevelRulesUrl;
    private String levelRulesUrl;
    /**
     * The getter swaps a null array for a new empty one, so callers can take its length or loop
     * over it without a null check.
     */
    private String[] monthIncomeList;
    /**
     * Both lists are returned as stored and may be null when absent.
     */
    private List<LevelRule> levelanchorlist;
    private List<PromotionLevelRule> levelList;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getUpdateDes() { return updateDes; }
    public void setUpdateDes(String updateDes) { this.updateDes = updateDes; }
    public String getDownloadApkUrl() { return downloadApkUrl; }
    public void setDownloadApkUrl(String downloadApkUrl) { this.downloadApkUrl = downloadApkUrl; }
    /**
     * A missing flag reads as "0", so a caller comparing against a value never meets null.
     */
    public String getApkForceUpdate() { return apkForceUpdate == null ? "0" : apkForceUpdate; }
    public void setApkForceUpdate(String apkForceUpdate) { this.apkForceUpdate = apkForceUpdate; }
    public String getCoinName() { return coinName; }
    public void setCoinName(String coinName) { this.coinName = coinName; }
    public String getNameCurrency() { return nameCurrency; }
    public void setNameCurrency(String nameCurrency) { this.nameCurrency = nameCurrency; }
    public String getSymbolCurrency() { return symbolCurrency; }
    public void setSymbolCurrency(String symbolCurrency) { this.symbolCurrency = symbolCurrency; }
    public int getTeenagerStatus() { return teenagerStatus; }
    public void setTeenagerStatus(int teenagerStatus) { this.teenagerStatus = teenagerStatus; }
    public int getAgentLevel() { return agentLevel; }
    public void setAgentLevel(int agentLevel) { this.agentLevel = agentLevel; }
    public String getSummonCnt() { return summonCnt; }
    public void setSummonCnt(String summonCnt) { this.summonCnt = summonCnt; }
    public String getTipAmount() { return tipAmount; }
    public void setTipAmount(String tipAmount) { this.tipAmount = tipAmount; }
    public String getWxAppid() { return wxAppid; }
    public void setWxAppid(String wxAppid) { this.wxAppid = wxAppid; }
    public String getTxImGroupId() { return txImGroupId; }
    public void setTxImGroupId(String txImGroupId) { this.txImGroupId = txImGroupId; }
    public String getVoiceFee() { return voiceFee; }
    public void setVoiceFee(String voiceFee) { this.voiceFee = voiceFee; }
    public String getVideoFee() { return videoFee; }
    public void setVideoFee(String videoFee) { this.videoFee = videoFee; }
    public String getAboutUsUrl() { return aboutUsUrl; }
    public void setAboutUsUrl(String aboutUsUrl) { this.aboutUsUrl = aboutUsUrl; }
    public String getLoginPrivateUrl() { return loginPrivateUrl; }
    public void setLoginPrivateUrl(String loginPrivateUrl) { this.loginPrivateUrl = loginPrivateUrl; }
    public String getLoginServiceUrl() { return loginServiceUrl; }
    public void setLoginServiceUrl(String loginServiceUrl) { this.loginServiceUrl = loginServiceUrl; }
    public String getInviteUrl() { return inviteUrl; }
    public void setInviteUrl(String inviteUrl) { this.inviteUrl = inviteUrl; }
    public String getHelpCenterUrl() { return helpCenterUrl; }
    public void setHelpCenterUrl(String helpCenterUrl) { this.helpCenterUrl = helpCenterUrl; }
    public String getUserGuideUrl() { return userGuideUrl; }
    public void setUserGuideUrl(String userGuideUrl) { this.userGuideUrl = userGuideUrl; }
    public String getValueAddedServiceUrl() { return valueAddedServiceUrl; }
    public void setValueAddedServiceUrl(String valueAddedServiceUrl) { this.valueAddedServiceUrl = valueAddedServiceUrl; }
    public String getCoinIntroductionUrl() { return coinIntroductionUrl; }
    public void setCoinIntroductionUrl(String coinIntroductionUrl) { this.coinIntroductionUrl = coinIntroductionUrl; }
    public String getNotesCardBindingUrl() { return notesCardBindingUrl; }
    public void setNotesCardBindingUrl(String notesCardBindingUrl) { this.notesCardBindingUrl = notesCardBindingUrl; }
    public String getMaleLevelRulesUrl() { return maleLevelRulesUrl; }
    public void setMaleLevelRulesUrl(String maleLevelRulesUrl) { this.maleLevelRulesUrl = maleLevelRulesUrl; }
    public String getLevelRulesUrl() { return levelRulesUrl; }
    public void setLevelRulesUrl(String levelRulesUrl) { this.levelRulesUrl = levelRulesUrl; }
    /**
     * A new zero-length array is created on each call while the field is null; nothing is stored
     * back.
     */
    public String[] getMonthIncomeList() { return monthIncomeList == null ? new String[0] : monthIncomeList; }
    public void setMonthIncomeList(String[] monthIncomeList) { this.monthIncomeList = monthIncomeList; }
    public List<LevelRule> getLevelanchorlist() { return levelanchorlist; }
    public void setLevelanchorlist(List<LevelRule> levelanchorlist) { this.levelanchorlist = levelanchorlist; }
    public List<PromotionLevelRule> getLevelList() { return levelList; }
    public void setLevelList(List<PromotionLevelRule> levelList) { this.levelList = levelList; }

    /**
     * Promotion (agent) level and what it takes to reach it.
     */
    public static class PromotionLevelRule {
        /**
         * Both values are kept as strings exactly as delivered.
         */
        private String level;
        private String levelUp;

        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public String getLevelUp() { return levelUp; }
        public void setLevelUp(String levelUp) { this.levelUp = levelUp; }
    }

    /**
     * App.Home.GetContactUs: customer service contacts and the group QR code.
     */
    public static class ContactUsBean {
        /**
         * Returned as stored, so the list may be null when the reply lacks it.
         */
        private List<String> services;
        private String groupQrUrl;

        public List<String> getServices() { return services; }
        public void setServices(List<String> services) { this.services = services; }
        /**
         * A null URL becomes the empty string, so callers test for emptiness rather than null.
         */
        public String getGroupQrUrl() { return groupQrUrl == null ? "" : groupQrUrl; }
        public void setGroupQrUrl(String groupQrUrl) { this.groupQrUrl = groupQrUrl; }
    }
}
