/*
 * Holds two relation flags toward another user: a follow flag as an int and a block flag as a
 * string, each with a boolean helper.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 进入用户的 聊天室
 */
public class RelationInfo {
    private int isAttention;
    private String isBlack;


    /**
     * 是否关注该用户
     */
    @JSONField(name = "is_attention")
    public int getIsAttention() {
        return isAttention;
    }

    /**
     * 是否拉黑该用户，0不是，1是 、
     */
    @JSONField(name = "is_black")
    public String getIsBlack() {
        return isBlack;
    }

    public boolean isAttention() {
        return isAttention == 1;

    }

    /**
     * Anything other than the string "0" counts as blocked, including a missing key that leaves
     * null.
     */
    public boolean isBlack() {
        return !"0".equals(isBlack);

    }


    @JSONField(name = "is_attention")
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    @JSONField(name = "is_black")
    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }
}
