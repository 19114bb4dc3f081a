/*
 * Holds a single title string, null until set.
 */
package com.online.common.bean;

public class ProfessionTitleBean {
    private String title;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
