/*
 * Exercises the chat tab screens under Robolectric, with IM traffic staged by switching accounts.
 * signInAs signs in as one account to send messages, requests or teams through the IM services,
 * and home then opens MainActivity for the receiving account. Screens are opened with start, or
 * taken with next after a click. The tests wait with await because answers from the server and the
 * IM layer arrive asynchronously. Order matters inside each test: data must exist before the
 * receiving screen opens, and a screen launched for a result must be handed its picker's result by
 * hand.
 */
package com.tellatec.xntalk.tab.tab_chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.yoojia.zxing.qrcode.QRCodeSupport;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.buddy.SearchUnionActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.uikit.session.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat tab and its screens, from the tab as a user starts. */
public class ChatTabTest extends AppTestBase {

    /**
     * Signs in as the sender first, so the message leaves from that account. The caller must sign
     * in as another account before opening a screen.
     */
    private static void messageFrom(String mobile, String to, String text) throws Exception {
        signInAs(mobile);
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text), false);
    }

    /**
     * Looks the list up on every call, so the lambdas passed to await see the view as it is when
     * they run.
     */
    private static ListView conversations(MainActivity main) {
        return (ListView) main.findViewById(R.id.lv_chat_messages);
    }

    @Test
    public void incomingMessageShowsWithItsUnreadCountAndOpensTheChat() throws Exception {
        // Two messages from the same sender make one conversation with an unread count of two.
        messageFrom("13800000002", "1001", "下午开会");
        messageFrom("13800000002", "1001", "记得带电脑");
        MainActivity main = home("13800000001");
        // The conversation list fills asynchronously after home opens, so the test waits for the
        // row before reading it.
        await(() -> conversations(main).getCount() == 1);
        ListView list = conversations(main);
        // Builds the row straight from the adapter, so the checks do not depend on the list having
        // been laid out.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_row_title)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_row_unread)).getText().toString());
        shadowOf(list).performItemClick(0);
        MessageActivity chat = next(MessageActivity.class);
        // The chat opens for the sender's IM account, not the receiver's.
        assertEquals("1002", chat.getIntent().getStringExtra(MessageActivity.EXTRA_ACCOUNT));
        assertEquals("李四", ((TextView) chat.findViewById(R.id.tv_fctitlebar_title)).getText().toString());
        // Both staged messages appear in the opened chat.
        assertEquals(2, ((ListView) chat.findViewById(R.id.lv_messages)).getCount());
    }

    @Test
    public void longPressDeletesAConversation() throws Exception {
        messageFrom("13800000002", "1001", "你好");
        MainActivity main = home("13800000001");
        await(() -> conversations(main).getCount() == 1);
        // Records the observer counts of NimServer before a second MainActivity is built and
        // destroyed.
        int system = NimServer.systemObservers.size(), custom = NimServer.customObservers.size();
        // setup followed by destroy runs a full lifecycle on a separate MainActivity. The first
        // one stays alive for the delete below.
        org.robolectric.Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().destroy();
        assertEquals(system, NimServer.systemObservers.size()); // a destroyed chat tab leaves no observers behind
        assertEquals(custom, NimServer.customObservers.size());
        // Calls the long-click listener directly, then picks the first entry of the dialog it
        // opens.
        conversations(main).getOnItemLongClickListener().onItemLongClick(conversations(main), null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Once the only conversation is deleted, the empty-state view is shown.
        await(() -> main.findViewById(R.id.rl_chat_empty).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void phoneSearchFindsASeededAccountAndSaysWhenThereIsNone() throws Exception {
        signInAs("13800000001");
        SearchUnionActivity search = start(SearchUnionActivity.class, new Intent());
        // Searching by a seeded mobile number shows the single result row.
        type(search, R.id.view_search, "13800000003");
        await(() -> search.findViewById(R.id.rl_search_item).getVisibility() == android.view.View.VISIBLE);
        assertEquals("王五", ((TextView) search.findViewById(R.id.tv_search_unionName)).getText().toString());
        // A number with no account produces a toast instead of a row.
        type(search, R.id.view_search, "13912345678");
        await(() -> "查无此数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The scanner's camera side, which hands it decoded texts. */
    private static QRCodeSupport camera(QRCodeScanActivity scanner) throws Exception {
        // The field is private, so it is read by reflection. Its name must match the activity's
        // field, or getDeclaredField throws NoSuchFieldException.
        Field field = QRCodeScanActivity.class.getDeclaredField("qrCodeSupport");
        field.setAccessible(true);
        return (QRCodeSupport) field.get(scanner);
    }

    private static void scan(QRCodeScanActivity scanner, String text) throws Exception {
        // Feeds decoded text as if the camera had read it. The positive button of the newest alert
        // dialog is then pressed to confirm.
        camera(scanner).onScanResult(text);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the button runs before the caller checks
        // toasts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void scannerSendsAFriendRequestAndRefusesAFriend() throws Exception {
        signInAs("13800000001");
        QRCodeScanActivity scanner = start(QRCodeScanActivity.class, new Intent());
        // The scanned text ends with the union id of the account to add, here 1003.
        scan(scanner, "xn_union_qrcode_1003");
        await(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The scanned account accepts the request while signed in, then the first account signs
        // back in to see the friendship.
        signInAs("13800000003");
        NIMClient.getService(FriendService.class).ackAddFriendRequest("1001", true);
        signInAs("13800000001");
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("1003"));
        scanner = start(QRCodeScanActivity.class, new Intent());
        // Scanning the code of an account that is already a friend is answered with a toast.
        scan(scanner, "xn_union_qrcode_1003");
        assertEquals("对方已是你的好友", ShadowToast.getTextOfLatestToast());
        camera(scanner).onScanResult("你好"); // still scanning; plain text is no login id
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discussionGroupIsCreatedFromThePickerAndItsChatOpens() throws Exception {
        home("13800000001");
        // Opens the picker for union 1001 with type extra 6. In this mode the outcome is a team
        // chat.
        Intent intent = new Intent().putExtra("unionId", 1001L).putExtra("type", 6);
        com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity picker =
                start(com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity.class, intent);
        // The views exist only after the picker's data loads, hence the null check before the
        // cast.
        await(() -> picker.findViewById(R.id.lv_tenant) != null && ((ListView) picker.findViewById(R.id.lv_tenant)).getCount() == 2);
        shadowOf((ListView) picker.findViewById(R.id.lv_tenant)).performItemClick(0);
        await(() -> picker.findViewById(R.id.lv_organization) != null && ((ListView) picker.findViewById(R.id.lv_organization)).getCount() == 2);
        shadowOf((ListView) picker.findViewById(R.id.lv_organization)).performItemClick(0);
        // Picking one department selects all of its members, two here, and the summary text counts
        // both.
        assertEquals("已选择1个部门，2人", ((TextView) picker.findViewById(R.id.gv_contact_select_area)).getText().toString());
        click(picker, R.id.bt_select);
        MessageActivity chat = next(MessageActivity.class);
        assertEquals(SessionTypeEnum.Team.name(), chat.getIntent().getStringExtra(MessageActivity.EXTRA_TYPE));
        // The title is built from member names, so it contains the name of one of the picked
        // members.
        assertTrue(chat.getIntent().getStringExtra(MessageActivity.EXTRA_TITLE).contains("李四"));
    }

    @Test
    public void chatSearchFindsFriendsTeamsAndMessagesAndSaysWhenNothingMatches() throws Exception {
        // Staged from the second account: a direct friend add, a team that includes 1001, and a
        // message to 1001. This gives the first account one friend, one team and one conversation
        // to find.
        signInAs("13800000002");
        NIMClient.getService(FriendService.class).addFriend(new com.netease.nimlib.sdk.friend.model.AddFriendData(
                "1001", com.netease.nimlib.sdk.friend.constant.VerifyType.DIRECT_ADD, ""));
        java.util.HashMap<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "项目组");
        NIMClient.getService(com.netease.nimlib.sdk.team.TeamService.class).createTeam(fields,
                com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Normal, "", java.util.Arrays.asList("1001"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "周报已提交"), false);
        home("13800000001");
        com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity search =
                start(com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity.class, new Intent());
        // Each search term targets one list. A name character matches the friend, the team name
        // matches the team, and a word from the message matches the conversation.
        type(search, R.id.view_search, "李");
        await(() -> ((ListView) search.findViewById(R.id.lv_buddy)).getAdapter() != null
                && ((ListView) search.findViewById(R.id.lv_buddy)).getAdapter().getCount() == 1);
        type(search, R.id.view_search, "项目");
        await(() -> ((ListView) search.findViewById(R.id.lv_group)).getAdapter() != null
                && ((ListView) search.findViewById(R.id.lv_group)).getAdapter().getCount() == 1);
        type(search, R.id.view_search, "周报");
        await(() -> search.findViewById(R.id.lv_conversation).getVisibility() == android.view.View.VISIBLE);
        assertWholeInOnePage(search, R.id.lv_conversation);
        // While one of the lists has results, the no-result text stays hidden.
        assertEquals(android.view.View.GONE, search.findViewById(R.id.tv_no_result).getVisibility());
        type(search, R.id.view_search, "没有这个");
        await(() -> search.findViewById(R.id.tv_no_result).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void tenantInboxOpensFromItsRowListsAppMessagesAndFiltersByApplication() throws Exception {
        MainActivity home = home("13800000001");
        // Two custom messages from tenant 2001, each for a different application, carrying a
        // title, a time in milliseconds and a URL on the server.
        com.netease.nimlib.sdk.NimServer.sendCustomMessage("2001", "1001",
                "{\"applicationId\":9001,\"title\":\"打卡提醒\",\"time\":\"1700000000000\",\"url\":\"" + server.url() + "app/9001\"}");
        com.netease.nimlib.sdk.NimServer.sendCustomMessage("2001", "1001",
                "{\"applicationId\":9002,\"title\":\"报销到账\",\"time\":\"1700000001000\",\"url\":\"" + server.url() + "app/9002\"}");
        MainActivity main = home;
        // Both messages share one sender, so they form a single inbox row.
        await(() -> conversations(main).getCount() == 1);
        shadowOf(conversations(main)).performItemClick(0);
        com.tellatec.xntalk.tab.tab_chat.activity.appmessage.AppReceiveMessageActivity inbox =
                next(com.tellatec.xntalk.tab.tab_chat.activity.appmessage.AppReceiveMessageActivity.class);
        assertEquals("犀牛科技", inbox.getIntent().getStringExtra("tenantName"));
        assertEquals(2001L, inbox.getIntent().getLongExtra("tenantId", 0));
        ListView messages = (ListView) inbox.findViewById(R.id.lv_appMessage);
        await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        final ListView[] types = new ListView[1];
        // The click sits inside the awaited lambda because the popup's list may still be empty.
        // Each retry reopens the popup and reads the newest one.
        await(() -> {
            click(inbox, R.id.tv_doChoiceAppMessage);
            types[0] = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.lv_common);
            // The filter list must hold five entries. The test relies on that count, not on their
            // labels.
            return types[0].getAdapter() != null && types[0].getAdapter().getCount() == 5;
        });
        // Choosing entry 1 filters to one application, leaving one of the two messages.
        shadowOf(types[0]).performItemClick(1);
        await(() -> ((ListView) inbox.findViewById(R.id.lv_appMessage)).getAdapter().getCount() == 1);
    }

    @Test
    public void enterpriseGroupIsCreatedThroughNameHeadAndPicker() throws Exception {
        home("13800000001");
        com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity choose =
                start(com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity.class, new Intent());
        // The popup lists tenants, and picking the first starts the name step.
        click(choose, R.id.creat_tiye_group);
        android.widget.PopupWindow tenants = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) tenants.getContentView()).performItemClick(0);
        com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity name =
                next(com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity.class);
        type(name, R.id.group_name_et, "研发群");
        click(name, R.id.next_bt);
        com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.SetGroupHeadActivity head =
                next(com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.SetGroupHeadActivity.class);
        // The right title-bar button moves on from the head step without choosing an image.
        click(head, R.id.tv_fctitlebar_right);
        com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity picker =
                next(com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity.class);
        await(() -> picker.findViewById(R.id.lv_organization) != null && ((ListView) picker.findViewById(R.id.lv_organization)).getCount() == 2);
        shadowOf((ListView) picker.findViewById(R.id.lv_organization)).performItemClick(0);
        click(picker, R.id.bt_select);
        MessageActivity chat = next(MessageActivity.class);
        // The chat title is the name typed earlier, which shows it was carried through each step.
        assertEquals("研发群", chat.getIntent().getStringExtra(MessageActivity.EXTRA_TITLE));
        assertEquals(SessionTypeEnum.Team.name(), chat.getIntent().getStringExtra(MessageActivity.EXTRA_TYPE));
    }

    @Test
    public void groupSendNeedsReceiversAndReachesThem() throws Exception {
        home("13800000001");
        com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity send =
                start(com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity.class, new Intent());
        // Text is entered before any receiver is picked, so the first send is refused for lack of
        // receivers.
        click(send, R.id.text_ly);
        type(send, R.id.text_et, "大家好");
        click(send, R.id.tv_fctitlebar_right);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        click(send, R.id.select_reciver_ly);
        // Robolectric records but does not run the launched activity, so the test starts the
        // picker itself from the intent the screen asked for.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity picker =
                start(com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity.class, pick);
        await(() -> picker.findViewById(R.id.lv_tenant) != null && ((ListView) picker.findViewById(R.id.lv_tenant)).getCount() == 2);
        shadowOf((ListView) picker.findViewById(R.id.lv_tenant)).performItemClick(0);
        await(() -> picker.findViewById(R.id.lv_organization) != null && ((ListView) picker.findViewById(R.id.lv_organization)).getCount() == 2);
        shadowOf((ListView) picker.findViewById(R.id.lv_organization)).performItemClick(0);
        click(picker, R.id.bt_select);
        await(() -> shadowOf(picker).getResultIntent() != null);
        // Hands the picker's result back to the send screen by hand, together with the same
        // request intent.
        shadowOf(send).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        GridView strip = (GridView) send.findViewById(R.id.gv_contact_select_area);
        // The grid must be laid out before its measured width can be read.
        layOut(send);
        assertEquals(2 * strip.getLayoutParams().height, strip.getMeasuredWidth()); // two avatars of 46dp
        assertTrue(strip.getAdapter().getView(0, null, strip) instanceof android.widget.ImageView);
        click(send, R.id.tv_fctitlebar_right);
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Switches to the second account, one of the picked receivers, to read its recent
        // contacts.
        signInAs("13800000002");
        // A one-slot array holds the callback's list for the awaited lambda.
        final java.util.List<com.netease.nimlib.sdk.msg.model.RecentContact>[] recents = new java.util.List[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new com.netease.nimlib.sdk.RequestCallbackWrapper<java.util.List<com.netease.nimlib.sdk.msg.model.RecentContact>>() {
                    @Override
                    public void onResult(int code, java.util.List<com.netease.nimlib.sdk.msg.model.RecentContact> result, Throwable e) {
                        recents[0] = result;
                    }
                });
        await(() -> recents[0] != null);
        // The first recent contact carries the sent text.
        assertEquals("大家好", recents[0].get(0).getContent());
    }

    @Test
    public void friendRequestRowShowsOnTheTabAndOpensTheRequests() throws Exception {
        signInAs("13800000003");
        // A verify request, unlike the direct adds elsewhere, stays pending and reaches 1001 as a
        // system message.
        NIMClient.getService(FriendService.class).addFriend(new com.netease.nimlib.sdk.friend.model.AddFriendData(
                "1001", com.netease.nimlib.sdk.friend.constant.VerifyType.VERIFY_REQUEST, "我是王五"));
        MainActivity main = home("13800000001");
        await(() -> conversations(main).getCount() == 1);
        ListView list = conversations(main);
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The pending request shows as its own row with an unread count of one, and the tab badge
        // shows the same number.
        assertEquals("好友请求", ((TextView) row.findViewById(R.id.tv_row_title)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_row_unread)).getText().toString());
        await(() -> "1".equals(((TextView) main.findViewById(R.id.tv_tab_chat_badge)).getText().toString()));
        shadowOf(list).performItemClick(0);
        com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity requests =
                next(com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity.class);
        assertEquals(1, ((ListView) requests.findViewById(R.id.lv_system_messages)).getCount());
    }

    @Test
    public void colleaguesAreAskedToBeFriendsFromTheColleagueList() throws Exception {
        type(start(com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity.class, new Intent().putExtra("isCheckbox", false)),
                R.id.view_buddy_nickname, "王"); // no colleagues stored yet: nothing to filter
        home("13800000001");
        // home starts loading the tenants. The colleague list is ready once five activated users
        // are stored.
        await(() -> com.tellatec.xntalk.support.db.UserTask.getInstance().getActivateList().size() == 5);
        com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity colleagues = start(
                com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity.class, new Intent().putExtra("isCheckbox", false));
        assertEquals("添加好友", ((TextView) colleagues.findViewById(R.id.tv_fctitlebar_title)).getText().toString());
        ListView list = (ListView) colleagues.findViewById(R.id.lv_content);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // Rows are built fresh and matched by name, since the order of the five colleagues is not
        // asserted.
        for (int i = 0; i < 5; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if ("王五".equals(((TextView) row.findViewById(R.id.tv_union_name)).getText().toString())) {
                ((android.widget.CheckBox) row.findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        // The right title-bar button sends a request to each ticked colleague.
        click(colleagues, R.id.tv_fctitlebar_right);
        await(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
        signInAs("13800000003");
        // Signed in as the ticked colleague, a single system message shows that the request
        // arrived.
        assertEquals(1, NIMClient.getService(com.netease.nimlib.sdk.msg.SystemMessageService.class).querySystemMessagesBlock(0, 10).size());
    }

    @Test
    public void plusMenuOpensTheScreensAndTheAddFriendHubShowsMyQrCode() throws Exception {
        MainActivity main = home("13800000001");
        // items and screens are parallel arrays: each menu entry must start the class at the same
        // index.
        int[] items = {R.id.popup_scann, R.id.popup_add_friend, R.id.popup_add_tempgroup, R.id.popup_send_tempmsg};
        Class<?>[] screens = {QRCodeScanActivity.class, com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity.class,
                com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity.class,
                com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The popup is opened afresh for every entry, and the newest popup is the one
            // searched.
            click(main, R.id.ib_fctitlebar_right);
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(items[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity hub =
                start(com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity.class, new Intent());
        click(hub, R.id.ll_qrcode);
        android.widget.ImageView qr = (android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        // The code image is set asynchronously, and a BitmapDrawable marks that it has been drawn.
        await(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals("张三", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_union_name)).getText().toString());
    }

    @Test
    public void receiverListKeepsOnlyTheTickedPersons() throws Exception {
        signInAs("13800000001");
        // Receivers are passed as a JSON array with both entries ticked; the test then unticks one
        // of them.
        String receivers = "[{\"unionId\":1003,\"name\":\"王五\",\"check\":true,\"isUnionActived\":true},"
                + "{\"unionId\":1002,\"name\":\"李四\",\"check\":true,\"isUnionActived\":true}]";
        com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity edit = start(
                com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity.class,
                new Intent().putExtra("unionId", 1001L).putExtra("type", 8).putExtra("recivers", receivers));
        ListView list = (ListView) edit.findViewById(R.id.friend_lv);
        // Both receivers are listed, and the first row holds the second JSON entry.
        assertEquals(2, list.getAdapter().getCount());
        android.view.View first = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) first.findViewById(R.id.tv_union_name)).getText().toString());
        ((android.widget.CheckBox) first.findViewById(R.id.checkbox)).setChecked(false);
        // Idles the main looper so the checkbox change is applied before the send button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(edit, R.id.tv_fctitlebar_right);
        // The result extra holds the kept receivers as text, and only the ticked one remains.
        String picked = shadowOf(edit).getResultIntent().getStringExtra("RESULT_DATA");
        assertTrue(picked.contains("王五") && !picked.contains("李四"));
    }
}
