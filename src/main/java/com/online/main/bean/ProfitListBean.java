/*
 * Describes one reward record tied to an invitee, with the date, level, amount and nickname all
 * kept as strings.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ProfitListBean {
    /**
     * Fields are public as well as having accessors, so code may read or write them directly; both
     * paths reach the same value.
     */
    @JSONField(name = "add_date")
    public String addDate;
    @JSONField(name = "invitee_id")
    public String inviteeId;
    @JSONField(name = "level")
    public String level;
    /**
     * Amount is text; parse it before summing records.
     */
    @JSONField(name = "reward_amount")
    public String rewardAmount;
    @JSONField(name = "user_nickname")
    public String userNickname;

    public String getAddDate() {
        return addDate;
    }

    public String getInviteeId() {
        return inviteeId;
    }

    public String getLevel() {
        return level;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setInviteeId(String inviteeId) {
        this.inviteeId = inviteeId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
