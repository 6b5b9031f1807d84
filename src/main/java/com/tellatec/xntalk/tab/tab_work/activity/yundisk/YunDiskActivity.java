/*
 * Shows the cloud disk as three tabs (recent, company disk and personal disk), each a YunLisView
 * given its tab index 0, 1 or 2. The TabsScreen is not stored, so the activity keeps no handle for
 * switching or replacing tabs later.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.os.Bundle;
import android.view.View;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.TabsScreen;
import com.tellatec.xntalk.tab.tab_work.view.YunLisView;

/**
 * The cloud disk: recent files, the company disk and my disk.
 */
public class YunDiskActivity extends XXXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("云盘");
        titleBar.setLeftClickFinish(this);
        // The index passed to each YunLisView matches the position of its title in the array.
        new TabsScreen(this, new String[]{"最近", "企业云盘", "个人云盘"},
                new View[]{new YunLisView(this, 0), new YunLisView(this, 1), new YunLisView(this, 2)});
    }
}
