/*
 * Plain mutable holder for a tenant's id, name, second name and phone; each setter stores its
 * argument as given, including null.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Tenant as the API sends it.
 */
public class Tenant {
    private Long id;
    private String name;
    private String nameAlt;
    /**
     * Kept as a String, so leading zeros and symbols survive; no format is checked.
     */
    private String phone;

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
