/*
 * Reads two intent extras: one becomes the title, and the other is loaded in the layout's WebView.
 * The WebView keeps its default settings, so JavaScript stays off. The title bar's left button
 * finishes the activity.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * A statement page (terms, privacy, copyright): the page at WEB_URL under the title about_type_name.
 */
public class AboutStatementActivity extends XXXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle(getIntent().getStringExtra("about_type_name"));
        titleBar.setLeftClickFinish(this);
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
