/*
 * Describes one payment channel option read from JSON: a channel code, a name, an account type, a
 * list position and a checked flag.
 */
package com.online.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PayBean {
    private String channelCode;
    private String name;
    private int position;
    /**
     * The getter is isChecked and the setter is setChecked, so fastjson treats this as a property
     * named checked. Like position, it has no JSONField name.
     */
    private boolean isChecked;
    /**
     * The annotation sits on the field here, while channel_code is annotated on its accessors;
     * both forms bind the snake_case key.
     */
    @JSONField(name = "account_type")
    private int accountType;

    public int getAccountType() {
        return accountType;
    }

    @JSONField(name = "channel_code")
    public String getChannelCode() {
        return channelCode;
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

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    @JSONField(name = "channel_code")
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
