/*
 * Lists all files of one type under a given cloud-disk folder, loading them once when the screen
 * opens. onCreate reads the folder name and id, the type name and the type key from the intent,
 * initView builds the title and caption from them, and then getData asks the server for the
 * folder's files of that type. The answer fills folderFileList, which the adapter shows, and
 * switches between the list and the empty view.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderFileListAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：云盘文件过滤
 */

public class YunFolderFileSearchListActivity extends XXXBaseActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.yun_folder_file_listview)
    ListView yunFolderFileListview;
    /**
     * 空的view
     */
    @Bind(R.id.yun_list_null_view)
    LinearLayout emptyView;

    @Bind(R.id.yun_file_search_txt)
    TextView yun_file_search_txt;

    private YunFolderFileListAdapter folderFileListAdapter;

    private List<FolderFile> folderFileList = new ArrayList<FolderFile>();

    private String titleName;
    private Long fileId;
    private Long diskId;
    /**
     * findTypeEnum holds the constant name of a FindTypeEnum value, and typeName holds the text
     * shown to the user for the same type.
     */
    private String findTypeEnum;
    private String typeName;

    private int disKTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_file_search_list);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("fileName");
        fileId = getIntent().getLongExtra("fileId",0);
        diskId = getIntent().getLongExtra("diskId",0);
        findTypeEnum = getIntent().getStringExtra("findTypeEnum");
        typeName = getIntent().getStringExtra("findTypeName");
        initView();
        getData();
    }

    @Override
    public void initView() {
        initHeaderView();
        // With a folder named 报告 and typeName 图片, the caption reads "报告"下所有图片; a missing extra
        // shows as the word null.
        yun_file_search_txt.setText("\""+titleName+"\"下所有"+typeName);
        folderFileListAdapter = new YunFolderFileListAdapter(folderFileList,this);
        yunFolderFileListview.setAdapter(folderFileListAdapter);
    }


    void initHeaderView(){
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(titleName + "筛选");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);

    }

    private void getData() {
        UIUtil.showWaitDialog(this);
        FolderFileFindRequest request = new FolderFileFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setParentId(fileId);
        // Enum.valueOf throws if the intent's string is not the exact name of a FindTypeEnum
        // constant, and throws a NullPointerException if the extra was absent, so the caller must
        // pass one.
        request.setType(FindTypeEnum.valueOf(findTypeEnum));
        appService.queryFileWithType(request,new ActionCallbackListener<FolderFileFindResponse>(){
            @Override
            public void onSuccess(FolderFileFindResponse data) {
                UIUtil.dismissDlg();
                // Results are appended. getData runs once from onCreate, so the list starts empty
                // and holds exactly this answer.
                folderFileList.addAll(data.getFolderFileList());
                if(folderFileList!=null&&folderFileList.size()>=1){
                    emptyView.setVisibility(View.GONE);
                }else{

                    emptyView.setVisibility(View.VISIBLE);
                }
                folderFileListAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the list stays empty, and the empty view keeps the visibility the
                // layout gives it.
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });

    }

}
