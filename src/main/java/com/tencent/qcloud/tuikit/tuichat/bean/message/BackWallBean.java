/*
 * Holds a list of BackWallItem entries plus a default URL.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.util.List;

public class BackWallBean {
    private List<BackWallItem> data;
    private String defaultUrl;

    public List<BackWallItem> getData() {
        return data;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show through getData.
     */
    public void setData(List<BackWallItem> list) {
        this.data = list;
    }

    public void setDefaultUrl(String str) {
        this.defaultUrl = str;
    }
}
