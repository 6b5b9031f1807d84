/*
 * Shows the task centre as two tabs of TaskLisView, pending (index 0) and finished (index 1), both
 * filtered by one shared keyword taken from the search box. Each keyword change builds fresh views
 * for both tabs and switches back to the pending tab. Only the pending view gets the count label,
 * so only it can update the number shown above the tabs. A result with TO_DETAILE_REQUEST_CODE and
 * RESULT_OK rebuilds just the pending tab and keeps the current keyword.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.TabsScreen;
import com.tellatec.xntalk.tab.tab_work.view.TaskLisView;

/**
 * The task centre: pending tasks (with their count above the tabs) and finished ones, searched
 * by keyword; the way to the flows I submitted.
 */
public class ApprovalPendingTaskActivity extends XXXBaseActivity {
    private static final int TO_DETAILE_REQUEST_CODE = 1001;
    private TabsScreen tabs;
    private TextView pendingCount;
    /**
     * Starts empty, so the first lists load unfiltered, and it is kept so that later rebuilds
     * reuse the last search.
     */
    private String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("任务中心");
        titleBar.setLeftClickFinish(this);
        titleBar.setRightTextButton("我发起的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApprovalPendingTaskActivity.this, MySubmitTaskActivity.class));
            }
        });
        pendingCount = (TextView) findViewById(R.id.tv_tab_count);
        pendingCount.setVisibility(View.VISIBLE);
        ClearEditText search = (ClearEditText) findViewById(R.id.view_search);
        search.setVisibility(View.VISIBLE);
        // The watcher uses tabs, which is assigned only after the watcher is registered; this
        // works because text changes arrive after onCreate has finished.
        search.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a search typed as "  leave " filters on "leave".
                keyword = s.toString().trim();
                tabs.replace(0, new TaskLisView(ApprovalPendingTaskActivity.this, 0, keyword, pendingCount));
                tabs.replace(1, new TaskLisView(ApprovalPendingTaskActivity.this, 1, keyword, null));
                tabs.show(0);
            }
        });
        // The first views are built with the still-empty keyword.
        tabs = new TabsScreen(this, new String[]{"待办", "已办"}, new android.view.View[]{
                new TaskLisView(this, 0, keyword, pendingCount), new TaskLisView(this, 1, keyword, null)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pending tab is rebuilt here; the finished tab keeps the rows it already loaded.
        if (requestCode == TO_DETAILE_REQUEST_CODE && resultCode == RESULT_OK) {
            tabs.replace(0, new TaskLisView(this, 0, keyword, pendingCount));
        }
    }
}
