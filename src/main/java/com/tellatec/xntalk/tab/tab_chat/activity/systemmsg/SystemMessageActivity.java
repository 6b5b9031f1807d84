/*
 * Lists the IM system messages and lets the user answer friend requests. load reads the messages
 * into the shared list and refreshes the adapter and the empty view. Each row shows the sender's
 * display name, a text from describe, the time and an avatar. Tapping a row that is still a
 * pending verification request opens a dialog whose two items call answer, which acknowledges
 * through the friend service and reloads when the result comes back.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.common.ui.dialog.CustomAlertDialog;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests: a pending one is accepted or rejected from its row.
 */
public class SystemMessageActivity extends XXXBaseActivity {
    /**
     * Only load fills this list, and both the adapter and the click handler read it, so positions
     * in both match.
     */
    private final List<SystemMessage> messages = new ArrayList<SystemMessage>();
    private BaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("好友请求");
        titleBar.setLeftClickFinish(this);
        ListView list = (ListView) findViewById(R.id.lv_system_messages);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RowViews row = new RowViews(SystemMessageActivity.this, parent);
                SystemMessage m = messages.get(position);
                NimUserInfo from = NimUserInfoCache.getInstance().getUserInfo(m.getFromAccount());
                String name = NimUserInfoCache.getInstance().getUserDisplayName(m.getFromAccount());
                row.title.setText(name);
                row.content.setText(describe(m));
                row.time.setText(TimeUtil.getTimeShowString(m.getTime(), true));
                // With no avatar URL, or no cached profile, the row falls back to a text avatar
                // coloured by the sender's account.
                row.avatar(SystemMessageActivity.this, from == null ? null : from.getAvatar(), name, m.getFromAccount());
                return row.view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final SystemMessage m = messages.get(position);
                // Handled requests and other notices ignore taps.
                if (!isPendingRequest(m)) {
                    return;
                }
                CustomAlertDialog dialog = new CustomAlertDialog(SystemMessageActivity.this);
                dialog.setTitle(NimUserInfoCache.getInstance().getUserDisplayName(m.getFromAccount()));
                dialog.addItem("同意", new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        answer(m, true);
                    }
                });
                dialog.addItem("拒绝", new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        answer(m, false);
                    }
                });
                dialog.show();
            }
        });
        // Runs after the adapter is set, since load notifies it.
        load();
    }

    /**
     * Pending means a friend notice of the verify-request kind whose status is still init.
     */
    private static boolean isPendingRequest(SystemMessage m) {
        return m.getAttachObject() instanceof AddFriendNotify
                && ((AddFriendNotify) m.getAttachObject()).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST
                && m.getStatus() == SystemMessageStatus.init;
    }

    /**
     * Non-friend messages show their own content; friend notices get a fixed phrase for their
     * event.
     */
    private String describe(SystemMessage m) {
        if (!(m.getAttachObject() instanceof AddFriendNotify)) {
            return m.getContent();
        }
        switch (((AddFriendNotify) m.getAttachObject()).getEvent()) {
            case RECV_ADD_FRIEND_DIRECT:
                return "已添加你为好友";
            case RECV_AGREE_ADD_FRIEND:
                return "已同意你的好友请求";
            case RECV_REJECT_ADD_FRIEND:
                return "已拒绝你的好友请求";
            default:
                // Other friend events, such as a verify request, show the outcome once the status
                // is passed or declined, and the message content otherwise.
                return m.getStatus() == SystemMessageStatus.passed ? "已同意"
                        : m.getStatus() == SystemMessageStatus.declined ? "已拒绝" : m.getContent();
        }
    }

    private void answer(SystemMessage m, final boolean agree) {
        NIMClient.getService(FriendService.class).ackAddFriendRequest(m.getFromAccount(), agree)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // 200 counts as success; any other code shows the failure toast.
                        ToastUtils.showToast(SystemMessageActivity.this, code == 200 ? (agree ? "已同意" : "已拒绝") : "操作失败");
                        // Reloads on success and failure alike, so the list is read again with
                        // whatever status is now stored.
                        load();
                    }
                });
    }

    private void load() {
        messages.clear();
        // A blocking query on the calling thread that reads up to 100 messages from offset 0.
        messages.addAll(NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 100));
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when nothing came back.
        findViewById(R.id.tv_system_messages_empty).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
