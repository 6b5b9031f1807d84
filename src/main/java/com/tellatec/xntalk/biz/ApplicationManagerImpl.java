/*
 * Sends workflow and user-application requests through the shared ApiManager.client and turns each
 * response into a callback on an ActionCallbackListener. Every public method captures the caller's
 * request in a one-shot AsyncTask, whose worker passes it to execute together with the identityId
 * read from shared preferences, and then starts a watcher thread that is bound to that same task.
 * The only shared state these methods touch is the GlobalContext singleton: all of them read the
 * stored identityId, and searchUserApplication also writes a passport id back into it. On every
 * error path the listener gets onFailure with an empty first argument, so callers can tell the
 * cases apart only by the message text.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.socks.library.KLog;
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
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Every method here follows one pattern. The request runs on an AsyncTask while a separate watcher
 * thread waits up to 15000 ms (15 s) for it. If get() throws, the watcher cancels the task and
 * reports 网络超时. Results reach the listener on the main thread, either through onPostExecute or
 * through a Handler on the main looper.
 */
public class ApplicationManagerImpl implements ApplicationManager {
    /**
     * Loads the full application list for the stored identity. The request object is captured by
     * the anonymous task and read later on the worker thread, so the caller should not change it
     * after this method returns.
     */
    @Override
    public void getApplicationAllList(final ApplicationGetAllListByUserIdRequest request, final ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, ApplicationGetAllListByUserIdResponse> task = new AsyncTask<String, Void, ApplicationGetAllListByUserIdResponse>() {
            // The varargs are ignored because task.execute() is called with no arguments; all
            // input comes from the captured request.
            @Override
            protected ApplicationGetAllListByUserIdResponse doInBackground(String... params) {
                // The identityId is read from preferences on the worker thread when the request
                // actually runs, not when the method was called, and the default 0L is sent if
                // nothing was ever stored. Every method repeats this lookup, so a change to the
                // stored id affects the next request of any kind.
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            // Runs on the main thread after doInBackground returns normally. If the watcher has
            // already cancelled the task, AsyncTask calls onCancelled instead, so this method does
            // not run for a request that has been reported as 网络超时.
            @Override
            protected void onPostExecute(ApplicationGetAllListByUserIdResponse response) {
                // A null response goes into the same generic failure as a response that reports an
                // error, so the listener cannot tell "nothing came back" apart from "the server
                // said no".
                if (listener != null && response != null) {
                    // hasError() is the only check made here; the payload fields are passed to
                    // onSuccess untouched.
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        // Any error details in the response are dropped; the listener receives an
                        // empty code and the fixed text 操作失败 (operation failed).
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    // Reached when either the listener or the response is null.
                    listener.onFailure("", "操作失败");
                }
            }
        };
        // Called without an executor, so the task goes to AsyncTask's default serial executor and
        // requests from all of these methods queue behind one another. The watcher starts right
        // after this line, so time spent waiting in that queue counts toward the 15 s.
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            // A plain Thread is used so that the blocking get() below never runs on the main
            // thread. Each request creates one such thread, and the thread ends once get returns
            // or the failure runnable has been posted.
            @Override
            public void run() {
                try {
                    // Blocks this watcher for at most 15000 ms. A normal return means the result
                    // is already going to onPostExecute, and the watcher simply ends. Otherwise
                    // get throws TimeoutException when the time runs out, ExecutionException if
                    // doInBackground threw, CancellationException if the task was cancelled, or
                    // InterruptedException, and every one of these lands in the same catch.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // A task whose status is already FINISHED has already run onPostExecute, so it
                    // is left alone; only a task that is still pending or running gets cancelled.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        // cancel(true) interrupts the worker thread and marks the task cancelled,
                        // so the listener does not also receive a late success or 操作失败 for this
                        // request.
                        task.cancel(true);
                    }
                    // Posting to a Handler on the main looper puts the failure callback on the UI
                    // thread, the same thread onPostExecute uses, so a listener may update views
                    // from either callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        // The lint annotation has no effect when the app runs.
                        @SuppressLint("ShowToast")
                        @Override
                        public void run() {
                            // Every exception from get() is reported with the same 网络超时 (network
                            // timeout) text, including one that the client threw inside
                            // doInBackground.
                            listener.onFailure("", "网络超时");
                            // Logged through KLog at error level under the tag "System.out", after
                            // the listener has already been notified.
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Searches the user's applications and, when the response has no error, stores the passport id
     * from that response in GlobalContext before the listener hears about it. Threading,
     * cancellation and the timeout path are the same as in getApplicationAllList.
     */
    @Override
    public void searchUserApplication(final UserApplicationSearchRequest request, final ActionCallbackListener<UserApplicationSearchResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, UserApplicationSearchResponse> task = new AsyncTask<String, Void, UserApplicationSearchResponse>() {
            @Override
            protected UserApplicationSearchResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(UserApplicationSearchResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        // The passport id is stored before onSuccess, so the listener and anything
                        // it calls already see the new value. A null id is stored as 0 (the
                        // literal 0l is a long zero). Because this line runs only on the no-error
                        // path, a failed search leaves the previously stored passport id
                        // unchanged.
                        GlobalContext.getInstance().setPassportId(response.getPassportId() != null ? response.getPassportId() : 0l);
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        // When the watcher cancels a search, the result goes to onCancelled rather
                        // than onPostExecute, so that search never writes a passport id.
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Sends an update for the user's application. On success the listener receives the raw
     * response, and no local state is changed, unlike in searchUserApplication.
     */
    @Override
    public void updateUserApplication(final UserApplicationUpdateRequest request, final ActionCallbackListener<UserApplicationUpdateResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, UserApplicationUpdateResponse> task = new AsyncTask<String, Void, UserApplicationUpdateResponse>() {
            @Override
            protected UserApplicationUpdateResponse doInBackground(String... params) {
                // A caller that never stored identityId sends 0L; nothing here refuses to send the
                // request when that happens.
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(UserApplicationUpdateResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        // Because this request changes data, a 网络超时 reported to the listener does not show that
        // the server ignored the update. cancel(true) only stops the local task, and a request
        // that was already delivered may have been applied.
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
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
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Fetches the tasks described by the MyCreatedTaskFindRequest. The method adds nothing to the
     * request except the identityId passed alongside it, so any filter values must already be set
     * by the caller.
     */
    @Override
    public void findMyCreated(final MyCreatedTaskFindRequest request, final ActionCallbackListener<MyCreatedTaskFindResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, MyCreatedTaskFindResponse> task = new AsyncTask<String, Void, MyCreatedTaskFindResponse>() {
            @Override
            protected MyCreatedTaskFindResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(MyCreatedTaskFindResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        // onSuccess gets the same response object the client returned; nothing is
                        // copied or filtered on the way.
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 15 s are measured from when this watcher starts, not from when the
                    // request leaves the device, so a long wait in the serial queue can use up
                    // most of the window.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Fetches the caller's to-do tasks. Repeated calls each create their own worker task and
     * watcher thread, and a later call does not cancel an earlier one, so each call still reaches
     * the listener separately.
     */
    @Override
    public void findMyToDoTask(final MyToDoTaskFindRequest request, final ActionCallbackListener<MyToDoTaskFindResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, MyToDoTaskFindResponse> task = new AsyncTask<String, Void, MyToDoTaskFindResponse>() {
            @Override
            protected MyToDoTaskFindResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(MyToDoTaskFindResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    // With a null response the listener is told 操作失败, not 网络超时, even though no
                    // server data came back.
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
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
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Fetches finished tasks using the same request, response and timeout flow as the other list
     * queries.
     */
    @Override
    public void findfinishedTask(final MyFinishedTaskFindRequest request, final ActionCallbackListener<MyFinishedTaskFindResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, MyFinishedTaskFindResponse> task = new AsyncTask<String, Void, MyFinishedTaskFindResponse>() {
            @Override
            protected MyFinishedTaskFindResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(MyFinishedTaskFindResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the client throws inside doInBackground, get() throws ExecutionException
                    // as soon as the task fails rather than after the full 15 s. In that case 网络超时
                    // can appear well before the timeout has passed.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Fetches one flow step for the FlowStepGetRequest and passes the response through on success.
     * Failures map to 操作失败 or 网络超时 exactly as in the other methods.
     */
    @Override
    public void getFlowStep(final FlowStepGetRequest request, final ActionCallbackListener<FlowStepGetResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepGetResponse> task = new AsyncTask<String, Void, FlowStepGetResponse>() {
            @Override
            protected FlowStepGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepGetResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        // After cancel(true), if the client is blocked in a call that ignores
                        // interruption, the worker thread stays busy until that call returns.
                        // Under the serial executor this also holds back later queued requests
                        // from every method.
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Sends the FlowFormGetRequest and hands its FlowFormGetResponse to the listener when
     * hasError() is false.
     */
    @Override
    public void flowFromGet(final FlowFormGetRequest request, final ActionCallbackListener<FlowFormGetResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowFormGetResponse> task = new AsyncTask<String, Void, FlowFormGetResponse>() {
            @Override
            protected FlowFormGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowFormGetResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        // The task is started before the watcher exists; get() on a task that has already
        // completed returns at once, so a fast response never triggers the failure path.
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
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
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Fetches flows for the FlowGetRequest. The response is checked only with hasError(); an empty
     * result with no error still counts as success.
     */
    @Override
    public void getFlows(final FlowGetRequest request, final ActionCallbackListener<FlowGetResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowGetResponse> task = new AsyncTask<String, Void, FlowGetResponse>() {
            @Override
            protected FlowGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowGetResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    // A new Handler is created for each failure, and each one is bound to the main
                    // looper, so the failure reaches the UI thread even though it is raised on the
                    // watcher thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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


    /**
     * Approves a flow step. If the listener receives 网络超时, the local code cannot tell whether the
     * approval reached the server, because only the local task is cancelled.
     */
    @Override
    public void approveFlowStep(final FlowStepApproveRequest request, final ActionCallbackListener<FlowStepApproveResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepApproveResponse> task = new AsyncTask<String, Void, FlowStepApproveResponse>() {
            @Override
            protected FlowStepApproveResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepApproveResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        // The order matters: execute must come before the watcher starts, because get() on a task
        // that was never executed would just wait out the full 15 s and then report 网络超时.
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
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
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Rejects a flow step, with the same success and failure mapping as approveFlowStep. The
     * listener learns nothing about why the server refused, only that hasError() was true.
     */
    @Override
    public void rejectFlowStep(final FlowStepRejectRequest request, final ActionCallbackListener<FlowStepRejectResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepRejectResponse> task = new AsyncTask<String, Void, FlowStepRejectResponse>() {
            @Override
            protected FlowStepRejectResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepRejectResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The watcher waits the same fixed 15000 ms for every request type; there is
                    // no per-call setting.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Transfers a flow step using the FlowStepTransferRequest. Like the other operations that
     * change data, a timeout leaves the server-side outcome unknown to the listener.
     */
    @Override
    public void transferFlowStep(final FlowStepTransferRequest request, final ActionCallbackListener<FlowStepTransferResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepTransferResponse> task = new AsyncTask<String, Void, FlowStepTransferResponse>() {
            @Override
            protected FlowStepTransferResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepTransferResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        // cancel(true) returns without waiting for the worker thread to stop, so
                        // the failure is posted even while that thread may still be finishing the
                        // request.
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Searches flow steps with the FlowStepFindRequest and delivers the FlowStepFindResponse
     * unchanged on success.
     */
    @Override
    public void findFlowStep(final FlowStepFindRequest request, final ActionCallbackListener<FlowStepFindResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepFindResponse> task = new AsyncTask<String, Void, FlowStepFindResponse>() {
            @Override
            protected FlowStepFindResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepFindResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    // The empty first argument to onFailure is the same on every path, so the
                    // listener has only the message text to tell the cases apart.
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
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
                            listener.onFailure("", "网络超时");
                            KLog.e("System.out", "网络超时");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Creates a comment record from the CommentRecordCreateRequest. On success the listener
     * receives the server's response; nothing is cached locally.
     */
    @Override
    public void commentRecordCreate(final CommentRecordCreateRequest request, final ActionCallbackListener<CommentRecordCreateResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, CommentRecordCreateResponse> task = new AsyncTask<String, Void, CommentRecordCreateResponse>() {
            @Override
            protected CommentRecordCreateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(CommentRecordCreateResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If this wait times out and the server nevertheless stored the comment,
                    // sending it again from the listener may create a second record.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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

    /**
     * Fetches a flow step together with its comment records in a single request, so the listener
     * gets both from one response or one failure callback.
     */
    @Override
    public void getFlowStepAndCommentRecord(final FlowStepAndCommentRecordGetRequest request, final ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener) {
        // 为了判断网络是否超时我开了一个异步任务task来执行网络操作
        final AsyncTask<String, Void, FlowStepAndCommentRecordGetResponse> task = new AsyncTask<String, Void, FlowStepAndCommentRecordGetResponse>() {
            @Override
            protected FlowStepAndCommentRecordGetResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(FlowStepAndCommentRecordGetResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", "操作失败");
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        };
        task.execute();
        // 这里再开一个线程等待15秒，如果超过15秒还未返回就认为网络超时，同时取消掉任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This final method follows the same wait, cancel and post sequence as every
                    // method above; a change to the timeout or to the failure text has to be made
                    // in each copy.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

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
}
