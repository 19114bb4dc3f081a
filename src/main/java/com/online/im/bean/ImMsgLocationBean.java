/*
 * Immutable holder that TxImMessageUtil.getMessageLocation builds from a location message's JSON;
 * zoom holds whatever was stored under "zoom".
 */
package com.online.im.bean;

/**
 * The place carried by a location message.
 */
public class ImMsgLocationBean {
    private String address;
    private int zoom;
    private double lat;
    private double lng;

    public ImMsgLocationBean(String address, int zoom, double lat, double lng) {
        this.address = address;
        this.zoom = zoom;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public int getZoom() {
        return zoom;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
