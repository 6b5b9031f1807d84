/*
 * Robolectric tests for the Work tab: the home application grid, switching tenant, the task
 * centre, deciding a flow step (approve, reject, comment, transfer), the app manager, the cloud
 * disk and opinion attachments. grid waits until the first tile carries an expected name, which is
 * how tests know a tenant's app list has loaded. pendingDetail and decide chain the task centre,
 * the flow detail and the opinion screen, so each decision test starts on the opinion screen.
 * Server effects are read back from server.store(), keyed by union 1001, by flow id, or for home
 * apps by the string 1001:2001.
 */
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
        // The grid is looked up again each time the condition runs, and the clauses are ordered so
        // a missing view or adapter stops the check before getCount or name is called.
        await(() -> main.findViewById(R.id.gv_applications) != null
                && ((GridView) main.findViewById(R.id.gv_applications)).getAdapter() != null
                && ((GridView) main.findViewById(R.id.gv_applications)).getAdapter().getCount() > 0
                && first.equals(name((GridView) main.findViewById(R.id.gv_applications), 0)));
        return (GridView) main.findViewById(R.id.gv_applications);
    }

    private static String name(GridView grid, int position) {
        // Passing a null convertView makes the adapter inflate a fresh tile, so a name can be read
        // without the grid being laid out; position must be below the adapter count.
        View tile = grid.getAdapter().getView(position, null, grid);
        return ((TextView) tile.findViewById(R.id.tv_application_name)).getText().toString();
    }

    @Test
    public void homeAppsOpenTheirPageAndAnotherTenantShowsItsOwn() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        // The first tenant's grid holds two apps and then the 更多 tile at index 2.
        GridView grid = grid(main, "考勤");
        assertEquals("考勤", name(grid, 0));
        assertEquals("更多", name(grid, 2));
        shadowOf(grid).performItemClick(0);
        CommonWebViewActivity page = next(CommonWebViewActivity.class);
        // Tile 0 is app 9001, whose page is loaded from app/9001 under the server URL.
        assertEquals(server.url() + "app/9001", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        ((View) grid.getParent()).findViewById(R.id.ll_fctitlebar_title).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView tenants = (ListView) picker.getContentView().findViewById(R.id.lv_common);
        shadowOf(tenants).performItemClick(1);
        grid = grid(main, "订单");
        // The second tenant has one app, 订单, so 更多 moves to index 1.
        assertEquals("更多", name(grid, 1));
        ApprovalPendingTaskActivity tasks = start(ApprovalPendingTaskActivity.class, new Intent());
        // The task centre's count shows 1 pending task, whose title contains 出差.
        await(() -> "1".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        ListView pending = (ListView) tasks.findViewById(R.id.task_listview);
        assertEquals(1, pending.getAdapter().getCount());
        assertTrue(((TextView) pending.getAdapter().getView(0, null, pending).findViewById(R.id.title_tv)).getText().toString().contains("出差"));
    }

    /** The detail of the one pending task, once its decision buttons show. */
    private FlowDetaileActivity pendingDetail() throws Exception {
        ApprovalPendingTaskActivity tasks = start(ApprovalPendingTaskActivity.class, new Intent());
        await(() -> "1".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        shadowOf((ListView) tasks.findViewById(R.id.task_listview)).performItemClick(0);
        FlowDetaileActivity detail = next(FlowDetaileActivity.class);
        // Returning only once the approve button is visible lets callers click any decision button
        // without racing the detail's load.
        await(() -> detail.findViewById(R.id.bt_flow_approve).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Clicks a decision button on the pending detail and returns the opinion screen it starts;
     * every caller submits through the title bar's right button.
     */
    private FlowStepResultActivity decide(int button) throws Exception {
        click(pendingDetail(), button);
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
        // After approval the pending count drops to 0, and child 1 of the tab frame, the finished
        // list, holds two flows.
        await(() -> "0".equals(((TextView) tasks.findViewById(R.id.tv_tab_count)).getText().toString()));
        TaskLisView finished = (TaskLisView) ((android.widget.FrameLayout) tasks.findViewById(R.id.fl_tab_content)).getChildAt(1);
        ListView done = (ListView) finished.findViewById(R.id.task_listview);
        await(() -> done.getAdapter().getCount() == 2);
        // leave is 0 when row 0's title contains 请假 and 1 otherwise, so 1 - leave is the other
        // finished row.
        int leave = ((TextView) done.getAdapter().getView(0, null, done).findViewById(R.id.title_tv)).getText().toString().contains("请假") ? 0 : 1;
        View row = done.getAdapter().getView(1 - leave, null, done);
        done.getAdapter().getView(leave, row, done); // a leave step drawn into a row that showed another kind
        // The recycled row must now show the leave icon, so getView has to replace the icon left
        // by the previous flow type.
        assertEquals(R.mipmap.icon_flow_type_leave, shadowOf(((android.widget.ImageView) row.findViewById(R.id.flow_icon_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rejectWithoutAnOpinionIsRefused() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        FlowStepResultActivity result = decide(R.id.bt_flow_reject);
        // Submitting a reject with no opinion typed keeps the screen open and leaves union 1001
        // with 2 pending steps on the server.
        click(result, R.id.tv_fctitlebar_right);
        assertTrue(!result.isFinishing());
        assertEquals(2, server.store().pendingSteps(1001L));
    }

    @Test
    public void appManagerAddsAnAppToHome() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        GridView grid = grid(main, "考勤");
        // Item 2 is the 更多 tile, which opens the app manager with two apps not on home.
        shadowOf(grid).performItemClick(2);
        com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity manager =
                next(com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity.class);
        ListView others = (ListView) manager.findViewById(R.id.lv_applications_other);
        await(() -> others.getAdapter() != null && others.getAdapter().getCount() == 2);
        // Turning on the first other app adds it to home under 1001:2001, bringing that list to 3.
        others.getAdapter().getView(0, null, others).findViewById(R.id.bt_application_isOpen).performClick();
        await(() -> server.store().homeApps("1001:2001").size() == 3);
        // The API URL is pointed at port 1 on localhost so the next toggle request reaches no
        // server and gets 操作失败.
        pointSetting("api_server_url", "http://127.0.0.1:1/");
        others.getAdapter().getView(0, null, others).findViewById(R.id.bt_application_isOpen).performClick();
        await(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, others.getAdapter().getCount()); // the server kept it out of home, so it stays here
    }

    @Test
    public void commentAndTransferToAPickedColleagueReachTheServer() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        FlowStepResultActivity comment = decide(R.id.bt_flow_comment);
        type(comment, R.id.et_option, "请补充材料");
        click(comment, R.id.tv_fctitlebar_right);
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment is stored under flow 13001.
        assertTrue(server.store().commentsOf(13001L).contains("请补充材料"));

        FlowDetaileActivity detail = pendingDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_flow_transfer).getVisibility());
        click(detail, R.id.bt_flow_transfer);
        // Transfer starts the colleague selector for a result, passing the tenant name 犀牛科技有限公司.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("犀牛科技有限公司", pick.getStringExtra("tenantName"));
        com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity picker =
                start(com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity.class, pick);
        await(() -> picker.findViewById(R.id.lv_none) != null && ((ListView) picker.findViewById(R.id.lv_none)).getAdapter() != null);
        shadowOf((ListView) picker.findViewById(R.id.lv_none)).performItemClick(0);
        // The detail then gets a bare RESULT_OK, after which it starts the opinion screen for the
        // transfer.
        shadowOf(detail).receiveResult(pick, android.app.Activity.RESULT_OK, null);
        FlowStepResultActivity transfer = next(FlowStepResultActivity.class);
        click(transfer, R.id.tv_fctitlebar_right);
        await(() -> "转交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A confirmed transfer leaves union 1001 with one pending step.
        assertEquals(1, server.store().pendingSteps(1001L));
        // The transfer screen's result is fed back to the detail, which then hides the approve
        // button.
        shadowOf(detail).receiveResult(transfer.getIntent(), android.app.Activity.RESULT_OK, null);
        await(() -> detail.findViewById(R.id.bt_flow_approve).getVisibility() == View.GONE); // the step is no longer ours
    }

    @Test
    public void cloudDiskOpensAFolderCreatesOneAndDeletesSelectedItems() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity disk =
                start(com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity.class, new Intent());
        android.widget.FrameLayout pages = (android.widget.FrameLayout) disk.findViewById(R.id.fl_tab_content);
        // Page 1 of the disk's tab frame is the company list, which has two entries; entry 0 opens
        // a folder with 2 files and 1 subfolder.
        ListView company = (ListView) pages.getChildAt(1).findViewById(R.id.yun_list_listview);
        await(() -> company.getAdapter().getCount() == 2);
        shadowOf(company).performItemClick(0);
        com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileListActivity folder =
                next(com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileListActivity.class);
        ListView files = (ListView) folder.findViewById(R.id.yun_folder_file_listview);
        ListView folders = (ListView) folder.findViewById(R.id.yun_folder_listview);
        await(() -> files.getAdapter().getCount() == 2 && folders.getAdapter().getCount() == 1);

        click(folder, R.id.yun_file_new_file);
        Intent create = shadowOf(folder).getNextStartedActivityForResult().intent;
        com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderCreateActivity name =
                start(com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderCreateActivity.class, create);
        type(name, R.id.discussion_name, "报表");
        // The new folder 报表 is named on a separate screen, and that screen's result intent is
        // handed back.
        click(name, R.id.tv_fctitlebar_right);
        await(name::isFinishing);
        shadowOf(folder).receiveResult(create, android.app.Activity.RESULT_OK, shadowOf(name).getResultIntent());
        // This is asserted without await, so the subfolder list must grow as soon as the result is
        // delivered.
        assertEquals(2, folders.getAdapter().getCount());

        click(folder, R.id.yun_file_sort);
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_common);
        // Sort option 1 relabels the sort button 按时间排序 and keeps both files.
        shadowOf(sorts).performItemClick(1);
        await(() -> files.getAdapter().getCount() == 2);
        assertEquals("按时间排序", ((TextView) folder.findViewById(R.id.yun_file_sort)).getText().toString());

        click(folder, R.id.ib_fctitlebar_fist);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // Back closes the type popup
        // Opening the type popup changes the window's alpha; once the popup is dismissed, alpha
        // must be back to 1.
        assertEquals(1f, folder.getWindow().getAttributes().alpha, 0f);
        click(folder, R.id.ib_fctitlebar_fist);
        GridView types = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yun_file_type_grid);
        // Item 2 of the type grid opens the search list, which finds one file.
        shadowOf(types).performItemClick(2);
        com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileSearchListActivity pictures =
                next(com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileSearchListActivity.class);
        ListView found = (ListView) pictures.findViewById(R.id.yun_folder_file_listview);
        await(() -> found.getAdapter().getCount() == 1);

        click(folder, R.id.ib_fctitlebar_right);
        Intent pick = shadowOf(folder).getNextStartedActivityForResult().intent;
        // The picked scan.png is uploaded, the 文件上传成功 toast shows, and the folder's file count
        // goes from 2 to 3.
        shadowOf(folder).receiveResult(pick, android.app.Activity.RESULT_OK, picked(android.os.Environment.getExternalStorageDirectory(), "scan.png"));
        await(() -> "文件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> files.getAdapter().getCount() == 3);

        click(folder, R.id.yun_file_checked);
        assertTrue(folder.findViewById(R.id.tv_yun_file_delete).isShown());
        // The left title button leaves selection mode, hiding delete and showing the normal left
        // title area again.
        click(folder, R.id.tv_fctitlebar_left);
        assertTrue(!folder.findViewById(R.id.tv_yun_file_delete).isShown() && folder.findViewById(R.id.ll_fctitlebar_left).isShown());
        click(folder, R.id.yun_file_checked);
        ((android.widget.CheckBox) files.getAdapter().getView(0, null, files).findViewById(R.id.cb_yun_item)).setChecked(true);
        click(folder, R.id.tv_yun_file_delete);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> files.getAdapter().getCount() == 2);
    }

    @Test
    public void homeAppIsRemovedAndReorderedOnTheGrid() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        GridView grid = grid(main, "考勤");
        // Measuring and laying out at 1080 by 1000 gives the grid real child views with positions,
        // which the long press and touch events need.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // In edit mode the two apps show a delete icon, and position 2, the 更多 tile, does not.
        for (int i = 0; i < 3; i++) {
            assertEquals(i < 2, grid.getAdapter().getView(i, null, grid).findViewById(R.id.applicationDeleteImageView).getVisibility() == View.VISIBLE);
        }
        View second = grid.getChildAt(1);
        // A move and then an up, 5 px inside tile 1's top-left corner, drop the dragged first app
        // there, so the server order becomes 9002, 9001.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, second.getLeft() + 5, second.getTop() + 5, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, second.getLeft() + 5, second.getTop() + 5, 0));
        await(() -> server.store().homeApps("1001:2001").equals(java.util.Arrays.asList(9002L, 9001L)));
        // After the reorder, 报销 is the first tile; deleting it leaves only 9001 on home.
        GridView reordered = grid(main, "报销");
        reordered.getAdapter().getView(0, null, reordered).findViewById(R.id.applicationDeleteImageView).performClick();
        await(() -> server.store().homeApps("1001:2001").equals(java.util.Collections.singletonList(9001L)));
    }

    @Test
    public void mySubmittedFlowsListAndOpenTheirDetail() throws Exception {
        MainActivity main = home("13800000001");
        click(main, R.id.tv_tab_work);
        grid(main, "考勤");
        GridView shortcuts = (GridView) main.findViewById(R.id.gv_applications_common);
        // Shortcut 0 opens a web page for tenant 松鼠小邮局, and shortcut 1 opens the task centre,
        // whose title bar right button lists the flows this user submitted.
        shadowOf(shortcuts).performItemClick(0);
        CommonWebViewActivity mail = next(CommonWebViewActivity.class);
        assertEquals("松鼠小邮局", mail.getIntent().getStringExtra("tenantName"));
        shadowOf(shortcuts).performItemClick(1);
        ApprovalPendingTaskActivity tasks = next(ApprovalPendingTaskActivity.class);
        click(tasks, R.id.tv_fctitlebar_right);
        com.tellatec.xntalk.tab.tab_work.activity.taskcenter.MySubmitTaskActivity mine =
                next(com.tellatec.xntalk.tab.tab_work.activity.taskcenter.MySubmitTaskActivity.class);
        ListView flows = (ListView) mine.findViewById(R.id.listview);
        await(() -> flows.getAdapter() != null && flows.getAdapter().getCount() == 1);
        assertTrue(((TextView) flows.getAdapter().getView(0, null, flows).findViewById(R.id.title_tv)).getText().toString().contains("报销"));
        shadowOf(flows).performItemClick(0);
        FlowDetaileActivity detail = next(FlowDetaileActivity.class);
        // A detail opened from the submitted list carries type 2 and shows the 报销 flow's title.
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
        await(() -> ((TextView) detail.findViewById(R.id.tv_flow_title)).getText().toString().contains("报销"));
    }

    @Test
    public void pictureIsAttachedToAnOpinionAndRemoved() throws Exception {
        signInAs("13800000001");
        // The opinion screen is started directly with fromtype 3, step 14001 and flow 13001, after
        // signInAs alone, without the main screen.
        FlowStepResultActivity result = start(FlowStepResultActivity.class,
                new Intent().putExtra("fromtype", 3).putExtra("id", 14001L).putExtra("flowId", 13001L));
        click(result, R.id.rl_option_attach);
        Intent pick = shadowOf(result).getNextStartedActivityForResult().intent;
        shadowOf(result).receiveResult(pick, android.app.Activity.RESULT_OK, picked(android.os.Environment.getExternalStorageDirectory(), "receipt.png"));
        ListView attached = (ListView) result.findViewById(R.id.lv_option_attach);
        await(() -> attached.getAdapter().getCount() == 1);
        // The attachment row shows a files/ address on the test server, so the picked receipt.png
        // was uploaded before it was listed.
        assertTrue(((TextView) attached.getAdapter().getView(0, null, attached).findViewById(R.id.tv_attach)).getText().toString()
                .startsWith(server.url() + "files/"));
        // Removing the attachment takes effect at once, without waiting on the server.
        attached.getAdapter().getView(0, null, attached).findViewById(R.id.iv_attach_delete).performClick();
        assertEquals(0, attached.getAdapter().getCount());
    }
}
