/*
 * Runs one typed API request on an AsyncTask while a cancelable progress dialog is shown over the
 * current activity, then reports the outcome to an ActionCallbackListener on the main thread. A
 * second, plain thread waits up to 10 seconds on the task; if that wait throws, it closes the
 * dialog, cancels an unfinished task and posts a timeout failure back to the main thread. The task
 * and the dialog live in instance fields that these callbacks read when they fire, so each new
 * request replaces both.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.socks.library.KLog;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 基本功能
 */
public class BaseManagerImpl<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse> implements BaseManager<Req, Resp> {
    /**
     * Read by the dialog's cancel listener and by the waiting thread at the moment they run, so
     * they act on whichever task was started last.
     */
    private AsyncTask<String, Void, Resp> asyncTask = null;
    private ProgressDialog progressDialog;


    @Override
    public void request(final Req request,final ActionCallbackListener<Resp> listener) {
        asyncTask = new AsyncTask<String, Void, Resp>() {
            @Override
            protected void onPreExecute() {
                progressDialog = ProgressDialog
                        .show(GlobalContext.getInstance().getActivity(), null, "内容读取中，请稍等...", true, true);
                progressDialog.show();
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        // A cancelled task skips onPostExecute; the waiting thread's get then
                        // throws, so the listener receives the timeout failure instead of the
                        // generic one.
                        if (asyncTask != null && asyncTask.getStatus() != Status.FINISHED)
                            asyncTask.cancel(true);
                    }
                });
            }

            @Override
            protected Resp doInBackground(String... params) {
                Resp resp;
                try {
                    // Any exception from the client becomes a null response, which onPostExecute
                    // reports as the generic "operation failed" message.
                    resp = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                } catch (Exception e) {
                    e.printStackTrace();
                    resp = null;
                }
                return resp;
            }

            @Override
            protected void onPostExecute(final Resp response) {
                try {
                    // Dismiss errors are only logged, so the listener is still notified
                    // afterwards.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
                if (listener != null) {
                    if (response == null) {
                        listener.onFailure("", "操作失败");
                    } else {
                        // A non-null response still fails when hasError() is true; it gets the
                        // same failure text as a null response.
                        if (!response.hasError()){
                                listener.onSuccess(response);
                        }else {
                            listener.onFailure("", "操作失败");
                        }
                    }
                } else {
                    listener.onFailure("", "操作失败");
                }
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this helper thread, not the UI thread; a reply after 4 s lets get
                    // return with nothing more done here, while no reply by 10 s makes it throw
                    // TimeoutException.
                    asyncTask.get(10000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                        asyncTask.cancel(true);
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
