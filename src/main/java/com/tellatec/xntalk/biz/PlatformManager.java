/*
 * Declares platform operations in two groups: five methods that report through an
 * ActionCallbackListener typed to their response, and nine load methods that take only a request
 * and return nothing. The load signatures carry no listener, so whatever they fetch must be stored
 * or delivered by the implementation.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.AttachmentUploadRequest;
import com.tellatec.api.request.xntalk.EmployeeGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.JobGetAllListRequest;
import com.tellatec.api.request.xntalk.MemberProfileGetRequest;
import com.tellatec.api.request.xntalk.OrganizationGetAllListRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.request.xntalk.PositionGetAllListRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.request.xntalk.UserGetAllListRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * Every method returns void; results of the first group come back only through the listener.
 */
public interface PlatformManager {
    /**
     * The listener is typed to AttachmentUploadResponse, so the upload's outcome arrives
     * asynchronously rather than as a return value.
     */
    void uploadAttachment(AttachmentUploadRequest request, ActionCallbackListener<AttachmentUploadResponse> callbackListener);
    void uploadSinglePicture(PictureUploadSingleRequest request, ActionCallbackListener<PictureUploadSingleResponse> callbackListener);
    /**
     * The request and response types are paired in the same way for the check and create calls
     * that follow.
     */
    void checkVeficationCode(VefificationCodeCheckRequest request, ActionCallbackListener<VefificationCodeCheckResponse> callbackListener);
    void createVeficationCode(VefificationCodeCreateRequest request, ActionCallbackListener<VefificationCodeCreateResponse> callbackListener);
    void test(TestRequest request, ActionCallbackListener<TestResponse> callbackListener);

    /**
     * This is the first of nine load methods; none takes a listener, so this interface gives
     * callers no signal when a load completes or fails.
     */
    void loadMemberProfile(MemberProfileGetRequest request);
    void loadTenant(TenantGetAllListByUnionIdRequest request);
    void loadFollow(FollowGetAllListRequest request);
    void loadOrganization(OrganizationGetAllListRequest request);
    void loadJob(JobGetAllListRequest request);
    void loadPosition(PositionGetAllListRequest request);
    void loadUser(UserGetAllListRequest request);
    void loadEmployee(EmployeeGetAllListRequest request);
    void loadEmployeeProfile(EmployeeProfileGetRequest request);
}
