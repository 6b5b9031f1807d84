/*
 * Shows one approval flow, taken from the extras "flowid" and "type" (type defaults to 0), with a
 * header and a list of step and comment records, and lets the user act on it. onCreate wires the
 * buttons and calls load, which sends two independent requests. One request fills the title and
 * status. The other refills the shared records list, stores the running step owned by the
 * signed-in union in stepId, and shows approve, reject and transfer only when type is 0 and such a
 * step exists. Every action goes through FlowStepResultActivity with a fromtype code (0 approve, 1
 * reject, 2 transfer, 3 comment), and an OK result reloads the flow and passes RESULT_OK back.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FC;
import com.tellatec.api.domain.xntalk.Flow;
import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.greendao.bean.UserTable;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.FlowStepDetaileAdapter;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow (extras flowid, type 0 pending / 1 finished / 2 mine): its steps and comments,
 * and for a pending step approve, reject, transfer (after picking the assignee) and comment.
 */
public class FlowDetaileActivity extends XXXBaseActivity {
    /**
     * Tells onActivityResult that the action screen returned, as opposed to the assignee picker
     * below.
     */
    private static final int RESULT_REQUEST = 1;
    private static final int PICK_ASSIGNEE_REQUEST = 2;
    private long flowId;
    private int type;
    /**
     * Id of the running step that belongs to the signed-in union; it is null when no such step
     * exists or the records have not loaded yet.
     */
    private Long stepId;
    /**
     * Owned here and shared with the adapter by reference; it is refilled in place so the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private final List<FC> records = new ArrayList<FC>();
    private FlowStepDetaileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_detail);
        flowId = getIntent().getLongExtra("flowid", 0L);
        type = getIntent().getIntExtra("type", 0);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("审批详情");
        titleBar.setLeftClickFinish(this);
        adapter = new FlowStepDetaileAdapter(records, this);
        ((ListView) findViewById(R.id.lv_flow_steps)).setAdapter(adapter);
        bind(R.id.bt_flow_approve, 0);
        bind(R.id.bt_flow_reject, 1);
        // load never hides the comment button, so a comment can be made for every type.
        bind(R.id.bt_flow_comment, 3);
        findViewById(R.id.bt_flow_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlowDetaileActivity.this, CommonPersonSelectorActivity.class);
                intent.putExtra("fromtype", "transfer");
                intent.putExtra("tenantId", GlobalContext.getInstance().getTenantId());
                // tenantName gives "" when the chosen tenant id matches no tenant in TenantTask's
                // list.
                intent.putExtra("tenantName", tenantName(GlobalContext.getInstance().getTenantId()));
                startActivityForResult(intent, PICK_ASSIGNEE_REQUEST);
            }
        });
        load();
    }

    /**
     * Ties a button to openResult with a fixed fromtype; the parameter is final because the
     * anonymous listener captures it.
     */
    private void bind(int button, final int fromtype) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResult(fromtype);
            }
        });
    }

    private void openResult(int fromtype) {
        Intent intent = new Intent(this, FlowStepResultActivity.class);
        intent.putExtra("fromtype", fromtype);
        // A missing step is sent as 0, which is what the comment button sends before the records
        // load or when no step is waiting for this user.
        intent.putExtra("id", stepId == null ? 0L : stepId);
        intent.putExtra("flowId", flowId);
        startActivityForResult(intent, RESULT_REQUEST);
    }

    /**
     * Both requests run at once and their callbacks may arrive in either order; each one touches
     * only its own views, so neither depends on the other. load runs again after every action that
     * returns OK.
     */
    private void load() {
        FlowGetRequest flowRequest = new FlowGetRequest();
        flowRequest.setId(flowId);
        appService.getFlows(flowRequest, new ActionCallbackListener<FlowGetResponse>() {
            @Override
            public void onSuccess(FlowGetResponse data) {
                Flow flow = data.getFlow();
                ((TextView) findViewById(R.id.tv_flow_title)).setText(flow.getSubmitUserName() + "的" + flow.getCategoryType());
                ((TextView) findViewById(R.id.tv_flow_status)).setText(status(flow.getFlowStatus()));
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(FlowDetaileActivity.this, message);
            }
        });
        FlowStepAndCommentRecordGetRequest recordRequest = new FlowStepAndCommentRecordGetRequest();
        recordRequest.setId(flowId);
        appService.getFlowStepAndCommentRecord(recordRequest, new ActionCallbackListener<FlowStepAndCommentRecordGetResponse>() {
            @Override
            public void onSuccess(FlowStepAndCommentRecordGetResponse data) {
                records.clear();
                records.addAll(data.getResult());
                // Reset before the scan, so that a reload after an action hides the buttons once
                // the step no longer waits for this user.
                stepId = null;
                // The loop does not stop at the first match, so if several running steps belong to
                // the user, the last one in the list is used.
                for (FC fc : records) {
                    if (fc.getFlowStep() != null && fc.getFlowStep().getStepStatus() == FlowStepStatusEnum.RUNNING
                            && mine(fc.getFlowStep())) {
                        stepId = fc.getFlowStep().getId();
                    }
                }
                adapter.notifyDataSetChanged();
                // Example: type 1 (finished) hides all three buttons even when a step was found,
                // and type 0 with stepId null hides them too.
                int decide = type == 0 && stepId != null ? View.VISIBLE : View.GONE;
                findViewById(R.id.bt_flow_approve).setVisibility(decide);
                findViewById(R.id.bt_flow_reject).setVisibility(decide);
                findViewById(R.id.bt_flow_transfer).setVisibility(decide);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(FlowDetaileActivity.this, message);
            }
        });
    }

    /** Whether the step waits for the signed-in union: its owner's user row is bound to it. */
    private boolean mine(FlowStep step) {
        // The owner's id is looked up in the local user table; an owner with no local row counts
        // as not this user's step.
        UserTable owner = GlobalContext.getInstance().getDaoSession().getUserTableDao().load(step.getOwnerUserId());
        return owner != null && SharedPreferenceUtils.getValue(this, "unionId", 0L).equals(owner.getUnionId());
    }

    /** The name of the tenant that the work tab has chosen (by its id). */
    private static String tenantName(Long tenantId) {
        for (Tenant tenant : TenantTask.getInstance().getList()) {
            if (tenant.getId().equals(tenantId)) {
                return tenant.getName();
            }
        }
        return "";
    }

    /**
     * Any status other than the three listed, null included, reads as "审批中" (in progress).
     */
    private static String status(FlowStatusEnum status) {
        if (status == FlowStatusEnum.APPROVED) {
            return "已通过";
        }
        if (status == FlowStatusEnum.REJECTED) {
            return "已拒绝";
        }
        if (status == FlowStatusEnum.WITHDRAWN) {
            return "已撤回";
        }
        return "审批中";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a cancelled action lands here and changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_ASSIGNEE_REQUEST) {
            // Once an assignee is picked, the transfer goes through the result screen like the
            // other actions, with fromtype 2.
            openResult(2);
        } else if (requestCode == RESULT_REQUEST) {
            // Sets this screen's own result to OK so the screen that opened it can refresh, then
            // reloads to show the new step states.
            setResult(RESULT_OK);
            load();
        }
    }
}
