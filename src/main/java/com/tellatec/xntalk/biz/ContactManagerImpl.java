/*
 * Wraps contact, follow, union, organisation, user and search requests in a background network
 * call with a 15-second watchdog, and turns the outcome into onSuccess or onFailure on the
 * supplied listener. Each public method starts its AsyncTask first and then starts a plain thread
 * that blocks on that task's get, so the caller's thread is never held. Most calls send the
 * identityId read from shared preferences along with the request, while getUnion sends the request
 * alone. The class keeps no fields of its own; every call goes through the static
 * ApiManager.client.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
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
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Contact and follow operations against the xntalk API. Every method follows one pattern: an
 * AsyncTask does the network call, and a separate watchdog thread waits up to 15 s for it,
 * cancelling it and reporting "网络超时" if it does not finish in time. Listener callbacks always
 * arrive on the main thread: onPostExecute runs there, and the timeout path posts through
 * a Handler on the main looper.
 */
public class ContactManagerImpl implements ContactManager{

    @Override
    public void createFollow(FollowCreateRequest request, ActionCallbackListener<FollowCreateResponse> listener) {
        // The task is built and started in one expression, and execute returns that same task,
        // which the watchdog below uses as its handle for get and cancel.
        AsyncTask<String,Void,FollowCreateResponse> task=new AsyncTask<String, Void, FollowCreateResponse>() {

            @Override
            protected FollowCreateResponse doInBackground(String... params) {
                // Runs on a background thread and reads the identityId preference at call time,
                // passing 0L as the third argument to getValue, so each request uses whatever
                // value is stored when it starts.
                return ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0l));
            }

