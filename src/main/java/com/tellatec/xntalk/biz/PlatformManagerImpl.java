/*
 * Runs the app's calls to the platform API on AsyncTasks. Results are either saved to the local
 * database through the Task singletons or passed to an ActionCallbackListener on the main thread.
 * Every method that makes a request starts its task, then a plain thread that waits up to a time
 * limit (15 seconds, or 60 for single picture uploads) and cancels the task if it has not
 * finished. loadTenant drives a chain: once tenants are stored, initData starts five list loads
 * per tenant. The shared stack counter, decremented by each successful load in isLoadComplete,
 * decides when the final "loadComplete" broadcast goes out. Callback methods report success, error
 * or timeout to their listener, while the load methods report nothing to their callers.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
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
import com.tellatec.api.response.xntalk.EmployeeGetAllListResponse;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.JobGetAllListResponse;
import com.tellatec.api.response.xntalk.OrganizationGetAllListResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.PositionGetAllListResponse;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.UserGetAllListResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.db.EmployeeProfileTask;
import com.tellatec.xntalk.support.db.EmployeeTask;
import com.tellatec.xntalk.support.db.FollowTask;
import com.tellatec.xntalk.support.db.JobTask;
import com.tellatec.xntalk.support.db.OrganizationTask;
import com.tellatec.xntalk.support.db.PositionTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description: 平台功能管理器实现类
 */
public class PlatformManagerImpl implements PlatformManager {
    /**
     * Number of counted per-tenant loads still waiting to succeed. It starts from GlobalContext's
     * value when this manager is constructed and is reset to five per tenant by initData. It is
     * only decremented inside isLoadComplete, under this object's lock. Once it reaches zero,
     * further decrements are skipped.
     */
    private int stack= GlobalContext.getInstance().getStack();

