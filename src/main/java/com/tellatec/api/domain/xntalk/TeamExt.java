/*
 * Adds eight String properties to those it inherits from Team: an icon, an announcement, an intro
 * and five mode values. Each getter and setter only reads or writes its own field.
 */
package com.tellatec.api.domain.xntalk;

public class TeamExt extends Team {

    private String icon;

    private String announcement;

    /**
     * All five mode fields hold plain strings. Nothing in this class checks their values, so any
     * string, including null, is accepted.
     */
    private String uptinfomode;

    private String intro;

    private String upcustommode;

    private String beinvitemode;

    private String joinmode;

    private String invitemode;

    /**
     * Returns the field as stored and does no lookup.
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getUptinfomode() {
        return uptinfomode;
    }

    public void setUptinfomode(String uptinfomode) {
        this.uptinfomode = uptinfomode;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUpcustommode() {
        return upcustommode;
    }

    public void setUpcustommode(String upcustommode) {
        this.upcustommode = upcustommode;
    }

    public String getBeinvitemode() {
        return beinvitemode;
    }

    public void setBeinvitemode(String beinvitemode) {
        this.beinvitemode = beinvitemode;
    }

    /**
     * Like the other mode accessors, this passes the string through unchanged.
     */
    public String getJoinmode() {
        return joinmode;
    }

    public void setJoinmode(String joinmode) {
        this.joinmode = joinmode;
    }

    public String getInvitemode() {
        return invitemode;
    }

    public void setInvitemode(String invitemode) {
        this.invitemode = invitemode;
    }
}
