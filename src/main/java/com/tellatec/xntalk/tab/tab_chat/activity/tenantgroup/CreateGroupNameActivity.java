/*
 * Collects a group name as the first step of creating a group for a tenant, then passes the name
 * and the tenant to SetGroupHeadActivity. The tenant arrives as a JSON string extra, is parsed
 * into a Tenant, and is turned back into JSON for the next screen. A text watcher keeps the next
 * button disabled while the name field is empty. A broadcast receiver registered during setup
 * closes this screen when a "finish_activitys" broadcast arrives, and onDestroy unregisters it.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * 创建企业群第一步，输入群名
 */
public class CreateGroupNameActivity extends XXXBaseActivity{

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.group_name_et)
    EditText groupNameEt;
    @Bind(R.id.next_bt)
    Button nextBt;

    private Tenant tenant;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_gropuname);
        ButterKnife.bind(this);
        this.context=this;
        // Runs after ButterKnife.bind so that the bound views are already set; initView and
        // bindEvent use them directly.
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        // initView disables the button before bindEvent attaches the watcher, so the watcher alone
        // decides the button state after that.
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("群名称");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);

        // The field starts empty, so the button starts disabled to match what onTextChanged would
        // set for zero length.
        nextBt.setBackgroundResource(R.drawable.gary_bg);
        nextBt.setTextColor(getResources().getColor(R.color.color_txt_hint));
        nextBt.setEnabled(false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires a "tenant" string extra; getExtras() returns null when the intent has no
        // extras.
        tenant= JSON.parseObject(getIntent().getExtras().getString("tenant"), Tenant.class);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("finish_activitys");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void bindEvent() {
        groupNameEt.addTextChangedListener(new EditChangedListener());
        nextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(appContext,SetGroupHeadActivity.class);
                // The name is sent as typed, with no trimming.
                intent.putExtra("groupname",groupNameEt.getText().toString());
                // Re-encoded as JSON so the next screen can read the tenant the same way initData
                // reads it here.
                intent.putExtra("tenant",JSON.toJSONString(tenant));
                startActivity(intent);
            }
        });

    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only length is checked: typing "a" enables the button, deleting back to "" disables
            // it, and "  " (two spaces) counts as non-empty.
            if(s.toString().length()>0){
                nextBt.setBackgroundResource(R.drawable.blue_bg);
                nextBt.setTextColor(getResources().getColor(R.color.white));
                nextBt.setEnabled(true);
            }else{
                nextBt.setBackgroundResource(R.drawable.gary_bg);
                nextBt.setTextColor(getResources().getColor(R.color.color_txt_hint));
                nextBt.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Any broadcast matching the filter finishes this activity; the intent's contents are ignored.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
