/*
 * Drives the IM SDK through the app's own screens and services: each test signs in as one seeded
 * account, acts through an activity or a service call, then often signs in as another account to
 * check what that side sees. Asynchronous SDK results are caught from callbacks into one-element
 * arrays and waited for with await before any assertion reads them. The assertions imply that
 * 13800000001 signs in as account 1001 and 13800000002 as account 1002, named 李四, and that a
 * further user 1003 exists for the team test.
 */
package com.tellatec.xntalk.uikit;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.uikit.session.activity.MessageActivity;
import com.tellatec.xntalk.uikit.team.activity.EditViewGonggaoActivity;
import com.tellatec.xntalk.uikit.team.helper.AnnouncementHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM service as the app's uikit and screens use it. */
public class ImTest extends AppTestBase {

    /**
     * Queries the signed-in account's recent contacts and waits for the callback. The list goes
     * into a one-element array because the anonymous callback cannot assign a local variable. The
     * wait condition only turns true on a non-null list, so a callback that delivers null never
     * ends the wait.
     */
    private static List<RecentContact> recents() throws Exception {
        final Object[] out = new Object[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // The result code and exception are ignored; only the list decides when the wait
                // ends.
                out[0] = result;
            }
        });
        await(() -> out[0] != null);
        // The array is typed Object[], so reading the list back needs this unchecked cast.
        @SuppressWarnings("unchecked")
        List<RecentContact> list = (List<RecentContact>) out[0];
        return list;
    }

    @Test
    public void signedInAccountSeesTheSeededUsers() throws Exception {
        signInAs("13800000001");
        // The display name of 1002 is read from the user-info cache after signing in as 1001. The
        // second assertion compares the address returned by serverAddress() with the app's
        // nim_lbs_url string resource.
        assertEquals("李四", NimUserInfoCache.getInstance().getUserInfo("1002").getName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nim_lbs_url), com.netease.nimlib.n.c.b.b.serverAddress());
    }

    @Test
    public void friendRequestIsAcceptedOnTheRequestScreen() throws Exception {
        signInAs("13800000002");
        // Sent by 1002 to 1001 with VERIFY_REQUEST, so the friendship only exists once 1001
        // accepts it.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData("1001", VerifyType.VERIFY_REQUEST, "我是李四"));
        signInAs("13800000001");
        SystemMessageActivity requests = start(SystemMessageActivity.class, new Intent());
        ListView list = (ListView) requests.findViewById(R.id.lv_system_messages);
        // The screen must list exactly one system message: the request just sent.
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Waits on 1001's side first, then signs in as 1002 to check that the friendship holds for
        // both accounts.
        await(() -> NIMClient.getService(FriendService.class).isMyFriend("1002"));
        signInAs("13800000002");
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("1001"));
    }

    @Test
    public void chatScreenSendsAMessageThatShowsInBothRecentLists() throws Exception {
        signInAs("13800000001");
        SessionHelper.startP2PSession(RuntimeEnvironment.getApplication(), "1002", "李四");
        MessageActivity chat = next(MessageActivity.class);
        type(chat, R.id.et_message, "你好");
        click(chat, R.id.bt_send);
        type(chat, R.id.et_message, "在吗");
        click(chat, R.id.bt_send);
        assertEquals(2, ((ListView) chat.findViewById(R.id.lv_messages)).getCount());
        // The sender's own recent entry for the chat has no unread messages. get(0) assumes this
        // chat is first in the list.
        assertEquals(0, recents().get(0).getUnreadCount());
        signInAs("13800000002");
        RecentContact recent = recents().get(0);
        assertEquals("1001", recent.getContactId());
        assertEquals("在吗", recent.getContent());
        // The receiver sees 1001 with both messages unread and the later text, 在吗, as the content.
        assertEquals(2, recent.getUnreadCount());
    }

    @Test
    public void teamIsCreatedAndItsFirstAnnouncementPublished() throws Exception {
        signInAs("13800000001");
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<TeamFieldEnum, Serializable>();
        fields.put(TeamFieldEnum.Name, "讨论组");
        final Team[] team = new Team[1];
        // The creator plus 1002 and 1003 give the member count of 3 checked below.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", Arrays.asList("1002", "1003"))
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team result, Throwable exception) {
                        team[0] = result;
                    }
                });
        await(() -> team[0] != null);
        assertEquals(3, team[0].getMemberCount());
        EditViewGonggaoActivity notice = start(EditViewGonggaoActivity.class,
                new Intent().putExtra("teamId", team[0].getId()).putExtra("isSelf", true));
        // The right title-bar button is pressed once before typing and once after. The second
        // press is followed by the popup whose sure_tv button is clicked to confirm.
        click(notice, R.id.tv_fctitlebar_right);
        type(notice, R.id.legalentity_tv, "明天开会");
        click(notice, R.id.tv_fctitlebar_right);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.sure_tv).performClick();
        await(() -> TeamDataCache.getInstance().getTeamById(team[0].getId()).getAnnouncement() != null);
        // The team's announcement field is passed to getLastAnnouncement, and the content of what
        // it returns must equal the typed text.
        assertEquals("明天开会", AnnouncementHelper.getLastAnnouncement(team[0].getId(),
                TeamDataCache.getInstance().getTeamById(team[0].getId()).getAnnouncement()).getContent());
    }
}
