/*
 * Holds one person entry whose identity rests on unionId alone: equals and hashCode read only that
 * field, so entries with the same unionId compare equal whatever their names, avatars or flags.
 * Other properties are plain mutable fields.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Person as the API sends it.
 */
public class Person {
    private Long unionId;
    private Long userId;
    private Long employeeId;
    private String name;
    private String avatar;
    private String account;
    /**
     * Primitive boolean, so it reads false until set and can never be null.
     */
    private boolean isUnionActived;
    /**
     * Also false by default, and it plays no part in equality.
     */
    private boolean check;
    private String sortLetters;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean getIsUnionActived() {
        return isUnionActived;
    }

    public void setIsUnionActived(boolean isUnionActived) {
        this.isUnionActived = isUnionActived;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Example: two Persons with unionId 7 but names "A" and "B" are equal, and two with null
     * unionId are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Person)) {
            return false;
        }
        Long other = ((Person) o).unionId;
        return unionId == null ? other == null : unionId.equals(other);
    }

    /**
     * Matches equals: a null unionId hashes to 0, otherwise Long.hashCode applies; changing
     * unionId while the object sits in a HashSet loses it.
     */
    @Override
    public int hashCode() {
        return unionId == null ? 0 : unionId.hashCode();
    }
}
