/*
 * Describes one purchasable package as read from JSON, plus two values that callers set: isChecked
 * for selection and position. Prices, averages and savings are strings to be parsed by callers,
 * while the duration in days, the daily rebate and the id are ints.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberCenterPackagesBean {
    @JSONField(name = "average_price")
    private String averagePrice;
    @JSONField(name = "daily_rebate")
    private int dailyRebate;
    @JSONField(name = "duration_day")
    private int durationDay;
    @JSONField(name = "id")
    private int id;
    /**
     * Selection flag with no annotated key; it starts false, setChecked() changes it and
     * isChecked() reads it.
     */
    private boolean isChecked;
    @JSONField(name = "original_price")
    private String originalPrice;
    /**
     * Index value with no annotated key; nothing here checks it against the list it came from.
     */
    private int position;
    /**
     * Kept as text, so comparing or summing prices means parsing them first.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "saved_amount")
    private String savedAmount;

    public String getAveragePrice() {
        return averagePrice;
    }

    public int getDailyRebate() {
        return dailyRebate;
    }

    public int getDurationDay() {
        return durationDay;
    }

    public int getId() {
        return id;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getSavedAmount() {
        return savedAmount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDailyRebate(int dailyRebate) {
        this.dailyRebate = dailyRebate;
    }

    public void setDurationDay(int durationDay) {
        this.durationDay = durationDay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSavedAmount(String savedAmount) {
        this.savedAmount = savedAmount;
    }
}
