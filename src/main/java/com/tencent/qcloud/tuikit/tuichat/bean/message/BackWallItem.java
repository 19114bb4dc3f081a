/*
 * Plain holder for one entry's five URL and type strings; every field starts null and is returned
 * exactly as set, with no check on the type value or on URL format.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class BackWallItem {
    private String coverUrl;
    private String shortCoverUrl;
    private String shortUrl;
    /**
     * Kept as a free-form string; nothing here limits it to known values.
     */
    private String type;
    private String url;

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getShortCoverUrl() {
        return this.shortCoverUrl;
    }

    public String getShortUrl() {
        return this.shortUrl;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCoverUrl(String str) {
        this.coverUrl = str;
    }

    public void setShortCoverUrl(String str) {
        this.shortCoverUrl = str;
    }

    public void setShortUrl(String str) {
        this.shortUrl = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
