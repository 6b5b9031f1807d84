/*
 * An immutable value for one team announcement: creator account, title, time and content.
 */
package com.tellatec.xntalk.uikit.team.model;

/**
 * One announcement of a team; time in seconds.
 */
public class Announcement {
    private final String creator;
    private final String title;
    /**
     * The time is in seconds. Multiply by 1000 before passing it to millisecond APIs such as
     * TimeUtil.getTimeShowString.
     */
    private final long time;
    private final String content;

    public Announcement(String creator, String title, long time, String content) {
        this.creator = creator;
        this.title = title;
        this.time = time;
        this.content = content;
    }

    public String getCreator() {
        return creator;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
