/*
 * Lists cloud-disk entries for one tab chosen by index: tab 0 only reveals a placeholder layout,
 * while tabs 1 and 2 fetch a disk, tab 2 scoped by the stored unionId. init inflates the layout,
 * binds the adapter to dataList and issues the request. The success callback hands the disk to
 * dataList(Disk), which rebuilds the list as two folder rows, the root folder and a recycle bin,
 * and notifies the adapter. Tapping a row opens that folder's file list, passing the folder, its
 * disk and the tab index along.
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

import com.tellatec.api.domain.xntalk.Disk;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.domain.xntalk.Passport;
import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileListActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderListAdapter;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class YunLisView extends LinearLayout {
    AppService appService = GlobalContext.getInstance().getAppService();
    List<Folder> dataList = new ArrayList<Folder>();
    private ListView listView;
    LinearLayout emptyView;
    YunFolderListAdapter yunFileListAdapter;
    RelativeLayout temp_rl;
    private int totalPage = 0;
    private int index = 0;
    Activity context;
    private Passport passportInfo;

    /**
     * index selects the tab and is also passed to the adapter and to each opened folder screen as
     * diskTag.
     */
    public YunLisView(Activity context, int index) {
        super(context);
        this.context = context;
        this.index = index;
        init();
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; index stays 0, so
     * only the placeholder is shown.
     */
    public YunLisView(Context context) {
        super(context);
        this.context = (Activity) context;
        init();
    }

    private void init() {
        View.inflate(context, R.layout.layout_yunfile_list, this);
        listView = (ListView) findViewById(R.id.yun_list_listview);
        emptyView = (LinearLayout) findViewById(R.id.yun_list_null_view);
        temp_rl = (RelativeLayout) findViewById(R.id.temp_rl);
        yunFileListAdapter = new YunFolderListAdapter(dataList, context, index);
        listView.setAdapter(yunFileListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the folder from the adapter, so it is one of the rows built in
                // dataList(Disk).
                Folder folder = (Folder) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, YunFolderFileListActivity.class);
                intent.putExtra("fileId", folder.getId());
                intent.putExtra("fileName", folder.getName());
                intent.putExtra("diskId", folder.getDiskId());
                intent.putExtra("diskTag", index);
                context.startActivity(intent);
            }
        });
        // totalPage is 0 here and the second parameter of getData is not read.
        getData(index, totalPage);
    }

    //根据当前传入的页签状态进行数据获取
    private void getData(int index, int curPage) {
        DiskByObjectIdRequest request = new DiskByObjectIdRequest();
        switch (index) {
            case 0:
                // Tab 0 shows the placeholder and returns without any request.
                temp_rl.setVisibility(VISIBLE);
                return;
            case 1:
                request.setTenantId(GlobalContext.getInstance().getTenantId());
                break;
            case 2:
                request.setTenantId(GlobalContext.getInstance().getTenantId());
                // The unionId comes from shared preferences with 0 as the fallback when none is
                // stored.
                request.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", 0L));
                break;
        }

        // An index other than 0, 1 or 2 still reaches this call, with a request that carries no
        // tenant or unionId.
        appService.getDiskByObjectId(request, new ActionCallbackListener<DiskByObjectIdResponse>() {
            @Override
            public void onSuccess(DiskByObjectIdResponse data) {
                Disk disk = data.getDisk();
                dataList(disk);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }


    /**
     * 根据unionid获取人员信息
     */
    void getUserIdByUnionId() {
        PassportGetByUnionIdRequest request = new PassportGetByUnionIdRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        // Same lookup key and 0 fallback as the tab 2 disk request; the result is kept in
        // passportInfo.
        request.setUnionId(SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", 0L));
        appService.PassportGetByUnionId(request, new ActionCallbackListener<PassportGetByUnionIdResponse>() {
            @Override
            public void onSuccess(PassportGetByUnionIdResponse data) {
                passportInfo = data.getPassport();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    /**
     * 将云盘数据转换成文件夹格式做适配使用
     */
    private void dataList(Disk disk) {
        // Clearing first means each response replaces the rows instead of adding to them.
        dataList.clear();
        Folder folder = new Folder();
        // Only a non-null disk produces rows.
        if (disk != null) {
            folder.setTenantId(GlobalContext.getInstance().getTenantId());
            folder.setDiskId(disk.getId());
            folder.setId(disk.getRootFolderId());
            // The root row uses the root folder id as both its id and its parent id.
            folder.setParentId(disk.getRootFolderId());
            folder.setName(disk.getName());
            folder.setCreationTime(disk.getCreationTime());
            dataList.add(folder);

            Folder trashFolder = new Folder();
            trashFolder.setTenantId(GlobalContext.getInstance().getTenantId());
            trashFolder.setDiskId(disk.getId());
            // The recycle-bin row points at the disk's trash folder and has no parent id set.
            trashFolder.setId(disk.getTrashFolderId());
            trashFolder.setName("回收站");
            trashFolder.setCreationTime(disk.getCreationTime());
            dataList.add(trashFolder);
            yunFileListAdapter.notifyDataSetChanged();
        }
    }
}
