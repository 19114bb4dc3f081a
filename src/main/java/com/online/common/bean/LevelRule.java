/*
 * Maps one level entry from JSON, holding the level and its profit rate as strings; the
 * profit_rate key is bound through the annotated getter and setter.
 */
package com.online.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LevelRule {
    private String level;
    private String profitRate;

    public String getLevel() {
        return level;
    }

    @JSONField(name = "profit_rate")
    public String getProfitRate() {
        return profitRate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @JSONField(name = "profit_rate")
    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }
}
