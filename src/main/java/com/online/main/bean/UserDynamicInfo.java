/*
 * Holds a list of thumbnail strings and a total count parsed from JSON. totalCnt is read from
 * total_cnt and is not tied to thumbs.size(), so the two can differ.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserDynamicInfo  {

    private List<String> thumbs;//	缩略图
    @JSONField(name = "total_cnt")
    private int totalCnt;//	总条数

    public List<String> getThumbs() {
        return thumbs;
    }

    public int getTotalCnt() {
        return totalCnt;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }
}
