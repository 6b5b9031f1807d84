/*
 * onCreate builds all four tab fragments up front, wires each tab label to select, registers one
 * receiver for both broadcasts and shows tab 0. select is the only place that switches tabs, and
 * current tracks which one is visible. The static mainActivity pointer and the entry in
 * ActivityListManagerUtils.activityList are set in onCreate and undone in onDestroy, together with
 * the receiver.
 */
package com.tellatec.xntalk.common.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragmentActivity;
import com.tellatec.xntalk.tab.tab_chat.fragment.ChatFragment;
import com.tellatec.xntalk.tab.tab_contact.fragment.ContactFragment;
import com.tellatec.xntalk.tab.tab_mine.fragment.MineFragment;
import com.tellatec.xntalk.tab.tab_work.fragment.ApplicationFragment;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;

import java.util.Collections;

/**
 * The home screen: chat, contacts, work and mine tabs. Shows the unread total on the chat tab
 * ("update_msg_count") and reloads the contacts and work tabs when the tenants are stored
 * ("loadComplete").
 */
public class MainActivity extends XXXBaseFragmentActivity {
    /**
     * Points at the latest created instance. onDestroy clears it only if it still points at the
     * instance being destroyed, so an older instance's teardown cannot wipe a newer one.
     */
    private static MainActivity mainActivity;

    private final Fragment[] tabs = new Fragment[4];
    private final int[] tabIds = {R.id.tv_tab_chat, R.id.tv_tab_contact, R.id.tv_tab_work, R.id.tv_tab_mine};
    /**
     * -1 means no tab has been shown yet, so the first select hides nothing.
     */
    private int current = -1;
    private TextView badge;
    private boolean tenantsShown;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("update_msg_count".equals(intent.getAction())) {
                updateBadge();
            } else if (!tenantsShown && !isFinishing()) {
                // The tenants are stored: the contacts and work tabs built before read them again.
                tenantsShown = true;
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                // Indexes 1 and 2 are the contacts and work tabs. Detaching and then attaching in
                // one transaction rebuilds their views, so they read the tenants again. Tabs never
                // shown are skipped, since they load fresh when first added.
                for (int i = 1; i <= 2; i++) {
                    if (tabs[i].isAdded()) {
                        t.detach(tabs[i]).attach(tabs[i]);
                    }
                }
                // The commit is allowed even after onSaveInstanceState, at the cost of the change
                // being missing from the saved state.
                t.commitAllowingStateLoss();
            }
        }
    };

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        ActivityListManagerUtils.activityList.add(this);
        setContentView(R.layout.activity_main);
        // Only a launch with IS_LOGIN true waits for "loadComplete". Otherwise the tenants count
        // as already shown and that broadcast is ignored.
        tenantsShown = !getIntent().getBooleanExtra("IS_LOGIN", false);
        badge = (TextView) findViewById(R.id.tv_tab_chat_badge);
        tabs[0] = new ChatFragment();
        tabs[1] = new ContactFragment();
        tabs[2] = new ApplicationFragment();
        tabs[3] = new MineFragment();
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        IntentFilter filter = new IntentFilter("update_msg_count");
        filter.addAction("loadComplete");
        registerReceiver(receiver, filter);
        select(0);
    }

    /** Shows tab index; a tab is built the first time it is shown and kept while others show. */
    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            t.hide(tabs[current]);
        }
        if (tabs[index].isAdded()) {
            t.show(tabs[index]);
        } else {
            // Worked case: from chat (0), tapping work hides chat and adds work. Tapping chat
            // again hides work and only shows chat, so chat keeps its state.
            t.add(R.id.fl_main_content, tabs[index]);
        }
        t.commitAllowingStateLoss();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.app_blue : R.color.app_text_dark));
        }
        current = index;
    }

    private void updateBadge() {
        // The count is unread messages plus unread add-friend system messages. For example, 3
        // unread chats and 1 friend request show 4, and a total of 0 hides the badge.
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount()
                + NIMClient.getService(SystemMessageService.class)
                .querySystemMessageUnreadCountByType(Collections.singletonList(SystemMessageType.AddFriend));
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(unread));
    }

    @Override
    protected void onDestroy() {
        // This pairs with registerReceiver in onCreate. The list entry and the static pointer are
        // also undone before super.onDestroy.
        unregisterReceiver(receiver);
        ActivityListManagerUtils.activityList.remove(this);
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }
}
