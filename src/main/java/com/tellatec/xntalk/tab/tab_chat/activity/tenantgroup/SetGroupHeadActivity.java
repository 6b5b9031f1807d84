/*
 * Lets the user choose a group avatar and uploads it, either one of the built-in images in a grid
 * or a single photo from a picker that can use the camera. onCreate binds the views, then doInit
 * runs initView, initData and bindEvent in that order. mBitmap is the current choice: grid taps
 * and the picker result replace it, and the title bar's confirm button uploads it as a Base64
 * JPEG. On a successful upload the contact selector opens with the upload result and the group
 * name, and the tenant's id and name are set in SysConstant. A "finish_activitys" broadcast closes
 * the screen.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.SelectHeadAdapter;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 选择群头像的界面
 */
public class SetGroupHeadActivity extends XXXBaseActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.group_head_iv)
    XCRoundRectImageView groupHeadIv;
    @Bind(R.id.group_name_tv)
    TextView groupNameTv;
    @Bind(R.id.head_gv)
    GridView headGv;
    @Bind(R.id.bottom_ly)
    LinearLayout bottomLy;

    private SelectHeadAdapter selectHeadAdapter;
    /**
     * Index 0 is the camera cell, which opens the picker rather than acting as an avatar. Indices
     * 1 to 7 are the selectable built-in heads, and index 1 is the default.
     */
    private int[] heads = new int[]{R.mipmap.carmera, R.mipmap.one_head_icon, R.mipmap.two_head_icon, R.mipmap.three_head_icon,
            R.mipmap.four_head_icon, R.mipmap.five_head_icon, R.mipmap.six_head_icon, R.mipmap.seven_head_icon};
    public static final int REQUEST_CODE = 1;
    /**
     * The bitmap that confirm uploads. It is never null after initView, because a default is
     * decoded there before any tap.
     */
    private Bitmap mBitmap;
    private String groupname;
    private Tenant tenant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_head);
        // Binding must happen before doInit, because initView uses the bound fields at once.
        ButterKnife.bind(this);
        doInit(savedInstanceState);

    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("选择群头像");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        // The wait dialog is shown only when a network is available, and both upload callbacks
        // dismiss it.
        viewCommonTitleBar.setRightTextButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(SetGroupHeadActivity.this);
                    uploadAvatar(mBitmap);
                } else {
                    ToastUtils.showToast(SetGroupHeadActivity.this, R.string.network_is_not_available);
                }
            }
        });
        viewCommonTitleBar.setLeftClickFinish(this);

        groupHeadIv.setImageResource(heads[1]);
        // The preview and mBitmap both start on heads[1], so confirming without choosing uploads
        // that default image.
        mBitmap = BitmapFactory.decodeResource(appContext.getResources(), heads[1]);

        // Needs an extras bundle that holds "groupname". Without any extras, getExtras() returns
        // null and this line throws.
        groupNameTv.setText(getIntent().getExtras().getString("groupname"));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupname = getIntent().getExtras().getString("groupname");
        // The tenant arrives as a JSON string extra and is read only in the upload success
        // callback.
        tenant = JSON.parseObject(getIntent().getExtras().getString("tenant"), Tenant.class);
        selectHeadAdapter = new SelectHeadAdapter(heads, appContext);
        headGv.setAdapter(selectHeadAdapter);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_activitys");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void bindEvent() {
        headGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {

                    //打开图片选择器（可拍照）
                    PhotoPickerIntent intent = new PhotoPickerIntent(SetGroupHeadActivity.this);
                    intent.setPhotoCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // Tapping the already-marked cell does nothing. For example, a tap on position
                    // 3 sets mposition to 3, decodes heads[3] into mBitmap and shows it in the
                    // preview.
                    if (selectHeadAdapter.mposition != position) {
                        selectHeadAdapter.mposition = position;
                        mBitmap = BitmapFactory.decodeResource(appContext.getResources(), heads[position]);
                        groupHeadIv.setImageResource(heads[position]);
                        selectHeadAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 选择相机头像，或者拍摄头像后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a result other than RESULT_OK, so the previous choice stays
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null){
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        // The picker is limited to one photo, so only the first path is read.
                        mBitmap = Utility.lessenUriImage(photos.get(0));
                        groupHeadIv.setImageBitmap(mBitmap);
                        // -1 matches no grid position. After a picker photo, the next tap on any
                        // built-in head, even the one marked before, counts as a change in the
                        // grid check.
                        selectHeadAdapter.mposition = -1;
                        selectHeadAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Returns null when the file cannot be opened. It also returns null when decodeStream cannot
     * decode the file's contents.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);//把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }


    private void uploadAvatar(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 30 out of 100 trades detail for a smaller upload. Base64.DEFAULT also
        // inserts line breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] b = baos.toByteArray();
        String pictureData = new String(Base64.encode(b, Base64.DEFAULT));

        PictureUploadSingleRequest pictureUploadRequest = new PictureUploadSingleRequest();
        pictureUploadRequest.setData(pictureData);
        // The unionId is read from preferences and falls back to 0L if none is stored.
        pictureUploadRequest.setUnionId(SharedPreferenceUtils.getValue(SetGroupHeadActivity.this, "unionId", 0L));
        appService.uploadSinglePicture(pictureUploadRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            @Override
            public void onSuccess(PictureUploadSingleResponse data) {
                UIUtil.dismissDlg();
                // A null response and an error response both show a toast and leave this screen
                // open, so the user can press confirm again.
                if (data != null) {
                    if (!data.hasError()) {
                        KLog.json("response:", JSON.toJSONString(data));
                        Intent intent = new Intent(appContext, ContactSelectorActivity.class);
                        intent.putExtra("unionId", (Long) SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
                        intent.putExtra("type", 10);
                        intent.putExtra("headObj", JSON.toJSONString(data.getUploadResult()));
                        intent.putExtra("groupname", groupname);
                        //这里去找tenant中的数据
                        SysConstant.IS_NEED_TENANT = false;
                        SysConstant.IS_NEED_TENANT_ID = tenant.getId();
                        SysConstant.IS_NEED_TENANT_NAME = tenant.getName();
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(SetGroupHeadActivity.this, data.getMsg());
                    }
                } else {
                    ToastUtils.showToast(SetGroupHeadActivity.this, "操作失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(SetGroupHeadActivity.this, message);
            }
        });
    }

    /**
     * Any broadcast with the "finish_activitys" action closes this screen. This lets a later step
     * in the flow close it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SetGroupHeadActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and matches the registerReceiver call in initData.
        unregisterReceiver(receiver);
    }
}
