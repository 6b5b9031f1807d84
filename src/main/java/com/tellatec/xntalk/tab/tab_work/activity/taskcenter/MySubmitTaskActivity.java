/*
 * Shows the tasks the current user has submitted as a paged, searchable list, and opens a task's
 * detail screen when a row is tapped. onCreate binds the views, then doInit runs initView,
 * bindEvent and initData in that order, so the adapter and listeners exist before the first
 * request. Every load goes through getData, which asks for page pageNumber filtered by key and
 * appends the answer to dataList, the list the adapter shows. Typing a search, pulling down and
 * pulling up each change key or pageNumber and call getData again.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Flow;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullToRefreshLayout;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullableListView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.CommonMyFlowAdapter;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我提交的
 */
public class MySubmitTaskActivity extends XXXBaseActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.listview)
    PullableListView listview;
    @Bind(R.id.refreshableView)
    PullToRefreshLayout refreshableView;
    @Bind(R.id.rl_task_list_empty)
    RelativeLayout task_list_empty;
    /**
     * pageNumber is one-based and names the last page asked for. totalPage is worked out from the
     * server's total count after each accepted answer, and it bounds how far pull-up may go.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private Long totalCount = 0l;
    private Long totalPage = 0l;
    private List<Flow> dataList = new ArrayList<>();
    private CommonMyFlowAdapter commonMyFlowAdapter;
    /**
     * Current search text, empty for no filter; it is sent as the keyword with every request.
     */
    private String key = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubmit);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();

        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("我提交的");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftCloseClickFinish(this, View.VISIBLE);
        commonMyFlowAdapter = new CommonMyFlowAdapter(dataList, this);
        listview.setAdapter(commonMyFlowAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Flow flow = (Flow) parent.getItemAtPosition(position);
                Intent intent = new Intent(MySubmitTaskActivity.this, FlowDetaileActivity.class);
                intent.putExtra("flowid",flow.getId());
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        /*
        搜索
         */
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s.toString())){
                    key = "";
                }else{
                    key = viewSearch.getText().toString().trim();
                }
                // A new search starts from an empty list at page one, so results for the old text
                // are not kept. This path shows no wait dialog and does not check the network
                // first.
                dataList.clear();
                pageNumber = 1;
                getData();
            }
        });
    }



    @Override
    protected void bindEvent() {
        refreshableView.setOnRefreshListener(new MyrefreshListner());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(Utility.isConnected(this)){
            UIUtil.showWaitDialog(MySubmitTaskActivity.this);
            getData();
        }else{
            ToastUtils.showToast(this,R.string.network_is_not_available);
        }
    }

    private void getData(){
        MyCreatedTaskFindRequest request = new MyCreatedTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setKeyword(key);
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        // The key and page of this request are kept so the callbacks can tell whether the user has
        // searched or paged again before the answer came.
        final String askedKey = key;
        final int askedPage = pageNumber;
        appService.findMyCreated(request, new ActionCallbackListener<MyCreatedTaskFindResponse>() {
            @Override
            public void onSuccess(MyCreatedTaskFindResponse data) {
                // An answer for an earlier text or page is dropped, as the list was emptied since.
                if (!askedKey.equals(key) || askedPage != pageNumber) {
                    return;
                }
                totalCount = data.getTotalCount();
                // Rounds up: a total of 25 with page size 10 leaves 5 over, so totalPage is 25 /
                // 10 + 1 = 3, while a total of 20 gives exactly 2.
                if(totalCount % pageSize == 0){
                    totalPage = totalCount / pageSize;
                }else{
                    totalPage = totalCount / pageSize + 1;
                }
                // Pages are appended, so after page 2 the list holds the rows of pages 1 and 2 in
                // order.
                dataList.addAll(data.getResult());
                UIUtil.dismissDlg();

                // The empty placeholder shows only when nothing at all has been loaded, not when a
                // later page comes back empty.
                if (dataList.size() < 1) {
                    task_list_empty.setVisibility(View.VISIBLE);
                } else {
                    task_list_empty.setVisibility(View.GONE);
                }

                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // A page that did not come is asked for again by the next pull-up.
                if (askedPage == pageNumber && pageNumber > 1) {
                    pageNumber--;
                }
                ToastUtils.showToast(MySubmitTaskActivity.this,message);
            }
        });
    }

    class MyrefreshListner implements com.tellatec.xntalk.support.widget.pulltorefreshview.PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MySubmitTaskActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullToRefreshLayout.refreshFinish();
                            if(Utility.isConnected(MySubmitTaskActivity.this)){
                                UIUtil.showWaitDialog(MySubmitTaskActivity.this);
                                // A refresh restarts at page one with the current search text. The
                                // adapter is cleared before the request so that the first page is
                                // not added to old rows.
                                pageNumber = 1;
                                commonMyFlowAdapter.clear();
                                getData();
                            }else{
                                ToastUtils.showToast(MySubmitTaskActivity.this,R.string.network_is_not_available);

                            }
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            if(totalPage > pageNumber){
                pageNumber++;
                if(Utility.isConnected(GlobalContext.getInstance())){
                    UIUtil.showWaitDialog(MySubmitTaskActivity.this);
                    getData();

                }else{
                    // Without a network the page number is put back, so the next pull-up asks for
                    // the same page.
                    pageNumber--;
                    ToastUtils.showToast(MySubmitTaskActivity.this,R.string.network_is_not_available);

                }
                // The pull-up indicator is closed at once, before the request answers, in both
                // branches.
                pullToRefreshLayout.loadmoreFinish(0);
            }else{
                ToastUtils.showToast(MySubmitTaskActivity.this, "没有更多数据啦");
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }

    }
}
