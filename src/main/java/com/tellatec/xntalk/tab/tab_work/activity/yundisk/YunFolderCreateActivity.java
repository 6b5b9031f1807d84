/*
 * Lets the user name a new folder on the cloud disk, creates it on the server and returns the new
 * folder to the screen that started this one. onCreate binds the views, then initData reads the
 * parent folder and disk ids from the intent and wires the title bar's save button to
 * createFolder. A successful answer with an id is passed back through setResult before the screen
 * closes.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.string.StringTextWatcher;
import com.tellatec.xntalk.utils.UIUtil;

public class YunFolderCreateActivity extends XXXBaseActivity {
    @Bind(R.id.yun_folder_create_title)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.discussion_name)
    EditText tv_folderName;
    /**
     * Parent folder and disk of the new folder, read from the starting intent; either is 0 when
     * the caller did not pass it.
     */
    private Long folderId;
    private Long diskId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_create);
        ButterKnife.bind(this);
        initData();
    }
    private void initData(){
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getResources().getString(R.string.yun_create_file));
        viewCommonTitleBar.setRightTextButton("保存", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The name is trimmed, so input made only of spaces counts as empty and only the
                // prompt toast appears.
                final String fileName = tv_folderName.getText().toString().trim();
                if (fileName != null && fileName.length() > 0) {
                    createFolder(fileName);
                }else{
                    ToastUtils.showToast(GlobalContext.getInstance(),"请输入文件夹名称");
                }


            }
        });

        tv_folderName.setHint(R.string.yun_folder_create_txt_hint);
        tv_folderName.addTextChangedListener(new StringTextWatcher(64,tv_folderName));
        folderId = getIntent().getLongExtra("folderId",0);
        diskId = getIntent().getLongExtra("diskId",0);
    }

    private void createFolder(final String fileName){
        FolderCreateRequest request = new FolderCreateRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setParentId(folderId);
        request.setDiskId(diskId);
        request.setName(fileName);
        appService.createFolder(request, new ActionCallbackListener<FolderCreateResponse>() {
            @Override
            public void onSuccess(FolderCreateResponse data) {
               if(data != null && data.getId() != null){
                   // The result reuses the starting intent, so its folderId extra, which held the
                   // parent id, is replaced by the new folder's id. folderName is added beside the
                   // other extras the caller sent.
                   Intent intent = getIntent();
                   intent.putExtra("folderId",data.getId());
                   intent.putExtra("folderName", fileName);
                   setResult(Activity.RESULT_OK,intent);
               }else{
                   ToastUtils.showToast(GlobalContext.getInstance(),getResources().getString(R.string.yun_folder_create_fail));
               }
                // The screen closes after any success callback, even when no id came back and no
                // result was set. On failure it stays open so the user can try again.
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(),message);
            }
        });

    }


}
