/*
 * Plain mutable holder for a user entry: ids for itself, its union and its tenant, plus name,
 * nickname, phone, email and avatar text. All fields are nullable and are stored unchanged.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table USER_TABLE.
 */
public class UserTable {
    private Long id;
    /**
     * unionId comes before tenantId here and in the constructor, which is the reverse of the
     * employee classes, so copying argument lists between them needs care.
     */
    private Long unionId;
    private Long tenantId;
    private String name;
    private String nickName;
    private String mobilePhone;
    private String email;
    /**
     * A String, not a numeric id like UnionTable.avatarId.
     */
    private String avatar;

    public UserTable() {
    }

    /**
     * Eight positional arguments: three Long values, then five Strings.
     */
    public UserTable(Long id, Long unionId, Long tenantId, String name, String nickName, String mobilePhone, String email, String avatar) {
        this.id = id;
        this.unionId = unionId;
        this.tenantId = tenantId;
        this.name = name;
        this.nickName = nickName;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.avatar = avatar;
    }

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
