/*
 * Holds recharge data: a coin value, a consumption count, a list of RechargeItem rules, a coin
 * name, payment options and a BalanceRechargeActivityBean. It carries the same pay_list and
 * recharge_activity keys as RechargeActivityBean, plus the coin and rule fields.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.bean.PayBean;

import java.util.List;

public class RechargeBean {

    private String coin;
    /**
     * consumption is an int, so an absent key reads as 0 rather than null.
     */
    private int consumption;
    private List<RechargeItem> rules;

    private String coinName;

    private List<PayBean> payList;

    private BalanceRechargeActivityBean rechargeActivity;

    public String getCoin() {
        return coin;
    }

    @JSONField(name = "coin_name")
    public String getCoinName() {
        return coinName;
    }

    public int getConsumption() {
        return consumption;
    }

    @JSONField(name = "pay_list")
    public List<PayBean> getPayList() {
        return payList;
    }

    @JSONField(name = "recharge_activity")
    public BalanceRechargeActivityBean getRechargeActivity() {
        return rechargeActivity;
    }

    public List<RechargeItem> getRules() {
        return rules;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    @JSONField(name = "coin_name")
    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }

    @JSONField(name = "pay_list")
    public void setPayList(List<PayBean> payList) {
        this.payList = payList;
    }

    @JSONField(name = "recharge_activity")
    public void setRechargeActivity(BalanceRechargeActivityBean rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
    }

    public void setRules(List<RechargeItem> rules) {
        this.rules = rules;
    }
}
