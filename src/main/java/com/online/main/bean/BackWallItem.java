/*
 * Holds one background-wall entry from JSON: a type, the full URL, a cover and short versions of
 * each. The annotations map the three snake_case keys, and type and url use their own names.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BackWallItem {

    private String coverUrl;
    private String shortCoverUrl;
    private String shortUrl;
    /**
     * type is kept as a raw string, and nothing here checks its values.
     */
    private String type;
    private String url;

    @JSONField(name = "cover_url")
    public String getCoverUrl() {
        return coverUrl;
    }

    @JSONField(name = "short_cover_url")
    public String getShortCoverUrl() {
        return shortCoverUrl;
    }

    @JSONField(name = "short_url")
    public String getShortUrl() {
        return shortUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @JSONField(name = "cover_url")
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @JSONField(name = "short_cover_url")
    public void setShortCoverUrl(String shortCoverUrl) {
        this.shortCoverUrl = shortCoverUrl;
    }

    @JSONField(name = "short_url")
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
