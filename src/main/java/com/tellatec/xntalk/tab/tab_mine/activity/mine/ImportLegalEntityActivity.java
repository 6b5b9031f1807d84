/*
 * Shows the billing-company names linked to the user's union that the user does not already have,
 * lets them tick several, and imports the ticked ones in one request. onCreate parses the
 * already-owned companies from the "legalData" extra and copies their names into a lookup list.
 * Then doInit runs initView, bindEvent and initData. getData fills dataList with names not in that
 * lookup list, and updateView shows either the list or the empty layout. Row taps toggle a row's
 * flag and importList, which drives the button state, and the button sends importList through
 * doImport.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.api.domain.xntalk.LegalentityImport;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.MyImportLegalEntityInfo;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_mine.adapter.ImportLegalEntityAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

//导入开票公司
public class ImportLegalEntityActivity extends XXXBaseActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.bt_select)
    Button btSelect;
    @Bind(R.id.gv_contact_select_area)
    TextView gvContactSelectArea;
    @Bind(R.id.no_data_ly)
    RelativeLayout noDataLy;
    @Bind(R.id.view_contact_select_area)
    HorizontalScrollView viewContactSelectArea;
    @Bind(R.id.rl_ctrl)
    RelativeLayout rlCtrl;

    /**
     * Rows shown in the list; it holds only names the user does not already own.
     */
    private List<MyImportLegalEntityInfo> dataList = new ArrayList<>();
    private ImportLegalEntityAdapter adapter;
    /**
     * Names currently ticked, in tap order; doImport sends exactly these.
     */
    private List<String> importList = new ArrayList<String>();
    private List<Legalentity> hasLegalData = new ArrayList<Legalentity>();
    /**
     * Names of hasLegalData, used by getData to skip companies already owned.
     */
    private List<String> hasLegalStringList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_legalentity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The extra "legalData" carries the owned companies as a JSON array string parsed into
        // Legalentity objects.
        hasLegalData = JSON.parseArray(bundle.getString("legalData"), Legalentity.class);
        // Must run before doInit, because getData filters server names against hasLegalStringList.
        getStringLegalList();
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_billing_company));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(ImportLegalEntityActivity.this);
                    doImport();
                } else {
                    ToastUtils.showToast(ImportLegalEntityActivity.this, R.string.network_is_not_available);
                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row flag and importList are changed together, so importList always matches
                // the ticked rows. remove drops only the first equal name.
                MyImportLegalEntityInfo importInfo = (MyImportLegalEntityInfo) parent.getItemAtPosition(position);
                if (importInfo.ischeck()) {
                    importInfo.setIscheck(false);
                    importList.remove(importInfo.getLegalname());
                } else {
                    importInfo.setIscheck(true);
                    importList.add(importInfo.getLegalname());
                }
                adapter.notifyDataSetChanged();
                // For example, after ticking two rows the button is enabled and the label reads
                // "已选择：2条".
                setBtSelect(importList.size());
            }
        });
    }

    private void updateView() {
        // Resets to zero selected, since a fresh load has nothing ticked and the button must start
        // disabled.
        setBtSelect(0);
        if (dataList.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            noDataLy.setVisibility(View.GONE);
            // The adapter is created only when at least one row exists; with no rows, the empty
            // layout is shown instead.
            adapter = new ImportLegalEntityAdapter(this, dataList);
            listview.setAdapter(adapter);
        } else {
            listview.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        }
    }

    private void getStringLegalList(){
        for (Legalentity legalEntityInfo : hasLegalData) {
            hasLegalStringList.add(legalEntityInfo.getLegalentityName());
        }
    }

    /**
     * Enables the button with the active colours when size is above zero, and otherwise disables
     * and greys it, leaving the label without a count.
     */
    private void setBtSelect(int size) {
        if (size > 0) {
            btSelect.setEnabled(true);
            btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_true_bg));
            btSelect.setTextColor(getResources().getColor(R.color.white));
            gvContactSelectArea.setText("已选择：" + size + "条");
        } else {
            btSelect.setEnabled(false);
            btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_flase_bg));
            btSelect.setTextColor(getResources().getColor(R.color.gray));
            gvContactSelectArea.setText("已选择：");
        }
        // The button text is formatted with the selected count and the total row count, for
        // example 2 and 5.
        btSelect.setText(getString(R.string.xn_group_selected_bt, size, dataList.size()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            getData();
        } else {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }

    private void getData() {
        LegalEntityGetByUnionIdRequest request = new LegalEntityGetByUnionIdRequest();
        // Uses the stored unionId, or 0L when none is saved.
        request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
        appService.getLegalEntityByUnion(request, new ActionCallbackListener<LegalEntityGetByUnionIdResponse>() {
            @Override
            public void onSuccess(LegalEntityGetByUnionIdResponse data) {
                UIUtil.dismissDlg();
                if (data != null && !data.hasError()) {
                    // For example, if the server returns A, B, C and the user already has B, the
                    // rows are A and C. The names are not checked against each other, so a name
                    // returned twice is listed twice.
                    for (String s : data.getLegalEntityName()) {
                        if (!hasLegalStringList.contains(s)) {
                            MyImportLegalEntityInfo info = new MyImportLegalEntityInfo();
                            info.setLegalname(s);
                            dataList.add(info);
                        }
                    }
                    // This runs even when every name was filtered out, in which case the empty
                    // layout is shown.
                    updateView();
                } else {
                    ToastUtils.showToast(appContext, data.getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(appContext, message);
            }
        });
    }

    /**
     * Builds one LegalentityImport per ticked name, each tagged with the stored unionId. The
     * button is disabled at zero selections, so this is reached only with a non-empty importList.
     */
    private void doImport() {
        List<LegalentityImport> importLists = new ArrayList<>();
        LegalentityImport legalentityImport;
        for (String s : importList) {
            legalentityImport = new LegalentityImport();
            legalentityImport.setLegalentityName(s);
            legalentityImport.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
            importLists.add(legalentityImport);
        }
        LegalentityListImportRequest request=new LegalentityListImportRequest();
        request.setList(importLists);
        appService.importLegalEntityList(request, new ActionCallbackListener<LegalentityListImportResponse>() {
            @Override
            public void onSuccess(LegalentityListImportResponse data) {
                UIUtil.dismissDlg();
                // An error-free response closes the screen; otherwise the first server error's
                // message is shown and the ticks stay in place.
                if (data != null & !data.hasError()) {
                    finish();
                } else {
                    ToastUtils.showToast(appContext, data.getErrors().get(0).getMessage());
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
