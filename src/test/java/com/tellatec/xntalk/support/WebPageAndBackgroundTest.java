/*
 * Exercises the web page screen's JavaScript bridge by calling its methods directly from Java,
 * then checks the intents, dialogs, toasts and location listeners each call leaves behind. Answers
 * to the page are read back as the last URL loaded into the WebView, because the bridge replies by
 * loading javascript: URLs. The person picker is tested across a recreate, and a custom IM
 * notification is followed to the system notification it produces and the page intent inside it.
 * Each test first signs in with signInAs, so the bridge has an account to read.
 */
package com.tellatec.xntalk.support;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.netease.nimlib.sdk.NimServer;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.activity.EditorActivity;
import com.tellatec.xntalk.support.receiver.CustomNotificationCache;
import com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page with its device bridge, the editor, the person picker and the background parts. */
public class WebPageAndBackgroundTest extends AppTestBase {

    /**
     * Opens the page at the server's app path, with a tenant name and id in the extras.
     */
    private CommonWebViewActivity page() {
        return start(CommonWebViewActivity.class, new Intent().putExtra("WEB_URL", server.url() + "app/9001")
                .putExtra("tenantName", "犀牛科技").putExtra("tenantId", 2001L));
    }

    /**
     * Returns the latest URL the WebView loaded, which holds the last script sent back to the
     * page.
     */
    private static String lastScript(CommonWebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void bridgeAnswersFromTheSignedInAccountAndOpensTheDeviceScreens() throws Exception {
        signInAs("13800000001");
        CommonWebViewActivity page = page();
        // Bridge is an inner class, so it is created from the page to reach its activity.
        CommonWebViewActivity.Bridge bridge = page.new Bridge();
        assertTrue(Long.parseLong(bridge.getIdentityId()) > 0);
        assertEquals("张三", bridge.getUnionName());
        assertEquals("1001", bridge.getUnionId());
        bridge.call("13800000002");
        // getNextStartedActivity takes the oldest unread started intent, so each read here pairs
        // with the bridge call just before it.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000002", call.getDataString());
        bridge.mailto("a@b.example", "标题", "正文");
        assertEquals("mailto:a@b.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        bridge.sendMessage("13800000003", "你好");
        assertEquals("smsto:13800000003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(android.os.Build.MANUFACTURER, bridge.getManufactrer());
        assertEquals(android.os.Build.MODEL, bridge.getBuildModel());
        // With no passport stored, the bridge returns the string "null", not a null reference.
        assertEquals("null", bridge.getPassportId());
        bridge.launchApp("com.example.absent"); // not installed: nothing starts
        android.location.LocationManager locations = (android.location.LocationManager) GlobalContext.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled, so getLocation is expected to register exactly one update listener.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        bridge.getLocation();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        // A network fix is delivered and the main looper is run, so the callback completes before
        // the listeners are counted.
        shadowOf(locations).simulateLocation(new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty()); // no polling after the first fix
        bridge.datePicker();
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirms without changing anything; the toast must then carry the date in yyyy-MM-dd
        // form.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().matches("\\d{4}-\\d{2}-\\d{2}"));
        // The choices are passed as a JSON array string; confirming at once must toast the second
        // entry.
        bridge.chosen("[\"甲\",\"乙\",\"丙\"]");
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("乙", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        bridge.timePicker();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().matches("\\d{2}:\\d{2}"));
        bridge.openEditor("公告", "<p>旧</p>", "请输入");
        EditorActivity editor = next(EditorActivity.class);
        type(editor, R.id.note_content, "<p>新的内容</p>");
        click(editor, R.id.image_iv);
        // The editor's image button starts the picker for a result; that request is answered with
        // a PNG written by picked.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, picked(android.os.Environment.getExternalStorageDirectory(), "note.png"));
        // Once the image is handled, the editor is expected to put an img tag pointing under the
        // server's files path into the text.
        await(() -> ((android.widget.EditText) editor.findViewById(R.id.note_content)).getText().toString().contains("<img src=\"" + server.url() + "files/"));
        click(editor, R.id.tv_fctitlebar_right);
        String script = lastScript(page);
        // The HTML goes back as a JavaScript string literal, so its quotes appear escaped as
        // backslash-quote.
        assertTrue(script, script.startsWith("javascript:window.onHtmlEditTextCallBack&&onHtmlEditTextCallBack(\"")
                && script.contains("<p>新的内容</p>") && script.contains("<img src=\\\"" + server.url() + "files/"));
    }

    @Test
    public void personPickedFromThePageGoesBackToIt() throws Exception {
        signInAs("13800000001");
        CommonWebViewActivity page = page();
        page.new Bridge().getTenant();
        CommonPersonSelectorActivity picker = next(CommonPersonSelectorActivity.class);
        await(() -> ((ListView) picker.findViewById(R.id.lv_organization)).getAdapter() != null);
        // A second picker built from the same intent is the one recreated, which leaves the first
        // picker for the final pick.
        org.robolectric.android.controller.ActivityController<CommonPersonSelectorActivity> turned =
                org.robolectric.Robolectric.buildActivity(CommonPersonSelectorActivity.class, picker.getIntent()).setup();
        await(() -> ((ListView) turned.get().findViewById(R.id.lv_organization)).getAdapter() != null);
        shadowOf((ListView) turned.get().findViewById(R.id.lv_organization)).performItemClick(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        turned.recreate(); // e.g. a rotation while a branch is open: that branch stays on top
        android.support.v4.app.FragmentManager fragments = turned.get().getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.ll_fragment_content) instanceof com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonOrganizationChildSelectFragment);
        // Exactly one back-stack entry: the opened branch is restored rather than stacked twice.
        assertEquals(1, fragments.getBackStackEntryCount());
        await(() -> picker.findViewById(R.id.lv_none) != null && ((ListView) picker.findViewById(R.id.lv_none)).getAdapter() != null);
        shadowOf((ListView) picker.findViewById(R.id.lv_none)).performItemClick(0);
        // Choosing a person in the picker sends that name back to the page in its script.
        assertTrue(lastScript(page).contains("孙七"));
    }

    @Test
    public void customNotificationBecomesNotificationFiveThatOpensTheWebPage() throws Exception {
        signInAs("13800000001");
        // The message carries a tenantId in its URL, and the notification's intent is expected to
        // carry that same id.
        NimServer.sendCustomNotification("1001", "{\"message\":\"新公告 https://portal.example/mobile/index?tenantId=2001\"}");
        NotificationManager manager = (NotificationManager) GlobalContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 5 is where the app posts this kind of notification; the test waits for it to appear.
        await(() -> shadowOf(manager).getNotification(5) != null);
        assertEquals(1, CustomNotificationCache.getInstance().getCustomNotification().size());
        Notification notification = shadowOf(manager).getNotification(5);
        // getSavedIntent reads the intent inside the PendingIntent without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2001L, opened.getLongExtra("tenantId", 0));
    }
}
