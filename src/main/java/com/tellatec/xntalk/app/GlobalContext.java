/*
 * Android creates this Application once per process and calls onCreate before any screen. Every
 * shared service here is built there, so getInstance, imageLoader and options stay null until
 * then. The IM SDK gets its load-balancer address from the server preferences, so a changed
 * setting takes effect at the next start. Tenant, person, screen and passport are plain fields
 * that screens set and read with no synchronization.
 */
package com.tellatec.xntalk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.msg.MsgService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.greendao.dao.DaoMaster;
import com.tellatec.xntalk.greendao.dao.DaoSession;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.svc.AppServiceImpl;
import com.tellatec.xntalk.uikit.chat.extension.CustomAttachParser;

/**
 * The application: sets up the local database, the image loader and the service layer, and holds
 * the state that screens share (current tenant, picked person, current screen, passport).
 */
public class GlobalContext extends Application {
    /** Preferences file of the server settings; the app's own preferences are wiped at login. */
    public static final String SERVER_PREFS = "server";

    private static GlobalContext instance;
    public static ImageLoader imageLoader;
    public static DisplayImageOptions options;

    private AppService appService;
    private DaoSession daoSession;
    private Long tenantId;
    private String tenantName;
    private Person person;
    private Activity activity;
    private Long passportId;

    public static GlobalContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opens the database "xntalk-db" writable and keeps one session for the whole process.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "xntalk-db", null).getWritableDatabase()).newSession();
        imageLoader = ImageLoader.getInstance();
        // The loader must be initialised before any display call; it uses the default
        // configuration here.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // These shared display options cache each loaded image both in memory and on disk.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        appService = new AppServiceImpl();
        SDKOptions sdkOptions = new SDKOptions();
        sdkOptions.serverConfig = new ServerAddresses();
        // A stored "nim_lbs_url" setting overrides the built-in resource value. It is read only
        // here, at process start.
        sdkOptions.serverConfig.lbs = getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE)
                .getString("nim_lbs_url", getString(R.string.nim_lbs_url));
        NIMClient.init(this, null, sdkOptions);
        // The parser is registered after init, so incoming custom attachments are decoded by
        // CustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /** True while the IM account is signed in. */
    public static boolean isLogin() {
        // Goes only by the static account held in XNTalkCache; nothing here asks the IM SDK.
        return XNTalkCache.getAccount() != null;
    }

    /** Base URL of the API server: the setting "api_server_url", else the resource of that name. */
    public String getApiServerUrl() {
        // Preferences are read on every call, so a changed setting applies to the next request
        // without a restart.
        return getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE)
                .getString("api_server_url", getString(R.string.api_server_url));
    }

    public AppService getAppService() {
        return appService;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** Start value of the per-tenant load counter. */
    public int getStack() {
        // Always returns 0; no state is kept for it.
        return 0;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        // The given screen is kept until it is replaced; passing null drops it.
        this.activity = activity;
    }

    public Long getPassportId() {
        return passportId;
    }

    public void setPassportId(Long passportId) {
        this.passportId = passportId;
    }
}
