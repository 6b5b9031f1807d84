/*
 * Downloads a URL asynchronously with OkHttp while a progress dialog is shown, and writes the
 * response body to a file named xntalk.apatch in the given directory. The dialog is dismissed as
 * soon as the call fails or returns. A failed call or a status outside 200–299 only shows a
 * failure toast, and a write error deletes the partial file before the result toast is shown.
 */
package com.tellatec.xntalk.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tellatec.framework.android.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class OkhttpUtils {
	protected void download(final Context context,String title,String message, final String destFileDir, String url) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // Cancelling the dialog only hides it; nothing here cancels the request.
        progressDialog.setCancelable(true);
        progressDialog.show();
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .tag(this).get()
                .url(url)
                .addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8")
                .build();
        // 10000 ms gives ten seconds for connecting and ten seconds for each read.
        client.setConnectTimeout(10000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(10000, TimeUnit.MILLISECONDS);
        // enqueue runs the request off the calling thread, and OkHttp calls the callbacks below on
        // its own worker thread.
        client.newCall(request).enqueue(new Callback() {
			@Override
            public void onFailure(Request request, IOException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(context, "下载数据失败");
            }
			@Override
            public void onResponse(Response response) throws IOException {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


                if (!response.isSuccessful()) {
                    ToastUtils.showToast(context, "下载数据失败");
                    return;
                }
                InputStream is = null;
                // The body is copied in 2048-byte chunks until read returns -1; a 5000-byte body,
                // for example, is written as 2048, 2048 and 904 bytes.
                byte[] buff = new byte[2048];
                FileOutputStream fos = null;
                File file = new File(destFileDir, "xntalk.apatch");
                boolean saved = false;
                try {
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    while (true) {
                        int byteCount = is.read(buff);
                        if (byteCount == -1) {
                            break;
                        }
                        fos.write(buff, 0, byteCount);
                    }
                    fos.flush();
                    // saved turns true only after every chunk is written and flushed, so any
                    // IOException leaves it false.
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) try {
                        is.close();
                    } catch (IOException e) {
                    }
                    if (fos != null) try {
                        fos.close();
                    } catch (IOException e) {
                    }
                    // When copying failed, the partial file is removed, so only a complete
                    // download stays at the target path.
                    if (!saved) {
                        file.delete();
                    }
                    ToastUtils.showToast(context, saved ? "下载数据成功" : "下载数据失败");
                }

            }
        });

	}
}
