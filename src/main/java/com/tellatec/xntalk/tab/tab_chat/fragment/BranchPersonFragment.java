/*
 * Shows one level of an organisation tree for the contact picker: child branches in one list and
 * member persons in another. Both are loaded by querying the service with the tenant id and parent
 * branch id from the fragment arguments. Selection state lives in the host activity, reached
 * through FragmentCallBack. Fetched items already in the host's selected lists start out checked,
 * and each later toggle is reported back with an add flag and the item as JSON. The adapters post
 * messages to this fragment's Handler to open a sub-branch, clear the select-all box or toggle a
 * person, and a broadcast redraws the person list.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.BranchSelectAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.PersonSelectAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织机构树成员列表
 */

public class BranchPersonFragment extends XXXBaseFragment implements Handler.Callback {
    private static final int LAYOUT_ID = R.layout.fragment_common_select_nobread;
    /**
     * Message codes that the adapters post to handler and that handleMessage dispatches on.
     */
    public static final int SELECTALL=1;
    public static final int TONEXT=2;
    public static final int SELECTPERSON=3;
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_none)
    ListView noneListView;
    @Bind(R.id.select_all_ck)
    ImageView selectAllCk;

    private View view;
    private List<Branch> branchList = new ArrayList<Branch>();
    private List<Person> personList = new ArrayList<Person>();
    private BranchSelectAdapter branchAdapter = null;
    private PersonSelectAdapter personSelectAdapter = null;
    FragmentCallBack fragmentCallBack=null;
    private Context mContext;

    /**
     * Placeholders only; initData overwrites both from the arguments before the query is built.
     */
    private Long tenantId=0L;
    private Long branchId=-1L;
    private Bundle bundle;
    private Handler handler;
    /**
     * True when the select-all box shows checked; it is recomputed by isSelectALL after single
     * toggles and flipped directly by a tap on the box.
     */
    private boolean isSelectAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments, handler and receiver are set up here, before any view exists; the receiver
        // stays registered until onDestroy.
        initIntentFilter();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding has to come before doInit, because initView and bindEvent use the bound views.
        ButterKnife.bind(this,view);
        doInit();
        return view;
    }

    private void doInit(){
        initView();
        bindEvent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach and onCreate, so fragmentCallBack, bundle and handler are all set
        // when the query is built.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ContactSelectorActivity that implements FragmentCallBack, or this
        // cast throws.
        fragmentCallBack= (FragmentCallBack) ((ContactSelectorActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initIntentFilter.
        getActivity().unregisterReceiver(receiver);
    }

    private void initView(){
        selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
    }

    private void updateAllCheck(){
        isSelectALL();
        if(isSelectAll){
            selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
        }
        else {
            selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
        }
    }
    private void bindEvent(){

        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a branch row flips its check; "add" is true when the branch has just
                // been checked, and the host gets the branch as JSON under "selectOrg".
                Branch branch = (Branch) parent.getItemAtPosition(position);
                Bundle bundle=new Bundle();
                if(branch.isCheck()){
                    bundle.putBoolean("add",false);
                    branch.setCheck(false);
                }
                else
                {
                    bundle.putBoolean("add",true);
                    branch.setCheck(true);
                }
                bundle.putString("selectOrg", JSON.toJSONString(branch));
                fragmentCallBack.setOrgList(bundle);
                branchAdapter.notifyDataSetChanged();
                // A single toggle can complete or break a full selection, so the select-all box is
                // recomputed.
                updateAllCheck();
            }
        });

        noneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        selectAllCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isSelectAll){
                    isSelectAll=true;
                    selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
                }
                else {
                    isSelectAll=false;
                    selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
                }
                // An adapter is null when the response had no items of that kind, and then its
                // list is left as it is.
                if(branchAdapter!=null){
                    for(Branch branch:branchList){
                        branch.setCheck(isSelectAll);
                    }
                    branchAdapter.notifyDataSetChanged();
                }
                if(personSelectAdapter!=null){
                    for(Person person:personList){
                        person.setCheck(isSelectAll);
                    }
                    personSelectAdapter.notifyDataSetChanged();
                }

                // On select-all the host receives the whole lists, so it gets every branch and
                // person on this level, not only the ones that changed.
                if(!isSelectAll){
                    fragmentCallBack.deleteBranchList(branchList);
                    fragmentCallBack.deletePersonList(personList);
                }
                else
                {
                    fragmentCallBack.setAllOrgList(branchList);
                    fragmentCallBack.setPersonList(personList);
                }
            }
        });

    }

    private void initData(){
        branchList.clear();
        personList.clear();
        // The arguments must exist and should carry both keys; Bundle.getLong reads a missing key
        // as 0.
        tenantId=bundle.getLong("tenantId");
        branchId=bundle.getLong("branchId");
        // Without network only a toast is shown, and both lists stay empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());
            BranchQueryRequest branchQueryRequest=new BranchQueryRequest();
            branchQueryRequest.setTenantId(tenantId);
            branchQueryRequest.setParentId(branchId);
            appService.queryOrganization(branchQueryRequest,new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse branchQueryResponse) {
                    UIUtil.dismissDlg();
                    if (branchQueryResponse.getBranchList()!=null&&branchQueryResponse.getBranchList().size()>0) {
                        branchList =branchQueryResponse.getBranchList();
                        // Existing selections are applied before the adapter is built, so the
                        // first drawing already shows the right check marks.
                        compareBranchList();
                        branchAdapter=new BranchSelectAdapter(GlobalContext.getInstance(),branchList, fragmentCallBack,handler);
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }
                    if (branchQueryResponse.getPersonList()!=null&&branchQueryResponse.getPersonList().size()>0) {
                        personList =branchQueryResponse.getPersonList();
                        comparPersonList();
                        // Besides the persons, the adapter gets the host's member accounts and
                        // selected persons.
                        personSelectAdapter = new PersonSelectAdapter(mContext,personList, fragmentCallBack.getMemberAccounts(),fragmentCallBack.getSelectPersonList(), fragmentCallBack,handler);
                        noneListView.setAdapter(personSelectAdapter);
                        Utility.setListViewHeightBasedOnChildren(noneListView);
                        personSelectAdapter.notifyDataSetChanged();
                    }
                    // The "no data" toast appears only when both lists are null; empty but
                    // non-null lists show nothing.
                    if(branchQueryResponse.getBranchList()==null&&branchQueryResponse.getPersonList()==null){
                        ToastUtils.showToast(GlobalContext.getInstance(),getString(R.string.no_data));
                    }
                }
                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(GlobalContext.getInstance(),message);
                }
            });
        } else {
            ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.network_is_not_available));
        }
    }

    /**
     * Stops at the first unchecked branch. Persons count only when they are non-null, have a
     * positive union id and are activated, so a non-activated member does not block select-all.
     * Example: all branches checked, P1 active and checked, P2 inactive and unchecked gives true.
     */
    private void isSelectALL(){
        for (Branch branch:branchList){
            if(!branch.isCheck()){
                isSelectAll=false;
                return;
            }
        }
        for (Person person:personList){
            if(person!=null&&person.getUnionId()!=null&&person.getUnionId()>0&&person.getIsUnionActived()) {
                if(!person.isCheck()){
                    isSelectAll=false;
                    return;
                }
            }
            isSelectAll=true;
        }
    }
    private void initIntentFilter() {
        // The fragment is attached by onCreate, so getActivity and getArguments are available
        // here.
        mContext=getActivity();
        bundle=getArguments();
        // Created on the thread that runs onCreate, so adapter messages are handled there through
        // handleMessage.
        handler=new Handler(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_select_union");
        getActivity().registerReceiver(receiver,filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the person list is redrawn, and only once its adapter exists.
            if(personSelectAdapter!=null){
                personSelectAdapter.notifyDataSetChanged();
            }
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case TONEXT:
                // Opens a new instance of this fragment for the child branch, keeping the tenant
                // and passing the branch name under "breadName".
                Branch branch = (Branch) msg.obj;
                Bundle bundledata = new Bundle();
                bundledata.putLong("branchId", branch.getId());
                bundledata.putLong("tenantId",tenantId);
                bundledata.putString("breadName",branch.getName());
                fragmentCallBack.switchFragment(new BranchPersonFragment(), bundledata);
                break;
            case SELECTALL:
                // Only clears the box and its flag; no branch or person is unchecked here.
                isSelectAll=false;
                selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
                break;
            case SELECTPERSON://选择成员
            {
                // Same toggle as a branch click: flips the person's check and sends the person as
                // JSON under "selectID" with an add flag.
                Person person = (Person) msg.obj;
                Bundle bundle=new Bundle();
                if (person.isCheck()) {
                    bundle.putBoolean("add",false);
                    person.setCheck(false);
                } else
                {
                    bundle.putBoolean("add",true);
                    person.setCheck(true);
                }
                bundle.putString("selectID", JSON.toJSONString(person));
                fragmentCallBack.setPerList(bundle);
                personSelectAdapter.notifyDataSetChanged();
                updateAllCheck();
                break;
            }
            default:break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    /***对比列表*/
    private void compareBranchList() {
        // Marks each fetched branch whose id matches a selected one; the break stops at the first
        // match, so with duplicate ids only the first is marked.
        for (Branch branch : fragmentCallBack.getSelectOrgList()) {
            for (Branch branch1 : branchList) {
                if (branch.getId().longValue()==branch1.getId().longValue()) {
                    branch1.setCheck(true);
                    break;
                }
            }
        }
    }

    /***对比列表*/
    private void comparPersonList() {
        for(Person person:fragmentCallBack.getSelectPersonList()) {
            for (Person person1 : personList) {
               // Fetched persons without a union id are never marked, but every selected person
               // must have a non-null union id for this comparison.
               if(person1.getUnionId()!=null&&person.getUnionId().longValue()==person1.getUnionId().longValue()){
                   person1.setCheck(true);
                   break;
               }
            }
        }
    }
}
