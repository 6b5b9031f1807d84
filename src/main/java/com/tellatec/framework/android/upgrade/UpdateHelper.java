/*
 * The Builder collects a Context and a check URL; check() rewrites that URL through resolve(),
 * fetches and parses it on a new thread, and posts the parsed object, or null on any failure, to
 * the main looper. There show() answers with a toast, or with a dialog whose positive button opens
 * the download address through a VIEW intent.
 */
package com.tellatec.framework.android.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.app.GlobalContext;

/**
 * Checks for a newer version: fetches the version JSON {versionCode, versionName, url,
 * description} and offers the download (its url taken from the server's root) when its versionCode
 * is above the app's. The host of the check URL is replaced by the setting "update_server_url"
 * (preferences "server", else the string resource of that name) when there is one.
 */
public class UpdateHelper {
    private final Context context;
    private final String checkUrl;

    private UpdateHelper(Builder builder) {
        context = builder.context;
        checkUrl = builder.checkUrl;
    }

    /**
     * Reads the override from preferences first and falls back to the string resource only when
     * the preference is missing; getIdentifier returns 0 for an unknown name, which the next line
     * maps to no override.
     */
    private String resolve(String url) {
        String server = context.getSharedPreferences(GlobalContext.SERVER_PREFS, Context.MODE_PRIVATE).getString("update_server_url", null);
        if (server == null) {
            int id = context.getResources().getIdentifier("update_server_url", "string", context.getPackageName());
            server = id == 0 ? null : context.getString(id);
        }
        if (server == null) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("//") + 2);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    public void check() {
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = resolve(checkUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject version = null;
                try {
                    // Runs synchronously on the worker thread; a non-2xx status leaves version
                    // null, the same outcome as an exception.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    if (response.isSuccessful()) {
                        version = JSON.parseObject(response.body().string());
                    }
                } catch (Exception e) {
                    version = null;
                }
                final JSONObject answer = version;
                // show() touches toasts and dialogs, so it is posted to the main thread rather
                // than called here.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        show(answer, url);
                    }
                });
            }
        }).start();
    }

    private void show(final JSONObject version, String url) {
        if (version == null) {
            ToastUtils.showToast(context, "检查更新失败");
            return;
        }
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, current is 0, so any positive remote versionCode offers
            // the download.
            current = 0;
        }
        if (version.getIntValue("versionCode") <= current) {
            ToastUtils.showToast(context, "当前已是最新版本");
            return;
        }
        // Resolving against "/" drops the check URL's path, so a relative url such as apk/app.apk
        // lands at the host root, while an absolute url is kept as is.
        final String download = java.net.URI.create(url).resolve("/").resolve(version.getString("url")).toString();
        new AlertDialog.Builder(context).setTitle("发现新版本 " + version.getString("versionName"))
                .setMessage(version.getString("description"))
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download)));
                    }
                }).setNegativeButton("以后再说", null).show();
    }

    public static class Builder {
        private final Context context;
        private String checkUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder checkUrl(String url) {
            checkUrl = url;
            return this;
        }

        public UpdateHelper build() {
            return new UpdateHelper(this);
        }
    }
}
