/*
 * Hosts a micro-application page in a WebView with JavaScript on and gives the page a Bridge
 * object. Most Bridge calls pass straight through to XnDeviceApiUtils, with this activity added
 * where a screen is needed. Later results come back through setHtmlEditTextCallBack and
 * setTenantCallBack, which other code reaches through the static getInstance. Both callbacks run a
 * javascript: URL that calls the page's handler only if it exists. The static instance points to
 * the most recently created activity and is cleared only by that same one when it is destroyed.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.activity.EditorActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

/**
 * A micro-application's page (extra WEB_URL) under the title tenantName. The page reaches the
 * device through the JavaScript object "xnDevice"; the editor's text and a picked person come
 * back to it as onHtmlEditTextCallBack(html) and onTenantCallBack(person).
 */
public class CommonWebViewActivity extends XXXBaseActivity {
    /**
     * Null before the first onCreate and after that activity is destroyed, so callers of
     * getInstance must check for null.
     */
    private static CommonWebViewActivity instance;
    private WebView webView;
    /**
     * 0 when the launching intent carries no tenantId.
     */
    private Long tenantId;
    private String tenantName;

    public static CommonWebViewActivity getInstance() {
        return instance;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so getInstance already points here by the time the page starts calling the
        // bridge.
        instance = this;
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        tenantName = intent.getStringExtra("tenantName");
        tenantId = intent.getLongExtra("tenantId", 0L);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle(tenantName);
        titleBar.setLeftClickFinish(this);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        // The page sees the bridge as window.xnDevice, and only methods marked
        // @JavascriptInterface can be called from it.
        webView.addJavascriptInterface(new Bridge(), "xnDevice");
        webView.loadUrl(intent.getStringExtra("WEB_URL"));
    }

    public void setHtmlEditTextCallBack(String html) {
        // Serialized as JSON so the text arrives as a quoted JavaScript string with quotes and
        // line breaks escaped. For example, He said "hi" becomes "He said \"hi\"".
        call("onHtmlEditTextCallBack", JSON.toJSONString(html));
    }

    public void setTenantCallBack(String personJson) {
        // Passed unchanged, so personJson must already be a valid JavaScript expression, such as a
        // JSON object.
        call("onTenantCallBack", personJson);
    }

    private void call(String function, String argument) {
        // The && guard skips the call when the page defines no such function. For onTenantCallBack
        // with {"id":1}, the URL is
        // javascript:window.onTenantCallBack&&onTenantCallBack({"id":1}). WebView methods belong
        // to the UI thread, so this must be called there.
        webView.loadUrl("javascript:window." + function + "&&" + function + "(" + argument + ")");
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** The page's device bridge: forwards to XnDeviceApiUtils and opens the editor. */
    public class Bridge {
        /**
         * One XnDeviceApiUtils instance, taken when the bridge is made and used by every bridge
         * method.
         */
        private final XnDeviceApiUtils device = XnDeviceApiUtils.getInstance();

        /**
         * Bridge methods run on a WebView background thread, not the UI thread. A String return
         * reaches the page as a JavaScript string, so the location is sent as JSON text.
         */
        @JavascriptInterface
        public String getLocation() {
            return JSON.toJSONString(device.getLocation());
        }

        @JavascriptInterface
        public String getIdentityId() {
            return device.getIdentityId();
        }

        @JavascriptInterface
        public String getPassportId() {
            return device.getPassportId();
        }

        @JavascriptInterface
        public String getUUID() {
            return device.getUUID();
        }

        @JavascriptInterface
        public String getDeviceIMEI() {
            return device.getDeviceIMEI();
        }

        @JavascriptInterface
        public String getInterface() {
            return device.getInterface();
        }

        @JavascriptInterface
        public void launchApp(String packageName) {
            device.launchApp(packageName);
        }

        @JavascriptInterface
        public void watchShake() {
            device.watchShake();
        }

        @JavascriptInterface
        public void uploadFile() {
            // Calls that need a screen get this activity. They return void, so any choice the user
            // makes cannot come back as a return value.
            device.uploadFile(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void datePicker() {
            device.datePicker(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void timePicker() {
            device.timePicker(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void dateTimePicker() {
            device.dateTimePicker(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void getDateTimePicker() {
            device.getDateTimePicker(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void chosen(String optionsJson) {
            // optionsJson must be a JSON array of strings; for example, ["A","B"] becomes a
            // two-element String array.
            device.chosen(CommonWebViewActivity.this, JSON.parseArray(optionsJson, String.class).toArray(new String[0]));
        }

        @JavascriptInterface
        public void call(String tel) {
            device.call(tel);
        }

        @JavascriptInterface
        public void sendMessage(String tel, String data) {
            device.sendMessage(tel, data);
        }

        @JavascriptInterface
        public void mailto(String mail, String title, String data) {
            device.mailto(mail, title, data);
        }

        @JavascriptInterface
        public void getTenant() {
            // Hands over the tenant this page was opened for, as read from the launch intent; a
            // missing tenantId arrives as 0.
            device.getTenant(tenantId, tenantName);
        }

        @JavascriptInterface
        public String getMobilePhone() {
            return device.getMobilePhone();
        }

        @JavascriptInterface
        public String getUnionId() {
            // Converted to text here, since the page receives it as a string.
            return String.valueOf(device.getUnionId());
        }

        @JavascriptInterface
        public String getUnionName() {
            return device.getUnionName();
        }

        @JavascriptInterface
        public void getBuddy() {
            device.getBuddy();
        }

        @JavascriptInterface
        public String getManufactrer() {
            return device.getManufactrer();
        }

        @JavascriptInterface
        public String getBuildModel() {
            return device.getBuildModel();
        }

        @JavascriptInterface
        public String getVersionSDK() {
            return device.getVersionSDK();
        }

        @JavascriptInterface
        public String getVersionRelease() {
            return device.getVersionRelease();
        }

        @JavascriptInterface
        public String getNetworkOperators() {
            return device.getNetworkOperators(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public String getNetworkType() {
            return device.getNetworkType(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public String getApplicationName() {
            return device.getApplicationName(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public String getApplicationVersionName() {
            return device.getApplicationVersionName(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void share(String title, String titleUrl, String content, String imageUrl) {
            device.share(title, titleUrl, content, imageUrl);
        }

        @JavascriptInterface
        public void openEditor(String title, String text, String placeholder) {
            // Started without a request code, so no result reaches this activity's
            // onActivityResult.
            Intent intent = new Intent(CommonWebViewActivity.this, EditorActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            // These three extra keys must match the ones EditorActivity reads.
            intent.putExtra("placehoder", placeholder);
            startActivity(intent);
        }
    }
}
