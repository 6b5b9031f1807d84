/*
 * Lists the legal entities returned by the app service and lets the user open, add, import or
 * delete them. When there are none, it shows an empty-state layout instead. onCreate binds the
 * views and wires the title bar and list listeners once. onResume reloads the list through
 * initData every time the screen comes back to the foreground, so entries created in the add or
 * import screens appear on return. initData replaces legalEntitys with the server result and
 * updateView rebuilds the adapter from it. A long-press delete goes through showLongClickMenu and
 * deleteLegalEntity, which calls initData again on success.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_mine.adapter.LegalEntityAdapter;
import com.tellatec.xntalk.uikit.common.ui.dialog.CustomAlertDialog;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的－－抬头
 */
public class LegalEntityActivity  extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.layout_mine_company_invoice;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_myCompanyInvoice)
    ListView lvMyCompanyInvoice;
    @Bind(R.id.no_data_ly)
    RelativeLayout noDataLy;
    private LegalEntityAdapter legalEntityAdapter = null;
    /**
     * Starts empty so updateView and the import screen have a list before the first load. Each
     * successful find response replaces it wholesale rather than appending, and the replacement
     * may be null.
     */
    private List<Legalentity> legalEntitys = new ArrayList<>();
    private Intent mIntent;

    /**
     * ButterKnife.bind must run before doInit, because initView and bindEvent dereference the
     * bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    /**
     * Loading here rather than in onCreate also covers the first display, and it refreshes the
     * list after returning from the add, import or detail screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Only view setup and listeners happen here; the data itself comes from onResume.
     */
    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_billing_company));
        viewCommonTitleBar.setRightSearchVisibility(false);
        // The text button does not navigate directly; it opens the popup that offers add or
        // import.
        viewCommonTitleBar.setRightTextButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupView();
            }
        });
    }


    @Override
    protected void bindEvent() {
        // The detail screen reads the "tenantId" extra and both shows and speaks it, so it
        // receives the entity's name under that key. The entity is looked up by position in
        // legalEntitys, the same list the adapter was last built from.
        lvMyCompanyInvoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(appContext, LegalEntityDetailActivity.class);
                mIntent.putExtra("tenantId",legalEntitys.get(position).getLegalentityName());
                startActivity(mIntent);
            }
        });
        lvMyCompanyInvoice.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Takes the item from the adapter rather than from the field. Returning true
                // consumes the long press, so the item-click handler does not fire as well.
                Legalentity legalentity = (Legalentity) adapterView.getItemAtPosition(position);
                showLongClickMenu(legalentity);
                return true;
            }
        });
    }

    /**
     * Chooses between the list and the empty-state view. A null or empty legalEntitys hides the
     * list and shows noDataLy; otherwise a fresh adapter is built over the current list. Example:
     * after the last entity is deleted, the reload returns 0 entries, so the list is hidden and
     * the old adapter stays attached but invisible.
     */
    private void updateView() {
        if (null == legalEntitys || legalEntitys.size() == 0) {
            lvMyCompanyInvoice.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        } else {
            lvMyCompanyInvoice.setVisibility(View.VISIBLE);
            noDataLy.setVisibility(View.GONE);
            legalEntityAdapter = new LegalEntityAdapter(appContext, legalEntitys);
            lvMyCompanyInvoice.setAdapter(legalEntityAdapter);
        }
    }

    /**
     * When offline it only shows a toast, and the current list and visibility stay as they are.
     * When online it shows the wait dialog and requests the entities; both callbacks dismiss the
     * dialog first. A null or erroneous response keeps the previous list and shows a failure
     * toast, while onFailure shows the service's message.
     */
    private void initData() {
        if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }else {
            UIUtil.showWaitDialog(this);
            LegalentityFindRequest request = new LegalentityFindRequest();
            request.setPageSize(0);
            request.setPageSize(0);
            appService.findLegalEntity(request, new ActionCallbackListener<LegalentityFindResponse>() {
                @Override
                public void onSuccess(LegalentityFindResponse data) {
                    UIUtil.dismissDlg();
                    if (data != null && !data.hasError()) {
                        legalEntitys = data.getResult();
                        //更新view
                        updateView();
                    } else {
                        ToastUtils.showToast(appContext, "获取数据失败");
                    }
                }
                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });
        }
    }


    /**
     * popup选择添加或导入抬头
     */
    public void initPopupView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.popwindow_legalentity_picker, null);
        // Both dimensions are MATCH_PARENT, so the popup's root view covers the whole window and
        // serves as a backdrop that dismisses it when tapped.
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // 设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // Being focusable lets the popup take key events such as back, and outsideTouchable lets
        // touches outside it dismiss it.
        popupWindow.setOutsideTouchable(true);
        // 显示PopupWindow
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        final TextView add_tv = (TextView) popupView.findViewById(R.id.add_entity_tv);
        final TextView import_tv = (TextView) popupView.findViewById(R.id.import_entity_tv);
        final Button cancel_bt = (Button) popupView.findViewById(R.id.btn_cancel);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // After the add screen returns, onResume reloads the list, so the new entity shows up
        // without any result handling here.
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(LegalEntityActivity.this, AddLegalEntityActivity.class);
                startActivity(intent);
            }
        });
        // The import screen receives the currently loaded list as a fastjson JSON string under
        // "legalData". Before the first successful load this is the initial empty list, which
        // serialises as "[]".
        import_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(LegalEntityActivity.this, ImportLegalEntityActivity.class);
                //传递数据
                intent.putExtra("legalData", JSON.toJSONString(legalEntitys));
                startActivity(intent);
            }
        });
        // A tap on the backdrop dismisses the popup. Taps on the two text items and the button are
        // handled by their own listeners instead.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Offers a single delete item. The network is checked when the item is tapped, not when the
     * menu opens. The wait dialog shown here is dismissed in deleteLegalEntity's callbacks.
     */
    private  void showLongClickMenu(final Legalentity legalentity) {
        String titleStr = "提示";
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle(titleStr);
        String str = "删除该开票公司";
        alertDialog.addItem(str, new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ToastUtils.showToast(LegalEntityActivity.this, R.string.network_is_not_available);
                }else {
                    UIUtil.showWaitDialog(LegalEntityActivity.this);
                    deleteLegalEntity(legalentity);
                }

            }
        });
        alertDialog.show();
    }

    /**
     * Deletes by id only. On success it reloads through initData instead of removing the row
     * locally, so the list matches the server. initData then shows its own wait dialog after this
     * one was dismissed. A failed or erroneous response leaves the list untouched and shows a
     * toast.
     */
    private void  deleteLegalEntity(Legalentity legalentity){
        LegalentityDeleteRequest request = new LegalentityDeleteRequest();
        request.setId(legalentity.getId());
        appService.deleteLegalEntity( request, new ActionCallbackListener<LegalentityDeleteResponse>() {
            @Override
            public void onSuccess(LegalentityDeleteResponse data) {
                UIUtil.dismissDlg();
                if (data != null && !data.hasError()) {
                    //重新获取数据
                    initData();
                } else {
                    ToastUtils.showToast(appContext, "删除失败");
                }
            }
            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(appContext, message);
            }
        });
    }
}
