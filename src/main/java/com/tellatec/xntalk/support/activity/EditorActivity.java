/*
 * Provides a screen for editing text in an HtmlEditText, with the title, hint and starting text
 * taken from the launching intent. Tapping the image button opens a single-photo picker; the
 * chosen picture is passed through Utility.lessenUriImage, JPEG-compressed, Base64-encoded and
 * uploaded. On success, the local path and returned URL are handed to the editor. The right
 * title-bar button, when the device is connected, passes the editor's text to
 * CommonWebViewActivity's shared instance and closes the screen.
 */
package com.tellatec.xntalk.support.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlEditText;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlFile;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 帖子编辑器
 */

public class EditorActivity extends XXXBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through EditorActivity$$ViewBinder,
     * which assigns them directly, so they cannot be private.
     */
    @Bind(R.id.keyboard_bar)
    LinearLayout keyboardBar;
    @Bind(R.id.keyboard_bar_scroll)
    HorizontalScrollView keyboardBarScroll;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.note_content)
    HtmlEditText noteContent;
    @Bind(R.id.note_scrollview)
    ScrollView noteScrollview;
    @Bind(R.id.image_iv)
    ImageView imageIv;

    private String title;
    /**
     * Label for the right title-bar button whose click runs sendListener.
     */
    private String rightBtStr = "发布";
    /**
     * Request code sent with the photo picker intent; onActivityResult acts only on a result
     * carrying this code.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_editor);
        // Binding must follow setContentView so the ids exist in the layout, and precede doInit,
        // which uses the bound fields.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        // Views are configured before listeners and data, so handlers never see unconfigured
        // views.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        viewCommonTitleBar.setTitle(title);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightTextButton(rightBtStr, sendListener);

        // getExtras() must be non-null here; the extras text and placehoder set the editor's
        // initial content and hint.
        String text = getIntent().getExtras().getString("text");
        String placehoder = getIntent().getExtras().getString("placehoder");
        noteContent.setHint(placehoder);
        noteContent.setSpanText(text);
    }

    @Override
    protected void bindEvent() {
        imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is limited to one photo and offers the camera; its result returns
                // through onActivityResult under REQUEST_CODE.
                PhotoPickerIntent intent = new PhotoPickerIntent(EditorActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored silently; only an OK result with null data shows the
        // failure toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        // Only the first path is used, matching setPhotoCount(1); that path is
                        // also kept as the local path of the HtmlFile built after upload.
                        Bitmap bmap = Utility.lessenUriImage(photos.get(0));
                        uploadPicture(photos.get(0),bmap);
                    }else{
                        Toast.makeText(EditorActivity.this, "获取图片失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
            }
        }
    }

    View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends only when connected. Offline, the screen stays open with its text and shows a
            // toast instead.
            if (Utility.isConnected(GlobalContext.getInstance())) {

                KLog.e("System.out", "获取文本编辑器中的数据：" + noteContent.getText().toString());
                // The editor's full text goes to CommonWebViewActivity through its static
                // getInstance() before this screen finishes.
                CommonWebViewActivity.getInstance().setHtmlEditTextCallBack(noteContent.getText().toString());
                EditorActivity.this.finish();

            } else {
                ToastUtils.showToast(EditorActivity.this, R.string.network_is_not_available);
            }
        }
    };

    private void uploadPicture(final String fileImg, final Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 30 on the 0 to 100 JPEG scale trades image detail for a smaller upload;
        // Base64.DEFAULT adds line breaks to the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] bytes=baos.toByteArray();
        String strBase64 = new String(Base64.encode(bytes,Base64.DEFAULT));
        doUploadPic(strBase64,fileImg);
    }

    private void doUploadPic(String data,final String path){
        PictureUploadSingleRequest pictureUploadSingleRequest =new PictureUploadSingleRequest();
        pictureUploadSingleRequest.setData(data);
        // Uses the unionId from shared preferences, or 0L when none has been stored.
        pictureUploadSingleRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId",0L));
        appService.uploadSinglePicture(pictureUploadSingleRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            @Override
            public void onSuccess(PictureUploadSingleResponse data) {
                // Pairs the server URL with the local path in an HtmlFile, which setUploadPath
                // hands to the editor.
                UploadResult uploadResult=data.getUploadResult();
                String url=uploadResult.getUrl();

                HtmlFile htmlFile = new HtmlFile();
                htmlFile.setLocalPath(path);
                htmlFile.setUrlPath(url);
                noteContent.setUploadPath(htmlFile);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure, dismisses any dialog shown by UIUtil and shows the server's message
                // as a toast.
                UIUtil.dismissDlg();
                ToastUtils.showToast(EditorActivity.this, message);
            }
        });
    }

}
