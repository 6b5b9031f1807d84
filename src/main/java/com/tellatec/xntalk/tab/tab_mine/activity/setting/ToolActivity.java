/*
 * Shows the tools layout under a fixed title, with the title bar's left button closing the screen;
 * nothing else is wired here.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * The tools page of About.
 */
public class ToolActivity extends XXXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("工具");
        titleBar.setLeftClickFinish(this);
    }
}
