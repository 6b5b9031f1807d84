/*
 * Screen where the user types a billing-company name and creates it on the server. onCreate binds
 * the views, then doInit calls initView to set up the title bar. The left button closes the
 * keyboard and shows a leave-confirmation popup. The "保存" button validates the input, checks the
 * network, shows a wait dialog and calls creat. creat sends the name with the stored unionId, and
 * it closes the screen only on an error-free response.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

//添加开票公司
public class AddLegalEntityActivity extends XXXBaseActivity {
    /**
     * Filled by the generated binder during ButterKnife.bind in onCreate and set back to null by
     * its unbind.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.legalentity_tv)
    EditText legalentityTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_legalentity);
        // Must run after setContentView so the ids exist, and before doInit because initView
        // dereferences the bound fields.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle("新增");
        viewCommonTitleBar.setRightSearchVisibility(false);
        // Back does not finish directly: it hides the keyboard first and asks for confirmation, so
        // typed text is not lost by one tap.
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(legalentityTv, appContext);
                initPopupView();
            }
        });
        viewCommonTitleBar.setRightTextButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so whitespace-only input counts as empty, e.g. "  " becomes "" and shows
                // the "enter a name" toast instead of sending a request.
                String value = legalentityTv.getText().toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        // The wait dialog opened here is dismissed by both callbacks in creat.
                        UIUtil.showWaitDialog(AddLegalEntityActivity.this);
                        creat(value);
                    } else {
                        ToastUtils.showToast(appContext, getResources().getString(R.string.network_is_not_available));
                    }
                } else {
                    ToastUtils.showToast(appContext, "请输入开票公司名字");
                }
            }
        });
    }

    private void creat(String value) {
        LegalentityCreateRequest creatrequest = new LegalentityCreateRequest();
        creatrequest.setLegalentityName(value);
        // unionId comes from the shared preference "unionId", defaulting to 0L when nothing is
        // stored.
        creatrequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
        appService.createLegalEntity(creatrequest, new ActionCallbackListener<LegalentityCreateResponse>() {
            @Override
            public void onSuccess(LegalentityCreateResponse data) {
                UIUtil.dismissDlg();
                // A null response and a response with errors both get the same generic failure
                // toast, and the screen stays open so the user can retry.
                if (data != null && !data.hasError()) {
                    finish();
                } else {
                    //error
                    ToastUtils.showToast(appContext, "创建失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // The service's message is shown as given, with no local wording.
                ToastUtils.showToast(appContext, message);
            }
        });
    }

    /**
     * Inflates a new full-screen confirmation popup on each back press. Cancel or a tap on the
     * backdrop only dismisses it. Sure dismisses it and finishes the activity, discarding unsaved
     * input.
     */
    public void initPopupView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_sure_back, null);

        //创建PopupWindow对象，其中：
        //第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        //第三个参数是PopupWindow的高度
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置PopupWindow能否获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //显示PopupWindow
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);

        TextView tv_cancel = (TextView) popupView.findViewById(R.id.cancel_tv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_sure = (TextView) popupView.findViewById(R.id.sure_tv);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });
        // A tap on the popup's root view, outside the two buttons, acts like cancel.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
