/*
 * Holds the agent page data that fastjson fills from JSON: the user's level, name and status, plus
 * a list of rules, one per level. Snake-case keys (status_name and the three rate keys) are mapped
 * by JSONField on both the getter and the setter; every other key must match its property name.
 * Missing numbers stay 0, and missing strings and the rule list stay null.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** The agent programme: the user's agent level and status, its notes and the level rules. */
public class AgentIntroductionBean {
    private int level;
    private String name;
    /**
     * status is the numeric code; statusName is the text the server sends for it, kept separately.
     */
    private int status;
    private String statusName;
    private String notes;
    /**
     * Null when the JSON has no rules key.
     */
    private List<Rule> rules;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    @JSONField(name = "status_name")
    public String getStatusName() { return statusName; }
    @JSONField(name = "status_name")
    public void setStatusName(String statusName) { this.statusName = statusName; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public List<Rule> getRules() { return rules; }
    public void setRules(List<Rule> rules) { this.rules = rules; }

    /** Commission rates of one agent level on first, second and third level invitees. */
    public static class Rule {
        private int level;
        private String name;
        /**
         * Rates stay strings as sent, so any number format or percent sign is whatever the server
         * gives.
         */
        private String firstRate;
        private String secondRate;
        private String thirdRate;

        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        @JSONField(name = "first_rate")
        public String getFirstRate() { return firstRate; }
        @JSONField(name = "first_rate")
        public void setFirstRate(String firstRate) { this.firstRate = firstRate; }
        @JSONField(name = "second_rate")
        public String getSecondRate() { return secondRate; }
        @JSONField(name = "second_rate")
        public void setSecondRate(String secondRate) { this.secondRate = secondRate; }
        @JSONField(name = "third_rate")
        public String getThirdRate() { return thirdRate; }
        @JSONField(name = "third_rate")
        public void setThirdRate(String thirdRate) { this.thirdRate = thirdRate; }
    }
}
