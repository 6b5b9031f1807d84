/*
 * Shows one chat session opened by SessionHelper: it reads the session id, type and title from the
 * intent, lists history and live messages in a plain ListView, and sends text typed in the box.
 * rows holds the display strings that adapter renders, and show is the only path that appends a
 * row, used for history, incoming and sent messages alike. For a team session a title button opens
 * EditViewGonggaoActivity, and a receiver sends the text carried by any "sendmessage" broadcast.
 * For a P2P session the peer is recorded with FrequentUserTask. The SDK observer and the receiver
 * are registered in onCreate and removed in onDestroy, while onResume and onPause set and clear
 * the SDK's chatting account.
 */
package com.tellatec.xntalk.uikit.session.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.team.activity.EditViewGonggaoActivity;
import com.tellatec.xntalk.uikit.team.model.TeamRequestCode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of a P2P or team session: its messages, a text box and a send button. A team
 * session offers its announcement and sends the text that the announcement screen broadcasts.
 */
public class MessageActivity extends XXXBaseActivity {
    /**
     * These keys are shared with SessionHelper.start, and EXTRA_TYPE must hold a SessionTypeEnum
     * name.
     */
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";

    /**
     * Holds the peer account in a P2P session and the team id in a team session. It serves as both
     * the SDK session id and the key for title lookups.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * The backing list of adapter. It only grows and is never cleared.
     */
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private EditText etMessage;

    /**
     * Filters every received batch down to this session. A team message must carry the team id as
     * its session id. A P2P message must carry the signed-in account as its session id and come
     * from the peer account. All other messages are ignored.
     */
    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                if (m.getSessionId().equals(sessionType == SessionTypeEnum.Team ? sessionId : XNTalkCache.getAccount())
                        && (sessionType == SessionTypeEnum.Team || sessionId.equals(m.getFromAccount()))) {
                    show(m);
                }
            }
        }
    };

    /**
     * Registered only for team sessions, which is why onDestroy unregisters it only in that case.
     */
    private final BroadcastReceiver announcementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            send(intent.getStringExtra("message"));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // valueOf throws if the extra is missing or is not an enum name, so this screen must be
        // started with the extras SessionHelper writes.
        sessionType = SessionTypeEnum.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title, the user cache's display name for sessionId is shown, for a team
        // session too.
        titleBar.setTitle(TextUtils.isEmpty(title) ? NimUserInfoCache.getInstance().getUserDisplayName(sessionId) : title);
        titleBar.setLeftClickFinish(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        etMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // send drops text that is empty after trimming, but the box is cleared regardless,
                // so whitespace-only input just disappears.
                send(etMessage.getText().toString().trim());
                etMessage.setText("");
            }
        });
        if (sessionType == SessionTypeEnum.Team) {
            titleBar.setRightTextButton("公告", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Team team = TeamDataCache.getInstance().getTeamById(sessionId);
                    Intent intent = new Intent(MessageActivity.this, EditViewGonggaoActivity.class);
                    intent.putExtra("teamId", sessionId);
                    // isSelf is true only when the team is cached and its creator is the signed-in
                    // account; an uncached team counts as not the user's own.
                    intent.putExtra("isSelf", team != null && XNTalkCache.getAccount() != null
                            && XNTalkCache.getAccount().equals(team.getCreator()));
                    startActivityForResult(intent, TeamRequestCode.REQUEST_CODE);
                }
            });
            registerReceiver(announcementReceiver, new IntentFilter("sendmessage"));
        } else {
            // P2P session ids must be numeric here, because Long.valueOf throws
            // NumberFormatException for anything else.
            FrequentUserTask.getInstance().addOrUpdate(Long.valueOf(sessionId));
        }
        // The observer is registered before history is pulled. Messages arriving before the
        // history callback are therefore added first and sit above the history rows.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        // Pulls up to 100 messages of this session, anchored on an empty message with time 0.
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0), 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result != null) {
                            // Adds the result from its last element to its first, so rows appear
                            // in reverse of the returned order. A null result adds nothing.
                            for (int i = result.size() - 1; i >= 0; i--) {
                                show(result.get(i));
                            }
                        }
                    }
                });
    }

    private void show(IMMessage m) {
        // Each row is the sender's nickname, a full-width colon and the content. As with any
        // adapter update, notifyDataSetChanged must run on the UI thread.
        rows.add(m.getFromNick() + "：" + m.getContent());
        adapter.notifyDataSetChanged();
    }

    private void send(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // The message is shown at once, without waiting for a send result, so its row appears even
        // if sending fails later.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the SDK which session is on screen while this activity is visible; onPause resets
        // it to none.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        // Removes the same observer instance that onCreate registered, so the SDK no longer holds
        // this activity after it is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        if (sessionType == SessionTypeEnum.Team) {
            unregisterReceiver(announcementReceiver);
        }
        super.onDestroy();
    }
}
