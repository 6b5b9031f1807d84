/*
 * Holds a login password and salt and a transaction password and salt as strings, plus a
 * rowVersion. The class itself hashes, compares and checks nothing: each setter stores its
 * argument and each getter returns it.
 */
package com.tellatec.api.domain.xntalk;

public class UnionPasswordImport {
    private String loginPassword;

    /**
     * Each password field has its own separate salt field; this class does not keep a password and
     * its salt in step.
     */
    private String loginSalt;

    private String transactionPassword;

    private String transactionSalt;

    /**
     * Reads 0 until set, while the four strings read null.
     */
    private long rowVersion;

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginSalt() {
        return loginSalt;
    }

    public void setLoginSalt(String loginSalt) {
        this.loginSalt = loginSalt;
    }

    public String getTransactionPassword() {
        return transactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public String getTransactionSalt() {
        return transactionSalt;
    }

    public void setTransactionSalt(String transactionSalt) {
        this.transactionSalt = transactionSalt;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
