/*
 * Holds one row's data for the sorted lists: the display name, its sort letter, the unionId that
 * keys the avatar colour, and a tick flag that SortAdapter sets and reads.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

/**
 * A row of a list sorted by pinyin.
 */
public class SortModel {
    private String name;
    /**
     * PinyinComparator compares it, and SortAdapter uses its first character as the section, so it
     * must be non-empty.
     */
    private String sortLetters;
    private Long unionId;
    private String avatar;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
