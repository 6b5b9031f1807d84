/*
 * Declares the calls a client makes to reach the xntalk request/response API. Each method takes
 * one request object from the xntalk request package. All but two also take an
 * ActionCallbackListener typed by the matching response class. No method returns a value, so a
 * caller that needs the response must take it from the listener. The interface holds no state and
 * fixes no order between calls; threading and when a listener fires are up to the implementation.
 */
package com.tellatec.xntalk.svc;

import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadRequest;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.BuddyGetAllListRequest;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.FlowFormGetRequest;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepFindRequest;
import com.tellatec.api.request.xntalk.FlowStepGetRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.MessageBatchAttachSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.NimServerUploadRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;

/**
 * Declares 62 methods, and 60 of them follow one shape: an XxxRequest paired with an
 * ActionCallbackListener of XxxResponse, where both classes share the same prefix. A new operation
 * should follow the same pattern, and every implementation must then add it, because an interface
 * has no default body here.
 */
public interface AppService {

    /**
     * Shows the usual pairing: LoginRequest goes in and the LoginResponse arrives through the
     * listener, not as a return value.
     */
    void login(LoginRequest request, ActionCallbackListener<LoginResponse> listener);

    /**
     * One of only two methods without a listener. The file imports no response type for this
     * request, so the caller gets nothing back from this signature, and any result stays with the
     * implementation.
     */
    void loadTenant(TenantGetAllListByUnionIdRequest request  );

    /**
     * Takes the same FollowGetAllListRequest as getFollowAllList but has no listener. A change to
     * that request class affects both calls.
     */
    void loadFollow(FollowGetAllListRequest request  );

    /**
     * TestRequest and TestResponse follow the same request-plus-listener shape as every other call
     * that returns a response.
     */
    void test(TestRequest request, ActionCallbackListener<TestResponse> listener);

    /**
     * Sends a single picture upload. The PictureUploadSingleResponse comes only through the
     * listener.
     */
    void uploadSinglePicture(PictureUploadSingleRequest request, ActionCallbackListener<PictureUploadSingleResponse> listener);

    void getUser(UserGetRequest request, ActionCallbackListener<UserGetResponse> listener);

    void getBuddyAllList(BuddyGetAllListRequest request, ActionCallbackListener<BuddyGetAllListResponse> listener);

    /**
     * The four updateUnion methods starting here each use their own request and response pair.
     * Updating another field means adding a new pair, not widening one of these.
     */
    void updateUnionNickName(UnionUpdateNickNameRequest request, ActionCallbackListener<UnionUpdateNickNameResponse> listener);

    void updateUnionGender(UnionUpdateGenderRequest request, ActionCallbackListener<UnionUpdateGenderResponse> listener);

    void updateUnionBirthDate(UnionUpdateBirthDateRequest request, ActionCallbackListener<UnionUpdateBirthDateResponse> listener);

    void updateUnionArea(UnionUpdateAreaRequest request, ActionCallbackListener<UnionUpdateAreaResponse> listener);

    /**
     * Reset and change below use separate request types, so the two password paths can carry
     * different fields without affecting each other.
     */
    void resetLoginPassword(LoginPasswordResetRequest request, ActionCallbackListener<LoginPasswordResetResponse> listener);

    void changeLoginPassword(LoginPasswordChangeRequest request, ActionCallbackListener<LoginPasswordChangeResponse> listener);

    void getUnion(UnionGetRequest request, ActionCallbackListener<UnionGetResponse> listener);

    void getUnionByAccount(UnionGetByAccountRequest request, ActionCallbackListener<UnionGetByAccountResponse> listener);

    void createUnion(UnionCreateRequest request, ActionCallbackListener<UnionCreateResponse> listener);

    /**
     * Creating and checking the code are separate calls with separate listeners. Nothing in these
     * signatures enforces that create comes before check.
     */
    void createVefificationCode(VefificationCodeCreateRequest request, ActionCallbackListener<VefificationCodeCreateResponse> listener);

