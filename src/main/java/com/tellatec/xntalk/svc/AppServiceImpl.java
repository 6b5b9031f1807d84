/*
 * Acts as a facade for the AppService interface. Each method makes one call to one of seven
 * manager objects and hands over the request, plus the callback listener where there is one,
 * without reading, checking or copying either. Calls are grouped by domain: login and identity go
 * to the security manager; profile and legal-entity work goes to the mine manager; contacts go to
 * the contact manager; workflow tasks go to the application manager; messaging goes to the chat
 * manager; folder storage goes to the yun task manager; tenant, code and upload calls go to the
 * platform manager. Every method returns void, so a caller learns of an outcome only through the
 * listener it supplied, and only if the manager invokes it. This class enforces no call order and
 * keeps no state beyond the manager references.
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
import com.tellatec.xntalk.biz.ApplicationManager;
import com.tellatec.xntalk.biz.ApplicationManagerImpl;
import com.tellatec.xntalk.biz.ChatManager;
import com.tellatec.xntalk.biz.ChatManagerImpl;
import com.tellatec.xntalk.biz.ContactManager;
import com.tellatec.xntalk.biz.ContactManagerImpl;
import com.tellatec.xntalk.biz.MineManager;
import com.tellatec.xntalk.biz.MineManagerImpl;
import com.tellatec.xntalk.biz.PlatformManager;
import com.tellatec.xntalk.biz.PlatformManagerImpl;
import com.tellatec.xntalk.biz.SecurityManagerImpl;
import com.tellatec.xntalk.biz.YunTaskManager;
import com.tellatec.xntalk.biz.YunTaskManagerImpl;

/**
 * Each AppServiceImpl creates its own manager instances when it is constructed, so two objects of
 * this class never hold the same manager objects. Nothing here injects or replaces them.
 */
public class AppServiceImpl implements AppService {
    /**
     * The fully qualified type is required because java.lang.SecurityManager is imported
     * implicitly, and the bare name SecurityManager would resolve to that class. Only the biz
     * implementation class is imported above, not the biz interface.
     */
    private com.tellatec.xntalk.biz.SecurityManager securityManager = new SecurityManagerImpl();
    /**
     * These fields are assigned once at declaration and are never reassigned in this class, so
     * every method reaches the same instance for the life of this object.
     */
    private PlatformManager platformManager =new PlatformManagerImpl();
    private ApplicationManager applicationManager =new ApplicationManagerImpl();
    private ContactManager contactManager =new ContactManagerImpl();
    private MineManager mineManager =new MineManagerImpl();
    private ChatManager chatManager=new ChatManagerImpl();
    private YunTaskManager yunTaskManager=new YunTaskManagerImpl();
    /**
     * Passes the credentials request and the listener to the security manager. A null request or
     * null listener is handed on unchanged, because nothing here checks either one.
     */
    @Override
    public void login(LoginRequest request,ActionCallbackListener<LoginResponse>listener ) {
        securityManager.login(request,listener);
    }

    /**
     * Unlike most methods here, this takes no listener, so the caller gets no result back from
     * this call. Any outcome of the platform manager's work is not reported through this method.
     */
    @Override
    public void loadTenant(TenantGetAllListByUnionIdRequest request) {
        platformManager.loadTenant(request);
    }

    /**
     * Takes the same request type as getFollowAllList, but goes to the platform manager instead of
     * the contact manager and has no listener. The two calls therefore reach different code and
     * are not interchangeable.
     */
    @Override
    public void loadFollow(FollowGetAllListRequest followGetAllListRequest) {
        platformManager.loadFollow(followGetAllListRequest);
    }

    /**
     * Looking up a union by account goes to the mine manager, while getUnion goes to the contact
     * manager. Choosing between them picks a different manager as well as a different request
     * type.
     */
    @Override
    public void getUnionByAccount(UnionGetByAccountRequest request,ActionCallbackListener<UnionGetByAccountResponse>listener ) {
        mineManager.getUnionByAccount(request,listener);
    }

    /**
     * The platform manager method called here is named createVeficationCode, which differs from
     * this method's name. Renaming either side means updating this call.
     */
    @Override
    public void createVefificationCode(VefificationCodeCreateRequest request, ActionCallbackListener<VefificationCodeCreateResponse> actionCallbackListener) {
        platformManager.createVeficationCode(request,actionCallbackListener);
    }

