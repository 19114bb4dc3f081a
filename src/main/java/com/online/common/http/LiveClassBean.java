/*
 * Describes one live category with an id, name, description, thumb and order number, plus a
 * checked flag.
 */
package com.online.common.http;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播分类
 */

public class LiveClassBean {

    protected int id;
    protected String name;
    public String des;
    protected String thumb;
    protected int orderNo;
    /**
     * The checked flag is set by the three-argument constructor or by setChecked; the other fields
     * are filled through their setters.
     */
    public boolean checked;

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The JSONField annotation on both the getter and the setter maps the orderNo property to the
     * JSON key orderno in both directions.
     */
    @JSONField(name = "orderno")
    public int getOrderNo() {
        return orderNo;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "orderno")
    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * This no-argument constructor lets fastjson create an empty bean and then fill it through the
     * setters.
     */
    public LiveClassBean() {

    }

    public LiveClassBean(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
