/*
 * An immutable record of one province or city built by ChineseData. It holds the Chinese name, the
 * full pinyin and the pinyin initials, and orders itself by pinyin for sorting.
 */
package com.tellatec.xntalk.utils;

/**
 * A province ("province", pid 0) or a city ("city", pid = its province) with its pinyin and the
 * pinyin's initials.
 */
public class Address implements Comparable<Address> {
    private final Long id;
    private final String type;
    /**
     * 0 for a province. For a city it is its province's id, which lets cities be grouped under
     * their province.
     */
    private final Long pid;
    private final String name;
    private final String pinyin;
    private final String py;

    public Address(Long id, String type, Long pid, String name, String pinyin, String py) {
        this.id = id;
        this.type = type;
        this.pid = pid;
        this.name = name;
        this.pinyin = pinyin;
        this.py = py;
    }

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Long getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPy() {
        return py;
    }

    /** By pinyin. */
    @Override
    public int compareTo(Address other) {
        // Uses plain, case-sensitive String order on the full pinyin. Two places with the same
        // pinyin compare equal, so a stable sort such as Collections.sort keeps their input order.
        return pinyin.compareTo(other.pinyin);
    }
}
