/*
 * Runs each account and session call against the shared API client off the main thread and reports
 * the outcome to a listener supplied by the caller. Every method follows the same pattern. An
 * AsyncTask sends the request in doInBackground, and onPostExecute checks the response on the main
 * thread. A separate watchdog thread waits up to 15 seconds on that task; if the wait fails, it
 * cancels the task and posts a timeout failure to the main looper. login and refreshIdentity also
 * sign in to the NIM messaging SDK with the union id, and they write session data to shared
 * preferences only after that sign-in succeeds. The other methods pass the response straight
 * through.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.cache.DataCacheManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Holds no fields, so every call builds its own task and watchdog thread. The only state shared
 * between concurrent calls is ApiManager.client and the global preferences.
 */
public class SecurityManagerImpl implements SecurityManager {

    /**
     * Sends the login request. On an error-free response it stores the union, signs in to NIM, and
     * only then writes the session to preferences and calls onSuccess. Any failure along the way
     * reports the generic failure message, while a request that stalls reports a network timeout
     * instead.
     */
    @Override
    public void login(final LoginRequest request, final ActionCallbackListener<LoginResponse> actionCallbackListener) {

        // Kept in a final local so that the watchdog thread below can wait on this same instance
        // and cancel it.
        final AsyncTask<String, Void, LoginResponse> task = new AsyncTask<String, Void, LoginResponse>() {

            @Override
            protected LoginResponse doInBackground(String... params) {
                // Runs on the AsyncTask worker thread. The params array stays empty because
                // execute() is called with no arguments and the request is captured from the
                // enclosing method.
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(final LoginResponse loginResponse) {
                // Runs on the main thread after doInBackground returns. A null response and one
                // whose hasError() is true both end in onFailure, so onSuccess is reached only for
                // an error-free response.
                if (actionCallbackListener != null && loginResponse != null) {
                    if(!loginResponse.hasError()){
                        KLog.json("response:", JSON.toJSONString(loginResponse));
                        // The union is saved to the database before the NIM sign-in, so that row
                        // is replaced even if the sign-in later fails.
                        UnionTask.getInstance().insertOrReplace(loginResponse.getUnion());//插入数据库
                        // The NIM account and token are both the decimal string of the union id;
                        // for example, id 1024 gives account "1024" and token "1024".
                        LoginInfo info = new LoginInfo(String.valueOf(loginResponse.getUnion().getId()),String.valueOf(loginResponse.getUnion().getId()));
                        RequestCallback<LoginInfo> callback =
                                new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        KLog.json(JSON.toJSONString(param));
                                        // This cache update and every preference write below
                                        // happen only after NIM accepts the sign-in, so a rejected
                                        // sign-in leaves the stored preferences as they were.
                                        XNTalkCache.setAccount(String.valueOf(loginResponse.getUnion().getId()));
                                        // loginAccount keeps the account from the request, while
                                        // the account key holds the union id, so the two keys can
                                        // hold different values.
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"loginAccount",request.getAccount());
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"union", JSON.toJSONString(loginResponse.getUnion()));
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"account", String.valueOf(loginResponse.getUnion().getId()));
                                        // The password key holds the same union id string that was
                                        // passed to NIM as the token.
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"password", String.valueOf(loginResponse.getUnion().getId()));
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"unionId", loginResponse.getUnion().getId());
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"identity", JSON.toJSONString(loginResponse.getIdentity()));
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"identityId", loginResponse.getIdentity().getId());
                                        // expireTime is stored as its getTime() value.
                                        // refreshIdentity later overwrites this key and the two
                                        // before it with the same encoding.
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"expireTime", loginResponse.getIdentity().getExpireTime().getTime());
                                        // Runs after all the preference writes and before the
                                        // listener is told of success.
                                        DataCacheManager.buildDataCacheAsync();
                                        actionCallbackListener.onSuccess(loginResponse);
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // NIM rejection codes and exceptions are reported with the
                                        // same generic message as a server error, so the caller
                                        // cannot tell these cases apart.
                                        actionCallbackListener.onFailure("", "操作失败");
                                    }
                                    @Override
                                    public void onException(Throwable exception) {
                                        actionCallbackListener.onFailure("", "操作失败");
                                    }
                                };
                        // The NIM sign-in starts only after the HTTP task has finished, so it
                        // falls outside the 15-second watchdog and its result arrives only through
                        // the callback above.
                        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
                    }else {
                        actionCallbackListener.onFailure("", "操作失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Watchdog thread that blocks on task.get for up to 15000 ms, kept off the main thread so
        // the UI is not held while waiting. get also throws when the task is cancelled or
        // doInBackground throws, so those cases end in the timeout message too.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the response arrives in time, get returns normally and this thread ends
                    // without touching the listener.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // cancel(true) interrupts the worker, and under AsyncTask's contract a
                    // cancelled task calls onCancelled instead of onPostExecute, so a request that
                    // is still running reports only the timeout.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    // The failure is posted to the main looper so the listener receives it on the
                    // same thread as the onPostExecute callbacks.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

    /**
     * Sends the union-creation request and passes the response through unchanged. Errors and null
     * responses report the account-creation failure message, and the 15-second watchdog reports a
     * timeout as in login.
     */
    @Override
    public void createUnion(final UnionCreateRequest request, final ActionCallbackListener<UnionCreateResponse> actionCallbackListener) {

        final AsyncTask<String, Void, UnionCreateResponse> task = new AsyncTask<String, Void, UnionCreateResponse>() {

            @Override
            protected UnionCreateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(UnionCreateResponse unionCreateResponse) {
                // Nothing is stored locally here, so a successful creation does not sign the user
                // in; that still requires a separate login call.
                if (actionCallbackListener != null && unionCreateResponse != null) {
                    if(!unionCreateResponse.hasError()){
                        actionCallbackListener.onSuccess(unionCreateResponse);
                    }else {
                        actionCallbackListener.onFailure("", "创建账户失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "创建账户失败");
                }
            }
        }.execute();

        // Same watchdog as in login: a wait over 15 s, an exception in the request or a
        // cancellation all end in the network-timeout failure.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

    /**
     * Same task and watchdog pattern as createUnion, using the generic failure message. Nothing is
     * written locally, so the stored loginAccount and password keys are unchanged by a reset.
     */
    @Override
    public void resetLoginPassword(final LoginPasswordResetRequest request, final ActionCallbackListener<LoginPasswordResetResponse> actionCallbackListener) {

        final AsyncTask<String, Void, LoginPasswordResetResponse> task = new AsyncTask<String, Void, LoginPasswordResetResponse>() {

            @Override
            protected LoginPasswordResetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(LoginPasswordResetResponse loginPasswordResetResponse) {
                // The response is handed to onSuccess as-is, so any data it carries is left for
                // the caller to use.
                if (actionCallbackListener != null && loginPasswordResetResponse != null) {
                    if(!loginPasswordResetResponse.hasError()){
                        actionCallbackListener.onSuccess(loginPasswordResetResponse);
                    }else {
                        actionCallbackListener.onFailure("", "操作失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

    /**
     * Pass-through call in the same pattern. The response goes to onSuccess without touching the
     * database, the preferences or NIM.
     */
    @Override
    public void updateScanLogin(final ScanLoginUpdateRequest request, final ActionCallbackListener<ScanLoginUpdateResponse> actionCallbackListener) {

        final AsyncTask<String, Void, ScanLoginUpdateResponse> task = new AsyncTask<String, Void, ScanLoginUpdateResponse>() {

            @Override
            protected ScanLoginUpdateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(ScanLoginUpdateResponse scanLoginUpdateResponse) {
                if (actionCallbackListener != null && scanLoginUpdateResponse != null) {
                    if(!scanLoginUpdateResponse.hasError()){
                        actionCallbackListener.onSuccess(scanLoginUpdateResponse);
                    }else {
                        actionCallbackListener.onFailure("", "操作失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

    /**
     * Requests a new identity, then signs in to NIM again using the union id carried in that
     * identity. Only after that sign-in succeeds does it replace the stored identity, identityId
     * and expireTime; the union, account and password keys written by login stay as they were.
     */
    @Override
    public void refreshIdentity(final IdentityRefreshRequest request, final ActionCallbackListener<IdentityRefreshResponse> actionCallbackListener) {

        final AsyncTask<String, Void, IdentityRefreshResponse> task = new AsyncTask<String, Void, IdentityRefreshResponse>() {

            @Override
            protected IdentityRefreshResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(final IdentityRefreshResponse identityRefreshResponse) {
                // A null or error response fails here before any NIM call, so the previously
                // stored identity keys remain in place.
                if (actionCallbackListener != null && identityRefreshResponse != null) {
                    if(!identityRefreshResponse.hasError()){
                        // Takes the union id from the returned identity rather than from the
                        // stored account key, and uses that one string as both the NIM account and
                        // the token, the same as login does.
                        LoginInfo info = new LoginInfo(String.valueOf(identityRefreshResponse.getIdentity().getUnionId()),String.valueOf(identityRefreshResponse.getIdentity().getUnionId()));
                        RequestCallback<LoginInfo> callback =
                                new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        // These three keys use the same encoding as in login, so
                                        // code reading them does not need to know which call wrote
                                        // them last.
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"identity", JSON.toJSONString(identityRefreshResponse.getIdentity()));
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"identityId", identityRefreshResponse.getIdentity().getId());
                                        SharedPreferenceUtils.putValue(GlobalContext.getInstance(),"expireTime", identityRefreshResponse.getIdentity().getExpireTime().getTime());
                                        // Rebuilds the data cache the same way login does, after
                                        // the new identity keys are written.
                                        DataCacheManager.buildDataCacheAsync();
                                        actionCallbackListener.onSuccess(identityRefreshResponse);
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        actionCallbackListener.onFailure("", "操作失败");
                                    }
                                    @Override
                                    public void onException(Throwable exception) {
                                        actionCallbackListener.onFailure("", "操作失败");
                                    }
                                };
                        // As in login, this sign-in runs after the watchdog has stopped waiting,
                        // so a slow NIM response is never turned into a timeout.
                        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
                    }else {
                        actionCallbackListener.onFailure("", "操作失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

    /**
     * Looks up the passport for a union id using the same pass-through pattern, with no local
     * storage and no NIM call.
     */
    @Override
    public void PassportGetByUnionId(final PassportGetByUnionIdRequest request, final ActionCallbackListener<PassportGetByUnionIdResponse> actionCallbackListener) {

        final AsyncTask<String, Void, PassportGetByUnionIdResponse> task = new AsyncTask<String, Void, PassportGetByUnionIdResponse>() {

            @Override
            protected PassportGetByUnionIdResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(PassportGetByUnionIdResponse passportGetByUnionIdResponse) {
                // A null response and an error response report the same generic failure, so
                // callers cannot tell "not found" from a server error by the message.
                if (actionCallbackListener != null && passportGetByUnionIdResponse != null) {
                    if(!passportGetByUnionIdResponse.hasError()){
                        actionCallbackListener.onSuccess(passportGetByUnionIdResponse);
                    }else {
                        actionCallbackListener.onFailure("", "操作失败");
                    }
                }else {
                    actionCallbackListener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Same 15-second watchdog as in the other methods. A timeout cancels the unfinished task
        // and posts the network-timeout failure to the main thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            actionCallbackListener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        });
        t.start();

    }

}
