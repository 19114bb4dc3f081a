/*
 * Holds one report reason and whether the user has ticked it. ReportBean(int) builds an entry with
 * only an id, leaving name null and select false.
 */
package com.online.main.bean;

/**
 * A report reason. id 0 is "other" (free text and evidence); the entry of id -1 is the submit
 * button of the list.
 */
public class ReportBean {
    private int id;
    private String name;
    private boolean select;

    public ReportBean() {
    }

    public ReportBean(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
