/*
 * Shows a paged, pull-to-refresh list of workflow steps for one of two tabs: index 0 fetches to-do
 * tasks and index 1 finished tasks, each optionally filtered by a keyword. init inflates the
 * layout, binds the adapter to dataList and requests the first page. The service callbacks append
 * each page to dataList, recompute totalPage from totalCount, toggle the empty placeholder and
 * notify the adapter. The inner refresh listener drives later loads: pull-down restarts at page 1
 * with an emptied list, and pull-up advances pageNumber while pages remain. pageNumber, totalPage
 * and dataList are the state these paths share.
 */
package com.tellatec.xntalk.tab.tab_work.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullToRefreshLayout;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.FlowDetaileActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.CommMyFlowStepAdapter;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class TaskLisView extends LinearLayout {
    AppService appService = GlobalContext.getInstance().getAppService();
    /**
     * Backing list handed to the adapter in init; pages are appended to it, so a reload must empty
     * it first.
     */
    List<FlowStep> dataList = new ArrayList<FlowStep>();
    private ListView listView;
    private PullToRefreshLayout refreshableView;
    CommMyFlowStepAdapter commonMyFlowAdapter;
    /**
     * Filled from each response; totalPage is derived from it and pageSize.
     */
    private long totalCount = 0;
    private int totalPage = 0;
    private int pageSize = 10;
    /**
     * 1-based page sent with the next request; raised by pull-up, reset by pull-down, lowered
     * again when a request fails or there is no network.
     */
    private int pageNumber = 1;
    /**
     * Selects the tab: 0 loads to-do tasks, 1 loads finished tasks; other values load nothing.
     */
    private int index = 0;
    /**
     * Only used for the to-do tab, so the host activity's onActivityResult can tell a return from
     * the detail screen.
     */
    private int TO_DETAILE_REQUEST_CODE = 1001;
    Activity context;
    String keyWord;
    TextView textView;
    RelativeLayout task_list_empty;
    TextView task_list_empty_hint;


    public TaskLisView(Activity context, int index, String keyWord, TextView textView) {
        super(context);
        this.context = context;
        this.index = index;
        this.keyWord = keyWord;
        this.textView = textView;
        init();
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; index stays 0 and
     * keyWord null, so this form always loads unfiltered to-do tasks.
     */
    public TaskLisView(Context context) {
        super(context);
        this.context = (Activity) context;
        init();

    }

    private void init() {
        View.inflate(context, R.layout.layout_tasklist, this);
        listView = (ListView) findViewById(R.id.task_listview);
        task_list_empty = (RelativeLayout) findViewById(R.id.rl_task_list_empty);
        task_list_empty_hint = (TextView) findViewById(R.id.tv_task_list_empty_hint);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the adapter, so the position maps straight into the
                // current list.
                FlowStep flowStep = (FlowStep) parent.getItemAtPosition(position);
                Intent intent = new Intent(context, FlowDetaileActivity.class);
                intent.putExtra("flowid", flowStep.getFlowId());
                // To-do items open the detail with type 0 and expect a result; finished items open
                // it with type 1 and no result.
                if (index == 0) {
                    intent.putExtra("type", 0);
                    context.startActivityForResult(intent,
                            TO_DETAILE_REQUEST_CODE);
                } else {
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            }
        });
        refreshableView = (PullToRefreshLayout) findViewById(R.id.refreshableView);
        commonMyFlowAdapter = new CommMyFlowStepAdapter(dataList, context);
        listView.setAdapter(commonMyFlowAdapter);
        refreshableView.setOnRefreshListener(new MyrefreshListner());
        // The first page loads without the wait dialog that later loads show.
        getData(index, keyWord);
    }

    //根据当前传入的页签状态进行数据获取
    private void getData(int index, String curPage) {
        // The second argument is not used; keyword and page come from the fields.
        switch (index) {
            case 0:
                getApprovalPendingTask();
                break;
            case 1:
                getApprovedTask();
                break;
        }

    }

    //获取待审批任务数据
    private void getApprovalPendingTask() {
        MyToDoTaskFindRequest request = new MyToDoTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        // An empty or null keyword leaves the request unfiltered.
        if (keyWord != null && !"".equals(keyWord))
            request.setKeyword(keyWord);
        appService.findMyToDoTask(request, new ActionCallbackListener<MyToDoTaskFindResponse>() {
            @Override
            public void onSuccess(MyToDoTaskFindResponse data) {
                totalCount = data.getTotalCount();
                // Rounds the page count up: totalCount 23 with pageSize 10 gives 23 % 10 = 3, so 2
                // + 1 = 3 pages; 20 gives exactly 2.
                if (totalCount % pageSize == 0) {
                    totalPage = (int) totalCount / pageSize;
                } else {
                    totalPage = (int) (totalCount / pageSize) + 1;
                }
                // Only this to-do branch writes the count into the caller's TextView, which may be
                // null.
                if (null != textView)
                    textView.setText(Long.toString(totalCount));
                // Appends rather than replaces, so pages 1, 2, 3 accumulate in order.
                dataList.addAll(data.getResult());
                UIUtil.dismissDlg();
                // The placeholder depends on the server's total, not on the size of dataList.
                if (totalCount < 1) {
                    task_list_empty.setVisibility(VISIBLE);
                    task_list_empty_hint.setText(R.string.task_list_ap_empty);
                } else {
                    task_list_empty.setVisibility(GONE);
                }
                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // A page that did not come is asked for again by the next pull-up.
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });

    }

    //获取已审批任务数据
    private void getApprovedTask() {
        MyFinishedTaskFindRequest request = new MyFinishedTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        if (keyWord != null && !"".equals(keyWord))
            request.setKeyword(keyWord);
        appService.findfinishedTask(request, new ActionCallbackListener<MyFinishedTaskFindResponse>() {
            @Override
            public void onSuccess(MyFinishedTaskFindResponse data) {
                totalCount = data.getTotalCount();
                if (totalCount % pageSize == 0) {
                    totalPage = (int) totalCount / pageSize;
                } else {
                    totalPage = (int) (totalCount / pageSize) + 1;
                }
                // Same flow as the to-do branch, but the caller's TextView is left untouched.
                dataList.addAll(data.getResult());
                UIUtil.dismissDlg();
                if (totalCount < 1) {
                    task_list_empty.setVisibility(VISIBLE);
                    task_list_empty_hint.setText(R.string.task_list_finished_empty);
                } else {
                    task_list_empty.setVisibility(GONE);
                }
                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // A page that did not come is asked for again by the next pull-up.
                if (pageNumber > 1) {
                    pageNumber -= 1;
                }
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    /**
     * 下拉刷新与上拉加载更多
     */
    class MyrefreshListner implements PullToRefreshLayout.OnRefreshListener {
        /**
         * 下拉刷新
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The work is posted to the UI thread because it touches views and the
                    // adapter.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish();
                            if (Utility.isConnected(GlobalContext.getInstance())) {
                                UIUtil.showWaitDialog(context);
                                pageNumber = 1;
                                // Emptying the adapter before the page 1 request keeps the
                                // appended results from stacking on the old ones.
                                commonMyFlowAdapter.clear();
                                getData(index, keyWord);
                            } else {
                                ToastUtils.showToast(context, R.string.network_is_not_available);
                            }
                        }
                    });
                }
            }).start();
        }

        /**
         * 加载更多
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // More pages remain only while pageNumber is below totalPage: with 3 pages, pulling on
            // page 2 asks for page 3, pulling on page 3 shows the no-more toast.
            if (totalPage > pageNumber) {
                pageNumber += 1;
                if (Utility.isConnected(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(context);
                    getData(index, keyWord);
                } else {
                    // Restores the previous page number so the next pull-up asks for the same
                    // page.
                    pageNumber -= 1;
                    ToastUtils.showToast(context, R.string.network_is_not_available);
                }
                // Ends the pull-up state straight away; the result arrives later through the
                // callbacks.
                pullToRefreshLayout.loadmoreFinish(0);
            } else {
                ToastUtils.showToast(GlobalContext.getInstance(), "没有更多数据啦");
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }

}
