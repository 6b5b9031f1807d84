package com.tellatec.xntalk.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.TenantTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing in from the launcher screen. */
public class LoginFlowTest extends AppTestBase {

    @Test
    public void seededAccountSignsInToTheHomeScreenWithItsTenants() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        assertTrue(main.getIntent().getBooleanExtra("IS_LOGIN", false));
        await(() -> TenantTask.getInstance().getList().size() == 2);
        click(main, R.id.tv_tab_contact);
        await(() -> main.findViewById(R.id.lv_tenant) != null && ((android.widget.ListView) main.findViewById(R.id.lv_tenant)).getCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
