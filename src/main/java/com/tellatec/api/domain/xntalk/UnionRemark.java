/*
 * Plain data holder for a remark record: a record id, the owning union's id, the remarked union's
 * id, the remark name, and a rowVersion. Accessors only set and return values, with no checks.
 */
package com.tellatec.api.domain.xntalk;

public class UnionRemark {
    private Long id;//记录Id

    private Long unionId;//联盟Id

    private Long remarkUnionId;//备注联盟Id

    private String remarkName;//备注名称

    /**
     * The only field without a comment. It is primitive, so it reads 0 until set, where the Long
     * and String fields read null.
     */
    private long rowVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getRemarkUnionId() {
        return remarkUnionId;
    }

    public void setRemarkUnionId(Long remarkUnionId) {
        this.remarkUnionId = remarkUnionId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
