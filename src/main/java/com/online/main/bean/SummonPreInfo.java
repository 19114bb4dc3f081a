/*
 * Holds the fee flag, price, rules text and an example array, all as received, with isFree()
 * reading the flag.
 */
package com.online.main.bean;

public class SummonPreInfo {

    private String fee;             //费用状态 0 : 免费； 1 : 扣费；
    private String price;           //需要开的价格
    private String rules;           //规则
    private String[] examples;      //案例


    public String[] getExamples() {
        return examples;
    }

    public String getFee() {
        return fee;
    }

    public String getPrice() {
        return price;
    }

    public String getRules() {
        return rules;
    }

    /**
     * True only for the exact string "0". The value "1", any other text, or a null fee all give
     * false.
     */
    public boolean isFree() {
        return "0".equals(fee);
    }

    public void setExamples(String[] examples) {
        this.examples = examples;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
