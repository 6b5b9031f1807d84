package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.MessageBatchAttachSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.request.xntalk.NimServerUploadRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * 聊天业务接口
 */
public interface ChatManager {
    //群组聊天发送
    void sendGroupMsg(final MessageBatchSendRequest request, final ActionCallbackListener<MessageBatchSendResponse> listener);
    //上传语音文件
    void nimUploadVedio(final NimServerUploadRequest request, final ActionCallbackListener<NimServerUploadResponse> listener);
    //聊天发送
    void sendBatchAttachMessage(final MessageBatchAttachSendRequest request,
                                final ActionCallbackListener<MessageBatchAttachSendResponse> listener);
    //员工按部门获取
    void PersonFindByBranch(final PersonFindByBranchRequest request, final ActionCallbackListener<PersonFindByBranchResponse>listener);
    //群创建
    void createGroup (final GroupCreateRequest request, final ActionCallbackListener<GroupCreateResponse>listener);
}
