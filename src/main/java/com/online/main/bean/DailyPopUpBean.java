/*
 * Holds one popup entry: four strings mapped from the snake-case keys pop_up_type, img_url,
 * click_url and api_url through JSONField on each getter and setter. The type is kept as a string,
 * so any check against it is a string comparison. A key the server omits leaves its field null.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One daily popup: its type, the image shown, the link opened on click and the service the app
 * calls for it.
 */
public class DailyPopUpBean {
    private String popUpType;
    private String imgUrl;
    private String clickUrl;
    private String apiUrl;

    @JSONField(name = "pop_up_type")
    public String getPopUpType() { return popUpType; }
    @JSONField(name = "pop_up_type")
    public void setPopUpType(String popUpType) { this.popUpType = popUpType; }
    @JSONField(name = "img_url")
    public String getImgUrl() { return imgUrl; }
    @JSONField(name = "img_url")
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    @JSONField(name = "click_url")
    public String getClickUrl() { return clickUrl; }
    @JSONField(name = "click_url")
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    @JSONField(name = "api_url")
    public String getApiUrl() { return apiUrl; }
    @JSONField(name = "api_url")
    public void setApiUrl(String apiUrl) { this.apiUrl = apiUrl; }
}
