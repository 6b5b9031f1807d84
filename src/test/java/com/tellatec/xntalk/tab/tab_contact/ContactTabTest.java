/*
 * Exercises the contacts tab: the organisation chart drill-down, global search, friends, follows,
 * aliases, frequent contacts and picking a phone contact. The list helper waits until a ListView
 * exists and its adapter has at least one row, so callers can read it at once. Tests stage data on
 * server.store() or through the IM services under another account before opening the screen that
 * reads it. Screens reached by clicks are collected with next in the same order they were started.
 */
package com.tellatec.xntalk.tab.tab_contact;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationChildFragmentActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationFragmentActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.PositionEmployeeFragmentActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab and its screens. */
public class ContactTabTest extends AppTestBase {

    /**
     * Waits for the view, then its adapter, then a first row, so none of the casts run on null. A
     * list that should stay empty cannot be read through this helper.
     */
    private static ListView list(android.app.Activity screen, int id) throws Exception {
        await(() -> screen.findViewById(id) != null && ((ListView) screen.findViewById(id)).getAdapter() != null
                && ((ListView) screen.findViewById(id)).getAdapter().getCount() > 0);
        return (ListView) screen.findViewById(id);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tenantOpensTheOrganisationChartDownToItsPeople() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_contact);
        // Opening a tenant row starts the chart screen for that tenant.
        shadowOf(list(main, R.id.lv_tenant)).performItemClick(0);
        OrganizationFragmentActivity root = next(OrganizationFragmentActivity.class);
        ListView branches = list(root, R.id.lv_organization);
        assertEquals(2, branches.getCount());
        // lv_none holds the people placed in no branch, one here.
        assertEquals(1, list(root, R.id.lv_none).getCount());
        View row = list(root, R.id.lv_none).getAdapter().getView(0, null, list(root, R.id.lv_none));
        assertEquals(View.GONE, row.findViewById(R.id.iv_do_message).getVisibility() | row.findViewById(R.id.iv_do_phone).getVisibility());
        shadowOf(list(root, R.id.lv_none)).performItemClick(0);
        UserActivity user = next(UserActivity.class);
        await(() -> "孙七".equals(text(user, R.id.tv_union_name)));
        // The branch list read earlier is clicked after the user screen was taken, and each next
        // collects the screen started by the click just before it.
        shadowOf(branches).performItemClick(0);
        OrganizationChildFragmentActivity child = next(OrganizationChildFragmentActivity.class);
        shadowOf(list(child, R.id.lv_organization)).performItemClick(0);
        PositionEmployeeFragmentActivity leaf = next(PositionEmployeeFragmentActivity.class);
        shadowOf(list(leaf, R.id.lv_position_employee)).performItemClick(0);
        PositionActivity person = next(PositionActivity.class);
        await(() -> text(person, R.id.tv_union_name).contains("李四"));
        assertEquals("前端组", text(person, R.id.tv_orgaization));

