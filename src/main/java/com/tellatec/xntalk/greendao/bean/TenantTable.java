/*
 * Plain mutable holder for a tenant: id, name, an alternate name and a phone, all nullable. Values
 * pass through setters and the constructor unchanged.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table TENANT_TABLE.
 */
public class TenantTable {
    private Long id;
    private String name;
    /**
     * Independent of name. Setting one does not change or fill in the other.
     */
    private String nameAlt;
    private String phone;

    public TenantTable() {
    }

    /**
     * Assigns id, name, nameAlt and phone in declaration order.
     */
    public TenantTable(Long id, String name, String nameAlt, String phone) {
        this.id = id;
        this.name = name;
        this.nameAlt = nameAlt;
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAlt() {
        return nameAlt;
    }

    public void setNameAlt(String nameAlt) {
        this.nameAlt = nameAlt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
