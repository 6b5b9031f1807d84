/*
 * Carries the old and the new mobile phone numbers together with a timestamp for a
 * UnionUpdateMobilePhone call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;

/**
 * Request of the API method UnionUpdateMobilePhone.
 */
public class UnionUpdateMobilePhoneRequest extends XiniuRequest<UnionUpdateMobilePhoneResponse> {
    /**
     * The new and old numbers are stored separately, and no setter checks that they differ.
     */
    private String newMobilePhone;
    private String oldMobilePhone;
    /**
     * A primitive long, so it is 0 when never set; this class does not fix its unit or epoch.
     */
    private long timestamp;

    public String getNewMobilePhone() {
        return newMobilePhone;
    }

    public void setNewMobilePhone(String newMobilePhone) {
        this.newMobilePhone = newMobilePhone;
    }

    public String getOldMobilePhone() {
        return oldMobilePhone;
    }

    public void setOldMobilePhone(String oldMobilePhone) {
        this.oldMobilePhone = oldMobilePhone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
