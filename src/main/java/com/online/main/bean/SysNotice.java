/*
 * Holds a notice's title, content and add time, all as strings whose keys match their property
 * names.
 */
package com.online.main.bean;

/** A system notice. */
public class SysNotice {
    private String title;
    private String content;
    private String addtime;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAddtime() { return addtime; }
    public void setAddtime(String addtime) { this.addtime = addtime; }
}
