/*
 * Holds one city name, read from the JSON key city by property name.
 */
package com.online.main.bean;

/** A city of the area picker. */
public class CityBean {
    private String city;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
}
