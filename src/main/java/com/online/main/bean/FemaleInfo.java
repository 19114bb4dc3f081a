/*
 * Holds one account's earnings and level summary as fastjson reads it from a snake_case JSON
 * object and writes it back. Each field is filled through its setter or its field annotation, and
 * nothing is computed here except isSexAuth(), which turns the numeric flag into a boolean. Money
 * amounts, fees, rates and level names are kept as the strings received, so any arithmetic or
 * formatting falls to callers. Status, gift price ceiling, auth flags and progress are ints.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FemaleInfo {
    private String avatar;
    private String avatarThumb;
    /**
     * The JSON key is set on the field itself here and for maxGiftPrice, while most other keys are
     * set on the getter and setter pairs; both forms tell fastjson which snake_case key to use.
     */
    @JSONField(name = "current_status")
    private int currentStatus;
    /**
     * Fees and the exchange rate are text, not numbers; a caller needing a value must parse them
     * and handle null when the key is absent.
     */
    private String exchangeChatFee;
    private String exchangeRate;
    private String exchangeVideoFee;
    private String exchangeVoiceFee;
    /**
     * Raw flag read from the issex_auth key; isSexAuth() gives the boolean view.
     */
    private int isSexAuth;
    private String level;
    private String manualReviewTime;
    @JSONField(name = "max_gift_price")
    private int maxGiftPrice;
    private String maxMonthIncomeAmount;
    private String monthIncome;
    private String nextLevel;
    private String nextLevelAmount;
    private int sexAuthStatus;
    private String symbolCurrency;
    private String todayIncome;
    private String upgradeDiffAmount;
    /**
     * Whole-number progress value; no range is checked, so whatever integer arrives is stored as
     * is.
     */
    private int upgradeProgress;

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

    @JSONField(name = "exchange_chat_fee")
    public String getExchangeChatFee() {
        return exchangeChatFee;
    }

    @JSONField(name = "exchange_rate")
    public String getExchangeRate() {
        return exchangeRate;
    }

    @JSONField(name = "exchange_video_fee")
    public String getExchangeVideoFee() {
        return exchangeVideoFee;
    }

    @JSONField(name = "exchange_voice_fee")
    public String getExchangeVoiceFee() {
        return exchangeVoiceFee;
    }

    /**
     * The key is spelled issex_auth, with no underscore after is; the setter below carries the
     * same name.
     */
    @JSONField(name = "issex_auth")
    public int getIsSexAuth() {
        return isSexAuth;
    }

    public String getLevel() {
        return level;
    }

    @JSONField(name = "manual_review_time")
    public String getManualReviewTime() {
        return manualReviewTime;
    }

    public int getMaxGiftPrice() {
        return maxGiftPrice;
    }

    public String getMaxMonthIncomeAmount() {
        return maxMonthIncomeAmount;
    }

    @JSONField(name = "month_income")
    public String getMonthIncome() {
        return monthIncome;
    }

    @JSONField(name = "next_level")
    public String getNextLevel() {
        return nextLevel;
    }

    @JSONField(name = "next_level_amount")
    public String getNextLevelAmount() {
        return nextLevelAmount;
    }

    @JSONField(name = "sex_auth_status")
    public int getSexAuthStatus() {
        return sexAuthStatus;
    }

    @JSONField(name = "symbol_currency")
    public String getSymbolCurrency() {
        return symbolCurrency;
    }

    @JSONField(name = "today_income")
    public String getTodayIncome() {
        return todayIncome;
    }

    @JSONField(name = "upgrade_diff_amount")
    public String getUpgradeDiffAmount() {
        return upgradeDiffAmount;
    }

    @JSONField(name = "upgrade_progress")
    public int getUpgradeProgress() {
        return upgradeProgress;
    }

    /**
     * True only when the flag equals 1; 0, 2 or any other value gives false, including the default
     * 0 when the key was missing.
     */
    public boolean isSexAuth() {
        return isSexAuth == 1;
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

    @JSONField(name = "exchange_chat_fee")
    public void setExchangeChatFee(String exchangeChatFee) {
        this.exchangeChatFee = exchangeChatFee;
    }

    @JSONField(name = "exchange_rate")
    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    @JSONField(name = "exchange_video_fee")
    public void setExchangeVideoFee(String exchangeVideoFee) {
        this.exchangeVideoFee = exchangeVideoFee;
    }

    @JSONField(name = "exchange_voice_fee")
    public void setExchangeVoiceFee(String exchangeVoiceFee) {
        this.exchangeVoiceFee = exchangeVoiceFee;
    }

    @JSONField(name = "issex_auth")
    public void setIsSexAuth(int isSexAuth) {
        this.isSexAuth = isSexAuth;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @JSONField(name = "manual_review_time")
    public void setManualReviewTime(String manualReviewTime) {
        this.manualReviewTime = manualReviewTime;
    }

    public void setMaxGiftPrice(int maxGiftPrice) {
        this.maxGiftPrice = maxGiftPrice;
    }

    /**
     * Only the setter names max_month_income_amount, so this name applies when reading JSON into
     * the object.
     */
    @JSONField(name = "max_month_income_amount")
    public void setMaxMonthIncomeAmount(String maxMonthIncomeAmount) {
        this.maxMonthIncomeAmount = maxMonthIncomeAmount;
    }

    @JSONField(name = "month_income")
    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    @JSONField(name = "next_level")
    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    @JSONField(name = "next_level_amount")
    public void setNextLevelAmount(String nextLevelAmount) {
        this.nextLevelAmount = nextLevelAmount;
    }

    @JSONField(name = "sex_auth_status")
    public void setSexAuthStatus(int sexAuthStatus) {
        this.sexAuthStatus = sexAuthStatus;
    }

    public void setSymbolCurrency(String symbolCurrency) {
        this.symbolCurrency = symbolCurrency;
    }

    @JSONField(name = "today_income")
    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    @JSONField(name = "upgrade_diff_amount")
    public void setUpgradeDiffAmount(String upgradeDiffAmount) {
        this.upgradeDiffAmount = upgradeDiffAmount;
    }

    @JSONField(name = "upgrade_progress")
    public void setUpgradeProgress(int upgradeProgress) {
        this.upgradeProgress = upgradeProgress;
    }
}
