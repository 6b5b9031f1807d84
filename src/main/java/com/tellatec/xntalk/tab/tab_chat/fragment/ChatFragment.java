/*
 * Shows the chat tab as one list that merges a single add-friend system-message row with the
 * recent conversations. Tapping a row opens a team chat, a P2P chat, a tenant message screen or
 * the system-message screen. onCreate registers observers for recent-contact changes and
 * deletions, team and member updates, user info, system messages and custom notifications, and
 * onDestroy removes them with the same instances. onResume reloads the system row synchronously
 * through getSystemMsg, then queries contacts asynchronously; the query's callback calls
 * refreshMessages. recentContactList and recentContactObjList are changed together in every path
 * so they share order. refreshMessages hands both object lists to the adapter, switches the empty
 * panel and broadcasts update_msg_count when unread totals may have changed.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.receiver.CustomNotificationCache;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;
import com.tellatec.xntalk.tab.tab_chat.activity.appmessage.AppReceiveMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.MessageAdapter;
import com.tellatec.xntalk.tab.tab_chat.entity.SystemMsgEntity;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.chat.extension.SystemTenantAttachment;
import com.tellatec.xntalk.uikit.common.ui.dialog.CustomAlertDialog;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;
import com.tellatec.xntalk.uikit.userinfo.UserInfoObservable;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest instance is published through the static chatFragment field in onCreate, so
 * getInstance returns whichever ChatFragment was created last.
 */
public class ChatFragment extends XXXBaseFragment {

    public static final int COLOR = 0xb0000000;

    /**
     * 1.0 布局文件ID
     */
    private static final int LAYOUT_ID = R.layout.fragment_main_chat;

    /**
     * A single bit in RecentContact's tag, tested and changed with bitwise operations by isTagSet,
     * addTag and removeTag, so other tag bits are left as they are.
     */
    public static final long RECENT_TAG_STICKY = 1; // 联系人置顶tag

