/*
 * Plain mutable holder for a union profile: twelve fields covering names, account, phone, gender,
 * birth date, location names, an active flag and an avatar id. Everything except id, isActive and
 * avatarId is a String, so no parsing or validation takes place here. Every field may be null,
 * including the active flag.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table UNION_TABLE.
 */
public class UnionTable {
    private Long id;
    private String name;
    private String nickName;
    private String account;
    private String mobilePhone;
    /**
     * Free text; this class does not limit it to particular values.
     */
    private String gender;
    /**
     * Kept as text, so comparing or sorting birth dates here works lexically, not chronologically.
     */
    private String birthDate;
    private String countryName;
    private String provinceName;
    private String cityName;
    /**
     * Boxed Boolean with three states. Unboxing a null value, for example in an if condition,
     * throws NullPointerException, so callers must check for null first.
     */
    private Boolean isActive;
    /**
     * A numeric id, unlike UserTable, which keeps its avatar as a String.
     */
    private Long avatarId;

    public UnionTable() {
    }

    /**
     * Twelve positional arguments, with long runs of adjacent Strings. Callers must follow this
     * exact order, because the compiler cannot catch swapped text fields.
     */
    public UnionTable(Long id, String name, String nickName, String account, String mobilePhone, String gender, String birthDate, String countryName, String provinceName, String cityName, Boolean isActive, Long avatarId) {
        this.id = id;
        this.name = name;
        this.nickName = nickName;
        this.account = account;
        this.mobilePhone = mobilePhone;
        this.gender = gender;
        this.birthDate = birthDate;
        this.countryName = countryName;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.isActive = isActive;
        this.avatarId = avatarId;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Named getIsActive rather than isActive, and it returns the boxed value as stored, including
     * null.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Long avatarId) {
        this.avatarId = avatarId;
    }
}
