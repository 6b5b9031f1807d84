package com.tellatec.xntalk.tab.tab_work;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.ApprovalPendingTaskActivity;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.FlowDetaileActivity;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.FlowStepResultActivity;
import com.tellatec.xntalk.tab.tab_work.view.TaskLisView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work tab: home applications, task centre and flows. */
public class WorkTabTest extends AppTestBase {

    /** The home grid once its first tile is the named app (tiles fill rows of four). */
    private static GridView grid(MainActivity main, String first) throws Exception {
        await(() -> main.findViewById(R.id.gv_applications) != null
                && ((GridView) main.findViewById(R.id.gv_applications)).getAdapter() != null
                && ((GridView) main.findViewById(R.id.gv_applications)).getAdapter().getCount() > 0
                && first.equals(name((GridView) main.findViewById(R.id.gv_applications), 0)));
        return (GridView) main.findViewById(R.id.gv_applications);
    }

    private static String name(GridView grid, int position) {
        View tile = grid.getAdapter().getView(position, null, grid);
        return ((TextView) tile.findViewById(R.id.tv_application_name)).getText().toString();
    }

    @Test
    public void homeAppsOpenTheirPageAndAnotherTenantShowsItsOwn() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        GridView grid = grid(main, "考勤");
        assertEquals("考勤", name(grid, 0));
        assertEquals("更多", name(grid, 2));
        shadowOf(grid).performItemClick(0);
        CommonWebViewActivity page = next(CommonWebViewActivity.class);
        assertEquals(server.url() + "app/9001", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(main, R.id.ll_fctitlebar_title);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView tenants = (ListView) picker.getContentView().findViewById(R.id.lv_common);
        shadowOf(tenants).performItemClick(1);
        grid = grid(main, "订单");
        assertEquals("更多", name(grid, 1));
        ApprovalPendingTaskActivity tasks = start(ApprovalPendingTaskActivity.class, new Intent());
        await(() -> "1".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        ListView pending = (ListView) tasks.findViewById(R.id.task_listview);
        assertEquals(1, pending.getAdapter().getCount());
        assertTrue(((TextView) pending.getAdapter().getView(0, null, pending).findViewById(R.id.title_tv)).getText().toString().contains("出差"));
    }

    private FlowStepResultActivity decide(int button) throws Exception {
        ApprovalPendingTaskActivity tasks = start(ApprovalPendingTaskActivity.class, new Intent());
        await(() -> "1".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        shadowOf((ListView) tasks.findViewById(R.id.task_listview)).performItemClick(0);
        FlowDetaileActivity detail = next(FlowDetaileActivity.class);
        await(() -> detail.findViewById(R.id.bt_flow_approve).getVisibility() == View.VISIBLE);
        click(detail, button);
        return next(FlowStepResultActivity.class);
    }

    @Test
    public void pendingTaskApprovedWithAnOpinionMovesToFinished() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        FlowStepResultActivity result = decide(R.id.bt_flow_approve);
        type(result, R.id.et_option, "同意请假");
        click(result, R.id.tv_fctitlebar_right);

        await(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));
        ApprovalPendingTaskActivity tasks = start(ApprovalPendingTaskActivity.class, new Intent());
        await(() -> "0".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        TaskLisView finished = (TaskLisView) ((android.widget.FrameLayout) tasks.findViewById(R.id.fl_tab_content)).getChildAt(1);
        ListView done = (ListView) finished.findViewById(R.id.task_listview);
        await(() -> done.getAdapter().getCount() == 2);
    }

    @Test
    public void rejectWithoutAnOpinionIsRefused() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        FlowStepResultActivity result = decide(R.id.bt_flow_reject);
        click(result, R.id.tv_fctitlebar_right);
        assertTrue(!result.isFinishing());
        assertEquals(2, server.store().pendingSteps(1001L));
    }
}