    /**
     * 1.1 标签控件
     */
    @Bind(R.id.view_commonTitleBar)  CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)          ClearEditText viewSearch;
    /**
     * Package-private so ChatFragment$$ViewBinder can assign them during onCreateView; its unbind
     * sets them back to null.
     */
    @Bind(R.id.lv_chat_messages)     ListViewForScrollView lvChatMessages;
    @Bind(R.id.tv_chat_message_list_empty_hint) TextView tvChatMessageListEmptyHint;
    @Bind(R.id.rl_chat_empty)        RelativeLayout rlChatEmpty;

    /**
     * 2. 变量类数据区
     */
    public static ChatFragment chatFragment = null;
    private View view;
    /**
     * The title bar's right-hand button, found in initView; bindEvent attaches the popup listener
     * to it and so must run after initView.
     */
    private View showMorePannel;
    /**
     * 用户信息观察者
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver;
    private Observer<SystemMessage> systemMessageObserver;
    private Observer<CustomNotification> customNotificationObserver;

    /**
     * Unread count for the add-friend row set by the system message observer; once set there it is
     * at least 1.
     */
    private int addFriendUnReadCount = 0;

    /**
     * Stays null until onActivityCreated builds it around systemMessageObjList and
     * recentContactObjList.
     */
    private MessageAdapter messageAdapter = null;

    /**
     * 最近联系人列表(用于更新、刷新等)
     */
    private List<RecentContact> recentContactList = new ArrayList<RecentContact>();
    /**
     * Conversations whose history matched the last searched keyword, added by the search callbacks
     * at most once each; recentContactObjFilerList is filled alongside it.
     */
    private List<RecentContact> recentContactFilerList = new ArrayList<RecentContact>();
    private Intent mIntent = null;
    /**
     * Holds the same contacts as recentContactList in the same order, typed as Object for the
     * adapter; messageObserver removes from both lists by one shared index and relies on this
     * order.
     */
    private ArrayList<Object> recentContactObjList = new ArrayList<Object>();
    private ArrayList<Object> recentContactObjFilerList = new ArrayList<Object>();

    /**
     * Holds zero or one SystemMsgEntity; every writer clears it before adding, so the list never
     * shows more than one system row.
     */
    private ArrayList<Object> systemMessageObjList = new ArrayList<Object>();

    /**
     * Only loaded from TenantTask in onActivityCreated when the user is not logged in.
     */
    private List<Tenant> tenantList = new ArrayList<Tenant>();

    /**
     * 3. 构造函数区域
     */
    public static ChatFragment getInstance() {
        // Returns the fragment that most recently ran onCreate, or null if none has.
        return chatFragment;
    }

    public ChatFragment() {}

    /**
     * 4. 所有回调接口方法区域
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatFragment = this;
        // Observers are registered here rather than in onResume, so they stay active while the
        // fragment is paused and are removed only in onDestroy.
        registerObservers(true);
        registerSystemMessageObservers(true);
        doIntentFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Views must be bound before doInit, which configures them and attaches listeners.
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created only after onCreateView has bound lvChatMessages; refreshMessages later passes
        // the two lists again through initData before notifying.
        messageAdapter = new MessageAdapter(getActivity(), systemMessageObjList, recentContactObjList);
        lvChatMessages.setAdapter(messageAdapter);
        // When not logged in, a wait dialog is shown; refreshMessages dismisses it, as do the
        // timeout and exception branches of the contact query in onResume.
        if(!GlobalContext.isLogin()){
            UIUtil.showWaitDialog(getActivity());
            tenantList = TenantTask.getInstance().getList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the list is visible the chatting account is "all" with SessionTypeEnum.None;
        // onPause resets it to MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        viewSearch.setText("");
        // Loaded before the asynchronous contact query, so the refreshMessages call in its
        // callback already sees the current system row.
        getSystemMsg();

        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                switch (code){
                    // Every result code other than 408 and RES_EXCEPTION, success included, lands
                    // here and replaces the whole contact list with the returned one (an empty one
                    // when none is returned).
                    default:
                        // recents参数即为最近联系人列表（最近会话列表）
                        recentContactList = recents == null ? new ArrayList<RecentContact>() : recents;
                        // The object list is rebuilt from the new contact list so both lists hold
                        // the same contacts in the same order.
                        recentContactObjList.clear();
                        recentContactObjList.addAll(recentContactList);
                        KLog.json(JSON.toJSONString(recents));
                        refreshMessages(true);
                        break;
                    // 408 is the request-timeout code: the list is hidden and the empty panel
                    // shows a timeout hint, while both contact lists keep their previous contents.
                    case 408:
                        UIUtil.dismissDlg();
                        lvChatMessages.setVisibility(View.GONE);
                        rlChatEmpty.setVisibility(View.VISIBLE);
                        tvChatMessageListEmptyHint.setText(getString(R.string.time_out));
                        break;
                    // A local failure shows the same empty panel with its own hint; the lists are
                    // left as they were.
                    case ResponseCode.RES_EXCEPTION:
                        UIUtil.dismissDlg();
                        lvChatMessages.setVisibility(View.GONE);
                        rlChatEmpty.setVisibility(View.VISIBLE);
                        tvChatMessageListEmptyHint.setText(getString(R.string.local_operation_exception));
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                    SessionTypeEnum.None);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each call passes false with the same observer instance registered in onCreate, which is
        // what lets the service remove it.
        registerObservers(false);
        registerSystemMessageObservers(false);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
    }

    /**
     * 5. 所有自定义功能方法区域
     */
    private void doInit(Bundle savedInstanceState) {
        // initView must run first because bindEvent uses showMorePannel, which initView looks up.
        initView();
        bindEvent();
    }

    private void initView() {
        viewCommonTitleBar.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                startActivity(intent);
            }
        },R.mipmap.icon_titlebar_scan);
        viewCommonTitleBar.setRightVisibility(true);
        viewCommonTitleBar.setTitle(getString(R.string.app_name));
        viewCommonTitleBar.setRightSearchVisibility(false);
        showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right);
        // Not focusable, so tapping the field opens SearchForChatActivity instead of typing here.
        viewSearch.setFocusable(false);
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchForChatActivity.class));
            }
        });

    }

    private void bindEvent() {

        showMorePannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupView();
            }
        });

        lvChatMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are RecentContact or SystemMsgEntity objects; any other item falls through
                // without action.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof RecentContact) {
                    RecentContact r = (RecentContact) item;
                    switch (r.getSessionType()) {
                        // Team sessions always open with the fixed discussion-group label as the
                        // name, whatever the team is called.
                        case Team:
                            String teamNickName = getString(R.string.discussion_group);
                            SessionHelper.startTeamSession(getActivity(), r.getContactId(), teamNickName);
                            break;
                        case P2P:
                            // A P2P row opens the tenant message screen only when its last message
                            // is custom with a SystemTenantAttachment; all other P2P rows open a
                            // normal chat with an empty name.
                            if(r.getMsgType() == MsgTypeEnum.custom){
                                if (r.getAttachment() instanceof  SystemTenantAttachment){
                                    String tenantName = r.getFromNick();
                                    GlobalContext.getInstance().setTenantName(tenantName);
                                    // The tenant conversation is marked as the chatting account
                                    // before its screen opens.
                                    NIMClient.getService(MsgService.class).setChattingAccount(r.getContactId(),
                                            r.getSessionType());
                                    mIntent = new Intent(getActivity(), AppReceiveMessageActivity.class);
                                    mIntent.putExtra("tenantName", tenantName);
                                    // The sender account is read as a numeric tenant id; a
                                    // non-numeric account makes Long.parseLong throw
                                    // NumberFormatException.
                                    mIntent.putExtra("tenantId", Long.parseLong(r.getFromAccount()));
                                    getActivity().startActivity(mIntent);
                                }else{
                                    SessionHelper.startP2PSession(getActivity(), r.getContactId(), "");
                                }
                            }else{
                                SessionHelper.startP2PSession(getActivity(), r.getContactId(), "");
                            }
                            break;
                        default:
                            break;
                    }
                } else if (item instanceof SystemMsgEntity) {
                    mIntent = new Intent(getActivity(), SystemMessageActivity.class);
                    GlobalContext.getInstance().setActivity(getActivity());
                    List<SystemMessageType> systemMessageTypes = new ArrayList<SystemMessageType>();
                    systemMessageTypes.add(SystemMessageType.AddFriend);
                    // Only the AddFriend unread count is reset before the system message screen
                    // opens; the row's displayed count is rebuilt by getSystemMsg on the next
                    // onResume.
                    NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType
                            (systemMessageTypes);
                    startActivity(mIntent);
                }
            }
        });
        lvChatMessages.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getAdapter().getItem(position);
                showLongClickMenu(object);
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    private void getSystemMsg() {
        List<SystemMessageType> systemMessageTypes = new ArrayList<SystemMessageType>();
        systemMessageTypes.add(SystemMessageType.AddFriend);
        //查询系统消息未读数
        int unread = NIMClient.getService(SystemMessageService.class)
                .querySystemMessageUnreadCountByType(systemMessageTypes);
        //查询系统通知消息列表
        List<SystemMessage> systemMessages = NIMClient.getService(SystemMessageService.class).
                querySystemMessagesBlock(0, 10);
        // From up to ten messages queried at offset 0, only the first becomes the row, with the
        // AddFriend unread count; if none come back, the previous row stays. No refresh happens
        // here because onResume's query callback redraws the list.
        if (null != systemMessages && systemMessages.size() > 0) {
            SystemMessage systemMessage = systemMessages.get(0);
            SystemMsgEntity systemMsgEntity = new SystemMsgEntity();
            systemMsgEntity.setSystemMessage(systemMessage);
            systemMsgEntity.setTag(0);
            systemMsgEntity.setUnresad(unread);
            systemMessageObjList.clear();
            systemMessageObjList.add(systemMsgEntity);
        }
    }

    /**
     * 监听自定义通知并加入缓存
     */
    private void doIntentFilter() {
        // Kept in a field, so onDestroy removes the same instance.
        customNotificationObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification message) {
                // Non-null notifications are added to CustomNotificationCache; nothing here reads
                // them back for display.
                if (message != null) {
                    CustomNotificationCache.getInstance().addCustomNotification(message);
                    CustomNotificationCache.getInstance().getCustomNotification();
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
    }

    /**
     * 注册/注销最近联系人消息变化
     */
    private void registerObservers(boolean register) {
        // The same calls run with register true or false, so each registration in onCreate has a
        // matching removal in onDestroy; user info uses separate methods because its observer is
        // created lazily.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(messageObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
        registerTeamUpdateObserver(register);
        registerTeamMemberUpdateObserver(register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * 最近联系人变化观察者
     */
    Observer<List<RecentContact>> messageObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    // For each changed contact, an entry with the same contact id and session type
                    // is removed and the new one appended, so updated conversations move to the
                    // end. For example, [A, B, C] with B updated becomes [A, C, B'], and an
                    // unknown D becomes [A, B, C, D].
                    int index;
                    for (RecentContact msg : messages) {
                        index = -1;
                        for (int i = 0; i < recentContactList.size(); i++) {
                            if (msg.getContactId().equals(recentContactList.get(i).getContactId())
                                    && msg.getSessionType() == (recentContactList.get(i).getSessionType())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            recentContactList.remove(index);
                            // Uses the index found in recentContactList, which is valid only
                            // because both lists hold the same contacts in the same order.
                            recentContactObjList.remove(index);
                        }
                        recentContactList.add(msg);
                        recentContactObjList.add(msg);
                    }
                    // Passes true because changed contacts can carry new unread counts.
                    refreshMessages(true);
                }
            };

    /**
     * 最近联系人删除观察者，参数为空时表示全部删除
     */
    Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null) {
                // Only the first contact with the same id and session type is removed. The break
                // ends the for-each right after the removal, so the loop does not go on over the
                // changed list, and the refresh runs only when a match was found.
                for (RecentContact item : recentContactList) {
                    if (TextUtils.equals(item.getContactId(), recentContact.getContactId())
                            && item.getSessionType() == recentContact.getSessionType()) {
                        recentContactList.remove(item);
                        recentContactObjList.remove(item);
                        refreshMessages(true);
                        break;
                    }
                }
            } else {
                // A null argument means every recent contact was deleted, so both lists are
                // emptied.
                recentContactList.clear();
                recentContactObjList.clear();
                refreshMessages(true);
            }
        }
    };

    public void initPopupView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popupwindow_chat_more, null);
        // The popup fills the screen; focusable with outside touch enabled so it can be closed by
        // tapping outside or by the back key.
        final PopupWindow pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout mScann = (LinearLayout) popupView.findViewById(R.id.popup_scann);
        mScann.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each menu entry dismisses the popup before starting its activity, so the popup
                // is not left open behind the new screen.
                pop.dismiss();
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout mAddFriend = (LinearLayout) popupView.findViewById(R.id.popup_add_friend);
        mAddFriend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                Intent intent = new Intent(getActivity(), AddBuddyActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout mAddGroup = (LinearLayout) popupView.findViewById(R.id.popup_add_tempgroup);
        mAddGroup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                Intent intent = new Intent(getActivity(), ChooseGroupTypeActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout mSendGroup = (LinearLayout) popupView.findViewById(R.id.popup_send_tempmsg);
        mSendGroup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                Intent intent = new Intent(getActivity(), SendGroupMsgActivity.class);
                startActivity(intent);
            }
        });

        // A tap on the popup's background closes it without action.
        popupView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * 注册群资料变化监听
     */
    TeamDataCache.TeamDataChangedObserver teamDataChangedObserver = new TeamDataCache.TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Team data changes redraw the rows with the current adapter data; removed teams
            // trigger nothing here.
            messageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeam(Team team) {
        }
    };

    TeamDataCache.TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamDataCache
            .TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // Member changes only redraw; the lists themselves are not changed.
            messageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeamMember(TeamMember member) {
        }
    };

    private void registerTeamUpdateObserver(boolean register) {
        if (register) {
            // teamDataChangedObserver is created with the fragment, so the same instance is
            // registered and later removed.
            TeamDataCache.getInstance().registerTeamDataChangedObserver(teamDataChangedObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamDataChangedObserver);
        }
    }

    private void registerTeamMemberUpdateObserver(boolean register) {
        if (register) {
            TeamDataCache.getInstance().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        }
    }


    /**
     * 注册系统消息监听
     */
    private void registerSystemMessageObservers(boolean register) {
        // Created once, so unregistering removes the instance that was registered.
        if (systemMessageObserver == null) systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {
                // Only AddFriend messages with an attachment change the row; the event branches
                // below are empty, so all four events are handled the same way.
                if (message.getType() == SystemMessageType.AddFriend) {
                    AddFriendNotify attachData = (AddFriendNotify) message.getAttachObject();
                    if (attachData != null) {
                        if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                            // 对方直接添加你为好友
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                            // 对方通过了你的好友验证请求
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                            // 对方拒绝了你的好友验证请求
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                            // 对方请求添加好友
                        }
                        List<SystemMessageType> systemMessageTypes = new ArrayList<SystemMessageType>();
                        systemMessageTypes.add(SystemMessageType.AddFriend);

                        int unread = NIMClient.getService(SystemMessageService.class)
                                .querySystemMessageUnreadCountByType(systemMessageTypes);
                        // A zero count is raised to 1 so the new message always shows as unread;
                        // for example, 3 stays 3 and 0 becomes 1.
                        if (unread > 0) {
                            addFriendUnReadCount = unread;
                        } else {
                            addFriendUnReadCount = 1;
                        }

                        SystemMsgEntity systemMsgEntity = new SystemMsgEntity();
                        systemMsgEntity.setSystemMessage(message);
                        systemMsgEntity.setTag(0);
                        systemMsgEntity.setUnresad(addFriendUnReadCount);
                        // The row is replaced by this newest message rather than added, keeping at
                        // most one system row.
                        systemMessageObjList.clear();
                        systemMessageObjList.add(systemMsgEntity);
                        refreshMessages(true);
                    }
                }
            }
        };
        // With register false this removes the same instance that was added, since the observer is
        // only created once.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    /**
     * 注册/注销用户资料变化监听
     */
    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Passes false: a profile change can alter names but not unread counts, so no
                    // broadcast is needed.
                    refreshMessages(false);
                }
            };
        }

        // Called only from registerObservers(true); unregisterUserInfoObserver removes this same
        // instance.
        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // If registration never ran there is no observer to remove.
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    /**
     * 刷新会话列表，未读数变化时发送广播
     */
    private void refreshMessages(boolean unreadChanged) {
        // The list shows only when there are contacts or a system row; with both empty, the
        // no-data hint replaces it.
        if (recentContactList.size() == 0 && systemMessageObjList.size() == 0) {
            lvChatMessages.setVisibility(View.GONE);
            rlChatEmpty.setVisibility(View.VISIBLE);
            tvChatMessageListEmptyHint.setText(getString(R.string.no_data));
        } else {
            lvChatMessages.setVisibility(View.VISIBLE);
            rlChatEmpty.setVisibility(View.GONE);
            // The adapter is given both object lists again before redrawing, so it uses their
            // current contents.
            messageAdapter.initData(systemMessageObjList, recentContactObjList);
            messageAdapter.notifyDataSetChanged();
        }

        // The update_msg_count broadcast goes out through the global context only when the caller
        // says unread totals may have changed.
        if (unreadChanged) {
            Intent intent = new Intent("update_msg_count");
            GlobalContext.getInstance().sendBroadcast(intent);
        }
        // The wait dialog is dismissed on every path, whether or not there was data.
        UIUtil.dismissDlg();
    }


    /**
     * 长按消息事件
     */
    private void showLongClickMenu(final Object object) {
        // The dialog title stays empty for any object that is neither a contact nor a system row.
        String titleStr = "";
        RecentContact recent = null;
        if (object instanceof RecentContact) {
            recent = (RecentContact) object;
            titleStr = UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
        } else if (object instanceof SystemMsgEntity) {
            titleStr = this.getActivity().getResources().getString(R.string.add_friend);
        }

        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setTitle(titleStr);

        String title = getString(R.string.main_msg_list_delete_chatting);
        alertDialog.addItem(title,
                new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        if (object instanceof RecentContact) {
                            RecentContact recent = (RecentContact) object;
                            // The conversation is deleted in the SDK and removed from both local
                            // lists, then the list is redrawn.
                            NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                            recentContactList.remove(recent);
                            recentContactObjList.remove(recent);
                            // A broadcast is sent only when the removed conversation had unread
                            // messages, since only then does the total change.
                            if (recent.getUnreadCount() > 0) {
                                refreshMessages(true);
                            } else {
                                refreshMessages(false);
                            }
                        } else if (object instanceof SystemMsgEntity) {
                            List<SystemMessageType> types = new ArrayList<SystemMessageType>();
                            types.add(SystemMessageType.AddFriend);
                            // resetSystemMessageUnreadCount takes no type list, so it resets the
                            // unread count of every system message type; then only AddFriend
                            // messages are cleared.
                            NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
                            NIMClient.getService(SystemMessageService.class).clearSystemMessagesByType(types);
                            SystemMsgEntity systemMsg = (SystemMsgEntity) object;
                            systemMessageObjList.remove(systemMsg);
                            if (systemMsg.getUnresad() > 0) {
                                refreshMessages(true);
                            } else {
                                refreshMessages(false);
                            }
                        }
                    }
                });

        alertDialog.show();
    }

    /**
     * 最近会话是否显示置顶
     */
    private boolean isTagSet(RecentContact recent, long tag) {
        // Checks that every bit of tag is set; for example, a tag of 3 with tag 1 gives 3 & 1 = 1,
        // so true, and a tag of 2 gives 2 & 1 = 0, so false.
        return (recent.getTag() & tag) == tag;
    }

    /**
     * 给联系人添加置顶
     */
    private void addTag(RecentContact recent, long tag) {
        // Sets the bits of tag and keeps the others; for example, 2 | 1 = 3.
        recent.setTag(recent.getTag() | tag);
    }

    /**
     * 给联系人删除置顶
     */
    private void removeTag(RecentContact recent, long tag) {
        // Clears the bits of tag and keeps the others; for example, 3 & ~1 = 2.
        recent.setTag(recent.getTag() & ~tag);
    }

    /**
     * 自定义通知消息
     */
    @TargetApi(16)
    private void createNotification() {
        // @TargetApi(16) matches Notification.Builder.build, which needs API 16. The notification
        // is posted under the fixed id 5, so a later one replaces the earlier one. Its sound is a
        // raw resource addressed through the app's package URI.
        NotificationManager manager = (NotificationManager) GlobalContext.getInstance().getSystemService(GlobalContext
                .NOTIFICATION_SERVICE);
        Notification myNotify = new Notification.Builder(GlobalContext.getInstance())
                .setAutoCancel(true)
                .setTicker(getString(R.string.xntalk))
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.remind))
                .setContentText(getString(R.string.hava_a_message))
                .setSound(Uri.parse("android.resource://com.tellatec.xntalk/" + R.raw.media_notify))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(GlobalContext.getInstance(), 0, new Intent(), 0))
                .build();
        myNotify.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(5, myNotify);
    }

    private void doSearchMessageHistory(CharSequence s) {
        List<String> accounts = new ArrayList<String>();
        // Runs one asynchronous history search per recent contact, each limited to that contact's
        // own account.
        for (final RecentContact recentContact : recentContactList) {
            accounts.clear();
            accounts.add(recentContact.getContactId());
            // An empty message with time 0 serves as the search anchor for this contact's session.
            final IMMessage anchor = MessageBuilder.createEmptyMessage(recentContact.getContactId(), recentContact
                    .getSessionType(), 0);
            doSearchMessageHistoryFromNim(s.toString(), accounts, anchor, recentContact);
        }
    }

    private void doSearchMessageHistoryFromNim(final String keyword,
                                               List<String> fromAccounts,
                                               IMMessage anchor,
                                               final RecentContact recentContact) {
        // At most 100 messages are requested for the keyword.
        NIMClient.getService(MsgService.class).searchMessageHistory(
                keyword,
                fromAccounts,
                anchor,
                100)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable throwable) {
                        // The result code is not checked; only a non-empty result is used.
                        if (null != result && result.size() > 0) {
                            for (IMMessage imMessage : result) {
                                String content = imMessage.getContent();
                                // Content is checked again with contains, which is case-sensitive.
                                // The first matching message adds the contact to both filter lists
                                // unless it is already there, and the loop then stops.
                                if (null != content && content.contains(keyword)) {
                                    KLog.json("System.out", JSON.toJSONString(imMessage));
                                    if (!recentContactFilerList.contains(recentContact)) {
                                        recentContactFilerList.add(recentContact);
                                        recentContactObjFilerList.add(recentContact);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
