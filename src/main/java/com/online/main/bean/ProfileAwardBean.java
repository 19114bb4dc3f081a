/*
 * Holds one profile reward, with the keys field, name and amount read by property name; a missing
 * amount stays 0.
 */
package com.online.main.bean;

/**
 * A reward for completing a part of the profile: field is the part ("audio", "signature",
 * "base_info", ...), name its title and amount the coins given.
 */
public class ProfileAwardBean {
    private String field;
    private String name;
    private int amount;

    public String getField() { return field; }
    public void setField(String field) { this.field = field; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
