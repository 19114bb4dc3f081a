/*
 * Holds an id, an int status and two counters read from send_cnt and replied_cnt.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SummonBean {
    private int id;
    private int status;//状态 1为进行中 2 已满员
    private int sendCnt;
    private int repliedCnt;

    public int getId() {
        return id;
    }

    /**
     * The counter keys are set on the getter and the setter alike, so both directions use the
     * snake_case names. id and status bind under their plain names and default to 0 when absent.
     */
    @JSONField(name = "replied_cnt")
    public int getRepliedCnt() {
        return repliedCnt;
    }

    @JSONField(name = "send_cnt")
    public int getSendCnt() {
        return sendCnt;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    @JSONField(name = "replied_cnt")
    public void setRepliedCnt(int replied_cnt) {
        this.repliedCnt = replied_cnt;
    }

    @JSONField(name = "send_cnt")
    public void setSendCnt(int send_cnt) {
        this.sendCnt = send_cnt;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
