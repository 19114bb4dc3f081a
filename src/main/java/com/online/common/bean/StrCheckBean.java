/*
 * Pairs a name fixed at construction with a checked flag that starts false.
 */
package com.online.common.bean;

public class StrCheckBean {
    private final String name;
    private boolean checked;

    public StrCheckBean(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
