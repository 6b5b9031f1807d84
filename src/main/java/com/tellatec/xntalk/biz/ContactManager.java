package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.BuddyGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * 用户相关接口
 */
public interface ContactManager {
    //获取自己相关信息
    void getUser(final UserGetRequest request, final ActionCallbackListener<UserGetResponse> listener);
    //查询所有关注信息
    void getFollowAllList(final FollowGetAllListRequest request, final ActionCallbackListener<FollowGetAllListResponse> listener);
    //查询所有联系人信息
    void getBuddyAllList(final BuddyGetAllListRequest request, final ActionCallbackListener<BuddyGetAllListResponse> listener);
    //搜索
    void searchGlobal(final GlobalSearchRequest request, final ActionCallbackListener<GlobalSearchResponse> listener);
    //添加关注
    void createFollow(final FollowCreateRequest request, final ActionCallbackListener<FollowCreateResponse> listener);
    //删除关注
    void deleteFollow(final FollowDeleteRequest request, final ActionCallbackListener<FollowDeleteResponse> listener);
    //获取企业信息
    void getUnion(final UnionGetRequest request, final ActionCallbackListener<UnionGetResponse> listener);
    //获取组织机构
    void queryOrganization(final BranchQueryRequest request, final ActionCallbackListener<BranchQueryResponse>listener);
    //获取员工详细
    void getEmployeeDetail(final EmployeeDetailGetRequest request, final  ActionCallbackListener<EmployeeDetailGetResponse>listener);
}
