/*
 * Declares the account and session operations the business layer offers: login, account creation,
 * password reset, scan-login update, identity refresh and passport lookup by union id. Each method
 * takes a request object and returns nothing; the result reaches the caller only through the given
 * listener.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface SecurityManager {
    /**
     * Implementations may return before the work finishes, so the listener is the only place where
     * a caller learns the outcome, whether success, failure or timeout.
     */
    void login(LoginRequest request, ActionCallbackListener<LoginResponse> actionCallbackListener);
    void createUnion(UnionCreateRequest request, ActionCallbackListener<UnionCreateResponse> actionCallbackListener);
    void resetLoginPassword(LoginPasswordResetRequest request, ActionCallbackListener<LoginPasswordResetResponse> actionCallbackListener);
    void updateScanLogin(ScanLoginUpdateRequest request, ActionCallbackListener<ScanLoginUpdateResponse> actionCallbackListener);
    void refreshIdentity(IdentityRefreshRequest request, ActionCallbackListener<IdentityRefreshResponse> actionCallbackListener);
    /**
     * The upper-case method name is part of the contract and must be kept by every implementation
     * and caller.
     */
    void PassportGetByUnionId(PassportGetByUnionIdRequest request, ActionCallbackListener<PassportGetByUnionIdResponse> actionCallbackListener);
}
