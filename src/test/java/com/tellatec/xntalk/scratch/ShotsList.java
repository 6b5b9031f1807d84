package com.tellatec.xntalk.scratch;

import android.content.Intent;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.*;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.*;
import com.tellatec.xntalk.tab.tab_chat.activity.buddy.SearchUnionActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.appmessage.AppReceiveMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.SetGroupHeadActivity;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.*;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.*;
import com.tellatec.xntalk.support.activity.EditorActivity;
import com.tellatec.xntalk.common.activity.CheckCodeActivity;

import com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity;
import com.tellatec.xntalk.common.activity.*;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.*;

import static com.tellatec.xntalk.scratch.ShotsScratch.s;

public class ShotsList {
    static boolean on(String only, String n) { return only.isEmpty() || (","+only+",").contains(","+n+","); }
    static void run(String only) throws Exception {
        if (on(only,"mine_more")) s(MineMoreActivity.class, new Intent(), "mine_more");
        if (on(only,"union")) s(UnionActivity.class, new Intent().putExtra("followUnionId", 1002L).putExtra("fromtype", 2), "union");
        if (on(only,"position")) s(PositionActivity.class, new Intent().putExtra("positionId", 6002L).putExtra("tenantId", 2001L), "position");
        if (on(only,"user")) s(UserActivity.class, new Intent().putExtra("userId", 3002L).putExtra("tenantId", 2001L), "user");
        if (on(only,"search_union")) s(SearchUnionActivity.class, new Intent(), "search_union");
        if (on(only,"person_select")) s(PersonSelectActivity.class, new Intent().putExtra("unionId", 1001L).putExtra("type", 8).putExtra("recivers", "[{\"name\":\"李四\",\"unionId\":1002,\"check\":true},{\"name\":\"王五\",\"unionId\":1003}]"), "person_select");
        if (on(only,"buddy")) s(BuddyActivity.class, new Intent(), "buddy");
        if (on(only,"follow")) s(FollowActivity.class, new Intent(), "follow");
        if (on(only,"group")) s(GroupActivity.class, new Intent(), "group");
        if (on(only,"legal")) s(LegalEntityActivity.class, new Intent(), "legal");
        if (on(only,"legal_import")) s(ImportLegalEntityActivity.class, new Intent().putExtra("legalData", "[]"), "legal_import");
        if (on(only,"legal_detail")) s(LegalEntityDetailActivity.class, new Intent().putExtra("tenantId", "犀牛科技有限公司"), "legal_detail");
        if (on(only,"app_msg")) s(AppReceiveMessageActivity.class, new Intent().putExtra("tenantName", "犀牛科技").putExtra("tenantId", 2001L), "app_msg");
        if (on(only,"send_group")) s(SendGroupMsgActivity.class, new Intent(), "send_group");
        if (on(only,"editor")) s(EditorActivity.class, new Intent().putExtra("title", "编辑").putExtra("text", "正文").putExtra("placehoder", "请输入"), "editor");
        if (on(only,"chat_search")) s(SearchForChatActivity.class, new Intent(), "chat_search");
        if (on(only,"group_head")) s(SetGroupHeadActivity.class, new Intent().putExtra("groupname", "研发群").putExtra("tenant", "{\"id\":2001,\"name\":\"犀牛科技有限公司\"}"), "group_head");
        if (on(only,"yun_list")) s(YunFolderFileListActivity.class, new Intent().putExtra("fileId", 11001L).putExtra("fileName", "企业云盘").putExtra("diskId", 10001L), "yun_list");
        if (on(only,"yun_disk")) s(YunDiskActivity.class, new Intent(), "yun_disk");
        if (on(only,"selector")) s(ContactSelectorActivity.class, new Intent().putExtra("unionId", 1001L).putExtra("type", 6), "selector");
        if (on(only,"org")) s(OrganizationFragmentActivity.class, new Intent().putExtra("tenantId", 2001L).putExtra("tenantName", "犀牛科技"), "org");
        if (on(only,"org_child")) s(OrganizationChildFragmentActivity.class, new Intent().putExtra("tenantId", 2001L).putExtra("tenantName", "犀牛科技").putExtra("branch", "{\"id\":4001,\"name\":\"研发部\",\"tenantId\":2001}"), "org_child");
        if (on(only,"org_leaf")) s(PositionEmployeeFragmentActivity.class, new Intent().putExtra("tenantId", 2001L).putExtra("tenantName", "犀牛科技").putExtra("organizationName", "研发部").putExtra("branch", "{\"id\":4003,\"name\":\"前端组\",\"tenantId\":2001}"), "org_leaf");
        if (on(only,"checkcode")) s(CheckCodeActivity.class, new Intent().putExtra("mobile", "13800000009").putExtra("jumpFlag", 1), "checkcode");
        if (on(only,"tasks")) s(ApprovalPendingTaskActivity.class, new Intent(), "tasks");
        if (on(only,"appman")) s(MicroApplicationManagerActivity.class, new Intent().putExtra("tenantId", 2001L).putExtra("tenantName", "犀牛科技"), "appman");
        if (on(only,"csearch")) { SearchActivity a = s(SearchActivity.class, new Intent().putExtra("type", 0), "csearch0"); ((android.widget.EditText) a.findViewById(com.tellatec.xntalk.R.id.view_search)).setText("王"); ShotsScratch.shot(a, "csearch"); }
        if (on(only,"gcreate")) s(GroupCreateActivity.class, new Intent().putExtra("isCheckbox", false), "gcreate");
        if (on(only,"gtype")) s(ChooseGroupTypeActivity.class, new Intent(), "gtype");
        if (on(only,"gname")) s(CreateGroupNameActivity.class, new Intent().putExtra("tenant", "{\"id\":2001,\"name\":\"犀牛科技有限公司\"}"), "gname");
        if (on(only,"addbuddy")) s(AddBuddyActivity.class, new Intent(), "addbuddy");
        if (on(only,"sysmsg")) s(SystemMessageActivity.class, new Intent(), "sysmsg");
        if (on(only,"register")) s(RegisterOrFindPasswordActivity.class, new Intent().putExtra("jumpFlag", 1), "register");
        if (on(only,"setpwd")) s(SetPasswordActivity.class, new Intent().putExtra("mobile", "13800000009").putExtra("jumpFlag", 1), "setpwd");
        if (on(only,"setting")) s(SettingActivity.class, new Intent(), "setting");
        if (on(only,"about")) s(AboutActivity.class, new Intent(), "about");
        if (on(only,"chpwd")) s(ChangePasswordActivity.class, new Intent(), "chpwd");
        if (on(only,"result")) s(FlowStepResultActivity.class, new Intent().putExtra("fromtype", 0).putExtra("id", 14001L).putExtra("flowId", 13001L), "result");
        if (on(only,"upop")) { UnionActivity u = s(UnionActivity.class, new Intent().putExtra("followUnionId", 1002L).putExtra("fromtype", 2), "union"); u.findViewById(com.tellatec.xntalk.R.id.ib_fctitlebar_right).performClick(); ShotsScratch.view(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 450, "upop"); }
        if (on(only,"qr")) { MineMoreActivity m = s(MineMoreActivity.class, new Intent(), "mine_more"); m.findViewById(com.tellatec.xntalk.R.id.rl_mine_more_qrcode).performClick(); ShotsScratch.view(((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView(), 640, "qr"); }
        if (on(only,"msg")) s(com.tellatec.xntalk.uikit.session.activity.MessageActivity.class, new Intent().putExtra("account", "1002").putExtra("type", "P2P").putExtra("title", ""), "msg");
        if (on(only,"mysubmit")) s(MySubmitTaskActivity.class, new Intent(), "mysubmit");
        if (on(only,"pick")) s(com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity.class, new Intent().putExtra("tenantId", 2001L).putExtra("tenantName", "犀牛科技").putExtra("fromtype", "x"), "pick");
        if (on(only,"modphone")) s(ModifyPhoneActivity.class, new Intent(), "modphone");
        if (on(only,"security")) s(AccountSecurityActivity.class, new Intent(), "security");
        if (on(only,"addlegal")) s(AddLegalEntityActivity.class, new Intent(), "addlegal");
        if (on(only,"login")) s(LoginActivity.class, new Intent(), "login");
        if (on(only,"flow")) s(FlowDetaileActivity.class, new Intent().putExtra("flowid", 13001L).putExtra("type", 0), "flow");
    }
}
