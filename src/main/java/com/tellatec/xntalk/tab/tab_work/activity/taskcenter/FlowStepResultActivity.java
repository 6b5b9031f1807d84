/*
 * Screen where the user types a reason for one action on a workflow step: approve, reject, comment
 * or transfer. The "fromtype" intent extra selects the action, and initData uses it to set the
 * title and hint. The title bar's right button checks the network and input, then sends the
 * matching request through appService. A positive reply sets RESULT_OK and closes the screen,
 * while a failure shows a toast and leaves the screen open. A separate attachment row opens a
 * one-photo picker; the picked image is JPEG-compressed, Base64-encoded and uploaded, and each
 * returned UploadResult is appended to a list shown by OptionAttachAdapter and removed through the
 * delete callback.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.OptionAttachAdapter;
import com.tellatec.xntalk.tab.tab_work.interf.ButtonCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 审批意见
 */
public class FlowStepResultActivity extends XXXBaseActivity implements  ButtonCallBack {
    /**
     * Inflated in onCreate; it must contain every id bound below, or ButterKnife.bind fails.
     */
    private static final int LAYOUT_ID = R.layout.layout_option_input;

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate, so they are usable only
     * after that call.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;


    @Bind(R.id.et_option)
    EditText etOption;

    @Bind(R.id.rl_option_attach)
    RelativeLayout rlOptionAttach;
    @Bind(R.id.lv_option_attach)
    ListView lvOptionAttach;


    /**
     * The adapter is built on this same list, so every add or remove here is followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    private List<UploadResult> uploadResults=new ArrayList<>();
    private OptionAttachAdapter optionAttachAdapter;

    /**
     * Request code passed to the photo picker; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Read once in initData and checked again on each submit, so the title, the hint and the
     * request sent always match. For example, a value of 2 falls into the transfer branch.
     */
    private int formType=0;//0表示是，1表示否，3表示评论，其余表示转交

    /**
     * Both default to 0 when the intent lacks the extra. id goes only into the approve, reject and
     * transfer requests, and the comment request uses flowId alone.
     */
    private Long id=0l;//审批id
    private Long flowId=0l;//流程id


