/*
 * Carries only a rowVersion, which reads 0 until set, behind a plain getter and setter.
 */
package com.tellatec.api.domain.xntalk;

public class FlowFormItem {

    //最后更新的时间
    private long rowVersion;

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
