/*
 * Holds a banner's image URL and link. The annotations map them from the JSON keys image and url.
 * isEqual compares two banners by both values.
 */
package com.online.main.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class BannerBean {

    private String mImageUrl;
    private String mLink;

    @JSONField(name = "image")
    public String getImageUrl() {
        return mImageUrl;
    }

    @JSONField(name = "url")
    public String getLink() {
        return mLink;
    }

    /**
     * Both values must be non-empty to match. Example: two banners with the same image but empty
     * links are not equal, and neither is a banner compared with itself when its link is empty.
     */
    public boolean isEqual(BannerBean banner) {
        if (banner == null) {
            return false;
        }
        return !TextUtils.isEmpty(mImageUrl)
                && mImageUrl.equals(banner.getImageUrl())
                && !TextUtils.isEmpty(mLink)
                && mLink.equals(banner.getLink());
    }

    @JSONField(name = "image")
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    @JSONField(name = "url")
    public void setLink(String link) {
        mLink = link;
    }
}
