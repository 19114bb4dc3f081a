/*
 * Describes one recharge option as received in JSON. It has coin, money and name as text, integer
 * give, id and coin_paypal values, plus a position and a checked flag that carry no JSON key of
 * their own.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RechargeItem {

    private String coin;
    private int give;
    private int id;

    /**
     * Kept as the raw int from is_give; isGive() turns it into a boolean.
     */
    private int isGive;

    private int coinPaypal;

    private String money;
    private String name;

    private int position;
    private boolean isChecked;

    public String getCoin() {
        return coin;
    }

    @JSONField(name = "coin_paypal")
    public int getCoinPaypal() {
        return coinPaypal;
    }

    public int getGive() {
        return give;
    }

    public int getId() {
        return id;
    }

    @JSONField(name = "is_give")
    public int getIsGive() {
        return isGive;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * True only for exactly 1: is_give 1 gives true, while 0, 2 or a missing key (read as 0) gives
     * false.
     */
    public boolean isGive() {
        return isGive == 1;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    @JSONField(name = "coin_paypal")
    public void setCoinPaypal(int coinPaypal) {
        this.coinPaypal = coinPaypal;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public void setId(int id) {
        this.id = id;
    }

    @JSONField(name = "is_give")
    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
