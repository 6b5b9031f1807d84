/*
 * Runs cloud-disk folder and file calls off the main thread and reports each outcome to an
 * ActionCallbackListener. The five calls are a disk lookup by object id, a typed file query, a
 * folder file create, a folder create and a delete by ids. Every method uses the same two parts.
 * First, an AsyncTask sends the request through ApiManager.client.execute with the stored
 * identityId, and its onPostExecute maps the response to onSuccess or onFailure. Second, a
 * watchdog thread waits up to 15 seconds on that task; if the wait throws, it cancels the
 * unfinished task and posts a timeout failure to the main thread. The class has no fields, so
 * calls share no state.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.socks.library.KLog;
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
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

public class YunTaskManagerImpl implements YunTaskManager {


    @Override
    public void getDiskByObjectId(final DiskByObjectIdRequest request, final ActionCallbackListener<DiskByObjectIdResponse> listener) {
        // The task is created and started in one expression so the watchdog below holds the
        // running instance. Its String parameters are unused because the request is captured from
        // the enclosing method.
        AsyncTask<String, Void, DiskByObjectIdResponse> task = new AsyncTask<String, Void, DiskByObjectIdResponse>() {

            @Override
            protected DiskByObjectIdResponse doInBackground(String... params) {
                // Runs on the AsyncTask worker thread. The identityId comes from shared
                // preferences with 0L given as the fallback argument, and the response is handed
                // unchanged to onPostExecute.
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId", 0l));

            }

            @Override
            protected void onPostExecute(DiskByObjectIdResponse diskByObjectIdResponse) {
                // Runs on the main thread. A null response and an error response both become the
                // same generic failure with an empty error code. When the listener itself is null,
                // nothing is reported.
                if (listener == null || diskByObjectIdResponse == null) {if (listener != null) listener.onFailure("", "操作失败");}
                else if (!diskByObjectIdResponse.hasError()) {
                    listener.onSuccess(diskByObjectIdResponse);
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // A separate thread is used because get blocks, and blocking the main thread here would
        // freeze the UI for up to 15 seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits at most 15000 ms counted from this point, so time the task spends
                    // queued behind other AsyncTasks also counts. A normal return means
                    // onPostExecute delivers the result and the watchdog ends quietly.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Any exception from get lands here, whether a timeout, an interruption or a
                    // cancellation. cancel(true) interrupts the worker, and a cancelled AsyncTask
                    // skips onPostExecute, so the listener gets the timeout failure instead of a
                    // late result.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                        task.cancel(true);

                    // Posting to the main looper calls the listener on the same thread as
                    // onPostExecute. The post happens even when the status check found the task
                    // already finished.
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
     * Same shape as getDiskByObjectId; only the request and response types differ.
     */
    @Override
    public void queryFileWithType(final FolderFileFindRequest request, final ActionCallbackListener<FolderFileFindResponse> listener) {
        AsyncTask<String, Void, FolderFileFindResponse> task = new AsyncTask<String, Void, FolderFileFindResponse>() {

            @Override
            protected FolderFileFindResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId", 0l));

            }

            @Override
            protected void onPostExecute(FolderFileFindResponse folderFileFindResponse) {
                if (listener == null || folderFileFindResponse == null) {if (listener != null) listener.onFailure("", "操作失败");}
                else if (!folderFileFindResponse.hasError()) {
                    listener.onSuccess(folderFileFindResponse);
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Same 15-second watchdog: cancel the task if it is unfinished, then post the timeout
        // failure on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                        task.cancel(true);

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
     * Same shape as getDiskByObjectId, except that an error response can carry the server's own
     * message to the listener.
     */
    @Override
    public void uploadFolderFile(final FolderFileCreateRequest request, final ActionCallbackListener<FolderFileCreateResponse> listener) {
        AsyncTask<String, Void, FolderFileCreateResponse> task = new AsyncTask<String, Void, FolderFileCreateResponse>() {

            @Override
            protected FolderFileCreateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId", 0l));

            }

            @Override
            protected void onPostExecute(FolderFileCreateResponse folderFileCreateResponse) {
                if (listener == null || folderFileCreateResponse == null) {if (listener != null) listener.onFailure("", "操作失败");}
                else if (!folderFileCreateResponse.hasError()) {
                    listener.onSuccess(folderFileCreateResponse);
                } else {

                    // An error response with a non-empty msg passes that text to onFailure, and
                    // return skips the generic message, so this path calls onFailure once. A null
                    // or "" msg falls through to the generic failure.
                    if(folderFileCreateResponse.getMsg()!=null&&!"".equals(folderFileCreateResponse.getMsg())){
                        listener.onFailure("",folderFileCreateResponse.getMsg());
                        return;
                    }

                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Same 15-second watchdog as the other methods.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                        task.cancel(true);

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
     * Same shape as getDiskByObjectId, with folder-create types.
     */
    @Override
    public void createFolder(final FolderCreateRequest request, final ActionCallbackListener<FolderCreateResponse> listener) {
        AsyncTask<String, Void, FolderCreateResponse> task = new AsyncTask<String, Void, FolderCreateResponse>() {

            @Override
            protected FolderCreateResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId", 0l));

            }

            @Override
            protected void onPostExecute(FolderCreateResponse response) {
                if (listener == null || response == null) {if (listener != null) listener.onFailure("", "操作失败");}
                else if (!response.hasError()) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Same 15-second watchdog as the other methods.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                        task.cancel(true);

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
     * Same shape as getDiskByObjectId, with delete-by-ids types; error responses get only the
     * generic message.
     */
    @Override
    public void folderFileDeleteByIds(final FolderFileDeleteByIdsRequest request, final ActionCallbackListener<FolderFileDeleteByIdsResponse> listener) {
        AsyncTask<String, Void, FolderFileDeleteByIdsResponse> task = new AsyncTask<String, Void, FolderFileDeleteByIdsResponse>() {

            @Override
            protected FolderFileDeleteByIdsResponse doInBackground(String... params) {
                return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId", 0l));

            }

            @Override
            protected void onPostExecute(FolderFileDeleteByIdsResponse response) {
                if (listener == null || response == null) {if (listener != null) listener.onFailure("", "操作失败");}
                else if (!response.hasError()) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();

        // Same 15-second watchdog as the other methods.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED)
                        task.cancel(true);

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