    /**
     * The layout must be set and the views bound before doInit, because the init steps use the
     * bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }
    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftCloseClickFinish(this, View.VISIBLE);

        // The text is trimmed first, so input of only spaces counts as empty for the required-text
        // checks below.
        viewCommonTitleBar.setRightTextButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String submitDescription=etOption.getText().toString().trim();
                // When the network is down, no request is built and only a toast is shown.
                if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                    // Approve: the reason is optional, so an empty description is still sent.
                    if(formType==0){
                        UIUtil.showWaitDialog(FlowStepResultActivity.this);
                        final FlowStepApproveRequest flowStepApproveRequest=new FlowStepApproveRequest();
                        flowStepApproveRequest.setTenantId(GlobalContext.getInstance().getTenantId());
                        flowStepApproveRequest.setFlowId(flowId);

                        flowStepApproveRequest.setId(id);

                        flowStepApproveRequest.setSubmitDescription(submitDescription);
                        appService.approveFlowStep(flowStepApproveRequest, new ActionCallbackListener<FlowStepApproveResponse>() {
                            @Override
                            public void onSuccess(FlowStepApproveResponse data) {
                                UIUtil.dismissDlg();
                                // Success needs a non-null result greater than 0. A result of 0
                                // shows the failure toast and keeps the screen open, so the user
                                // can submit again.
                                if(data!=null&&data.getResult()!=null&&data.getResult()>0l){
                                    ToastUtils.showToast(FlowStepResultActivity.this,"审批成功");
                                    // RESULT_OK tells the caller the step changed; cancel or back
                                    // leaves the default result.
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    ToastUtils.showToast(FlowStepResultActivity.this,"审批失败");
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(FlowStepResultActivity.this,message);
                            }
                        });
                    }else if(formType==1){
                        // Reject: the reason is required. Empty text puts an error on the field
                        // and sends nothing.
                        if(submitDescription!=null&&submitDescription.length()>0){
                            UIUtil.showWaitDialog(FlowStepResultActivity.this);
                            final FlowStepRejectRequest flowStepRejectRequest=new FlowStepRejectRequest();
                            flowStepRejectRequest.setTenantId(GlobalContext.getInstance().getTenantId());
                            flowStepRejectRequest.setFlowId(flowId);

                            flowStepRejectRequest.setId(id);

                            flowStepRejectRequest.setSubmitDescription(submitDescription);
                            appService.rejectFlowStep(flowStepRejectRequest, new ActionCallbackListener<FlowStepRejectResponse>() {
                                @Override
                                public void onSuccess(FlowStepRejectResponse data) {
                                    UIUtil.dismissDlg();
                                    if(data!=null&&data.getResult()!=null&&data.getResult()>0l){
                                        ToastUtils.showToast(FlowStepResultActivity.this,"审批成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }else{
                                        ToastUtils.showToast(FlowStepResultActivity.this,"审批失败");
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(FlowStepResultActivity.this,message);
                                }
                            });
                        }else{
                            etOption.requestFocus();
                            etOption.setError("请输入拒绝理由(必填)");
                        }
                    }else if(formType==3){
                        // Comment: posted against flowId with business type "WORK_FLOW", not
                        // anonymous; the step id is not used.
                        if(submitDescription!=null&&submitDescription.length()>0){
                            UIUtil.showWaitDialog(FlowStepResultActivity.this);
                            final CommentRecordCreateRequest commentRecordCreateRequest=new CommentRecordCreateRequest();
                            commentRecordCreateRequest.setTenantId(GlobalContext.getInstance().getTenantId());
                            commentRecordCreateRequest.setBusinessId(flowId);
                            commentRecordCreateRequest.setBusinessType("WORK_FLOW");
                            commentRecordCreateRequest.setAnonymous(false);
                            commentRecordCreateRequest.setContent(submitDescription);

                            appService.commentRecordCreate(commentRecordCreateRequest, new ActionCallbackListener<CommentRecordCreateResponse>() {
                                @Override
                                public void onSuccess(CommentRecordCreateResponse data) {
                                    UIUtil.dismissDlg();
                                    // A comment reply reports success by a created id greater than
                                    // 0 rather than by a result field.
                                    if(data!=null&&data.getId()!=null&&data.getId()>0l){
                                        ToastUtils.showToast(FlowStepResultActivity.this,"评论成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }else{
                                        ToastUtils.showToast(FlowStepResultActivity.this,"评论失败");
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(FlowStepResultActivity.this,message);
                                }
                            });
                        }else{
                            etOption.requestFocus();
                            etOption.setError("请输入评论内容(必填)");
                        }
                    } else{
                        // Every formType other than 0, 1 and 3 ends here as a transfer.
                        UIUtil.showWaitDialog(FlowStepResultActivity.this);
                        final FlowStepTransferRequest flowStepTransferRequest=new FlowStepTransferRequest();
                        flowStepTransferRequest.setTenantId(GlobalContext.getInstance().getTenantId());
                        flowStepTransferRequest.setFlowId(flowId);

                        flowStepTransferRequest.setId(id);

                        flowStepTransferRequest.setSubmitDescription(submitDescription);
                        // The assignee is the Person held by GlobalContext, and the typed text is
                        // sent as both the submit description and the assign reason.
                        Person person=GlobalContext.getInstance().getPerson();
                        flowStepTransferRequest.setAssignUserId(person.getUserId());
                        flowStepTransferRequest.setAssignUserName(person.getName());
                        flowStepTransferRequest.setAssignReason(submitDescription);
                        appService.transferFlowStep(flowStepTransferRequest, new ActionCallbackListener<FlowStepTransferResponse>() {
                            @Override
                            public void onSuccess(FlowStepTransferResponse data) {
                                UIUtil.dismissDlg();
                                if(data!=null&&data.getResult()!=null&&data.getResult()>0l){
                                    ToastUtils.showToast(FlowStepResultActivity.this,"转交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    ToastUtils.showToast(FlowStepResultActivity.this,"转交失败");
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(FlowStepResultActivity.this,message);
                            }
                        });

                    }

                }else{
                    ToastUtils.showToast(FlowStepResultActivity.this, R.string.network_is_not_available);
                }
            }
        });
        viewCommonTitleBar.setRightSearchVisibility(false);

    }
    @Override
    protected void bindEvent() {
        // The attachment row starts the picker with a limit of one photo and a camera option; the
        // selection returns through onActivityResult.
        rlOptionAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent photoIntent = new PhotoPickerIntent(FlowStepResultActivity.this);
                photoIntent.setPhotoCount(1);
                photoIntent.setShowCamera(true);
                startActivityForResult(photoIntent,REQUEST_CODE);
            }
        });
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no extra, formType is 0, so the screen opens as approve.
        formType=getIntent().getIntExtra("fromtype",0);
        if(formType==0){
            viewCommonTitleBar.setTitle("审批意见");
            etOption.setHint("请输入同意理由(非必填)");
        }
        else if(formType==1){
            viewCommonTitleBar.setTitle("审批意见");
            etOption.setHint("请输入拒绝理由(必填)");
        }else if(formType==3){
            viewCommonTitleBar.setTitle("评论");
            etOption.setHint("说点什么呗...");
        } else{
            viewCommonTitleBar.setTitle("转交");
            etOption.setHint("请输入转交理由(非必填)");
        }
        id= getIntent().getLongExtra("id", 0l);
        flowId=getIntent().getLongExtra("flowId", 0l);
        // The activity passes itself as the third argument; it implements ButtonCallBack, whose
        // onDeleteClick is handled at the end of this class.
        optionAttachAdapter=new OptionAttachAdapter(uploadResults, appContext, this);
        lvOptionAttach.setAdapter(optionAttachAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored without a message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    if (data != null) {
                        // With a photo count of 1, only the first path is read.
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        // The bitmap from Utility.lessenUriImage is passed to uploadPicture
                        // together with the original path.
                        Bitmap loadedImage=Utility.lessenUriImage(photos.get(0));
                        uploadPicture(photos.get(0),loadedImage);

                    } else {
                        Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //转换图片，上传图片
    private void uploadPicture(String fileImg, Bitmap bitmap){
        // The bitmap is compressed to JPEG at quality 30, and the bytes are Base64-encoded with
        // the DEFAULT flag, which wraps lines. For example, 3000 JPEG bytes become 4000 Base64
        // characters plus line breaks.
        String strBase64="";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,30, baos);
        byte []b=baos.toByteArray();//将bitmap压缩成byte
        strBase64=new String(Base64.encode(b,Base64.DEFAULT));
        doUploadPic(strBase64, fileImg);

    }
    private void doUploadPic(String data,String path){
        // The wait dialog shown here is dismissed in both callbacks.
        UIUtil.showWaitDialog(FlowStepResultActivity.this);
        PictureUploadSingleRequest pictureUploadSingleRequest=new PictureUploadSingleRequest();
        pictureUploadSingleRequest.setData(data);
        // unionId is read from shared preferences and is 0 when it was never stored.
        pictureUploadSingleRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId",0l));
        appService.uploadSinglePicture(pictureUploadSingleRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            @Override
            public void onSuccess(PictureUploadSingleResponse data) {
                UIUtil.dismissDlg();
                // Each upload adds one entry at the end of the list, so attachments are listed in
                // the order they were uploaded.
                UploadResult uploadResult = data.getUploadResult();
                uploadResults.add(uploadResult);
                optionAttachAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(FlowStepResultActivity.this, message);
            }
        });
    }
    @Override
    public void onDeleteClick(View item, View widget, int position) {
        // position is used directly as an index into uploadResults, the list the adapter was built
        // on, and the adapter is then refreshed to drop that row.
        uploadResults.remove(position);
        optionAttachAdapter.notifyDataSetChanged();
    }
}