    /**
     * Uses the same platform manager instance as createVefificationCode. This class keeps no
     * record of created codes, so any matching of a code to an earlier creation is left to the
     * manager.
     */
    @Override
    public void checkVefificationCode(VefificationCodeCheckRequest request, ActionCallbackListener<VefificationCodeCheckResponse> actionCallbackListener) {
        platformManager.checkVeficationCode(request,actionCallbackListener);
    }

    /**
     * Union creation sits with the security manager alongside login and password reset. Later
     * profile edits go to the mine manager.
     */
    @Override
    public void createUnion(UnionCreateRequest request, ActionCallbackListener<UnionCreateResponse> actionCallbackListener) {
        securityManager.createUnion(request,actionCallbackListener);
    }

    /**
     * Reset goes to the security manager, but changeLoginPassword goes to the mine manager. The
     * two password paths share no code in this class.
     */
    @Override
    public void resetLoginPassword(LoginPasswordResetRequest request, ActionCallbackListener<LoginPasswordResetResponse> actionCallbackListener) {
        securityManager.resetLoginPassword(request,actionCallbackListener);
    }

    /**
     * Fetching a union by request goes to the contact manager, unlike getUnionByAccount, which
     * uses the mine manager.
     */
    @Override
    public void getUnion(UnionGetRequest request, ActionCallbackListener<UnionGetResponse> actionCallbackListener) {
        contactManager.getUnion(request,actionCallbackListener);
    }

    /**
     * Creating and deleting a follow both go to the contact manager, as does listing follows
     * through getFollowAllList.
     */
    @Override
    public void createFollow(FollowCreateRequest request, ActionCallbackListener<FollowCreateResponse> actionCallbackListener) {
        contactManager.createFollow(request,actionCallbackListener);
    }

    @Override
    public void deleteFollow(FollowDeleteRequest request, ActionCallbackListener<FollowDeleteResponse> actionCallbackListener) {
        contactManager.deleteFollow(request,actionCallbackListener);
    }

    /**
     * The buddy list request and listener go to the contact manager unchanged. Any paging or
     * filtering lives in the request object and is not applied here.
     */
    @Override
    public void getBuddyAllList(BuddyGetAllListRequest request, ActionCallbackListener<BuddyGetAllListResponse> actionCallbackListener) {
        contactManager.getBuddyAllList(request,actionCallbackListener);
    }

    /**
     * All three user-application calls, search, full list and update, go to the application
     * manager. That manager also serves the workflow and task calls further down.
     */
    @Override
    public void searchUserApplication(UserApplicationSearchRequest request, ActionCallbackListener<UserApplicationSearchResponse> actionCallbackListener) {
        applicationManager.searchUserApplication(request,actionCallbackListener);
    }

    @Override
    public void getApplicationAllList(ApplicationGetAllListByUserIdRequest request, ActionCallbackListener<ApplicationGetAllListByUserIdResponse> actionCallbackListener) {
        applicationManager.getApplicationAllList(request,actionCallbackListener);
    }

    @Override
    public void updateUserApplication(UserApplicationUpdateRequest request, ActionCallbackListener<UserApplicationUpdateResponse> actionCallbackListener) {
        applicationManager.updateUserApplication(request,actionCallbackListener);
    }

    /**
     * Listing follows with a listener goes to the contact manager. The listener-less loadFollow
     * sends the same request type to the platform manager instead.
     */
    @Override
    public void getFollowAllList(FollowGetAllListRequest request, ActionCallbackListener<FollowGetAllListResponse> actionCallbackListener) {
        contactManager.getFollowAllList(request,actionCallbackListener);
    }

    /**
     * The employee profile comes from the mine manager, whereas getEmployeeDetail sends its
     * request to the contact manager.
     */
    @Override
    public void getEmployeeProfile(EmployeeProfileGetRequest request,ActionCallbackListener<EmployeeProfileGetResponse> actionCallbackListener) {
        mineManager.getEmployeeProfile(request,actionCallbackListener);
    }

    /**
     * Although this takes a file upload request, it goes to the mine manager. Attachment and
     * single-picture uploads go to the platform manager, and folder file uploads go to the yun
     * task manager.
     */
    @Override
    public void updateFile(FileUploadRequest request,ActionCallbackListener<FileUploadResponse> actionCallbackListener) {
        mineManager.updateFile(request,actionCallbackListener);
    }