            @Override
            protected void onPostExecute(FollowCreateResponse response) {
                // Success needs a non-null listener, a non-null response and hasError() returning
                // false.
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        // Serialises the whole response with fastjson and logs it as JSON before
                        // handing it on; this work happens on the main thread inside
                        // onPostExecute.
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        // In this method a server-side error reaches the listener with an empty
                        // code and the generic 操作失败 text, and the response's own error code and
                        // messages are not passed on.
                        listener.onFailure("","操作失败");
                    }
                }else {
                    // A null response ends with the same empty-code 操作失败 failure as a server
                    // error, so the listener cannot tell the two apart.
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        // The watchdog needs its own thread because get blocks until the task finishes or 15000 ms
        // pass; calling it on the main thread would freeze the UI for up to 15 s.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the task completes in time, get returns and the watchdog ends without
                    // further action; a TimeoutException, InterruptedException, ExecutionException
                    // or CancellationException from get goes to the catch below.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cancels only a task that has not finished; cancel(true) interrupts the
                    // worker thread, and a cancelled AsyncTask delivers to onCancelled instead of
                    // onPostExecute.
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    // Every exception caught here posts the same 网络超时 failure, whether get timed
                    // out, was interrupted, or the background call itself threw.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        // The annotation only silences a lint check; the runnable does not create
                        // a Toast itself.
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void deleteFollow(FollowDeleteRequest request, ActionCallbackListener<FollowDeleteResponse> listener) {
        // Same task-plus-watchdog flow as createFollow, sending the delete request with the stored
        // identityId.
        AsyncTask<String,Void,FollowDeleteResponse> task=new AsyncTask<String, Void, FollowDeleteResponse>() {

            @Override
            protected FollowDeleteResponse doInBackground(String... params) {
                return ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0l));
            }

            @Override
            protected void onPostExecute(FollowDeleteResponse response) {
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        // As in createFollow, the full response is logged as JSON before
                        // onSuccess.
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        // A server error is reduced to an empty code and 操作失败, the same as in
                        // createFollow.
                        listener.onFailure("","操作失败");
                    }
                }else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only a task still pending or running is cancelled; a finished task is left
                    // alone, but the 网络超时 failure below is still posted.
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getUnion(UnionGetRequest request, ActionCallbackListener<UnionGetResponse> listener) {
        // Same pattern as the other methods, except that the background call below takes no
        // identityId.
        AsyncTask<String,Void,UnionGetResponse> task=new AsyncTask<String, Void, UnionGetResponse>() {

            @Override
            protected UnionGetResponse doInBackground(String... params) {
                // The request is executed through the single-argument execute, so no identityId
                // from shared preferences travels with it.
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(UnionGetResponse response) {
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        // Unlike createFollow, server errors here pass on the response's error
                        // code and the toString of getErrors(), so the listener sees the server's
                        // own details.
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                }else {
                    // Only a null response reaches this generic 操作失败 failure; server errors take
                    // the branch above.
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getBuddyAllList(BuddyGetAllListRequest request, ActionCallbackListener<BuddyGetAllListResponse> listener) {
        // Handled like createFollow: the stored identityId is sent, the JSON is logged on success,
        // and server errors collapse to 操作失败.
        AsyncTask<String,Void,BuddyGetAllListResponse> task=new AsyncTask<String, Void, BuddyGetAllListResponse>() {

            @Override
            protected BuddyGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0l));
            }

            @Override
            protected void onPostExecute(BuddyGetAllListResponse response) {
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    }else {
                        // The server's error code and messages are dropped here, as in
                        // createFollow and deleteFollow.
                        listener.onFailure("","操作失败");
                    }
                }else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getFollowAllList(FollowGetAllListRequest request, ActionCallbackListener<FollowGetAllListResponse> listener) {
        // Sends the request with the stored identityId; on success the listener gets the response
        // without any JSON logging.
        AsyncTask<String,Void,FollowGetAllListResponse> task=new AsyncTask<String, Void, FollowGetAllListResponse>() {

            @Override
            protected FollowGetAllListResponse doInBackground(String... params) {
                return ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0l));
            }

            @Override
            protected void onPostExecute(FollowGetAllListResponse response) {
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        listener.onSuccess(response);
                    }else {
                        // Passes the server's error code and the toString of getErrors(), as
                        // getUnion does.
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                }else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The same 15000 ms limit applies as in every other method, so a slow list
                    // call is reported as 网络超时 after 15 s even if the server would still reply.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void queryOrganization(BranchQueryRequest request, ActionCallbackListener<BranchQueryResponse> listener) {
        // Sends the BranchQueryRequest with the stored identityId and reports results exactly as
        // getFollowAllList does.
        AsyncTask<String,Void,BranchQueryResponse> task=new AsyncTask<String, Void, BranchQueryResponse>() {

            @Override
            protected BranchQueryResponse doInBackground(String... params) {
                return ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0l));
            }

            @Override
            protected void onPostExecute(BranchQueryResponse response) {
                if (listener != null&&response!=null) {
                    if (!response.hasError()){
                        listener.onSuccess(response);
                    }else {
                        // A server error keeps its own code and messages rather than the generic
                        // text.
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                }else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getUser(UserGetRequest request, ActionCallbackListener<UserGetResponse> actionCallbackListener) {
        // Same flow as queryOrganization; only the listener parameter name differs.
        AsyncTask<String,Void,UserGetResponse> task=new AsyncTask<String, Void, UserGetResponse>() {

            @Override
            protected UserGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
            }

            @Override
            protected void onPostExecute(UserGetResponse response) {
                if (actionCallbackListener != null&&response!=null) {
                    if (!response.hasError()){
                        actionCallbackListener.onSuccess(response);
                    }else {
                        // Server error details are passed through unchanged to onFailure.
                        actionCallbackListener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task!=null&&task.getStatus()!= AsyncTask.Status.FINISHED) {
                        // Interrupting the worker through cancel(true) stops the task from
                        // delivering through onPostExecute, so only the 网络超时 failure posted below
                        // reaches the listener.
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void getEmployeeDetail(EmployeeDetailGetRequest request, ActionCallbackListener<EmployeeDetailGetResponse> actionCallbackListener) {
        // Same flow as getUser, with the response parameter of onPostExecute declared final.
        AsyncTask<String,Void,EmployeeDetailGetResponse> task=new AsyncTask<String, Void, EmployeeDetailGetResponse>() {

            @Override
            protected EmployeeDetailGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
            }

            @Override
            protected void onPostExecute(final EmployeeDetailGetResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        actionCallbackListener.onSuccess(response);
                    } else {
                        // Passes the server's error code and the toString of getErrors() to the
                        // listener.
                        actionCallbackListener.onFailure(response.getErrorCode(), response.getErrors().toString());
                    }
                } else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);

                } catch (Exception e) {
                    // This catch has no printStackTrace, so a timeout here leaves only the KLog
                    // error line.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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

    @Override
    public void searchGlobal(GlobalSearchRequest request, ActionCallbackListener<GlobalSearchResponse> actionCallbackListener) {
        // Same flow as getEmployeeDetail, including the catch without printStackTrace.
        AsyncTask<String,Void,GlobalSearchResponse> task=new AsyncTask<String, Void, GlobalSearchResponse>() {

            @Override
            protected GlobalSearchResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
            }

            @Override
            protected void onPostExecute(final GlobalSearchResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        actionCallbackListener.onSuccess(response);
                    } else {
                        // Search failures reported by the server keep their own code and messages.
                        actionCallbackListener.onFailure(response.getErrorCode(), response.getErrors().toString());
                    }
                } else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);

                } catch (Exception e) {
                    // The status check and cancel run before the main-thread post, so the
                    // background call is stopped before the listener hears of the timeout.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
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
