/*
 * Holds a list of payment options and a BalanceRechargeActivityBean, read from the JSON keys
 * pay_list and recharge_activity.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.bean.PayBean;

import java.util.List;

/**
 * 直接充值金额界面
 */
public class RechargeActivityBean {

    private List<PayBean> payList;
    private BalanceRechargeActivityBean rechargeActivity;

    /**
     * The key is set on both the getter and the setter, so reading and writing JSON use the same
     * name. Changing only one of them would split the two.
     */
    @JSONField(name = "pay_list")
    public List<PayBean> getPayList() {
        return payList;
    }

    @JSONField(name = "recharge_activity")
    public BalanceRechargeActivityBean getRechargeActivity() {
        return rechargeActivity;
    }

    @JSONField(name = "pay_list")
    public void setPayList(List<PayBean> payList) {
        this.payList = payList;
    }

    @JSONField(name = "recharge_activity")
    public void setRechargeActivity(BalanceRechargeActivityBean rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
    }
}
