/*
 * Holds a list of SummonResultItem entries with a maximum count, a replied count and a status
 * code.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SummonResultBean {
    private List<SummonResultItem> list;

    /**
     * max_cnt and replied_cnt are renamed on both accessors, while list and status bind under
     * their plain names. Nothing here checks the list size against maxCnt or repliedCnt.
     */
    private int maxCnt;
    private int repliedCnt;
    private int status;     //状态值 0 未解锁召唤 1验证中 2验证拒绝 3解锁成功

    public List<SummonResultItem> getList() {
        return list;
    }

    @JSONField(name = "max_cnt")
    public int getMaxCnt() {
        return maxCnt;
    }

    @JSONField(name = "replied_cnt")
    public int getRepliedCnt() {
        return repliedCnt;
    }

    public int getStatus() {
        return status;
    }

    public void setList(List<SummonResultItem> list) {
        this.list = list;
    }

    @JSONField(name = "max_cnt")
    public void setMaxCnt(int max_cnt) {
        this.maxCnt = max_cnt;
    }

    @JSONField(name = "replied_cnt")
    public void setRepliedCnt(int replied_cnt) {
        this.repliedCnt = replied_cnt;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