    /**
     * Nickname, birth date, gender, area and mobile phone each have their own request type and
     * mine manager method. This class never combines several field changes into one call.
     */
    @Override
    public void updateUnionNickName(UnionUpdateNickNameRequest request, ActionCallbackListener<UnionUpdateNickNameResponse> actionCallbackListener) {
        mineManager.updateUnionNickName(request,actionCallbackListener);
    }

    @Override
    public void updateUnionBirthDate(UnionUpdateBirthDateRequest request, ActionCallbackListener<UnionUpdateBirthDateResponse> actionCallbackListener) {
        mineManager.updateUnionBirthDate(request,actionCallbackListener);
    }

    @Override
    public void updateUnionGender(UnionUpdateGenderRequest request, ActionCallbackListener<UnionUpdateGenderResponse> actionCallbackListener) {
        mineManager.updateUnionGender(request,actionCallbackListener);
    }

    @Override
    public void updateUnionArea(UnionUpdateAreaRequest request, ActionCallbackListener<UnionUpdateAreaResponse> actionCallbackListener) {
        mineManager.updateUnionArea(request,actionCallbackListener);
    }

    /**
     * Changing a known password goes to the mine manager, unlike resetLoginPassword, which uses
     * the security manager.
     */
    @Override
    public void changeLoginPassword(LoginPasswordChangeRequest request, ActionCallbackListener<LoginPasswordChangeResponse> actionCallbackListener) {
        mineManager.changeLoginPassword(request,actionCallbackListener);
    }

    /**
     * Uses the same request type as getLegalEntityByUnion, and both reach the mine manager, but
     * they call different manager methods. Changing one therefore leaves the other untouched.
     */
    @Override
    public void getLegalEntity(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        mineManager.getLegalEntity(request,actionCallbackListener);
    }

    /**
     * The scan-login update goes to the security manager, together with the other login and
     * identity calls.
     */
    @Override
    public void updateScanLogin(ScanLoginUpdateRequest request, ActionCallbackListener<ScanLoginUpdateResponse> actionCallbackListener) {
        securityManager.updateScanLogin(request,actionCallbackListener);
    }

    /**
     * An organization query takes a branch query request and goes to the contact manager.
     * PersonFindByBranch, by contrast, uses the chat manager.
     */
    @Override
    public void queryOrganization(BranchQueryRequest request, ActionCallbackListener<BranchQueryResponse> actionCallbackListener) {
        contactManager.queryOrganization(request,actionCallbackListener);
    }

    /**
     * Fetching a user goes to the contact manager, which also serves employee detail and global
     * search.
     */
    @Override
    public void getUser(UserGetRequest request, ActionCallbackListener<UserGetResponse> actionCallbackListener) {
        contactManager.getUser(request,actionCallbackListener);
    }

    @Override
    public void getEmployeeDetail(EmployeeDetailGetRequest request, ActionCallbackListener<EmployeeDetailGetResponse> actionCallbackListener) {
        contactManager.getEmployeeDetail(request,actionCallbackListener);
    }

    /**
     * Global search is routed to the contact manager alone. No other manager is consulted from
     * this class, even though the request name suggests a wider scope.
     */
    @Override
    public void searchGlobal(GlobalSearchRequest request, ActionCallbackListener<GlobalSearchResponse> actionCallbackListener) {
        contactManager.searchGlobal(request,actionCallbackListener);
    }

    /**
     * Attachment upload goes to the platform manager, the same manager used for
     * uploadSinglePicture.
     */
    @Override
    public void uploadAttachment(AttachmentUploadRequest request, ActionCallbackListener<AttachmentUploadResponse> actionCallbackListener) {
        platformManager.uploadAttachment(request,actionCallbackListener);
    }

    /**
     * Group messaging, batch attachment messaging, video upload, group creation and branch person
     * lookup all go to the chat manager.
     */
    @Override
    public void sendGroupMsg(MessageBatchSendRequest request, ActionCallbackListener<MessageBatchSendResponse> actionCallbackListener) {
        chatManager.sendGroupMsg(request,actionCallbackListener);
    }

    /**
     * The video upload request is passed unchanged to the chat manager method of the same name.
     */
    @Override
    public void nimUploadVedio(NimServerUploadRequest request, ActionCallbackListener<NimServerUploadResponse> actionCallbackListener) {
        chatManager.nimUploadVedio(request,actionCallbackListener);
    }

