/*
 * Shows the top level of one tenant's organization and lets the user drill into a branch or pick a
 * person. The order of calls matters: onAttach takes the host activity as the callback, onCreate
 * reads the arguments, onCreateView binds and sets up the breadcrumb views and listeners, and
 * onActivityCreated sends a BranchQueryRequest for the tenant id in the arguments. The response
 * fills two lists, branches in lvOrganization and persons in noneListView. Tapping a branch hands
 * its JSON and the tenant fields to the host, which switches to the child fragment. Tapping a
 * person ends the selector activity, and the presence of a "fromtype" argument decides how the
 * person is returned.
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
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonOrganizationSelectFragment extends XXXBaseFragment {


    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_none)
    ListView noneListView;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;

    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;

    /**
     * Assigned in onAttach. It is used for the breadcrumb back action and for switching to the
     * child fragment.
     */
    CommonPersonSelectFragmentCallBack fragmentCallBack = null;
    TextView tvBreadOneName;
    ImageView ivBreadOneImage;
    TextView tvBreadTwoName;
    ImageView ivBreadTwoImage;

    private Context mContext;
    /**
     * Stays 0 until initData reads it from the arguments. Branch clicks forward this value.
     */
    private Long tenantId = 0L;

    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;

    @Bind(R.id.imgicon)
    ImageView imgicon;

    @Bind(R.id.txtemptyMessage)
    TextView txtemptyMessage;

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Built from personList in the same order, so a row position in noneListView also indexes
     * personList.
     */
    private List<User> userList = new ArrayList<>();
    private UserAdapter userAdapter = null;
    /**
     * Replaced by the response's list, not filled in place. The adapter and the click handler both
     * read whatever list this field holds.
     */
    private List<Branch> branchList = new ArrayList<>();
    private List<Person> personList = new ArrayList<>();
    private BranchAdapter branchAdapter = null;

    private static final int LAYOUT_ID = R.layout.fragment_common_select;
    ;
    private View view;

    /**
     * The fragment's arguments. The code reads "tenantName" and "tenantId", and optionally
     * "fromtype", "id" and "flowId".
     */
    private Bundle bundle;

    public CommonPersonOrganizationSelectFragment() {
    }

    /**
     * Storing the bundle with setArguments as well lets onCreate recover it through getArguments
     * when the system recreates the fragment with the no-argument constructor.
     */
    public CommonPersonOrganizationSelectFragment(Bundle bundle) {
        this.bundle = bundle;
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigning from the arguments means the bundle field is set on both construction paths
        // before any view code reads it.
        bundle = getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding has to come before doInit, because initView reads the bound breadcrumb
        // containers.
        ButterKnife.bind(this, view);
        doInit();
        return view;
    }

    private void doInit() {

        initView();

        bindEvent();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loads only after the view and its listeners exist, because the success callback
        // sets adapters on the bound lists.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CommonPersonSelectorActivity; any other activity makes this cast
        // throw.
        fragmentCallBack = (CommonPersonSelectorActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Each breadcrumb container holds its own tv_bread_name and iv_bread_arrow, so the lookup
        // is scoped to the container to get the right pair.
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);

        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        // The second crumb is the current, last level, so its arrow is hidden and its text is
        // black. The first crumb takes the other colour.
        ivBreadTwoImage.setVisibility(View.GONE);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.black));
        selectAllLy.setVisibility(View.GONE);
    }

    private void bindEvent() {
        // The current-level crumb has no action. Only the first crumb navigates back, through the
        // host with a null argument.
        llBackBreadTwo.setOnClickListener(null);
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });


        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bundle bundledata = new Bundle();
                // The adapter wraps the same branchList, so the tapped position selects that
                // branch. For example, row 2 sends the JSON of branchList.get(2).
                bundledata.putString("branch", JSON.toJSONString(branchList.get(position)));
                bundledata.putLong("tenantId", tenantId);
                bundledata.putString("tenantName", bundle.getString("tenantName"));
                // A non-null "fromtype" marks the alternate caller mode. In that mode "id" and
                // "flowId" are passed down too, with 0 when they are missing.
                if (bundle.getString("fromtype") != null) {
                    bundledata.putString("fromtype", bundle.getString("fromtype"));
                    bundledata.putLong("id", bundle.getLong("id", 0));
                    bundledata.putLong("flowId", bundle.getLong("flowId", 0));
                }
                fragmentCallBack.switchFragment(new CommonPersonOrganizationChildSelectFragment(), bundledata);
            }

        });

        noneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Person person = personList.get(position);
                // With "fromtype", the person is stored on GlobalContext and the activity finishes
                // with RESULT_OK. Without it, the person's JSON goes to the web view activity's
                // tenant callback and the activity finishes without a result code.
                if (bundle.getString("fromtype") != null) {
                    GlobalContext.getInstance().setPerson(person);
                    CommonPersonSelectorActivity.getMainActivity().setResult(Activity.RESULT_OK);
                    CommonPersonSelectorActivity.getMainActivity().finish();
                } else {
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(person));
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }
            }
        });

    }

    private void initData() {
        // Clearing is needed because userList is appended to, not replaced. A second initData run
        // would otherwise list every person twice.
        branchList.clear();
        personList.clear();
        userList.clear();

        mContext = getActivity();
        tenantId = bundle.getLong("tenantId");
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());
            BranchQueryRequest branchQueryRequest = new BranchQueryRequest();
            branchQueryRequest.setTenantId(tenantId);
            // The request fixes the parent id at -1L. The child screen receives the tapped branch
            // instead.
            branchQueryRequest.setParentId(-1L);
            appService.queryOrganization(branchQueryRequest, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse result) {
                    UIUtil.dismissDlg();
                    // A null or empty branch list leaves the list view without an adapter, so
                    // nothing is shown and nothing can be tapped.
                    if (result.getBranchList() != null && result.getBranchList().size() > 0) {
                        branchList = result.getBranchList();
                        branchAdapter = new BranchAdapter(GlobalContext.getInstance(), branchList, false);
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);

                        branchAdapter.notifyDataSetChanged();
                    }
                    if (result.getPersonList() != null && result.getPersonList().size() > 0) {
                        personList = result.getPersonList();
                        // Each Person is copied into a User with its name, union id and user id
                        // for UserAdapter. Because the order is kept, positions match personList.
                        for (Person person : personList) {
                            User user = new User();
                            user.setName(person.getName());
                            user.setUnionId(person.getUnionId());
                            user.setId(person.getUserId());
                            userList.add(user);
                        }

                        userAdapter = new UserAdapter(mContext, userList);
                        noneListView.setAdapter(userAdapter);
                        Utility.setListViewHeightBasedOnChildren(noneListView);

                        userAdapter.notifyDataSetChanged();
                    }

                    // The toast appears only when both lists are null. Two empty but non-null
                    // lists show neither rows nor a message.
                    if (result.getBranchList() == null && result.getPersonList() == null) {
                        ToastUtils.showToast(GlobalContext.getInstance(), GlobalContext.getInstance().getString(R.string.no_data));
                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // The wait dialog is dismissed on failure too, and the server's message is
                    // shown as it is.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(GlobalContext.getInstance(), message);
                }
            });
        } else {
            // No request is sent, so both lists stay empty until initData runs again.
            ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.network_is_not_available));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
