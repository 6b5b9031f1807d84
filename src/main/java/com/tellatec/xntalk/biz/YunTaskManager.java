/*
 * Declares cloud-disk operations on folders and their files: creating a folder, loading a disk by
 * object id, creating a folder-file record, deleting files by id and finding files by type. Every
 * method returns void and delivers its response only through the supplied listener, as the other
 * managers do.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface YunTaskManager {
    void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> actionCallbackListener);
    void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> actionCallbackListener);
    /**
     * Takes a FolderFileCreateRequest, so what it sends is a folder-file create call, whatever the
     * method name suggests.
     */
    void uploadFolderFile(FolderFileCreateRequest request, ActionCallbackListener<FolderFileCreateResponse> actionCallbackListener);
    /**
     * The request type is named for a list of ids, so a single call can address more than one
     * file.
     */
    void folderFileDeleteByIds(FolderFileDeleteByIdsRequest request, ActionCallbackListener<FolderFileDeleteByIdsResponse> actionCallbackListener);
    void queryFileWithType(FolderFileFindRequest request, ActionCallbackListener<FolderFileFindResponse> actionCallbackListener);
}
