/*
 * Drives the login, registration and password-reset screens through Robolectric against the API
 * server the base class starts, typing into fields and clicking buttons as a user would. signIn
 * starts a fresh login screen on each call. throughCode walks the phone, confirm-dialog and
 * SMS-code steps that registration and reset share, reading the code the server stored for the
 * number. Later screens are picked up with next, so each step waits for the intent the app
 * actually started.
 */
package com.tellatec.xntalk.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.CheckCodeActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity;
import com.tellatec.xntalk.common.activity.SetPasswordActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.TenantTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: sign-in, registration, password reset and the home screen. */
public class LoginFlowTest extends AppTestBase {

    /**
     * Returns right after the click while the request runs in the background, so callers await a
     * toast or the next screen.
     */
    private LoginActivity signIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void seededAccountSignsInToTheHomeScreenWithItsTenants() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("IS_LOGIN", false));
        // The seeded account is expected to own exactly two tenants once they are stored.
        await(() -> TenantTask.getInstance().getList().size() == 2);
        // Visits the other tabs and ends on the contact tab before the tenant list is looked up.
        for (int tab : new int[]{R.id.tv_tab_work, R.id.tv_tab_mine, R.id.tv_tab_contact}) {
            click(main, tab);
        }
        await(() -> main.findViewById(R.id.lv_tenant) != null && ((ListView) main.findViewById(R.id.lv_tenant)).getCount() == 2);
        // No dialog may be left showing after the tabs have been visited.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        signIn("13800000001", "654321");
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = signIn("13800000001", "");
        // An empty password is rejected inside the click itself, so the toast is there without
        // waiting.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the login did not go on.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Phone → confirm dialog → SMS code (read from the stand-in's store) → password screen. */
    private SetPasswordActivity throughCode(int link, String mobile) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, link);
        RegisterOrFindPasswordActivity phone = next(RegisterOrFindPasswordActivity.class);
        type(phone, R.id.et_register_mobilePhone, mobile);
        click(phone, R.id.btn_register_next);
        // The confirm dialog is the latest alert shown; clicking its negative button is what leads
        // on to the code screen in this flow.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CheckCodeActivity check = next(CheckCodeActivity.class);
        // The code comes from the server's store, keyed by mobile number, so the test needs no
        // SMS.
        type(check, R.id.pswView, server.store().codes.get(mobile));
        click(check, R.id.btn_checkcode_next);
        return next(SetPasswordActivity.class);
    }

    @Test
    public void registrationEndToEndThenTheNewAccountSignsIn() throws Exception {
        SetPasswordActivity password = throughCode(R.id.tv_register, "13900000009");
        type(password, R.id.et_password_nickName, "小明");
        type(password, R.id.et_password_password, "abc123");
        click(password, R.id.btn_password_complete);
        await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // After registering, the app returns to the login screen; the test waits for that start
        // before signing in again.
        next(LoginActivity.class);
        signIn("13900000009", "abc123");
        next(MainActivity.class);
    }

    @Test
    public void passwordResetEndToEndOnlyTheNewPasswordSignsIn() throws Exception {
        SetPasswordActivity password = throughCode(R.id.tv_reset, "13800000002");
        type(password, R.id.et_password_password, "newpass");
        click(password, R.id.btn_password_complete);
        await(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The old password must now fail before the new one is tried.
        signIn("13800000002", "123456");
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        signIn("13800000002", "newpass");
        next(MainActivity.class);
    }

    @Test
    public void smsCodeIsResentAfterTheCountdown() throws Exception {
        Intent intent = new Intent().putExtra("mobile", "13900000008").putExtra("jumpFlag", 1);
        CheckCodeActivity check = start(CheckCodeActivity.class, intent);
        // Advances the main looper by 61 seconds, so the countdown ends and the resend link
        // becomes clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(check.findViewById(R.id.tv_reload_verification_code).isClickable());
        click(check, R.id.tv_reload_verification_code);
        // The resent code shows up in the server's store for this number.
        await(() -> server.store().codes.containsKey("13900000008"));
        await(() -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backOnTheLoginScreenClosesTheApp() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Calls onKeyDown directly, so only the activity's own back handling is tested.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void kickedOutStartShowsTheNotice() {
        // A kick-out flag in the intent makes the login screen open a notice dialog as it starts.
        start(LoginActivity.class, new Intent().putExtra("IS_KICKOUT", true));
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(shows(notice.getWindow().getDecorView(), "下线通知"));
    }

    /**
     * Searches depth-first for a text view whose text equals the given text exactly; a partial
     * match does not count.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