    /**
     * Fetches the tenants for the stored identity, stores them, broadcasts "loadComplete" and
     * starts the per-tenant loads (initData), which broadcast it again when the last one is done.
     * The caller is told nothing on an error, a null response or a timeout.
     */
    @Override
    public void loadTenant(final TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest) {
        final AsyncTask<String,Void,TenantGetAllListByUnionIdResponse> task = new AsyncTask<String, Void, TenantGetAllListByUnionIdResponse>() {
            @Override
            protected TenantGetAllListByUnionIdResponse doInBackground(String... params) {
                // The identity saved under "identityId" is read when the background work runs, not
                // when loadTenant is called, and defaults to 0L if nothing has been saved. It is
                // passed to the client together with the request, as in every load and upload
                // method here.
                return ApiManager.client.execute(tenantGetAllListByUnionIdRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(TenantGetAllListByUnionIdResponse response) {
                // A null response or one with an error ends the chain here. Nothing is stored, no
                // broadcast is sent and initData is not called, so no per-tenant data is fetched
                // in this round.
                if(response!=null&&!response.hasError()){
                    List<Tenant> tenantList=response.getResult();
                    KLog.json("tenantList:", JSON.toJSONString(tenantList));
                    // Unlike loadFollow and loadEmployeeProfile, the table is not cleared first;
                    // the result is written with insertOrReplace only.
                    TenantTask.getInstance().insertOrReplace(response.getResult());
                    Intent intent = new Intent();
                    intent.setAction("loadComplete");
                    GlobalContext.getInstance().sendBroadcast(intent);
                    // initData runs after the broadcast, so receivers get the first "loadComplete"
                    // as soon as tenants are stored, before any user, organization, job, position
                    // or employee data has arrived.
                    initData(tenantList);
                }
            }
        }.execute();

        // Watchdog thread, so the blocking task.get does not run on the caller's thread. get
        // throws on a 15000 ms timeout, on interruption, on cancellation, or when the background
        // work threw. Any of these leads to cancel(true), which interrupts the worker and makes
        // AsyncTask skip onPostExecute. If get returns normally, the thread simply ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // AsyncTask sets FINISHED only after onPostExecute (or onCancelled) has run.
                    // The check therefore skips cancel once the result has already been delivered.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    // For load methods nothing is reported on timeout. Only the log from a later
                    // successful run, or the absence of the broadcast, shows the outcome.
                    return;
                }
            }
        }).start();
    }
    /**
     * Fetches the follow list for the stored identity and replaces the local follow table. It is
     * not counted in stack, so it neither delays nor triggers the "loadComplete" broadcast.
     */
    @Override
    public void loadFollow(final FollowGetAllListRequest followGetAllListRequest) {
        final AsyncTask<String,Void,FollowGetAllListResponse> task = new AsyncTask<String, Void, FollowGetAllListResponse>() {
            @Override
            protected FollowGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(followGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FollowGetAllListResponse response) {
                if(response!=null&&!response.hasError()) {
                    KLog.json("response.getResult()", JSON.toJSONString(response.getResult()));
                    if(!response.hasError()) {
                        // deleteAll runs before the insert so the table ends up holding only the
                        // latest result, and entries no longer returned disappear locally. A
                        // failed or timed-out request skips this branch, leaving the old rows
                        // untouched.
                        FollowTask.getInstance().deleteAll();
                        FollowTask.getInstance().insertOrReplace(response.getResult());

                    }
                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }
    /**
     * Stores the organizations for the request's tenant (initData sets one tenant id per request).
     * On success it counts one step toward the final broadcast.
     */
    @Override
    public void loadOrganization(final OrganizationGetAllListRequest organizationGetAllListRequest) {
        final AsyncTask<String, Void, OrganizationGetAllListResponse> task = new AsyncTask<String, Void, OrganizationGetAllListResponse>() {
            @Override
            protected OrganizationGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(organizationGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(OrganizationGetAllListResponse response) {
                if (response != null&&!response.hasError()) {
                    OrganizationTask.getInstance().insertOrReplace(response.getResult());
                    KLog.json("response.getOrganizationList()", JSON.toJSONString(response.getResult()));
                    // Reached only on success. A load that fails or times out never decrements
                    // stack, so the second "loadComplete" broadcast is not sent for that round at
                    // all.
                    isLoadComplete();
                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }
    /**
     * Same pattern as loadOrganization for the user list: store on success, then count down one
     * step in isLoadComplete.
     */
    @Override
    public void loadUser(final UserGetAllListRequest userGetAllListRequest){
        final AsyncTask<String, Void, UserGetAllListResponse> task = new AsyncTask<String, Void, UserGetAllListResponse>() {
            @Override
            protected UserGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(userGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(UserGetAllListResponse response) {
                if (response != null&&!response.hasError()) {
                    UserTask.getInstance().insertOrReplace(response.getResult());
                    KLog.json("response.getUserList()", JSON.toJSONString(response.getResult()));
                    // The count-down happens after the insert, so by the time the last decrement
                    // broadcasts, every counted table write in this round has already been issued
                    // on the main thread.
                    isLoadComplete();
                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }
    /**
     * Fetches the job list for one tenant, stores it with insertOrReplace and counts one step
     * toward the broadcast on success.
     */
    @Override
    public void loadJob(final JobGetAllListRequest jobGetAllListRequest) {
        final AsyncTask<String,Void,JobGetAllListResponse> task = new AsyncTask<String, Void, JobGetAllListResponse>() {
            @Override
            protected JobGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(jobGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(JobGetAllListResponse response) {
                if(response!=null&&!response.hasError()) {
                    KLog.json("response.getJobList()", JSON.toJSONString(response.getResult()));
                    JobTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();

                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }

    /**
     * Fetches the position list for one tenant. Like the other counted loads, its success
     * decrements stack once, and its failure leaves stack one higher than needed for the
     * broadcast.
     */
    @Override
    public void loadPosition(final PositionGetAllListRequest positionGetAllListRequest) {
        final AsyncTask<String,Void,PositionGetAllListResponse> task = new AsyncTask<String, Void, PositionGetAllListResponse>() {
            @Override
            protected PositionGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(positionGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(PositionGetAllListResponse response) {
                if(response!=null&&!response.hasError()) {
                    KLog.json("response.getPositionList()", JSON.toJSONString(response.getResult()));
                    PositionTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();
                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }

    /**
     * Fetches the employee list for one tenant. This is the fifth counted load started per tenant
     * by initData, matching the multiplier of 5 there.
     */
    @Override
    public void loadEmployee(final EmployeeGetAllListRequest employeeGetAllListRequest) {
        final AsyncTask<String,Void,EmployeeGetAllListResponse> task = new AsyncTask<String, Void, EmployeeGetAllListResponse>() {
            @Override
            protected EmployeeGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(employeeGetAllListRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(EmployeeGetAllListResponse response) {
                if(response!=null&&!response.hasError()) {
                    KLog.json("response.getEmployeeList()", JSON.toJSONString(response.getResult()));
                    EmployeeTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();


                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }

    /**
     * Fetches the employee profile for the stored identity and replaces the whole local profile
     * table. It is not counted in stack.
     */
    @Override
    public void loadEmployeeProfile(final EmployeeProfileGetRequest employeeProfileGetRequest) {
        final AsyncTask<String,Void,EmployeeProfileGetResponse> task = new AsyncTask<String, Void, EmployeeProfileGetResponse>() {
            @Override
            protected EmployeeProfileGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(employeeProfileGetRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(EmployeeProfileGetResponse response) {
                if(response!=null&&!response.hasError()) {
                    KLog.json("response.getEmployeeProfileList()", JSON.toJSONString(response.getResult()));
                    // The table is cleared before inserting, so after success it holds only this
                    // response's result. On failure or timeout this block is skipped and existing
                    // rows stay.
                    EmployeeProfileTask.getInstance().deleteAll();
                    EmployeeProfileTask.getInstance().insertOrReplace(response.getResult());
                }
            }
        }.execute();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    return;

                }
            }
        }).start();
    }

    @Override
    public void loadMemberProfile(MemberProfileGetRequest memberProfileGetRequest) {

    }

    /**
     * Called from onPostExecute of the five counted loads, which runs on the main thread. Example:
     * one tenant sets stack to 5, and the fifth successful callback takes it from 1 to 0 and sends
     * the broadcast. When stack is already 0, for example after a direct loadUser call outside
     * initData, the guard skips the decrement, so the count never goes negative and no extra
     * broadcast is sent.
     */
    private void isLoadComplete(){
        synchronized (this){
            if(stack>0) {
                stack--;
                KLog.e("stack",""+stack);
                if(stack==0){
                    Intent intent=new Intent();
                    intent.setAction("loadComplete");
                    GlobalContext.getInstance().sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Sets the count first, then starts five requests per tenant. Example: 3 tenants give stack =
     * 15 and start 15 AsyncTasks, each with its own watchdog thread. The broadcast follows only
     * after all 15 have succeeded.
     */
    private void initData(List<Tenant> tenants){
        // For a null or empty list, no loads start and stack keeps whatever value it had, so only
        // the broadcast already sent by loadTenant occurs.
        if(tenants!=null&&tenants.size()>0){
            // The multiplier must equal the number of loads below that call isLoadComplete: user,
            // organization, job, position and employee. Adding or removing a counted load here
            // without changing it leaves the broadcast early or never sent.
            stack=tenants.size()*5;
            KLog.e("stack",""+stack);
            for(Tenant tenant:tenants){
                UserGetAllListRequest userGetAllListRequest=new UserGetAllListRequest();
                userGetAllListRequest.setTenantId(tenant.getId());
                this.loadUser(userGetAllListRequest);

                OrganizationGetAllListRequest organizationGetAllListRequest=new OrganizationGetAllListRequest();
                organizationGetAllListRequest.setTenantId(tenant.getId());
                this.loadOrganization(organizationGetAllListRequest);

                JobGetAllListRequest jobGetAllListRequest=new JobGetAllListRequest();
                jobGetAllListRequest.setTenantId(tenant.getId());
                this.loadJob(jobGetAllListRequest);

                PositionGetAllListRequest positionGetAllListRequest=new PositionGetAllListRequest();
                positionGetAllListRequest.setTenantId(tenant.getId());
                this.loadPosition(positionGetAllListRequest);

                final EmployeeGetAllListRequest employeeGetAllListRequest = new EmployeeGetAllListRequest();
                employeeGetAllListRequest.setTenantId(tenant.getId());
                this.loadEmployee(employeeGetAllListRequest);

            }
        }
    }

    /**
     * Sends the request without the stored identity, unlike the other methods. The listener gets
     * onSuccess, onFailure("", "操作失败") for a null or error response, or onFailure("", "网络超时") when
     * the watchdog fires. All of these reach it on the main thread.
     */
    @Override
    public void createVeficationCode(final VefificationCodeCreateRequest veficationCodeCreateRequest, final ActionCallbackListener<VefificationCodeCreateResponse> listener) {
        final AsyncTask<String, Void, VefificationCodeCreateResponse> task =new AsyncTask<String, Void, VefificationCodeCreateResponse>() {

            @Override
            protected VefificationCodeCreateResponse doInBackground(String... strings) {
                return ApiManager.client.execute(veficationCodeCreateRequest);
            }

            @Override
            protected void onPostExecute(VefificationCodeCreateResponse response) {
                // Four outcomes: listener and error-free response give onSuccess; a response with
                // an error, or a null response, gives the "操作失败" failure; a null listener gets
                // nothing here.
                if(listener!=null&&response!=null){
                    if(!response.hasError()) {
                        KLog.json("code", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        listener.onFailure("","操作失败");
                    }
                }else if(listener!=null){
                    listener.onFailure("","操作失败");
                }
            }
        }.execute();
        // The watchdog thread lets the failure path report a timeout to the listener, which the
        // load methods do not do.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    // The catch block runs on the watchdog thread, so the failure is posted to the
                    // main looper so that listener callbacks always run on the main thread. An
                    // exception thrown by the background work also ends up here, so it is reported
                    // with the same "网络超时" text.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("","网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Same flow as createVeficationCode: no stored identity is sent, and each outcome maps to
     * onSuccess, "操作失败" or "网络超时" on the main thread.
     */
    @Override
    public void checkVeficationCode(final VefificationCodeCheckRequest vefificationCodeCheckRequest, final ActionCallbackListener<VefificationCodeCheckResponse> listener) {
        final AsyncTask<String, Void, VefificationCodeCheckResponse> task =new AsyncTask<String, Void, VefificationCodeCheckResponse>() {

            @Override
            protected VefificationCodeCheckResponse doInBackground(String... strings) {
                return ApiManager.client.execute(vefificationCodeCheckRequest);
            }

            @Override
            protected void onPostExecute(VefificationCodeCheckResponse response) {
                // A response with an error and a null response are treated alike, so the listener
                // cannot tell them apart from the arguments it receives.
                if(listener!=null&&response!=null){
                    if(!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        listener.onFailure("","操作失败");
                    }
                }else if(listener!=null){
                    listener.onFailure("","操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("","网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Uploads an attachment with the stored identity and reports to the listener like the
     * verification-code methods, with a 15-second limit.
     */
    @Override
    public void uploadAttachment(final AttachmentUploadRequest attachmentUploadRequest, final ActionCallbackListener<AttachmentUploadResponse> listener) {
        final AsyncTask<String, Void, AttachmentUploadResponse> task =new AsyncTask<String, Void, AttachmentUploadResponse>() {

            @Override
            protected AttachmentUploadResponse doInBackground(String... strings) {
                // Unlike the two verification-code requests, this call passes the identity read
                // from "identityId", defaulting to 0L.
                return ApiManager.client.execute(attachmentUploadRequest,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(AttachmentUploadResponse response) {
                if(listener!=null&&response!=null){
                    if(!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        listener.onFailure("","操作失败");
                    }
                }else if(listener!=null){
                    listener.onFailure("","操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("","网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sends a TestRequest with the stored identity and routes the result to the callback the same
     * way as the other listener-based methods.
     */
    @Override
    public void test(final TestRequest testRequest, final ActionCallbackListener<TestResponse> actionCallbackListener) {
        final AsyncTask<String, Void, TestResponse> task =new AsyncTask<String, Void, TestResponse>() {

            @Override
            protected TestResponse doInBackground(String... strings) {
                return ApiManager.client.execute(testRequest,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(TestResponse response) {
                if(actionCallbackListener!=null&&response!=null){
                    if(!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    }else {
                        actionCallbackListener.onFailure("","操作失败");
                    }
                }else if(actionCallbackListener!=null){
                    actionCallbackListener.onFailure("","操作失败");
                }
            }
        }.execute();
        // Because cancel(true) suppresses onPostExecute, a request that times out produces only
        // the "网络超时" failure, not a second callback later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("","网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Uploads one picture with the stored identity. The flow is the same as uploadAttachment, but
     * the wait limit is longer.
     */
    @Override
    public void uploadSinglePicture(final PictureUploadSingleRequest pictureUploadSingleRequest, final ActionCallbackListener<PictureUploadSingleResponse> actionCallbackListener) {
        final AsyncTask<String, Void, PictureUploadSingleResponse> task =new AsyncTask<String, Void, PictureUploadSingleResponse>() {

            @Override
            protected PictureUploadSingleResponse doInBackground(String... strings) {
                return ApiManager.client.execute(pictureUploadSingleRequest,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(PictureUploadSingleResponse response) {
                if(actionCallbackListener!=null&&response!=null){
                    if(!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    }else {
                        actionCallbackListener.onFailure("","操作失败");
                    }
                }else if(actionCallbackListener!=null){
                    actionCallbackListener.onFailure("","操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The limit is 60000 ms, four times the 15000 ms used elsewhere. An upload
                    // still running after a minute is cancelled and reported to the listener as
                    // "网络超时".
                    task.get(60 * 1000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {

                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {

                        task.cancel(true);

                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("","网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }
}
