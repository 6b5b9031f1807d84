/*
 * Serializable holder pairing a legal-entity name with a checked flag; the flag starts false, and
 * its getter is named ischeck.
 */
package com.tellatec.xntalk.bean;

import java.io.Serializable;

public class MyImportLegalEntityInfo implements Serializable {
    private String legalname;
    private boolean ischeck;
    public String getLegalname() {
        return legalname;
    }
    public void setLegalname(String legalname) {
        this.legalname = legalname;
    }
    public boolean ischeck() {
        return ischeck;
    }
    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

}
