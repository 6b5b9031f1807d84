/*
 * Robolectric tests that drive the Mine tab and the screens it opens: profile editing, billing
 * companies, password change, logout, About, avatar and QR code, and phone change. They work by
 * clicking views, answering dialogs and popups, and handing activity results back by hand. Each
 * test checks both what the screen shows and what server.store() now holds for union 1001. The
 * helper open always selects the Mine tab before clicking a row, so next can fetch the screen that
 * click started. Wherever a result depends on a server round trip, the check uses await instead of
 * a plain assertion.
 */
package com.tellatec.xntalk.tab.tab_mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.AddLegalEntityActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.MineMoreActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.AboutActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.ChangePasswordActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.SettingActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab page and the screens it opens. */
public class MineTabTest extends AppTestBase {

    /**
     * Reads the text of any TextView subclass by id; an id missing from the screen makes
     * findViewById return null and the test fails right here.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The tab is clicked before the row so the row belongs to the visible Mine page; next then
     * returns the activity the row click started, typed as screen.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) throws Exception {
        click(main, R.id.tv_tab_mine);
        click(main, row);
        return next(screen);
    }

    @Test
    public void profileShowsTheUnionAndSavesNicknameBirthDateAndRegion() throws Exception {
        // The store starts this union as 张三, 男, 广东省-深圳市, which is what the first three asserts
        // read back.
        MainActivity main = home("13800000001");
        MineMoreActivity profile = open(main, R.id.ll_mine_profile, MineMoreActivity.class);
        assertEquals("张三", text(profile, R.id.tv_nickname));
        assertEquals("男", text(profile, R.id.tv_gender));
        assertEquals("广东省-深圳市", text(profile, R.id.tv_address));

        click(profile, R.id.rl_mine_more_nickname);
        // The nickname field is found in the dialog's decor view rather than by id; the positive
        // button submits the typed text.
        AlertDialog nick = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = editText(nick.getWindow().getDecorView());
        field.setText("三哥");
        nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "三哥".equals(server.store().union(1001L).getNickName()));

        click(profile, R.id.rl_mine_more_gender);
        AlertDialog gender = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing list item 1 is saved on the server as W but shown on screen as 女, so the list
        // position, the server code and the label are three separate values.
        gender.getListView().performItemClick(null, 1, 1);
        gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "W".equals(server.store().union(1001L).getGender()));
        await(() -> "女".equals(text(profile, R.id.tv_gender)));

        click(profile, R.id.rl_mine_more_birthdate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A birth date five years before the current year is refused with the 日期不正确 toast; taking
        // the year from the clock keeps the case five years back whenever the test runs.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        date.updateDate(thisYear - 5, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast is posted to the main looper, so the looper is idled before the toast text is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("日期不正确", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.rl_mine_more_birthdate);
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so (1991, 2, 3) is 3 March and the server receives
        // 1991-03-03.
        date.updateDate(1991, 2, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1991-03-03".equals(server.store().union(1001L).getBirthDate()));

        click(profile, R.id.rl_mine_more_address);
        // The address row starts the wheel picker for a result; the test starts that picker itself
        // from the same intent, sets the province wheel to 0, confirms, and passes the picker's
        // result intent back.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        com.tellatec.xntalk.support.widget.wheel.activity.MainActivity wheels =
                start(com.tellatec.xntalk.support.widget.wheel.activity.MainActivity.class, picker);
        ((android.widget.NumberPicker) wheels.findViewById(R.id.np_province)).setValue(0);
        click(wheels, R.id.tv_fctitlebar_right);
        // The expected address is whatever string the wheels return in the data extra, not a fixed
        // name.
        String picked = shadowOf(wheels).getResultIntent().getStringExtra("data");
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, shadowOf(wheels).getResultIntent());
        assertEquals(picked, text(profile, R.id.tv_address));
        // The local union from UnionTask is awaited first, then the server copy is checked; both
        // are compared by prefix because the picked string starts with the province name.
        await(() -> picked.startsWith(UnionTask.getInstance().get().getProvinceName()));
        assertTrue(picked.startsWith(server.store().union(1001L).getProvinceName()));
        // A fresh profile screen shows that the nickname and address were kept, not only drawn on
        // the first screen.
        MineMoreActivity again = start(MineMoreActivity.class, new Intent());
        assertEquals("三哥", text(again, R.id.tv_nickname));
        assertEquals(picked, text(again, R.id.tv_address));
    }

    @Test
    public void billingCompanyIsAddedListedAndDeleted() throws Exception {
        MainActivity main = home("13800000001");
        LegalEntityActivity companies = open(main, R.id.tv_mine_billing, LegalEntityActivity.class);
        ListView list = (ListView) companies.findViewById(R.id.lv_myCompanyInvoice);
        // The store starts with one billing company for this union.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        AddLegalEntityActivity add = start(AddLegalEntityActivity.class, new Intent());
        // Saving before any name is typed is refused with a toast.
        click(add, R.id.tv_fctitlebar_right);
        assertEquals("请输入开票公司名字", ShadowToast.getTextOfLatestToast());
        type(add, R.id.legalentity_tv, "新开票公司");
        click(add, R.id.tv_fctitlebar_right);
        // A successful save finishes the add screen; a new list screen then has to load two rows.
        await(add::isFinishing);
        LegalEntityActivity reloaded = start(LegalEntityActivity.class, new Intent());
        ListView rows = (ListView) reloaded.findViewById(R.id.lv_myCompanyInvoice);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // A long press on row 1 opens a menu whose item 0 deletes; the server count falling back
        // to 1 confirms it.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        await(() -> server.store().legalNames(1001L).size() == 1);
    }

    @Test
    public void passwordChangeNeedsTheRightOldPasswordAndTwoEqualNewOnes() throws Exception {
        home("13800000001");
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        // The two new passwords differ by their last letter, so the mismatch is caught on the
        // device as an error on the confirm field.
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "abcdef");
        type(change, R.id.et_new_password_again, "abcdeg");
        click(change, R.id.bt_submit_password);
        assertEquals("两次输入的密码不一致", String.valueOf(((EditText) change.findViewById(R.id.et_new_password_again)).getError()));
        // With matching new passwords but the wrong old one, the server answers 修改失败.
        type(change, R.id.et_old_password, "000000");
        type(change, R.id.et_new_password_again, "abcdef");
        click(change, R.id.bt_submit_password);
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // Only the real old password 123456 gets 修改成功.
        type(change, R.id.et_old_password, "123456");
        click(change, R.id.bt_submit_password);
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutClearsTheDeviceAndReturnsToLogin() throws Exception {
        MainActivity main = home("13800000001");
        SettingActivity settings = open(main, R.id.tv_mine_setting, SettingActivity.class);
        // Logout first asks for confirmation; the positive button confirms.
        click(settings, R.id.bt_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Posted work runs before the login screen is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginActivity login = next(LoginActivity.class);
        // After logout the cached union is null and the tenant list is empty; unionId reads 0, so
        // the key was set to 0, since a removed key would return the -1 default.
        assertNull(UnionTask.getInstance().get());
        assertTrue(TenantTask.getInstance().getList().isEmpty());
        assertEquals(Long.valueOf(0), SharedPreferenceUtils.getValue(login, "unionId", -1L));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateAnswer() throws Exception {
        home("13800000001");
        // The update URL is pointed at the test server so the version held in its store decides
        // the answer.
        pointSetting("update_server_url", server.url());
        AboutActivity about = start(AboutActivity.class, new Intent());
        assertTrue(text(about, R.id.tv_version).contains("1.0.0"));
        click(about, R.id.rl_check_update);
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising versionCode to 2 in the store makes the next check find a newer build and show a
        // dialog; accepting it starts an activity whose data is the apk address under the server
        // URL.
        server.store().version.put("versionCode", 2);
        click(about, R.id.rl_check_update);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(server.url() + "soft/chat/xntalk.apk", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void avatarIsUploadedAndTheQrCodeCarriesTheUnion() throws Exception {
        MainActivity main = home("13800000001");
        MineMoreActivity profile = open(main, R.id.ll_mine_profile, MineMoreActivity.class);
        // The image result for me.png is prepared before the avatar row is clicked.
        Intent result = picked(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "me.png");
        click(profile, R.id.rl_mine_more_avatar);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(me.iwf.photopicker.PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The photo picker is started for real, and the first child of its content layout is
        // clicked so it returns without a selection; the profile gets that result before the real
        // one.
        Activity picker = start(me.iwf.photopicker.PhotoPickerActivity.class, pick);
        ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent()); // 完成, nothing ticked
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, result);
        // The avatar id appears on the server before the 头像更新成功 toast is checked.
        await(() -> server.store().union(1001L).getAvatarId() != null);
        await(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));

        click(profile, R.id.rl_mine_more_qrcode);
        // The QR dialog's image is set later, so the test waits until it holds a bitmap.
        android.widget.ImageView qr = (android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        await(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's pixels are decoded with ZXing's QRCodeReader; the code must read
        // xn_union_qrcode_ followed by union id 1001.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.Result decoded = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        assertEquals("xn_union_qrcode_1001", decoded.getText());
    }

    @Test
    public void billingCompanyIsReadAloudAndImportedFromKnownNames() throws Exception {
        MainActivity main = home("13800000001");
        LegalEntityActivity companies = open(main, R.id.tv_mine_billing, LegalEntityActivity.class);
        ListView list = (ListView) companies.findViewById(R.id.lv_myCompanyInvoice);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Row 0 opens the detail for the single company, 犀牛科技有限公司.
        shadowOf(list).performItemClick(0);
        com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityDetailActivity detail =
                next(com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityDetailActivity.class);
        assertEquals("犀牛科技有限公司", text(detail, R.id.my_company_name));
        // The voice button is clicked only to run that path; nothing is asserted about it.
        click(detail, R.id.my_company_voice);

        // The import screen receives the union's existing company as a JSON list under legalData
        // and offers two names; importing item 0 brings the server count to two.
        com.tellatec.xntalk.tab.tab_mine.activity.mine.ImportLegalEntityActivity importing = start(
                com.tellatec.xntalk.tab.tab_mine.activity.mine.ImportLegalEntityActivity.class,
                new Intent().putExtra("legalData", com.alibaba.fastjson.JSON.toJSONString(java.util.Collections.singletonList(
                        server.store().legalEntity(1001L, "犀牛科技有限公司")))));
        ListView names = (ListView) importing.findViewById(R.id.listview);
        await(() -> names.getAdapter() != null && names.getAdapter().getCount() == 2);
        shadowOf(names).performItemClick(0);
        click(importing, R.id.bt_select);
        await(() -> server.store().legalNames(1001L).size() == 2);
    }

    @Test
    public void phoneChangeThenOnlyTheNewNumberSignsIn() throws Exception {
        home("13800000001");
        com.tellatec.xntalk.tab.tab_mine.activity.setting.ModifyPhoneActivity modify =
                start(com.tellatec.xntalk.tab.tab_mine.activity.setting.ModifyPhoneActivity.class, new Intent());
        // bt_modify asks for the password in a PopupWindow, which is reached through the
        // application shadow.
        click(modify, R.id.bt_modify);
        android.widget.PopupWindow password = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) password.getContentView().findViewById(R.id.psw_et)).setText("123456");
        password.getContentView().findViewById(R.id.sure_tv).performClick();
        com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity phone =
                next(com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity.class);
        type(phone, R.id.et_register_mobilePhone, "13700000001");
        click(phone, R.id.btn_register_next);
        // The negative button of this dialog is the one that leads on to the code screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        com.tellatec.xntalk.common.activity.CheckCodeActivity check = next(com.tellatec.xntalk.common.activity.CheckCodeActivity.class);
        // The verification code is read from the store entry for the new number.
        type(check, R.id.pswView, server.store().codes.get("13700000001"));
        click(check, R.id.btn_checkcode_next);
        await(() -> "更换手机号码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700000001", server.store().union(1001L).getAccount());
        // After the change, the old number with the old password gets 登录失败, and home then signs in
        // with the new number.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        home("13700000001");
    }

    @Test
    public void aboutOpensAStatementPage() throws Exception {
        home("13800000001");
        AboutActivity about = start(AboutActivity.class, new Intent());
        // The privacy row opens a statement page titled 隐私政策 that loads the bundled policy HTML
        // from the app's assets.
        click(about, R.id.ll_privacy);
        com.tellatec.xntalk.tab.tab_mine.activity.setting.AboutStatementActivity page =
                next(com.tellatec.xntalk.tab.tab_mine.activity.setting.AboutStatementActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_fctitlebar_title));
        assertEquals("file:///android_asset/xntalk_policy.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
