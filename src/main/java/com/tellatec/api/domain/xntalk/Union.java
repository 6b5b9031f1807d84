/*
 * Plain mutable holder for one union record: id, names, account, contact, gender, birth date,
 * location names, an active flag and an avatar id. Each setter stores its argument unchanged, and
 * no field is validated or derived from another.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Union as the API sends it.
 */
public class Union {
    private Long id;
    private String name;
    private String nickName;
    private String account;
    private String mobilePhone;
    /**
     * A free String, not an enum, so any value passes through.
     */
    private String gender;
    /**
     * Held as a String; the class parses no date and checks no format.
     */
    private String birthDate;
    /**
     * Country, province and city are held as names in text, not as ids.
     */
    private String countryName;
    private String provinceName;
    private String cityName;
    /**
     * Primitive boolean, so a new Union reads as not active until setIsActive(true) is called.
     */
    private boolean isActive;
    /**
     * A numeric id, whereas User keeps its avatar as a String.
     */
    private Long avatarId;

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

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Long avatarId) {
        this.avatarId = avatarId;
    }
}
