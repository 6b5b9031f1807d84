/*
 * An immutable pair of a union id and a colour string, both set in the constructor with no checks.
 */
package com.tellatec.xntalk.bean;

/**
 * The text-avatar colour of a union id.
 */
public class Color {
    private String unionId;
    private String color;

    public Color(String unionId, String color) {
        this.unionId = unionId;
        this.color = color;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getColor() {
        return color;
    }
}
