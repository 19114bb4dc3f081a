/*
 * Holds the response for a background wall: a list of items and a default URL, read by fastjson
 * with default_url mapped to defaultUrl.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BackWallBean {

    /**
     * data stays null if the JSON has no data key.
     */
    private List<BackWallItem> data;
    private String defaultUrl;

    public List<BackWallItem> getData() {
        return data;
    }

    @JSONField(name = "default_url")
    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setData(List<BackWallItem> data) {
        this.data = data;
    }

    @JSONField(name = "default_url")
    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }
}