    void checkVefificationCode(VefificationCodeCheckRequest request, ActionCallbackListener<VefificationCodeCheckResponse> listener);

    /**
     * Mobile phone updates have their own request class, apart from the other updateUnion calls,
     * so they can carry extra fields such as a code.
     */
    void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest request, ActionCallbackListener<UnionUpdateMobilePhoneResponse> listener);

    /**
     * Attachment uploads use AttachmentUploadRequest, which differs from both the picture upload
     * and the folder-file upload types.
     */
    void uploadAttachment(AttachmentUploadRequest request, ActionCallbackListener<AttachmentUploadResponse> listener);

    void queryOrganization(BranchQueryRequest request, ActionCallbackListener<BranchQueryResponse> listener); //组织架构信息查询

    /**
     * Takes a MessageBatchSendRequest even though the method name says group. The request class
     * decides what is sent.
     */
    void sendGroupMsg(MessageBatchSendRequest request, ActionCallbackListener<MessageBatchSendResponse> listener);

    void createGroup(GroupCreateRequest request, ActionCallbackListener<GroupCreateResponse> listener);

    /**
     * The attachment variant of the batch send, with its own request and response types.
     */
    void sendBatchAttachMessage(MessageBatchAttachSendRequest request, ActionCallbackListener<MessageBatchAttachSendResponse> listener);

    /**
     * This variant reports its FollowGetAllListResponse through a listener, unlike loadFollow.
     */
    void getFollowAllList(FollowGetAllListRequest request, ActionCallbackListener<FollowGetAllListResponse> listener);

    /**
     * The methods from here to folderFileDeleteByIds handle disk, folder and file operations. Each
     * has its own request and response classes.
     */
    void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> listener);

    void queryFileWithType(FolderFileFindRequest request, ActionCallbackListener<FolderFileFindResponse> listener);

    void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> listener);

    void uploadFolderFile(FolderFileCreateRequest request, ActionCallbackListener<FolderFileCreateResponse> listener);

    /**
     * Takes a FileUploadRequest and reports a FileUploadResponse. The type pair, not the method
     * name, defines what the call carries.
     */
    void updateFile(FileUploadRequest request, ActionCallbackListener<FileUploadResponse> listener);

    void createFollow(FollowCreateRequest request, ActionCallbackListener<FollowCreateResponse> listener);

    void deleteFollow(FollowDeleteRequest request, ActionCallbackListener<FollowDeleteResponse> listener);

    /**
     * Deletion is keyed by the ids in FolderFileDeleteByIdsRequest, and the result arrives only
     * through the listener.
     */
    void folderFileDeleteByIds(FolderFileDeleteByIdsRequest request, ActionCallbackListener<FolderFileDeleteByIdsResponse> listener);

    /**
     * Has exactly the same parameter types as getLegalEntityByUnion. Callers and implementations
     * can tell the two apart only by method name.
     */
    void getLegalEntity(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> listener);

    void createLegalEntity(LegalentityCreateRequest request, ActionCallbackListener<LegalentityCreateResponse> listener);

    /**
     * Importing a list has its own request class, apart from the single create call above.
     */
    void importLegalEntityList(LegalentityListImportRequest request, ActionCallbackListener<LegalentityListImportResponse> listener);

    void deleteLegalEntity(LegalentityDeleteRequest request, ActionCallbackListener<LegalentityDeleteResponse> listener);

    void findLegalEntity(LegalentityFindRequest request, ActionCallbackListener<LegalentityFindResponse> listener);

    /**
     * Method name kept as it stands. It carries a NimServerUploadRequest and a
     * NimServerUploadResponse.
     */
    void nimUploadVedio(NimServerUploadRequest request, ActionCallbackListener<NimServerUploadResponse> listener);

    /**
     * Same request and response types as getLegalEntity above.
     */
    void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse>listener);

    /**
     * Returns an IdentityRefreshResponse through the listener. Any stored identity that depends on
     * it is updated by the implementation, not by this signature.
     */
    void refreshIdentity(IdentityRefreshRequest request, ActionCallbackListener<IdentityRefreshResponse> listener);

    void getEmployeeProfile(EmployeeProfileGetRequest request, ActionCallbackListener<EmployeeProfileGetResponse> listener);

    void getEmployeeDetail(EmployeeDetailGetRequest request, ActionCallbackListener<EmployeeDetailGetResponse> listener);

    /**
     * User-application search and the global search below use separate request types, so their
     * filters are independent.
     */
    void searchUserApplication(UserApplicationSearchRequest request, ActionCallbackListener<UserApplicationSearchResponse> listener);

    void searchGlobal(GlobalSearchRequest request, ActionCallbackListener<GlobalSearchResponse> listener);

    /**
     * This method name and the next one start with a capital letter. Every call site and
     * implementation must use that exact spelling.
     */
    void PersonFindByBranch(PersonFindByBranchRequest request, ActionCallbackListener<PersonFindByBranchResponse> listener);

    void PassportGetByUnionId(PassportGetByUnionIdRequest request, ActionCallbackListener<PassportGetByUnionIdResponse> listener);

    /**
     * The listener parameter is named getListener here. Java binds arguments by position, so the
     * name has no effect on callers.
     */
    void getApplicationAllList(ApplicationGetAllListByUserIdRequest request, ActionCallbackListener<ApplicationGetAllListByUserIdResponse> getListener);

    void updateUserApplication(UserApplicationUpdateRequest request, ActionCallbackListener<UserApplicationUpdateResponse> listener);

    /**
     * Updates scan-login state. The ScanLoginUpdateResponse reaches the caller through the
     * listener.
     */
    void updateScanLogin(ScanLoginUpdateRequest request, ActionCallbackListener<ScanLoginUpdateResponse> listener);

    /**
     * The to-do, created and finished task lookups each take their own request class, so paging or
     * filter fields can differ between them.
     */
    void findMyToDoTask(MyToDoTaskFindRequest request, ActionCallbackListener<MyToDoTaskFindResponse> listener);

    void findMyCreated(MyCreatedTaskFindRequest request, ActionCallbackListener<MyCreatedTaskFindResponse> listener);

    void findfinishedTask(MyFinishedTaskFindRequest request, ActionCallbackListener<MyFinishedTaskFindResponse> listener);

    /**
     * The methods from here to the end cover flows, their forms, steps and comment records.
     */
    void getFlows(FlowGetRequest request, ActionCallbackListener<FlowGetResponse> listener);

    /**
     * Takes a FlowFormGetRequest and reports a FlowFormGetResponse. Method name kept as it stands.
     */
    void flowFromGet(FlowFormGetRequest request, ActionCallbackListener<FlowFormGetResponse> listener);

    void findFlowStep(FlowStepFindRequest request, ActionCallbackListener<FlowStepFindResponse> listener);

    void getFlowStep(FlowStepGetRequest request, ActionCallbackListener<FlowStepGetResponse> listener);

    /**
     * Fetches a step together with its comment records in one call, instead of pairing getFlowStep
     * with a separate lookup.
     */
    void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest request, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener);

    /**
     * Adding a comment record is a separate call from approving or rejecting a step.
     */
    void commentRecordCreate(CommentRecordCreateRequest request, ActionCallbackListener<CommentRecordCreateResponse> listener);

    /**
     * Approve, reject and transfer below share no common request or response type. A caller
     * handling all three needs three differently typed listeners.
     */
    void approveFlowStep(FlowStepApproveRequest request, ActionCallbackListener<FlowStepApproveResponse> listener);

    void rejectFlowStep(FlowStepRejectRequest request, ActionCallbackListener<FlowStepRejectResponse> listener);

    void transferFlowStep(FlowStepTransferRequest request, ActionCallbackListener<FlowStepTransferResponse> listener);

}
