/*
 * Holds identity verification results read by fastjson: an ID card value, a name and two status
 * values.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class IsAuthBean {
    @JSONField(name = "id_card")
    private String idCard;
    /**
     * The auth and face statuses are strings, not ints, so callers compare text and get null when
     * a key is absent.
     */
    @JSONField(name = "is_auth")
    private String isAuth;
    @JSONField(name = "is_face")
    private String isFace;
    @JSONField(name = "name")
    private String name;

    public String getIdCard() {
        return idCard;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsFace() {
        return isFace;
    }

    public String getName() {
        return name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsFace(String isFace) {
        this.isFace = isFace;
    }

    public void setName(String name) {
        this.name = name;
    }
}
