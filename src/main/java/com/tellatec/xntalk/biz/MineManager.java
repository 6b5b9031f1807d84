/*
 * Follows the same contract as ApplicationManager. A request object goes in, and the matching
 * typed response comes back through an ActionCallbackListener, with nothing returned. Whether the
 * listener fires before the method returns, and on which thread, depends on the implementing
 * class. The listener parameter names differ between methods, but all of them are the same
 * listener type, parameterised by response.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * Mine tab calls of the API.
 */
public interface MineManager {

    void getUnionByAccount(UnionGetByAccountRequest request, ActionCallbackListener<UnionGetByAccountResponse> listener);

    void getEmployeeProfile(EmployeeProfileGetRequest request, ActionCallbackListener<EmployeeProfileGetResponse> listener);

    /**
     * Any file content must be carried inside FileUploadRequest, since the method takes no stream
     * or path.
     */
    void updateFile(FileUploadRequest request, ActionCallbackListener<FileUploadResponse> listener);

    /**
     * Each updateUnion method has its own request and response types, so several changes mean
     * several calls and several callbacks. The interface sets no order among them.
     */
    void updateUnionNickName(UnionUpdateNickNameRequest request, ActionCallbackListener<UnionUpdateNickNameResponse> listener);

    void updateUnionBirthDate(UnionUpdateBirthDateRequest request, ActionCallbackListener<UnionUpdateBirthDateResponse> actionCallbackListener);

    void updateUnionGender(UnionUpdateGenderRequest request, ActionCallbackListener<UnionUpdateGenderResponse> actionCallbackListener);

    void updateUnionArea(UnionUpdateAreaRequest request, ActionCallbackListener<UnionUpdateAreaResponse> actionCallbackListener);

    void changeLoginPassword(LoginPasswordChangeRequest request, ActionCallbackListener<LoginPasswordChangeResponse> actionCallbackListener);

    /**
     * getLegalEntity and getLegalEntityByUnion have identical signatures: both take
     * LegalEntityGetByUnionIdRequest and answer LegalEntityGetByUnionIdResponse. The interface
     * does not say how they differ, so check the implementation before moving a caller from one to
     * the other.
     */
    void getLegalEntity(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener);

    void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest request, ActionCallbackListener<UnionUpdateMobilePhoneResponse> actionCallbackListener);

    /**
     * The legal-entity find, create, import and delete calls each have a distinct request type.
     */
    void findLegalEntity(LegalentityFindRequest request, ActionCallbackListener<LegalentityFindResponse> actionCallbackListener);

    void createLegalEntity(LegalentityCreateRequest request, ActionCallbackListener<LegalentityCreateResponse> actionCallbackListener);

    void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener);

    /**
     * The list import is a single call, answered by one LegalentityListImportResponse.
     */
    void importLegalEntityList(LegalentityListImportRequest request, ActionCallbackListener<LegalentityListImportResponse> actionCallbackListener);

    void deleteLegalEntity(LegalentityDeleteRequest request, ActionCallbackListener<LegalentityDeleteResponse> actionCallbackListener);
}
