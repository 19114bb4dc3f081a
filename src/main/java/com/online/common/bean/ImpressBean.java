/*
 * Holds a label's id, name and color string as set, plus a checked flag that stays false until
 * setChecked is called.
 */
package com.online.common.bean;

/**
 * A profile label.
 */
public class ImpressBean {
    private String id;
    private String name;
    private String color;
    private boolean checked;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