        // Tenant 9999 has no chart data, so the screen answers with a toast.
        start(OrganizationFragmentActivity.class, new Intent().putExtra("tenantId", 9999L).putExtra("tenantName", "空公司"));
        await(() -> "暂无数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Clearing the active network makes the profile screen below start offline.
        shadowOf((android.net.ConnectivityManager) GlobalContext.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(PositionActivity.class, person.getIntent());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // offline: the toast, and no wait dialog left up
    }

    @Test
    public void globalSearchFindsUsersEmployeesAndFollowsOnOneScrollingPageAndShowsEmptyForNone() throws Exception {
        // Fifteen extra users in tenant 2001 share a first character, so one search fills a long
        // user list. The last one, i = 14, gets 137000077 followed by 24.
        for (int i = 0; i < 15; i++) {
            com.tellatec.api.domain.xntalk.User user = new com.tellatec.api.domain.xntalk.User();
            user.setId(39000L + i);
            user.setTenantId(2001L);
            user.setName("王建" + i);
            user.setMobilePhone("137000077" + (10 + i));
            server.store().users.add(user);
        }
        home("13800000001");
        SearchActivity search = start(SearchActivity.class, new Intent().putExtra("type", 0));
        type(search, R.id.view_search, "王");
        await(() -> search.findViewById(R.id.lv_user).getVisibility() == View.VISIBLE
                && search.findViewById(R.id.lv_follow).getVisibility() == View.VISIBLE
                && search.findViewById(R.id.lv_employee).getVisibility() == View.VISIBLE);
        // The field is cleared while the results stay, so the checks that follow see rows from the
        // earlier search.
        type(search, R.id.view_search, "");
        assertWholeInOnePage(search, R.id.lv_user, R.id.lv_employee, R.id.lv_follow);
        ListView users = (ListView) search.findViewById(R.id.lv_user);
        // The phone button on the last row dials the last added user, whose number ends in 24.
        users.getChildAt(users.getCount() - 1).findViewById(R.id.iv_do_phone).performClick();
        assertEquals("tel:13700007724", shadowOf(GlobalContext.getInstance()).getNextStartedActivity().getDataString());
        View reused = users.getAdapter().getView(0, users.getChildAt(0), users); // a search row shown again with the field empty
        assertEquals(View.GONE, reused.findViewById(R.id.iv_do_phone).getVisibility());
        type(search, R.id.view_search, "不存在的人");
        layOut(search);
        assertEquals(0, users.getChildCount()); // the old rows are gone before the answer comes, so none can be tapped
        // The empty answer shows the empty-state view.
        await(() -> search.findViewById(R.id.rl_chat_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void friendsAreListedAndOneIsDeletedByLongPress() throws Exception {
        signInAs("13800000002");
        // A direct add from the second account makes the two accounts friends without a request.
        NIMClient.getService(FriendService.class).addFriend(new com.netease.nimlib.sdk.friend.model.AddFriendData(
                "1001", com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD, ""));
        signInAs("13800000001");
        BuddyActivity buddies = start(BuddyActivity.class, new Intent());
        ListView list = list(buddies, R.id.lv_common);
        assertEquals(1, list.getCount());
        // Long press through the listener, then the positive button confirms the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The friendship ends asynchronously, so the test polls the IM service.
        await(() -> !NIMClient.getService(FriendService.class).isMyFriend("1002"));
    }

    @Test
    public void followFromAProfileChangesTheFollowList() throws Exception {
        home("13800000001");
        // fromtype 2 with followUnionId opens the profile of 1002 in the form that offers
        // following.
        UnionActivity profile = start(UnionActivity.class, new Intent().putExtra("followUnionId", 1002L).putExtra("fromtype", 2));
        await(() -> "李四".equals(text(profile, R.id.tv_union_name)));
        click(profile, R.id.ib_fctitlebar_right);
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu entry's text is checked first, so the follow action is the one on offer when it
        // is clicked.
        await(() -> "添加关注".equals(((TextView) menu.getContentView().findViewById(R.id.focus)).getText().toString()));
        menu.getContentView().findViewById(R.id.popup_add_follow).performClick();
        // The follow is checked in the server store under union 1001.
        await(() -> server.store().followed(1001L).contains(1002L));
    }

    @Test
    public void aliasSetOnAProfileShowsInTheFriendList() throws Exception {
        signInAs("13800000002");
        NIMClient.getService(FriendService.class).addFriend(new com.netease.nimlib.sdk.friend.model.AddFriendData(
                "1001", com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD, ""));
        home("13800000001");
        // fromtype 4 is the profile variant whose menu offers the alias entry.
        UnionActivity profile = start(UnionActivity.class, new Intent().putExtra("followUnionId", 1002L).putExtra("fromtype", 4));
        await(() -> "李四".equals(text(profile, R.id.tv_union_name)));
        click(profile, R.id.ib_fctitlebar_right);
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_alias).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The alias field is looked up among the dialog's decor views.
        android.widget.EditText alias = editText(dialog.getWindow().getDecorView());
        alias.setText("老李");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The alias is saved on the IM friend record, which the friend list then shows in place of
        // the name.
        await(() -> "老李".equals(NIMClient.getService(FriendService.class).getFriendByAccount("1002").getAlias()));
        BuddyActivity buddies = start(BuddyActivity.class, new Intent());
        ListView list = list(buddies, R.id.lv_common);
        assertEquals("老李", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_union_name)).getText().toString());
    }

    @Test
    public void frequentContactsListTheMostOpenedFirst() throws Exception {
        MainActivity main = home("13800000001");
        for (int i = 0; i < 14; i++) { // counts 2 and 10: they sort as numbers
            // Indexes 0 to 2 open a chat with 1002 and the rest with 1003, so 1003 is opened far
            // more often.
            com.tellatec.xntalk.uikit.session.SessionHelper.startP2PSession(main, i < 3 ? "1002" : "1003", "");
            // Each started chat is collected, so the next start is not mixed up with an older
            // intent.
            next(com.tellatec.xntalk.uikit.session.activity.MessageActivity.class);
        }
        click(main, R.id.tv_tab_contact);
        ListView frequent = list(main, R.id.lv_common);
        // Only the two contacts opened appear among the frequent contacts.
        assertEquals(2, frequent.getAdapter().getCount());
        String first = ((TextView) frequent.getAdapter().getView(0, null, frequent).findViewById(R.id.tv_search_unionName)).getText().toString();
        assertEquals("王五", first);
    }

    /** The phone's contacts: one number. */
    public static class PhoneContacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{"13912345678"});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactPickedOpensTheDialerOnItsNumber() throws Exception {
        // Registered under the contacts authority, so the picked URI below resolves to this
        // provider.
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_contact);
        click(main, R.id.rl_contact_mobile);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result URI points into this provider, and its number comes back from the query.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/1")));
        // The screen answers the pick by opening the dialer on the number, not by placing a call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void friendSearchFollowListAndGroupListShowTheAccountsData() throws Exception {
        // The second account makes 1001 a friend and adds it to a team before the first account
        // signs in.
        signInAs("13800000002");
        NIMClient.getService(FriendService.class).addFriend(new com.netease.nimlib.sdk.friend.model.AddFriendData(
                "1001", com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD, ""));
        java.util.HashMap<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "周末活动");
        NIMClient.getService(com.netease.nimlib.sdk.team.TeamService.class).createTeam(fields,
                com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Normal, "", java.util.Arrays.asList("1001"));
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_contact);
        click(main, R.id.rl_contact_buddy);
        BuddyActivity buddies = next(BuddyActivity.class);
        // Tapping the search field opens a separate search screen.
        click(buddies, R.id.view_search);
        com.tellatec.xntalk.tab.tab_contact.activity.buddy.SearchBuddyActivity search =
                next(com.tellatec.xntalk.tab.tab_contact.activity.buddy.SearchBuddyActivity.class);
        type(search, R.id.view_search, "李");
        ListView found = list(search, R.id.lv_common);
        assertEquals(1, found.getAdapter().getCount());

        // The follow and group rows are clicked on the main screen, which stays alive under the
        // screens it opened.
        click(main, R.id.rl_contact_follow);
        com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity follows =
                next(com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity.class);
        // One followed account is expected from the seeded data.
        assertEquals(1, list(follows, R.id.lv_common).getAdapter().getCount());

        click(main, R.id.rl_contact_group);
        com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity groups =
                next(com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity.class);
        ListView teams = list(groups, R.id.lv_group);
        assertEquals("周末活动", ((TextView) teams.getAdapter().getView(0, null, teams).findViewById(R.id.tv_row_title)).getText().toString());
    }
}
