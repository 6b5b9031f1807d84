/*
 * Shows one level of an organization tree inside the person selector: breadcrumbs for the
 * enterprise, the tenant and the current branch, a list of child branches and a list of people.
 * onAttach captures the hosting CommonPersonSelectorActivity, onCreateView binds the views and
 * attaches listeners, and onActivityCreated reads the arguments and queries the branch's contents.
 * Tapping a child branch asks the host to open CommonPersonPositionSelectFragment with the context
 * forwarded. Tapping a person ends the selector and delivers that person either through the global
 * context or to the web view activity as JSON.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PositionAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonOrganizationChildSelectFragment extends XXXBaseFragment{
    private static final int LAYOUT_ID = R.layout.fragment_common_select;

    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_tenant)
    ListViewForScrollView positionListView;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;

    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;

    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;
    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;

    private View  view ;
    /**
     * Rows built from personList in the same order, so a tapped index refers to the same person in
     * both lists.
     */
    private List<Position> positionList = new ArrayList<>();
    private PositionAdapter positionAdapter = null;
    private Bundle bundle;
    /**
     * Host activity captured in onAttach; the breadcrumb and list handlers call back into it.
     */
    CommonPersonSelectorActivity fragmentCallBack = null;
    private Branch branch = null;
    private Long tenantId = null;
    private List<Branch> branchList = new ArrayList<>();
    private List<Person> personList = new ArrayList<>();
    private BranchAdapter branchAdapter = null;

    TextView tvBreadOneName;
    TextView tvBreadTwoName;
    TextView tvBreadThreeName;
    ImageView ivBreadOneImage;
    ImageView ivBreadTwoImage;
    ImageView ivBreadThreeImage;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID,null);
        // Binding must come before doInit, since initView reads children of the bound breadcrumb
        // layouts.
        ButterKnife.bind(this, view);
        doInit();
        return view;

    }

    private void doInit() {
        initView();
        bindEvent();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until here because it needs getActivity() and the arguments; the click
        // handlers read bundle and branch, which are set only by initData.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a CommonPersonSelectorActivity; any other host throws
        // ClassCastException.
        fragmentCallBack = (CommonPersonSelectorActivity)getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // All three breadcrumb levels are used; the third holds the current branch and has no
        // trailing arrow.
        llBackBreadThree.setVisibility(View.VISIBLE);
        tvBreadOneName = (TextView)llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage = (ImageView)llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView)llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage = (ImageView)llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        tvBreadThreeName = (TextView)llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeImage = (ImageView)llBackBreadThree.findViewById(R.id.iv_bread_arrow);
        ivBreadThreeImage.setVisibility(View.GONE);
        // Select-all is not offered at this level.
        selectAllLy.setVisibility(View.GONE);
    }


    private void bindEvent() {
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ancestor breadcrumbs step back through the host with a null argument.
                fragmentCallBack.back(null);
            }
        });
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });
        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundleData = new Bundle();
                bundleData.putString("branch", JSON.toJSONString(branchList.get(position)));
                bundleData.putLong("tenantId",tenantId);
                bundleData.putString("tenantName",bundle.getString("tenantName"));
                bundleData.putString("organizationName",branch.getName());
                //fromtype 区分是从哪个界面打开此界面
                if (bundle.getString("fromtype") != null){
                    bundleData.putString("fromtype",bundle.getString("fromtype"));
                    bundleData.putLong("id",bundle.getLong("id",0));
                    bundleData.putLong("flowId",bundle.getLong("flowId",0));
                }
                fragmentCallBack.switchFragment(new CommonPersonPositionSelectFragment(),bundleData);
            }
        });
        positionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Person person = personList.get(position);
                // fromtype decides how the result is delivered. With it, the person goes to the
                // global context and the selector finishes with RESULT_OK. Without it, the person
                // is sent as JSON to the web view activity and the selector finishes without
                // setting a result code.
                if (bundle.getString("fromtype") != null) {
                    GlobalContext.getInstance().setPerson(person);
                    CommonPersonSelectorActivity.getMainActivity().setResult(Activity.RESULT_OK);
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }else {
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(person));
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }
            }
        });
    }

    private void initData() {
        // Cleared first because positionList is appended to, not replaced, when the reply arrives;
        // without this, a repeated load would list people twice.
        branchList.clear();
        personList.clear();
        positionList.clear();
        mContext = getActivity();
        bundle = getArguments();
        // The arguments must carry the current branch as JSON; tenantId falls back to 0 when
        // missing.
        String json=bundle.getString("branch");
        branch = JSON.parseObject(json, Branch.class);
        tenantId = bundle.getLong("tenantId",0);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        // The ancestor levels share one colour, and the current branch is shown in black.
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadThreeName.setText(branch.getName());
        tvBreadThreeName.setTextColor(getActivity().getResources().getColor(R.color.black));
        //拉取branch参数id 数据
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
            UIUtil.showWaitDialog(getActivity());
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // Queries within the tenant, using the current branch id as parentId.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    UIUtil.dismissDlg();
                    // An empty or missing branch list leaves the previous list and adapter in
                    // place.
                    if (response.getBranchList() != null && response.getBranchList().size() > 0){
                        branchList = response.getBranchList();
                        branchAdapter = new BranchAdapter(GlobalContext.getInstance(),branchList,false);
                        lvOrganization.setAdapter(branchAdapter);
                        // The height is measured from the rows, so this must follow setAdapter.
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {
                        personList = response.getPersonList();
                        Position position = null;
                        for (Person person : personList){
                            // Each person becomes a Position carrying the union id as employee id,
                            // the name as first name, and this tenant.
                            position = new Position();
                            position.setEmployeeId(person.getUnionId());
                            position.setFirstName(person.getName());
                            position.setTenantId(tenantId);
                            positionList.add(position);
                        }
                        positionAdapter = new PositionAdapter(mContext,positionList);
                        positionListView.setAdapter(positionAdapter);
                    }
                    // The no-data toast appears only when both lists are null; lists that are
                    // empty but not null show nothing.
                    if (response.getBranchList() == null && response.getPersonList() == null){
                        ToastUtils.showToast(GlobalContext.getInstance(),GlobalContext.getInstance().getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    // The server's message is shown unchanged.
                    ToastUtils.showToast(GlobalContext.getInstance(),message);

                }
            });

        }else{
            // Offline, nothing is requested and the lists stay empty.
            ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.network_is_not_available));
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
