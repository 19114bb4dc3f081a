/*
 * Carries level-progress text and a percentage read from JSON through fastjson, with each
 * @JSONField name mapping a snake_case key onto a field that has a plain getter and setter.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeInfoBean {


    @JSONField(name = "curr_level_name")
    private String currLevelName;//当前等级
    @JSONField(name = "diff_content")
    private String diffContent;//差距内容
    @JSONField(name = "next_level_name")
    private String nextLevelName;//下一等级
    @JSONField(name = "next_rule")
    private String nextRule;//升级规则
    /**
     * percent is stored as given with no clamping, so values below 0 or above 100 pass through. A
     * missing key leaves it at 0.
     */
    @JSONField(name = "percent")
    private int percent;//升级百分比

    public String getCurrLevelName() {
        return currLevelName;
    }

    public String getDiffContent() {
        return diffContent;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public String getNextRule() {
        return nextRule;
    }

    public int getPercent() {
        return percent;
    }

    public void setCurrLevelName(String currLevelName) {
        this.currLevelName = currLevelName;
    }

    public void setDiffContent(String diffContent) {
        this.diffContent = diffContent;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public void setNextRule(String nextRule) {
        this.nextRule = nextRule;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
