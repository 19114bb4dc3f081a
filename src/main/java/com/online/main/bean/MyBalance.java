/*
 * Holds the account balance figures read by fastjson: coin, withdrawable and non-withdrawable
 * balances as strings, the withdrawal currency and a nested recharge activity object.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MyBalance {
    /**
     * The field name differs from the key, so the annotation supplies recharge_activity; the
     * nested object stays null when that key is missing.
     */
    @JSONField(name = "recharge_activity")
    private BalanceRechargeActivityBean balanceRechargeActivityBean;
    /**
     * No annotation; coin maps by its own name.
     */
    private String coin;
    /**
     * Keys for these two balances are set on the accessor pairs below rather than on the fields.
     */
    private String nonWithdrawBalance;
    private String withdrawalBalance;
    @JSONField(name = "withdrawal_currency")
    private String withdrawalCurrency;

    public BalanceRechargeActivityBean getBalanceRechargeActivityBean() {
        return balanceRechargeActivityBean;
    }

    public String getCoin() {
        return coin;
    }

    @JSONField(name = "non_withdraw_balance")
    public String getNonWithdrawBalance() {
        return nonWithdrawBalance;
    }

    @JSONField(name = "withdrawal_balance")
    public String getWithdrawalBalance() {
        return withdrawalBalance;
    }

    public String getWithdrawalCurrency() {
        return withdrawalCurrency;
    }

    public void setBalanceRechargeActivityBean(BalanceRechargeActivityBean balanceRechargeActivityBean) {
        this.balanceRechargeActivityBean = balanceRechargeActivityBean;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    @JSONField(name = "non_withdraw_balance")
    public void setNonWithdrawBalance(String nonWithdrawBalance) {
        this.nonWithdrawBalance = nonWithdrawBalance;
    }

    @JSONField(name = "withdrawal_balance")
    public void setWithdrawalBalance(String withdrawalBalance) {
        this.withdrawalBalance = withdrawalBalance;
    }

    public void setWithdrawalCurrency(String withdrawalCurrency) {
        this.withdrawalCurrency = withdrawalCurrency;
    }
}