    /**
     * The test request goes to the platform manager with its listener, like any other call. It has
     * no special handling here.
     */
    @Override
    public void test(TestRequest testRequest, ActionCallbackListener<TestResponse> actionCallbackListener) {
        platformManager.test(testRequest,actionCallbackListener);
    }

    /**
     * Receives a single request object despite the plural parameter name, and passes it whole to
     * the chat manager. Any per-item batching happens there.
     */
    @Override
    public void sendBatchAttachMessage(MessageBatchAttachSendRequest messageBatchAttachSendRequests, ActionCallbackListener<MessageBatchAttachSendResponse> actionCallbackListener) {
        chatManager.sendBatchAttachMessage(messageBatchAttachSendRequests,actionCallbackListener);
    }

    /**
     * A single picture upload goes to the platform manager, not to the mine manager that handles
     * updateFile.
     */
    @Override
    public void uploadSinglePicture(PictureUploadSingleRequest request, ActionCallbackListener<PictureUploadSingleResponse> actionCallbackListener) {
        platformManager.uploadSinglePicture(request,actionCallbackListener);
    }

    /**
     * The created, to-do and finished task lists each use a separate request type and a separate
     * application manager method. No merging of these lists happens here.
     */
    @Override
    public void findMyCreated(MyCreatedTaskFindRequest request, ActionCallbackListener<MyCreatedTaskFindResponse> listener) {
        applicationManager.findMyCreated(request,listener);
    }

    @Override
    public void findMyToDoTask(MyToDoTaskFindRequest request, ActionCallbackListener<MyToDoTaskFindResponse> listener) {
        applicationManager.findMyToDoTask(request,listener);
    }

    @Override
    public void findfinishedTask(MyFinishedTaskFindRequest request, ActionCallbackListener<MyFinishedTaskFindResponse> listener) {
        applicationManager.findfinishedTask(request,listener);
    }

    /**
     * getFlowStep, getFlows and flowFromGet each call the application manager method of the same
     * name.
     */
    @Override
    public void getFlowStep(FlowStepGetRequest request, ActionCallbackListener<FlowStepGetResponse> listener) {
        applicationManager.getFlowStep(request,listener);
    }

    @Override
    public void getFlows(FlowGetRequest request, ActionCallbackListener<FlowGetResponse> listener) {
        applicationManager.getFlows(request,listener);
    }

    @Override
    public void flowFromGet(FlowFormGetRequest request, ActionCallbackListener<FlowFormGetResponse> listener) {
        applicationManager.flowFromGet(request,listener);
    }

    /**
     * Approve, reject and transfer each send their own request type to the application manager.
     * This class does not check the step's current state before forwarding.
     */
    @Override
    public void approveFlowStep(FlowStepApproveRequest request, ActionCallbackListener<FlowStepApproveResponse> listener) {
        applicationManager.approveFlowStep(request,listener);
    }

    @Override
    public void rejectFlowStep(FlowStepRejectRequest request, ActionCallbackListener<FlowStepRejectResponse> listener) {
        applicationManager.rejectFlowStep(request,listener);
    }

    @Override
    public void transferFlowStep(FlowStepTransferRequest request, ActionCallbackListener<FlowStepTransferResponse> listener) {
        applicationManager.transferFlowStep(request,listener);
    }

    /**
     * findFlowStep takes a different request type from getFlowStep and calls a different
     * application manager method.
     */
    @Override
    public void findFlowStep(FlowStepFindRequest flowStepFindRequest, ActionCallbackListener<FlowStepFindResponse> listener) {
        applicationManager.findFlowStep(flowStepFindRequest,listener);
    }

