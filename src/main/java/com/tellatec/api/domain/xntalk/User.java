/*
 * Plain mutable holder for one user record, linked to a union and a tenant by id and carrying
 * name, nickname, phone, email and avatar text. Each setter stores its argument unchanged.
 */
package com.tellatec.api.domain.xntalk;

/**
 * User as the API sends it.
 */
public class User {
    private Long id;
    /**
     * Boxed Long, null until set; this class does not check it against any Union.
     */
    private Long unionId;
    private Long tenantId;
    private String name;
    private String nickName;
    private String mobilePhone;
    /**
     * Stored as given; no address format is checked.
     */
    private String email;
    /**
     * A String here, while Union keeps its avatar as a numeric id.
     */
    private String avatar;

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

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
