/*
 * Pairs a level number (0 until set) with its thumb string.
 */
package com.online.common.bean;

public class LevelBean {
    private int level;
    private String thumb;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
