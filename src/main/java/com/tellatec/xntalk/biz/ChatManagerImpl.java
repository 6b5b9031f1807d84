/*
 * Implements the chat calls: group message send, voice upload, attachment batch send, staff lookup
 * by branch and group creation. Each method starts an AsyncTask that runs the request through
 * ApiManager.client in the background and, back on the main thread, turns the response into
 * onSuccess or onFailure on the caller's listener. Beside it, a plain thread waits on that task
 * with a per-call limit of 60 seconds for the upload and 15 for the rest; if the wait throws, an
 * unfinished task is cancelled and a timeout failure is posted to the main looper.
 * PersonFindByBranch and createGroup also send the identityId kept in shared preferences, while
 * the other three send the request alone. Unlike BaseManagerImpl, no progress dialog is shown and
 * each task is held in a local variable rather than a field.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.socks.library.KLog;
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
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 聊天业务实现
 */
public class ChatManagerImpl implements ChatManager {

    /**
     * Sends a group message; the task is a final local so the waiting thread below can refer to
     * it.
     */
    @Override
    public void sendGroupMsg(final MessageBatchSendRequest request, final ActionCallbackListener<MessageBatchSendResponse> listener) {
        final AsyncTask<String, Void, MessageBatchSendResponse> task = new AsyncTask<String, Void, MessageBatchSendResponse>() {
            @Override
            protected MessageBatchSendResponse doInBackground(String... params) {
                // Sent without identityId, unlike PersonFindByBranch and createGroup.
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(final MessageBatchSendResponse response) {
                // Only a non-null response with hasError() false reaches onSuccess; an error
                // response and a null response both end in the same send-failure message.
                if (listener != null && response != null) {
                    if (!response.hasError()){
                            listener.onSuccess(response);
                    }else {
                        listener.onFailure("", "发送消息失败");

                    }
                } else {
                    listener.onFailure("", "发送消息失败");
                }
            }
        }.execute();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Waits up to 15 s; a result in time makes get return quietly, since
                            // onPostExecute reports it, while a TimeoutException, cancellation or
                            // interruption lands in the catch.
                            task.get(15000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            // Only an unfinished task is cancelled; a task cancelled this way
                            // skips onPostExecute, so the posted timeout is then the listener's
                            // only callback.
                            if (task != null  && task.getStatus() != AsyncTask.Status.FINISHED) {
                                task.cancel(true);
                            }

                            // 回到主线程通知超时
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @SuppressLint("ShowToast")
                                @Override
                                public void run() {
                                    listener.onFailure("","网络超时");
                                    KLog.e("System.out","网络超时");

                                }
                            });

                        }
                    }
                }).start();

    }

    /**
     * Uploads a voice file; same flow as sendGroupMsg but with a longer limit and an
     * upload-failure message.
     */
    @Override
    public void nimUploadVedio(final  NimServerUploadRequest request,final ActionCallbackListener<NimServerUploadResponse> listener) {

        final AsyncTask<String, Void, NimServerUploadResponse> task = new AsyncTask<String, Void, NimServerUploadResponse>() {
            @Override
            protected NimServerUploadResponse doInBackground(String... params) {
                // Runs the upload request through the shared client on the AsyncTask background
                // thread, again without identityId.
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(final NimServerUploadResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()){
                            listener.onSuccess(response);
                    }else {
                        listener.onFailure("", "上传语音失败");

                    }
                } else {
                    listener.onFailure("", "上传语音失败");
                }
            }
        }.execute();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 60000 ms is 60 s, four times the 15 s limit used by the other
                            // methods here.
                            task.get(60000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            // This is the only method here that prints the stack trace of the wait
                            // failure before cancelling.
                            e.printStackTrace();
                            if (task != null  && task.getStatus() != AsyncTask.Status.FINISHED) {
                                task.cancel(true);
                            }

                            // 回到主线程通知超时
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @SuppressLint("ShowToast")
                                @Override
                                public void run() {
                                    listener.onFailure("","网络超时");
                                    KLog.e("System.out","网络超时");

                                }
                            });

                        }
                    }
                }).start();
    }

    /**
     * Sends a batch attachment message without identityId, waiting up to 15 s for it.
     */
    @Override
    public void sendBatchAttachMessage(final MessageBatchAttachSendRequest request, final ActionCallbackListener<MessageBatchAttachSendResponse> listener) {
        final AsyncTask<String, Void, MessageBatchAttachSendResponse> task = new AsyncTask<String, Void, MessageBatchAttachSendResponse>() {
            @Override
            protected MessageBatchAttachSendResponse doInBackground(String... params) {
                return ApiManager.client.execute(request);
            }

            @Override
            protected void onPostExecute(final MessageBatchAttachSendResponse response) {
                // Two texts tell the cases apart: an error response gives "data send failed",
                // while a null response gives "data send exception".
                if (listener != null && response != null) {
                    if (!response.hasError()){
                            listener.onSuccess(response);
                    }else {
                        listener.onFailure("","数据发送失败");
                    }
                } else {
                    listener.onFailure("","数据发送异常");
                }
            }
        }.execute();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.get(15000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            // Status is checked first, so a task that finished just as the wait
                            // failed is left alone.
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                                task.cancel(true);
                            }

                            // 回到主线程通知超时
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @SuppressLint("ShowToast")
                                @Override
                                public void run() {
                                    listener.onFailure("","网络超时");
                                    KLog.e("System.out","网络超时");

                                }
                            });

                        }
                    }
                }).start();
    }
    /**
     * Looks up staff by branch; same flow and messages as sendBatchAttachMessage, but the client
     * call also carries the identityId read from shared preferences.
     */
    @Override
    public void PersonFindByBranch(final PersonFindByBranchRequest request,final  ActionCallbackListener<PersonFindByBranchResponse> listener) {
        final AsyncTask<String, Void, PersonFindByBranchResponse> task = new AsyncTask<String, Void, PersonFindByBranchResponse>() {
            @Override
            protected PersonFindByBranchResponse doInBackground(String... params) {
                // The preference is read on the background thread when the task runs, so the
                // identityId stored at that moment is the one sent.
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(final PersonFindByBranchResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()){
                            listener.onSuccess(response);
                    }else {
                        listener.onFailure("","数据发送失败");
                    }
                } else {
                    listener.onFailure("","数据发送异常");
                }
            }
        }.execute();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.get(15000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                                task.cancel(true);
                            }

                            // 回到主线程通知超时
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @SuppressLint("ShowToast")
                                @Override
                                public void run() {
                                    listener.onFailure("","网络超时");
                                    KLog.e("System.out","网络超时");

                                }
                            });

                        }
                    }
                }).start();
    }

    /**
     * Creates a group; matches PersonFindByBranch apart from the request and response types,
     * including the identityId and the 15 s limit.
     */
    @Override
    public void createGroup(final GroupCreateRequest request, final ActionCallbackListener<GroupCreateResponse> listener) {
        final AsyncTask<String, Void, GroupCreateResponse> task = new AsyncTask<String, Void, GroupCreateResponse>() {
            @Override
            protected GroupCreateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            }

            @Override
            protected void onPostExecute(final GroupCreateResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()){
                            listener.onSuccess(response);
                    }else {
                        listener.onFailure("","数据发送失败");
                    }
                } else {
                    listener.onFailure("","数据发送异常");
                }
            }
        }.execute();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // No result after 15 s makes get throw TimeoutException; for example,
                            // a reply that would arrive at 20 s is cancelled here, so the caller
                            // only sees the timeout.
                            task.get(15000, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                                task.cancel(true);
                            }

                            // 回到主线程通知超时
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @SuppressLint("ShowToast")
                                @Override
                                public void run() {
                                    listener.onFailure("","网络超时");
                                    KLog.e("System.out","网络超时");

                                }
                            });

                        }
                    }
                }).start();
    }
}
