/*
 * Shows the people directly under one branch as a list and lets the user pick one, under a
 * four-level breadcrumb header. onCreateView binds the views, finds each breadcrumb's label and
 * arrow, and wires the click handlers. onActivityCreated then reads the arguments (branch JSON,
 * tenant id and names, optional "fromtype"), fills the breadcrumb labels and asks appService for
 * the branch's contents. Tapping a person either stores it in GlobalContext and finishes the host
 * with RESULT_OK, or hands its JSON to CommonWebViewActivity. Tapping an earlier breadcrumb pops
 * one to three back-stack entries on the host activity.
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
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.PositionAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonPositionSelectFragment extends XXXBaseFragment {
    private static final int LAYOUT_ID = R.layout.fragment_position_child_select;
    private View view ;
    /**
     * 获取适配器
     */
    private PositionAdapter adaprter = null;
    private Context mContext =null;
    @Bind(R.id.lv_position_employee)
    ListView lvPositionEmployee;
    /**
     * Rows shown by the adapter, built in the same order as personList so a list position indexes
     * both.
     */
    private List<Position> positionList = new ArrayList<Position>();
    /**
     * Assigned in onAttach; the host must be CommonPersonSelectorActivity or the cast there
     * throws.
     */
    CommonPersonSelectorActivity fragmentCallBack = null;
    private Branch branch = null;
    private Bundle bundle;
    private Long tenantId = null;
    /**
     * Replaced by the response's list on a successful, non-empty query; item clicks read from it.
     */
    private List<Person> personList = new ArrayList<Person>();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding must come before doInit, because initView reads the bound breadcrumb layouts.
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
        // initData runs after initView has filled the breadcrumb label fields it writes to.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The breadcrumb and back handling all go through this reference.
        fragmentCallBack = (CommonPersonSelectorActivity)getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;
    @Bind(R.id.ll_back_bread_four)
    LinearLayout llBackBreadFour;
    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;

    TextView tvBreadOneName;
    ImageView ivBreadOneImage;
    TextView tvBreadTwoName;
    ImageView ivBreadTwoImage;
    TextView tvBreadThreeName;
    ImageView ivBreadThreeImage;
    TextView tvBreadFourName;
    ImageView ivBreadFourImage;
    private void initView() {
        // Each breadcrumb row contains the same two child ids, so the lookups are scoped to the
        // row's layout to get that row's own label and arrow.
        tvBreadOneName  = (TextView)llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage  = (ImageView)llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName  = (TextView)llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage  = (ImageView)llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        tvBreadThreeName  = (TextView)llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeImage  = (ImageView)llBackBreadThree.findViewById(R.id.iv_bread_arrow);
        tvBreadFourName  = (TextView)llBackBreadFour.findViewById(R.id.tv_bread_name);
        ivBreadFourImage  = (ImageView)llBackBreadFour.findViewById(R.id.iv_bread_arrow);
        // The fourth crumb is the current level, so its arrow is hidden; select-all is not offered
        // on this screen.
        ivBreadFourImage.setVisibility(View.GONE);
        selectAllLy.setVisibility(View.GONE);
    }

    private void bindEvent() {
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each back() call pops one back-stack entry, so three calls return three levels,
                // to the first (enterprise) crumb; the second crumb pops two and the third crumb
                // pops one.
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
            }
        });
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
            }
        });
        llBackBreadThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });

        lvPositionEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same index is valid for personList because positionList was built from it
                // one-to-one, in order.
                Person person =  personList.get(position);
                // bundle is assigned in initData, and the list has rows only after that query
                // succeeds, so it is set by the time an item can be clicked. "fromtype" is present
                // only when the host's intent carried it.
                if(bundle.getString("fromtype")!=null)
                {
                    GlobalContext.getInstance().setPerson(person);
                    // The static getter returns the most recently created selector activity, which
                    // is the host here.
                    CommonPersonSelectorActivity.getMainActivity().setResult(Activity.RESULT_OK);
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }
                else{
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(person));
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }

            }
        });

    }

    private void initData() {
        // onActivityCreated runs again when this fragment's view is recreated, for example on
        // returning from the back stack; clearing first keeps rows from being added twice.
        positionList.clear();
        mContext = getActivity();
        bundle = getArguments();
        String json = bundle.getString("branch");
        // The "branch" argument must hold a Branch serialized as JSON; its name labels the fourth
        // crumb and its id is the query's parent.
        branch = JSON.parseObject(json,Branch.class);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));

        tvBreadThreeName.setText(bundle.getString("organizationName"));
        tvBreadThreeName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));

        tvBreadFourName.setText(branch.getName());
        tvBreadFourName.setTextColor(getActivity().getResources().getColor(R.color.black));

        // Defaults to 0 when the argument is absent.
        tenantId = bundle.getLong("tenantId",0L);
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // The query asks for the children of the selected branch, so the response holds its
            // sub-branches and its people.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    UIUtil.dismissDlg();
                    // An adapter is set only when at least one person comes back; a non-null but
                    // empty person list leaves the list as it was.
                    if(response.getPersonList()!=null && response.getPersonList().size() >0)
                    {
                        personList = response.getPersonList();
                        for(Person person : response.getPersonList())
                        {
                            Position position = new Position();
                            position.setUserId(person.getUserId());
                            position.setEmployeeId(person.getUnionId());
                            position.setTenantId(tenantId);
                            position.setFirstName(person.getName());
                            positionList.add(position);
                        }
                        adaprter = new PositionAdapter(mContext, positionList);
                        lvPositionEmployee.setAdapter(adaprter);

                    }
                    // The toast appears only when both lists are null; for example, a response
                    // with an empty person list and a null branch list shows no rows and no toast.
                    if (response.getBranchList() == null && response.getPersonList() == null) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // The wait dialog is dismissed on both outcomes, and the server's message is
                    // shown as given.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(mContext, message);
                }
            });
        }
        else{
            // With no network, no request is sent and no wait dialog is shown.
            ToastUtils.showToast(mContext, getString(R.string.network_is_not_available));
        }

    }
}
