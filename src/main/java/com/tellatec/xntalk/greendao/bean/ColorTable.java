/*
 * A plain mutable holder for one row. The empty constructor allows setting fields afterwards, and
 * the full constructor sets both fields at once; neither constructor checks its arguments.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table COLOR_TABLE.
 */
public class ColorTable {
    private String unionId;
    private String color;

    public ColorTable() {
    }

    public ColorTable(String unionId, String color) {
        this.unionId = unionId;
        this.color = color;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
