/*
 * Holds a realName string and a rowVersion, each with a plain getter and setter.
 */
package com.tellatec.api.domain.xntalk;

public class UnionExt {
    private String realName;
    /**
     * Defaults to 0 until set.
     */
    private long rowVersion;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
