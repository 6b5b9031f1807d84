/*
 * Shows the contents of one cloud-disk folder as two lists, subfolders and files, loaded from the
 * server for the folder id in the launch intent. getData appends results to the shared folderList
 * and folderFileList. Every later reload path (upload, delete, sort change) therefore calls
 * clear() on both adapters before calling getData again. The title bar toggles between a normal
 * mode, with filter, upload, choose and new-folder controls, and a multi-select mode with cancel,
 * select-all and a bottom delete bar. initHeaderView is what restores the normal mode. Results
 * from the photo picker and from the folder-creation screen arrive in onActivityResult, which
 * either uploads the photos or adds the new folder locally.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.common.activity.WatchBigPictureActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderFileListAdapter;
import com.tellatec.xntalk.tab.tab_work.adapter.YunFolderListAdapter;
import com.tellatec.xntalk.utils.StringUtility;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 云盘文件夹列表
 */
public class YunFolderFileListActivity extends XXXBaseActivity implements View.OnClickListener{
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.yun_folder_listview)
    ListView yunFolderListview;//文件夹列表
    @Bind(R.id.yun_folder_file_listview)
    ListView yunFolderFileListview;//文件列表
    @Bind(R.id.bottom_ly)
    LinearLayout bottom_ly;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @Bind(R.id.tv_yun_file_delete)
    Button yunFileDelete;
    @Bind(R.id.tv_yun_file_move)
    Button yunFileMove;
    @Bind(R.id.yun_list_null_view)
    LinearLayout emptyView;
    @Bind(R.id.yun_file_sort)
    TextView yun_file_sort;
    @Bind(R.id.yun_file_sort_img)
    ImageView yun_file_sort_img;
    @Bind(R.id.yun_file_checked)
    TextView yun_file_checked;
    @Bind(R.id.yun_file_new_file)
    TextView yun_file_new_file;
    /**
     * Request code for the photo picker started by the upload button. 0Xa is hexadecimal for 10,
     * which differs from CREATE_FOLDER_REQUEST_CODE (1001), so onActivityResult can tell the two
     * results apart.
     */
    public final static int REQUEST_CODE = 0Xa;
    /**
     * initHeaderView overwrites this with a shortened form when the name is long, so the filter
     * search screen also receives the shortened text.
     */
    private String titleName;//文件夹名称
    private Long diskId;//网盘id
    private int disKTag;//网盘标识符
    /**
     * Id of the folder on screen. It is sent as parentId when listing and as folderId when
     * uploading or creating a subfolder. It is 0 when the intent has no "fileId" extra.
     */
    private Long fileId;//文件夹id
    private YunFolderListAdapter folderListAdapter;//文件夹Adapter
    /**
     * Passed to YunFolderListAdapter in initView. getData and onActivityResult add to this list
     * and then notify that adapter.
     */
    private List<Folder> folderList = new ArrayList<>();//文件夹list
    private List<FolderFile> folderFileList = new ArrayList<>();//文件list
    private YunFolderFileListAdapter folderFileListAdapter;//文件Adapter
    /**
     * initView fills this with the name label at index 0 and the time label at index 1. The sort
     * popup lists these strings and maps the chosen text back to a FileSortColumnEnum.
     */
    private List<String> sortTypeList = new ArrayList<>();//排序类型集合
    private FileSortColumnEnum sortType;//排序类型
    /**
     * Request code for YunFolderCreateActivity. onActivityResult checks it before REQUEST_CODE.
     */
    private int CREATE_FOLDER_REQUEST_CODE = 1001;

    /**
     * The extras must be read before initView, because initHeaderView calls titleName.length(), so
     * a "fileName" extra is required. The first load sorts by file name and starts with empty
     * lists, so it needs no clear() beforehand.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_folder_file_list);
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("fileName");
        disKTag = getIntent().getIntExtra("diskTag",0);
        fileId = getIntent().getLongExtra("fileId",0);
        diskId = getIntent().getLongExtra("diskId",0);
        initView();
        sortType = FileSortColumnEnum.FILE_NAME;
        getData(sortType);
    }

    /**
     * Wires the click handlers and the two list adapters once. Tapping a folder row opens another
     * instance of this activity for that subfolder. Tapping a file row opens the full-size picture
     * viewer only when the extension equals exactly jpg, png, jpeg or gif; any other file does
     * nothing on tap.
     */
    @Override
    public void initView() {
        initHeaderView();
        yun_file_sort.setOnClickListener(this);
        yun_file_checked.setOnClickListener(this);
        yun_file_new_file.setOnClickListener(this);
        yunFileDelete.setOnClickListener(this);
        yunFileMove.setOnClickListener(this);
        folderListAdapter = new YunFolderListAdapter(folderList,this);
        yunFolderListview.setAdapter(folderListAdapter);
        folderFileListAdapter = new YunFolderFileListAdapter(folderFileList,this);
        yunFolderFileListview.setAdapter(folderFileListAdapter);
        /** 文件夹列表对应点击事件 **/
        yunFolderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Folder folder = (Folder) parent.getAdapter().getItem(position);
                // The child instance gets fileId, fileName and diskId but no "diskTag" extra, so
                // its disKTag reads 0.
                Intent intent = new Intent(YunFolderFileListActivity.this,YunFolderFileListActivity.class);
                intent.putExtra("fileId",folder.getId());
                intent.putExtra("fileName",folder.getName());
                intent.putExtra("diskId",folder.getDiskId());
                startActivity(intent);
            }
        });
         /** 文件列表对应点击事件 **/
        yunFolderFileListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FolderFile folderFile = (FolderFile) parent.getAdapter().getItem(position);
                //如果文件为图片格式，则查看大图
                if(folderFile.getFile().getExtension().equals("jpg")
                        ||folderFile.getFile().getExtension().equals("png")
                        ||folderFile.getFile().getExtension().equals("jpeg")
                        ||folderFile.getFile().getExtension().equals("gif")){
                    // The viewer receives the file's path as "url", plus its name and extension.
                    Intent intent = new Intent(YunFolderFileListActivity.this,WatchBigPictureActivity.class);
                    intent.putExtra("url",folderFile.getPath());
                    intent.putExtra("fileName",folderFile.getFileName());
                    intent.putExtra("extension",folderFile.getFile().getExtension());
                    startActivity(intent);
                }
            }
        });

        /** 文件排序类型 **/
        sortTypeList.add(getResources().getString(R.string.yun_sort_name));
        sortTypeList.add(getResources().getString(R.string.yun_sort_time));
    }

    /** 模拟头部总标题栏 **/
    void initHeaderView(){
        //设置左标志
        viewCommonTitleBar.setLeftClickFinish((Activity) this);
        // Runs on first display, and again when multi-select ends through cancel or a successful
        // delete. Each run resets the left side, title, filter and upload buttons, and re-enables
        // the choose and new-folder labels that selection mode greyed out.
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The title is shortened only when both tests pass: more than 10 characters, and a width
        // over 110 as measured by StringUtility.getStrRect. For example, a 14-character name that
        // measures wider becomes its first 10 characters plus "...", 13 characters in all. Because
        // titleName itself is replaced, later calls see the already shortened value.
        if(titleName.length()>10){
            if(StringUtility.getStrRect(titleName).width()>110){
                titleName = titleName.substring(0,10)+"...";
            }
        }
        //设置中间标题
        viewCommonTitleBar.setTitle(titleName);
        //设置右侧过滤
        viewCommonTitleBar.setFctitlebarFist(
                R.mipmap.yun_file_filter,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initPopupView();
                    }
                });
        viewCommonTitleBar.setRightSearchVisibility(false);
        //右侧上传
        viewCommonTitleBar.setRightButton(R.mipmap.yun_file_upload, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传文件夹图片
                PhotoPickerIntent intent = new PhotoPickerIntent(YunFolderFileListActivity.this);
                //设置可选图片数
                intent.setPhotoCount(9);
                //设置显示相机
                intent.setShowCamera(true);
                // The picker allows up to 9 photos plus the camera. The chosen paths come back in
                // onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Undoes the grey, unclickable state that onClick sets when entering multi-select.
        yun_file_checked.setTextColor(getResources().getColor(R.color.app_text_dark));
        yun_file_checked.setClickable(true);
        yun_file_new_file.setTextColor(getResources().getColor(R.color.app_text_dark));
        yun_file_new_file.setClickable(true);
    }

    /** 进入多选，改头部标题栏 **/
    void initMultiSelectHeaderView(){
        // Hides the normal title-bar controls and shows the bottom action bar. It then installs
        // two text buttons: "取消" to leave selection mode, and "全选"/"全不选" to toggle every row.
        viewCommonTitleBar.setLeftSideVisible(View.GONE);
        viewCommonTitleBar.setFctitlebarFistVisibility(View.GONE);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        bottom_rl.setVisibility(View.VISIBLE);
        viewCommonTitleBar.setTitle("已选择");
        viewCommonTitleBar.setTvFctitlebarLeft("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving selection mode: hides the cancel and select-all texts and the bottom
                // bar, and calls initDate(true) on both adapters, the counterpart of the
                // initDate(false) calls made when selection starts. initHeaderView then rebuilds
                // the normal title bar.
                viewCommonTitleBar.setTvFctitlebarLeftVisible(View.GONE);
                viewCommonTitleBar.hideRightTextButton();
                bottom_rl.setVisibility(View.GONE);
                folderFileListAdapter.initDate(true);
                folderListAdapter.initDate(true);
                initHeaderView();
            }
        });
        viewCommonTitleBar.setRightTextButton("全选",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text holds the select-all state. "全选" means this tap
                // selects everything and relabels the button "全不选". Any other text clears
                // everything and relabels it "全选".
                boolean isAllTag = false;
                if(viewCommonTitleBar.getRightTextButtonText().equals("全选")){
                    viewCommonTitleBar.setRightTextButtonText("全不选");
                    isAllTag = true;
                }else{
                    viewCommonTitleBar.setRightTextButtonText("全选");
                    isAllTag = false;
                }
                /** 全选 **/
                if(folderList.size()>0){
                    // Writes the flag for every position from 0 to size-1 in the adapter's
                    // selection map. For example, with 3 folders and 2 files, folder positions 0–2
                    // and file positions 0–1 are set, and then each adapter redraws.
                    for(int i=0;i<folderList.size();i++){
                        folderListAdapter.getIsSelected().put(i,isAllTag);
                    }
                    folderListAdapter.notifyDataSetChanged();
                }
                if(folderFileList.size()>0){
                    for(int i=0;i<folderFileList.size();i++){
                        folderFileListAdapter.getIsSelected().put(i,isAllTag);
                    }
                    folderFileListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** 判断选择是否可点 **/
    private void selectSetAble(){
        // Greys out and disables the choose and sort labels when both lists are empty, and
        // re-enables them otherwise. It is called after each load and after a folder is added
        // locally.
        if(folderList.size() <= 0&&folderFileList.size() <= 0){
            yun_file_checked.setTextColor(getResources().getColor(R.color.gray));
            yun_file_checked.setClickable(false);
            yun_file_sort.setTextColor(getResources().getColor(R.color.gray));
            yun_file_sort.setClickable(false);
        }else{
            yun_file_checked.setTextColor(getResources().getColor(R.color.app_text_dark));
            yun_file_checked.setClickable(true);
            yun_file_sort.setTextColor(getResources().getColor(R.color.app_text_dark));
            yun_file_sort.setClickable(true);
        }
    }

    /** 获取数据 **/
    private void getData(FileSortColumnEnum sortColumn){
        // Shows a wait dialog that either callback dismisses, then requests the children of fileId
        // within the current tenant, sorted by sortColumn.
        UIUtil.showWaitDialog(this);
        FolderFileFindRequest folderFileFindRequest = new FolderFileFindRequest();
        folderFileFindRequest.setTenantId(GlobalContext.getInstance().getTenantId());
        folderFileFindRequest.setParentId(fileId);
        folderFileFindRequest.setSortColumn(sortColumn);
        appService.queryFileWithType(folderFileFindRequest, new ActionCallbackListener<FolderFileFindResponse>() {
            @Override
            public void onSuccess(FolderFileFindResponse data) {
                UIUtil.dismissDlg();
                // Results are appended, not swapped in. Calling getData twice with nothing in
                // between would list each row twice, which is why the reload paths call clear() on
                // both adapters first.
                folderList.addAll(data.getFolderList());
                folderFileList.addAll(data.getFolderFileList());
                // The empty view appears only when both lists are empty; a single folder or a
                // single file is enough to hide it.
                if((folderList==null||folderList.size()<1)&&(folderFileList==null||folderFileList.size()<1)){
                    emptyView.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.GONE);
                }
                folderListAdapter.notifyDataSetChanged();
                folderFileListAdapter.notifyDataSetChanged();
                selectSetAble();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(),message);
            }
        });
    }

    /** 上传图片 **/
    private void uploadFolderFile(final List<String> photos){
        // Sends one request per picked photo without waiting for the previous one to finish. Each
        // image from Utility.lessenUriImage is JPEG-compressed at quality 30 and sent
        // Base64-encoded with the disk id, the current folder id, a file name and an extension. A
        // null or empty list sends nothing.
        KLog.json("photos", JSON.toJSONString(photos));
        if(photos!=null&&photos.size()>0){
            for(int i=0;i<photos.size();i++){
                // Captured per iteration so that each callback knows which photo it belongs to.
                final int photoIndex = i;
                Bitmap bitmap = Utility.lessenUriImage(photos.get(i));
                ByteArrayOutputStream baos =  new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                byte[] bytes = baos.toByteArray();
                // The name is the text after the last "/", and the extension (set below) is the
                // text after the first "." of that name. For example, "/storage/DCIM/IMG_01.jpg"
                // gives "IMG_01.jpg" and "jpg".
                int slashIndex = photos.get(i).lastIndexOf("/");
                String fileName =photos.get(i).substring(slashIndex+1);
                FolderFileCreateRequest request = new FolderFileCreateRequest();
                request.setTenantId(GlobalContext.getInstance().getTenantId());
                request.setDiskId(diskId);
                request.setFileData(new String(Base64.encode(bytes,Base64.DEFAULT)));
                request.setFolderId(fileId);
                request.setFileName(fileName);
                request.setFileExt(fileName.substring(fileName.indexOf(".")+1));
                Log.i(YunFolderFileListActivity.class.getName(), JSON.toJSONString(request));
                appService.uploadFolderFile(request, new ActionCallbackListener<FolderFileCreateResponse>() {
                    @Override
                    public void onSuccess(FolderFileCreateResponse data) {
                        //最后一张上传成功后刷新列表
                        if(photoIndex==photos.size()-1){
                            // Only the success callback for the last index reloads. It clears both
                            // adapters and calls getData, which shows the wait dialog again.
                            // Successes for earlier photos are silent.
                            ToastUtils.showToast(GlobalContext.getInstance(),"文件上传成功");
                            folderFileListAdapter.clear();
                            folderListAdapter.clear();
                            getData(sortType);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        // Each failed upload shows its own toast. If the last-index upload fails,
                        // no reload happens at all.
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(GlobalContext.getInstance(),message);
                    }
                });
            }
        }
    }

    /** 删除文件或文件夹 **/
    private void deleteFileOrfolder(){
        // Sends the ids collected in the adapters' fileIds and folderIds fields in a single
        // request. On success it leaves selection mode the same way the cancel button does, then
        // reloads both lists.
        FolderFileDeleteByIdsRequest fileDeleteRequest = new FolderFileDeleteByIdsRequest();
        fileDeleteRequest.setTenantId(GlobalContext.getInstance().getTenantId());
        fileDeleteRequest.setFolderFileIdList(folderFileListAdapter.fileIds);
        fileDeleteRequest.setFolderIdList(folderListAdapter.folderIds);

        appService.folderFileDeleteByIds(fileDeleteRequest, new ActionCallbackListener<FolderFileDeleteByIdsResponse>() {
            @Override
            public void onSuccess(FolderFileDeleteByIdsResponse data) {
                ToastUtils.showToast(GlobalContext.getInstance(),"删除成功");
                viewCommonTitleBar.setTvFctitlebarLeftVisible(View.GONE);
                viewCommonTitleBar.hideRightTextButton();
                bottom_rl.setVisibility(View.GONE);
                folderFileListAdapter.initDate(true);
                folderListAdapter.initDate(true);
                initHeaderView();
                // Clearing comes after selection mode is reset, and getData then refills both
                // lists from the server.
                folderFileListAdapter.clear();
                folderListAdapter.clear();
                getData(sortType);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the screen stays in selection mode; only a toast is shown.
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(),message);
            }
        });
    }

    /**
     * Anything other than RESULT_OK is ignored, as is a result whose Intent is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == CREATE_FOLDER_REQUEST_CODE){
                if(data!=null){
                    // The created folder is built locally from the returned "folderName" and
                    // "folderId" extras (id 0 if missing), with the current time as its creation
                    // time, instead of reloading from the server. The empty view is hidden because
                    // the folder list now has at least one row.
                    Folder folder = new Folder();
                    folder.setCreationTime(new Date());
                    folder.setName(data.getStringExtra("folderName"));
                    folder.setId(data.getLongExtra("folderId",0));
                    folder.setDiskId(diskId);
                    folderList.add(folder);
                    folderListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    selectSetAble();
                }
            }else if (requestCode == REQUEST_CODE) {
                if(data!=null){
                    // The picker returns paths under "SELECTED_PHOTOS". A null list is passed on,
                    // and uploadFolderFile skips it.
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    uploadFolderFile(photos);
                }
            }
        }
    }

    /**
     * Dispatches by view id the clicks on the labels and bottom-bar buttons that initView
     * registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yun_file_sort://排序
                // The arrow switches to its pressed image here, and the sort popup's dismiss
                // listener switches it back to normal.
                yun_file_sort_img.setBackgroundResource(R.mipmap.yunsort_droparrow_pressed);
                initChoiceMessageDialog();
                break;
            case R.id.yun_file_checked://选择
                // Entering selection mode calls initDate(false) on both adapters. The choose and
                // new-folder labels stay greyed and disabled until initHeaderView re-enables them.
                viewCommonTitleBar.setLeftSideVisible(View.GONE);
                viewCommonTitleBar.setFctitlebarFistVisibility(View.GONE);
                viewCommonTitleBar.setRightSearchVisibility(false);
                viewCommonTitleBar.setRightVisibility(false);
                bottom_rl.setVisibility(View.VISIBLE);
                initMultiSelectHeaderView();
                folderListAdapter.initDate(false);
                folderFileListAdapter.initDate(false);
                yun_file_checked.setTextColor(getResources().getColor(R.color.gray));
                yun_file_checked.setClickable(false);
                yun_file_new_file.setTextColor(getResources().getColor(R.color.gray));
                yun_file_new_file.setClickable(false);
                break;
            case R.id.yun_file_new_file://新建文件夹
                // The creation screen receives the parent folder and the disk. Its result comes
                // back under CREATE_FOLDER_REQUEST_CODE.
                Intent intent = new Intent(YunFolderFileListActivity.this,YunFolderCreateActivity.class);
                intent.putExtra("folderId",fileId);
                intent.putExtra("diskId",diskId);
                startActivityForResult(intent, CREATE_FOLDER_REQUEST_CODE);
                break;
            case R.id.tv_yun_file_delete://删除
                deleteFileOrfolder();
                break;
        }
    }

    /** 文件类型菜单数据 **/
    class FolderType{
        /**
         * One entry in the filter popup grid: a label, a drawable resource id, and the
         * FindTypeEnum passed on to the search screen.
         */
        private String name;
        private int icon;
        private FindTypeEnum typeEnum;
        FolderType(){}
        FolderType(String name,int icon,FindTypeEnum typeEnum){
            this.name = name;
            this.icon = icon;
            this.typeEnum = typeEnum;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public FindTypeEnum getTypeEnum() {
            return typeEnum;
        }

        public void setTypeEnum(FindTypeEnum typeEnum) {
            this.typeEnum = typeEnum;
        }
    }

    /** 文件类型 **/
    public void initPopupView(){
        // Dims the activity window to 0.6 opacity and drops the file-type grid below the title
        // bar's right image button. Picking a type restores full opacity, closes the popup and
        // opens YunFolderFileSearchListActivity for this folder.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow_yun_file_type, null);
        final PopupWindow window = new PopupWindow(contentView,WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Back or a touch outside closes the popup without the click handlers below, so its
        // closing restores full opacity too.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right),-1, -1);

        // Seven entries in a fixed order, which the grid shows by position. 文档, 图片 and 视频 carry
        // their own enum values, and the other four carry ALL.
        List<FolderType> typeList = new ArrayList<>();
        FolderType docType = new FolderType("文档",R.mipmap.yun_file_type_doc,FindTypeEnum.DOCUMENT);
        typeList.add(docType);
        FolderType rarType = new FolderType("压缩包",R.mipmap.yun_file_type_rar,FindTypeEnum.ALL);
        typeList.add(rarType);
        FolderType picType = new FolderType("图片",R.mipmap.yun_file_type_pic,FindTypeEnum.PICTURE);
        typeList.add(picType);
        FolderType videoType = new FolderType("视频",R.mipmap.yun_file_type_video,FindTypeEnum.AUDIO_VIDEO);
        typeList.add(videoType);
        FolderType musicType = new FolderType("音频",R.mipmap.yun_file_type_music,FindTypeEnum.ALL);
        typeList.add(musicType);
        FolderType appType = new FolderType("应用",R.mipmap.yun_file_type_application,FindTypeEnum.ALL);
        typeList.add(appType);
        FolderType otherType = new FolderType("其他",R.mipmap.yun_file_type_other,FindTypeEnum.ALL);
        typeList.add(otherType);

        GridView gridView = (GridView) contentView.findViewById(R.id.yun_file_type_grid);
        gridView.setAdapter(new QuickAdapter<FolderType>(this,R.layout.popupwindow_yun_file_type_item,typeList){
            @Override
            protected void convert(BaseAdapterHelper helper, FolderType item) {
                helper.setText(R.id.popup_yun_file_type_tv,item.getName());
                helper.setImageResource(R.id.popup_yun_file_type_image,item.getIcon());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                window.dismiss();
                FolderType type = (FolderType) parent.getAdapter().getItem(position);
                Intent intent = new Intent(YunFolderFileListActivity.this,YunFolderFileSearchListActivity.class);
                intent.putExtra("fileId",fileId);
                intent.putExtra("fileName",titleName);
                intent.putExtra("diskId",diskId);
                // The enum is sent as its toString() text, and the label is sent as
                // "findTypeName".
                intent.putExtra("findTypeEnum",type.typeEnum.toString());
                intent.putExtra("findTypeName",type.getName());
                startActivity(intent);
            }
        });
        // A tap on the popup's root view, outside the grid items, also closes it and restores
        // opacity.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                window.dismiss();
            }
        });
    }

    /** 排序 **/
    private void initChoiceMessageDialog(){
        // Lists the sort labels in a dropdown below bottom_ly over a translucent dark background.
        // Picking one relabels the sort text, clears both adapters and reloads with the chosen
        // column.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_base_listview, null);
        final  PopupWindow window = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        window.setBackgroundDrawable(dw);

        window.showAsDropDown(bottom_ly,-1, -2);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                yun_file_sort_img.setBackgroundResource(R.mipmap.yunsort_droparrow_normal);
            }
        });
        ListView listView = ((ListView)contentView.findViewById(R.id.lv_common));
        QuickAdapter<String> adapter = new QuickAdapter<String>(appContext,R.layout.popupwindow_chat_app_message_type,sortTypeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_app_message_type, item);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            //popwindow条目点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first also fires the dismiss listener, which resets the sort arrow.
                window.dismiss();
                String type = (String) parent.getAdapter().getItem(position);
                yun_file_sort.setText(type);
                folderListAdapter.clear();
                folderFileListAdapter.clear();
                // The choice is matched by its text. Only the time label selects CREATION_TIME;
                // any other text falls back to FILE_NAME.
                if(type.equals(getResources().getString(R.string.yun_sort_time))){
                    sortType = FileSortColumnEnum.CREATION_TIME;
                }else{
                    sortType = FileSortColumnEnum.FILE_NAME;
                }
                getData(sortType);
            }
        });
    }
}
