/*
 * Declares a callback contract for a group of API calls. Each method takes a request object and a
 * listener typed to that request's own response class, so the compiler rejects a mismatched pair.
 * No method returns a value, and results reach the caller only through the listener. Whether the
 * listener fires before the method returns, and on which thread, is left to the implementing
 * class.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.FlowFormGetRequest;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepFindRequest;
import com.tellatec.api.request.xntalk.FlowStepGetRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * Work tab calls of the API.
 */
public interface ApplicationManager {

    /**
     * Like every method here, the only inputs are the request and the listener, so every parameter
     * of the call must be set on the request object before calling.
     */
    void getApplicationAllList(ApplicationGetAllListByUserIdRequest request, ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener);

    void searchUserApplication(UserApplicationSearchRequest request, ActionCallbackListener<UserApplicationSearchResponse> listener);

    /**
     * Search and update are separate calls with separate request types, and the interface sets no
     * order between them.
     */
    void updateUserApplication(UserApplicationUpdateRequest request, ActionCallbackListener<UserApplicationUpdateResponse> listener);

    /**
     * These three task lookups share one shape: each has its own request and response types and no
     * paging arguments beyond what its request carries.
     */
    void findMyCreated(MyCreatedTaskFindRequest request, ActionCallbackListener<MyCreatedTaskFindResponse> listener);

    void findMyToDoTask(MyToDoTaskFindRequest request, ActionCallbackListener<MyToDoTaskFindResponse> listener);

    void findfinishedTask(MyFinishedTaskFindRequest request, ActionCallbackListener<MyFinishedTaskFindResponse> listener);

    void getFlowStep(FlowStepGetRequest request, ActionCallbackListener<FlowStepGetResponse> listener);

    void flowFromGet(FlowFormGetRequest request, ActionCallbackListener<FlowFormGetResponse> listener);

    void getFlows(FlowGetRequest request, ActionCallbackListener<FlowGetResponse> listener);

    /**
     * Approve, reject and transfer each take their own request type, so the target step and any
     * extra data travel inside the request, not as arguments.
     */
    void approveFlowStep(FlowStepApproveRequest request, ActionCallbackListener<FlowStepApproveResponse> listener);

    void rejectFlowStep(FlowStepRejectRequest request, ActionCallbackListener<FlowStepRejectResponse> listener);

    void transferFlowStep(FlowStepTransferRequest request, ActionCallbackListener<FlowStepTransferResponse> listener);

    void findFlowStep(FlowStepFindRequest request, ActionCallbackListener<FlowStepFindResponse> listener);

    void commentRecordCreate(CommentRecordCreateRequest request, ActionCallbackListener<CommentRecordCreateResponse> listener);

    /**
     * A combined fetch in one call, answered by a single FlowStepAndCommentRecordGetResponse.
     */
    void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest request, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener);
}
