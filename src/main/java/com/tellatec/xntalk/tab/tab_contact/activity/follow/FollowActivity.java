/*
 * Shows the current user's special-attention (follow) list. The request is sent only when the
 * network is up, and the wait dialog stays open until the callback returns. On success the list is
 * filled with the result, or an empty-state panel is shown instead. Tapping a row opens
 * UnionActivity for that row's followed union. The row tap and the adapter share followList, so
 * the tapped position indexes the same list the adapter shows.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.FollowAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 特别关注
 */
public class FollowActivity extends XXXBaseActivity {

    private final static int LAYOUT_ID = R.layout.layout_contact_follow;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.ll_no_follow)
    LinearLayout llNoFollow;

    /**
     * Reused for each row tap and then handed straight to startActivity.
     */
    private Intent mIntent;
    private FollowAdapter followAdapter = null;
    /**
     * Starts empty so a row tap before the load finds no rows. onSuccess replaces the whole list,
     * and the result may be null.
     */
    private List<Follow> followList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Must run after setContentView and before doInit, because the title bar, list and empty
        // panel fields stay null until bound.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.special_attention));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(appContext, UnionActivity.class);
                // position indexes followList, which is the same list instance given to
                // FollowAdapter in onSuccess, so row and data match.
                mIntent.putExtra("followUnionId", followList.get(position).getFollowUnionId());
                // The value 2 tells UnionActivity which screen opened it.
                mIntent.putExtra("fromtype", 2);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When offline, no request is sent and no wait dialog is shown; only the toast at the end
        // appears.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            FollowGetAllListRequest request = new FollowGetAllListRequest();
            // With no stored unionId the request is sent with 0.
            request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
            appService.getFollowAllList(request, new ActionCallbackListener<FollowGetAllListResponse>() {
                @Override
                public void onSuccess(FollowGetAllListResponse response) {
                    UIUtil.dismissDlg();
                    // The field is swapped for the server's list. Any list held by an older
                    // adapter is not updated.
                    followList = response.getResult();
                    // Both a null result and an empty list fall through to the empty-state panel.
                    if (followList != null && followList.size() > 0) {
                        followAdapter = new FollowAdapter(appContext, followList);
                        lvCommon.setAdapter(followAdapter);
                        followAdapter.notifyDataSetChanged();
                        // The height is adjusted only after the adapter is attached, since it
                        // depends on the rows the adapter produces.
                        Utility.setListViewHeightBasedOnChildren(lvCommon);
                    } else {
                        // This code only ever makes the panel visible and never hides it again.
                        llNoFollow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // The dialog is dismissed on both success and failure, so it cannot stay open
                    // after a reply.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(FollowActivity.this, message);
                }
            });
        } else {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }
}
