/*
 * Plain mutable holder for attachment message data, with ten independent fields set through one
 * constructor or individual setters. Ids are boxed Long values and everything else is a String, so
 * each field may be null. No field is parsed or checked here.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table NIM_ATTACH_MESSAGE_TABLE.
 */
public class NimAttachMessageTable {
    private Long id;
    private Long applicationId;
    /**
     * Free text; the class does not restrict it to a fixed set of values.
     */
    private String applicationType;
    private Long tenantId;
    private String title;
    private String summary;
    private String author;
    /**
     * Kept as a String, so no date parsing or time-zone handling happens in this class and any
     * format is stored as given.
     */
    private String time;
    /**
     * Both URLs are stored as plain strings and are never parsed or validated here.
     */
    private String pictureUrl;
    private String url;

    public NimAttachMessageTable() {
    }

    /**
     * Ten positional arguments, several of them adjacent Strings. Misordering title, summary and
     * author compiles without complaint, so callers must follow the declared order.
     */
    public NimAttachMessageTable(Long id, Long applicationId, String applicationType, Long tenantId, String title, String summary, String author, String time, String pictureUrl, String url) {
        this.id = id;
        this.applicationId = applicationId;
        this.applicationType = applicationType;
        this.tenantId = tenantId;
        this.title = title;
        this.summary = summary;
        this.author = author;
        this.time = time;
        this.pictureUrl = pictureUrl;
        this.url = url;
    }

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

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
