/*
 * Holds a promotion summary decoded by fastjson: two integer levels plus invite counts, earnings,
 * income and withdrawal figures. Each field carries its own @JSONField name, so the snake_case
 * JSON keys map onto the camelCase fields, and the plain getters and setters only read or write
 * them. No value is computed or checked here.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 推广中心bean
 */
public class PromotionBean {

    /**
     * user_level and level arrive as two separate keys and are stored separately, and nothing here
     * relates one to the other. An absent key leaves the int default of 0.
     */
    @JSONField(name = "user_level")
    private int userLevel;

    @JSONField(name = "level")
    private int level;

    /**
     * Counts and money figures are kept as Strings exactly as received, so any sum or comparison
     * must parse them first. An absent key leaves null.
     */
    @JSONField(name = "month_invite_cnt")
    private String monthInviteCnt;

    @JSONField(name = "today_invite_cnt")
    private String todayInviteCnt;

    @JSONField(name = "total_invite_cnt")
    private String totalInviteCnt;

    @JSONField(name = "month_earnings")
    private String monthEarnings;

    @JSONField(name = "today_earnings")
    private String todayEarnings;

    @JSONField(name = "total_income")
    private String totalIncome;

    @JSONField(name = "withdrawal_balance")
    private String withdrawalBalance;

    @JSONField(name = "total_withdraw")
    private String totalWithdraw;

    public int getLevel() {
        return level;
    }

    public String getMonthEarnings() {
        return monthEarnings;
    }

    public String getMonthInviteCnt() {
        return monthInviteCnt;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getTodayInviteCnt() {
        return todayInviteCnt;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalInviteCnt() {
        return totalInviteCnt;
    }

    public String getTotalWithdraw() {
        return totalWithdraw;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMonthEarnings(String monthEarnings) {
        this.monthEarnings = monthEarnings;
    }

    public void setMonthInviteCnt(String monthInviteCnt) {
        this.monthInviteCnt = monthInviteCnt;
    }

    public void setTodayEarnings(String todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public void setTodayInviteCnt(String todayInviteCnt) {
        this.todayInviteCnt = todayInviteCnt;
    }

    /**
     * The snake_case parameter names of this setter and the ones below do not affect binding,
     * which follows the field annotations.
     */
    public void setTotalIncome(String total_income) {
        this.totalIncome = total_income;
    }

    public void setTotalInviteCnt(String total_invite_cnt) {
        this.totalInviteCnt = total_invite_cnt;
    }

    public void setTotalWithdraw(String total_withdraw) {
        this.totalWithdraw = total_withdraw;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setWithdrawalBalance(String withdrawal_balance) {
        this.withdrawalBalance = withdrawal_balance;
    }
}
