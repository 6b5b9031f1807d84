/*
 * Looks up a union by mobile number and shows it as a single tappable result. Each text change
 * hides the result row and drops the previous union. Once the trimmed input passes
 * Utility.isMobileNO and the network is up, a UnionGetByAccountRequest goes to appService, and a
 * found union fills in the avatar and name and reveals the row. Tapping the row opens
 * UnionActivity with that union's id. The union field is the state shared between the text
 * watcher, the request callback and the click handler.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

public class SearchUnionActivity extends XXXBaseActivity {

    private static final int LAYOUT_ID = R.layout.layout_union_search;

    @Bind(R.id.view_commonTitleBar)//标题栏
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.view_search)//手机号
    ClearEditText viewSearch;

    @Bind(R.id.rl_search_item)//搜索到的结果
    RelativeLayout rlSearchItem;

    @Bind(R.id.iv_union_avatar)//搜索到的结果头像
    XCRoundRectImageView ivAppIcon;

    @Bind(R.id.tv_search_unionName)//搜索到的结果名称
    TextView tvSearchUnionName;

    private Union union = null;

    private Intent intent=null;

    /**
     * Trimmed, so leading or trailing spaces in the box do not make a valid number fail the mobile
     * check.
     */
    public String getSearch() {
        return viewSearch.getText().toString().trim();
    }

    /**
     * Setting the text fires the text watcher, so this also clears the current result and, for a
     * valid number, starts a new lookup.
     */
    public void setSearch(String search) {
        viewSearch.setText(search);
    }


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
        viewCommonTitleBar.setTitle(getString(R.string.add_friend));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {

        // The row is made visible only after a successful lookup sets union, and every edit hides
        // it and clears union again.
        rlSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(SearchUnionActivity.this,UnionActivity.class);
                intent.putExtra("followUnionId",union.getId());
                startActivity(intent);

            }
        });//点击搜索的结果

        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged for the same edit, so any stale result is hidden
                // before a new lookup is decided.
                rlSearchItem.setVisibility(View.INVISIBLE);
                union = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including each keystroke of a partly typed number. Input
                // that fails the check, such as an incomplete number, gets the format error on the
                // field and regains focus, while a valid number sends a new request.
                String mobilePhone = getSearch();

                boolean flag = Utility.isMobileNO(mobilePhone);

                if (flag) {

                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {


                        UnionGetByAccountRequest request = new UnionGetByAccountRequest();
                        request.setAccount(mobilePhone);

                        appService.getUnionByAccount(request, new ActionCallbackListener<UnionGetByAccountResponse>() {
                            @Override
                            public void onSuccess(UnionGetByAccountResponse response) {
                                // The response's union replaces the field even when it is null. A
                                // null union means no account matched, and the user sees a toast
                                // saying no such data was found.
                                union = response.getUnion();

                                if (union != null) {
                                    rlSearchItem.setVisibility(View.VISIBLE);
                                    NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(String.valueOf(union.getId()));

                                    // Same avatar rule as the add-friend QR dialog: a non-empty
                                    // avatar URL from the cached NIM user info is loaded.
                                    // Otherwise a colour stored per union id is reused, or
                                    // generated and saved, and the nickname is drawn on it.
                                    if (user != null && (user.getAvatar() != null) && !user.getAvatar().equals("")) {
                                        LoadImageUtils.loadImage(ivAppIcon, user.getAvatar());
                                    } else {
                                        String color=ColorTask.getInstance().getColor("UNION_ID",String.valueOf(union.getId()));
                                        if (color==null){
                                            color= CommonUtil.createColorCodeByRadomNum();
                                            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()),color));
                                        }
                                        LoadImageUtils.loadImage(appContext,ivAppIcon, R.dimen.space_10,100,100, union.getNickName(),color,2);
                                    }

                                    tvSearchUnionName.setText(union.getNickName());

                                } else {
                                    ToastUtils.showToast(SearchUnionActivity.this, "查无此数据");
                                }

                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                // Every request failure, whatever its code, is reported with the
                                // network-not-available message.
                                ToastUtils.showToast(SearchUnionActivity.this, R.string.network_is_not_available);
                            }
                        });
                    } else {
                        ToastUtils.showToast(SearchUnionActivity.this, R.string.network_is_not_available);
                    }
                } else {
                    // The typed text is left as it is; only the error marker is shown.
                    viewSearch.setError(getString(R.string.wrong_length_or_format_mobilephone));
                    viewSearch.requestFocus();
                }
            }
        });//搜索

    }

}