    /**
     * Reading steps with their comment records and creating a comment record both go to the
     * application manager. This class adds no link between the two calls.
     */
    @Override
    public void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest flowStepAndCommentRecordGetRequest, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener) {
        applicationManager.getFlowStepAndCommentRecord(flowStepAndCommentRecordGetRequest,listener);
    }

    @Override
    public void commentRecordCreate(CommentRecordCreateRequest commentRecordCreateRequest, ActionCallbackListener<CommentRecordCreateResponse> listener) {
        applicationManager.commentRecordCreate(commentRecordCreateRequest,listener);
    }

    /**
     * Identity refresh goes to the security manager, the same instance that served login.
     */
    @Override
    public void refreshIdentity(IdentityRefreshRequest identityRefreshRequest, ActionCallbackListener<IdentityRefreshResponse> listener) {
        securityManager.refreshIdentity(identityRefreshRequest,listener);
    }

    /**
     * Disk lookup, typed file query, folder file upload, folder creation and deletion by ids all
     * go to the yun task manager.
     */
    @Override
    public void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> actionCallbackListener) {
        yunTaskManager.getDiskByObjectId(request,actionCallbackListener);
    }

    @Override
    public void queryFileWithType(FolderFileFindRequest request, ActionCallbackListener<FolderFileFindResponse> listener) {
        yunTaskManager.queryFileWithType(request,listener);
    }

    /**
     * Folder file upload uses the yun task manager rather than the platform manager that handles
     * other uploads.
     */
    @Override
    public void uploadFolderFile(FolderFileCreateRequest request,ActionCallbackListener<FolderFileCreateResponse> actionCallbackListener) {
        yunTaskManager.uploadFolderFile(request,actionCallbackListener);
    }

    @Override
    public void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> actionCallbackListener) {
        yunTaskManager.createFolder(request,actionCallbackListener);
    }

    /**
     * The ids to delete travel inside the request object. An empty or duplicate id list reaches
     * the yun task manager as given.
     */
    @Override
    public void folderFileDeleteByIds(FolderFileDeleteByIdsRequest request, ActionCallbackListener<FolderFileDeleteByIdsResponse> actionCallbackListener) {
        yunTaskManager.folderFileDeleteByIds(request,actionCallbackListener);
    }

    /**
     * The capitalised method name matches both the interface and the security manager method it
     * calls.
     */
    @Override
    public void PassportGetByUnionId(PassportGetByUnionIdRequest request, ActionCallbackListener<PassportGetByUnionIdResponse> actionCallbackListener) {
        securityManager.PassportGetByUnionId(request,actionCallbackListener);
    }

    /**
     * Finding people by branch goes to the chat manager, while queryOrganization sends branch
     * queries to the contact manager.
     */
    @Override
    public void PersonFindByBranch(PersonFindByBranchRequest request, ActionCallbackListener<PersonFindByBranchResponse> actionCallbackListener) {
        chatManager.PersonFindByBranch(request,actionCallbackListener);
    }

    /**
     * Group creation goes to the chat manager, next to group messaging.
     */
    @Override
    public void createGroup(GroupCreateRequest request,ActionCallbackListener<GroupCreateResponse> actionCallbackListener) {
        chatManager.createGroup(request,actionCallbackListener);
    }

    /**
     * The mobile phone update goes to the mine manager with the other union field updates.
     */
    @Override
    public void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest request, ActionCallbackListener<UnionUpdateMobilePhoneResponse> actionCallbackListener) {
        mineManager.updateUnionMobilePhone(request,actionCallbackListener);
    }

    /**
     * Find, create, union lookup, list import and delete for legal entities all reach the mine
     * manager.
     */
    @Override
    public void findLegalEntity(LegalentityFindRequest request, ActionCallbackListener<LegalentityFindResponse> actionCallbackListener) {
        mineManager.findLegalEntity(request,actionCallbackListener);
    }

    @Override
    public void createLegalEntity(LegalentityCreateRequest request, ActionCallbackListener<LegalentityCreateResponse> actionCallbackListener) {
        mineManager.createLegalEntity(request,actionCallbackListener);
    }

    @Override
    public void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        mineManager.getLegalEntityByUnion(request,actionCallbackListener);
    }

    /**
     * Import takes one list request and forwards it whole. Any splitting or validation of its
     * entries is left to the mine manager.
     */
    @Override
    public void importLegalEntityList(LegalentityListImportRequest request, ActionCallbackListener<LegalentityListImportResponse> actionCallbackListener) {
        mineManager.importLegalEntityList(request, actionCallbackListener);
    }

    /**
     * Deletion sends the request and listener to the mine manager. Nothing here confirms that the
     * entity exists first.
     */
    @Override
    public void deleteLegalEntity(LegalentityDeleteRequest request, ActionCallbackListener<LegalentityDeleteResponse> actionCallbackListener) {
        mineManager.deleteLegalEntity(request, actionCallbackListener);
    }
}
