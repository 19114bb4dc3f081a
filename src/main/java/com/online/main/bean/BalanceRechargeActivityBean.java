/*
 * Holds one balance recharge offer read by fastjson. It has prices, a daily rebate, a duration in
 * days, an immediate amount and text fields. The annotations map the snake_case keys, and all
 * amounts are plain ints with no unit set here.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BalanceRechargeActivityBean {

    private int currentPrice;
    private int dailyRebate;
    private String description;
    private int durationDay;
    /**
     * Without the annotation, fastjson would take the JSON name from the accessor getGetNow, not
     * from get_now.
     */
    private int getNow;
    private int id;
    private String name;
    private int originalPrice;

    /**
     * current_price and original_price are separate fields, so any discount must be worked out by
     * the caller.
     */
    @JSONField(name = "current_price")
    public int getCurrentPrice() {
        return currentPrice;
    }

    @JSONField(name = "daily_rebate")
    public int getDailyRebate() {
        return dailyRebate;
    }

    public String getDescription() {
        return description;
    }

    @JSONField(name = "duration_day")
    public int getDurationDay() {
        return durationDay;
    }

    @JSONField(name = "get_now")
    public int getGetNow() {
        return getNow;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @JSONField(name = "original_price")
    public int getOriginalPrice() {
        return originalPrice;
    }

    @JSONField(name = "current_price")
    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    @JSONField(name = "daily_rebate")
    public void setDailyRebate(int dailyRebate) {
        this.dailyRebate = dailyRebate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @JSONField(name = "duration_day")
    public void setDurationDay(int durationDay) {
        this.durationDay = durationDay;
    }

    @JSONField(name = "get_now")
    public void setGetNow(int getNow) {
        this.getNow = getNow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "original_price")
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
}
