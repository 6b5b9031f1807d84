package com.tellatec.xntalk.bean;

/**
 * A frequent contact: union id and its use count (tag).
 */
public class FrequentUser {
    private Long id;
    private Long unionId;
    private String tag;

    public Long getId() {
        return id;
    }

    public Long getUnionId() {
        return unionId;
    }

    public String getTag() {
        return tag;
    }
}
