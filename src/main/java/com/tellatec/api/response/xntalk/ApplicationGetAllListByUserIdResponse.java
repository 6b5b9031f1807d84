/*
 * Holds the answer of an ApplicationGetAllListByUserId call as a list of ApplicationInstallBean
 * entries.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import java.util.List;

/**
 * Answer of the API method ApplicationGetAllListByUserId.
 */
public class ApplicationGetAllListByUserIdResponse extends XiniuResponse {
    /**
     * Null until setResult is called; the getter returns the stored list itself, not a copy.
     */
    private List<ApplicationInstallBean> result;

    public List<ApplicationInstallBean> getResult() {
        return result;
    }

    public void setResult(List<ApplicationInstallBean> result) {
        this.result = result;
    }
}
