/*
 * Holds the fields of one installed application, read and written through plain getters and
 * setters with no checks. Every field is a boxed type or a String and starts as null, so a value
 * the answer leaves out stays null rather than 0 or false.
 */
package com.tellatec.api.domain.xntalk;

/**
 * ApplicationInstallBean as the API sends it.
 */
public class ApplicationInstallBean {
    /**
     * The id of this install record, kept apart from applicationId.
     */
    private Long id;
    private Long applicationId;
    private String applicationName;
    private Long tenantId;
    private String url;
    private String iconUrl;
    /**
     * A Boolean, so null, true and false are three distinct states; unboxing a null into a boolean
     * throws a NullPointerException.
     */
    private Boolean isDelete;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
