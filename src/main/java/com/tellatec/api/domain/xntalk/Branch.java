/*
 * Holds one branch with its parent id, name and count, plus a check flag. Equality and the hash
 * come from the id alone, so collections treat two branches with the same id as one.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Branch as the API sends it.
 */
public class Branch {
    private Long id;
    private Long tenantId;
    private Long parentId;
    private String name;
    private Integer count;
    /**
     * Primitive, so it starts false and can never be null, unlike the other fields.
     */
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Compares ids only: branches with id 7 but different names or check flags are equal, and two
     * branches with null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Branch)) {
            return false;
        }
        Long other = ((Branch) o).id;
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id maps to 0.
        return id == null ? 0 : id.hashCode();
    }
}
