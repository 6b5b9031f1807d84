package com.tellatec.xntalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.sdk.NimServer;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stub.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the API stand-in on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        NimServer.reset();
        com.tellatec.xntalk.config.SysConstant.IS_NEED_TENANT = true;
        Field frequent = FrequentUserTask.class.getDeclaredField("singleton");
        frequent.setAccessible(true);
        frequent.set(null, null);
        server = ApiServer.start(0);
        pointSetting("api_server_url", server.url());
    }

    /** Points one of the app's server settings at a URL. */
    protected static void pointSetting(String key, String url) {
        GlobalContext.getInstance().getSharedPreferences(GlobalContext.SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, url).commit();
    }

    /** Lets the app's requests of this test finish before its server goes, so no answer reaches the next test. */
    @After
    public void stopServer() throws Exception {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            Thread.sleep(10);
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Starts a screen the way Android does for the intent. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the app to start screen, and starts it with the intent it was given. */
    protected static <T extends Activity> T next(final Class<T> screen) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(GlobalContext.getInstance()).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()))) {
                intent = shadowOf(GlobalContext.getInstance()).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return start(screen, started[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through AppService as the login screen does (API and IM), password 123456. */
    protected static void signInAs(final String mobile) throws Exception {
        com.tellatec.xntalk.support.db.UnionTask.getInstance().deleteAll();
        LoginRequest request = new LoginRequest();
        request.setAccount(mobile);
        request.setPassword(EncryptUtil.MD5("123456"));
        final boolean[] done = {false};
        GlobalContext.getInstance().getAppService().login(request, new ActionCallbackListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errorCode, String message) {
                fail(message);
            }
        });
        await(() -> done[0] && XNTalkCache.getAccount() != null
                && com.tellatec.xntalk.support.db.UnionTask.getInstance().get() != null
                && mobile.equals(com.tellatec.xntalk.support.db.UnionTask.getInstance().get().getAccount()));
    }

    /** Signs in on the login screen and returns the home screen once the tenants and their tables are stored. */
    protected static com.tellatec.xntalk.common.activity.main.MainActivity home(String mobile) throws Exception {
        final int[] loaded = {0};
        GlobalContext.getInstance().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                loaded[0]++;
            }
        }, new android.content.IntentFilter("loadComplete"));
        com.tellatec.xntalk.common.activity.LoginActivity login = start(com.tellatec.xntalk.common.activity.LoginActivity.class, new Intent());
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        com.tellatec.xntalk.common.activity.main.MainActivity main = next(com.tellatec.xntalk.common.activity.main.MainActivity.class);
        await(() -> loaded[0] >= 2);
        return main;
    }

    /** The photo picker's answer: a small PNG written to dir/name, its path in SELECTED_PHOTOS. */
    protected static Intent picked(java.io.File dir, String name) throws Exception {
        dir.mkdirs();
        java.io.File photo = new java.io.File(dir, name);
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getAbsolutePath())));
    }

    /** Lays the screen out at 1080×1920 and returns its root view. */
    protected static View layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Lays the screen out and checks that each list stands whole, every row laid out, in one scrolling page. */
    protected static void assertWholeInOnePage(Activity screen, int... lists) {
        layOut(screen);
        for (int id : lists) {
            android.widget.ListView list = screen.findViewById(id);
            assertEquals(list.getCount(), list.getChildCount());
            assertEquals(list.getHeight(), list.getChildAt(list.getChildCount() - 1).getBottom());
            assertTrue(list.getParent().getParent() instanceof android.widget.ScrollView);
        }
    }

    /** The first EditText in a view tree (the field of a dialog). */
    protected static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
