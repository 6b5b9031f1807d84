/*
 * Plain mutable holder with three String fields. Unlike the other row classes here, even its id
 * and unionId are text rather than Long values. No field is checked or converted.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table FREQUENT_USER_TABLE.
 */
public class FrequentUserTable {
    private String id;
    private String unionId;
    private String tag;

    public FrequentUserTable() {
    }

    /**
     * Stores the arguments unchanged, so an empty string and null remain distinct values.
     */
    public FrequentUserTable(String id, String unionId, String tag) {
        this.id = id;
        this.unionId = unionId;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
