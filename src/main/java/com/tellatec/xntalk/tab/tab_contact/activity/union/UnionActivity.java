/*
 * Shows one union's profile (avatar, name, phone, address and friend alias) fetched by id from the
 * app service, and offers messaging, calling, following, friend requests and alias editing.
 * onCreate sets the layout, binds the views and hands off to doInit. initView hides the title
 * bar's right button, bindEvent wires the click handlers, and initData loads the union into the
 * shared field union. Only when an active union arrives are the right button and message icon
 * shown, so the popup built by initPopupView opens only after union is set. The popup and the
 * alias dialog then call the follow API and the NIM friend service, and report each outcome with a
 * toast.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.union;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.cache.FriendDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Function:店铺信息界面的展示和功能实现
 */
public class UnionActivity extends XXXBaseActivity {

    private static final int LAYOUT_ID = R.layout.union;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_union_avatar)
    XCRoundRectImageView ivUnionAvatar;
    @Bind(R.id.tv_myQrcode)
    TextView tvBuddyMyQrcode;
    @Bind(R.id.tv_union_name)
    TextView tvUnionName;
    @Bind(R.id.tv_union_mobile)
    TextView tvUnionMobile;
    @Bind(R.id.tv_union_address)
    TextView tvUnionAddress;
    @Bind(R.id.iv_do_message)
    ImageView ivDoMessage;
    @Bind(R.id.iv_do_phone)
    ImageView ivDoPhone;
    @Bind(R.id.tv_union_alias)
    TextView tvUnionAlias;
    @Bind(R.id.ll_union_alias)
    LinearLayout llUnionAlias;

    /**
     * Filled by initData's success callback and left null when the request fails, the network is
     * down or no union comes back. The title bar's right button, which opens the popup that reads
     * this field, is made visible only after an active union is stored here.
     */
    private Union union = null;

    private TextView buddy = null;
    /**
     * Set from the NIM friend service each time the popup is built; the friend entry's click reads
     * it to choose between sending a request and deleting the friend.
     */
    private boolean isMyFriend = false;
    private ImageView add_friend_iv;
    /**
     * Background color of the more-options popup window.
     */
    public static final int COLOR = 0xb0000000;
    private View showMorePannel;
    /**
     * Declares the alias rule: required, 1 to 16 characters. A new EditText is created by each
     * initAliasDialog call, so this field is null until the first alias dialog opens.
     */
    @CheckField(order = 1, name = R.string.alias, min = 1, max = 16, notNull = true)
    private EditText aliasEditText = null;
    private AlertDialog aliasDialog = null;
    /**
     * Read from the launching intent's "followUnionId" extra, 0 when absent; it is the id sent to
     * load the union and the account key for the cached friend alias.
     */
    private Long followUnionId = null;//跟随的工会id
    private Intent mIntent;
    /**
     * Read from the "fromtype" extra, 0 when absent; it selects what the message icon does.
     */
    private int fromtype;

    /**
     * Reads the number as displayed, which initData set from CommonUtil.formatPhone, so the dial
     * string is that formatted text, trimmed.
     */
    public String getMobilePhone() {
        return tvUnionMobile.getText().toString().trim();
    }

    public void setMobilePhone(String mobilePhone) {
        tvUnionMobile.setText(mobilePhone);
    }

    /**
     * Valid only after initAliasDialog has created aliasEditText; because of the trim, an entry of
     * only spaces yields an empty alias.
     */
    public String getAlias() {
        return aliasEditText.getText().toString().trim();
    }

    public void setAlias(String alias) {
        aliasEditText.setText(alias);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in the
        // content view; doInit runs after binding so code that touches the bound fields finds them
        // set.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The right side starts hidden and is shown by initData only once an active union has
        // loaded.
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        // The popup's anchor is the title bar's right button, found inside the title bar rather
        // than bound; initPopupView drops the popup below the same view.
        showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right);
    }

    @Override
    protected void bindEvent() {
        showMorePannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the popup immediately requests the follow list, so it opens only while a
                // network is available; otherwise only a toast is shown.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    initPopupView();
                } else {
                    ToastUtils.showToast(UnionActivity.this, R.string.network_is_not_available);
                }
            }
        });
        ivDoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromtype 1 only closes this screen. Value 2 opens a one-to-one chat with the
                // union's id and nickname and keeps this screen. Values 3, 4 and 5 open that chat
                // and then close this screen. Any other value, including the default 0, does
                // nothing.
                if (fromtype == 1) {
                    finish();
                } else if (fromtype == 2) {
                    SessionHelper.startP2PSession(appContext, String.valueOf(union.getId()), union.getNickName());
                } else if (fromtype == 3) {
                    SessionHelper.startP2PSession(appContext, String.valueOf(union.getId()), union.getNickName());
                    finish();
                } else if (fromtype == 5) {
                    SessionHelper.startP2PSession(appContext, String.valueOf(union.getId()), union.getNickName());
                    finish();
                } else if (fromtype == 4) {
                    SessionHelper.startP2PSession(appContext, String.valueOf(union.getId()), union.getNickName());
                    finish();
                }
            }
        });
        ivDoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly rather than opening the dialer, which the
                // platform allows only when the app holds the call-phone permission; an empty
                // number gives the URI "tel:".
                mIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + getMobilePhone()));
                startActivity(mIntent);
            }
        });

        tvUnionMobile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommonUtil.showLongClickMenu(appContext, tvUnionMobile.getText().toString());
                // Returning false leaves the long press unconsumed by this listener after the menu
                // is shown.
                return false;
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        followUnionId = getIntent().getLongExtra("followUnionId", 0L);
        fromtype = getIntent().getIntExtra("fromtype", 0);
        // Without a network nothing is requested, union stays null and the right button stays
        // hidden; only a toast is shown.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // The wait dialog shown here is dismissed in both callbacks.
            UIUtil.showWaitDialog(this);
            UnionGetRequest request = new UnionGetRequest();
            request.setId(followUnionId);
            appService.getUnion(request, new ActionCallbackListener<UnionGetResponse>() {
                @Override
                public void onSuccess(UnionGetResponse response) {
                    UIUtil.dismissDlg();
                    union = response.getUnion();
                    // A missing or inactive union leaves every profile view as the layout set it
                    // and keeps the popup button hidden.
                    if (union != null && union.getIsActive()) {
                        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getId()));
                        // A non-null, non-empty avatar from the NIM user info is loaded as an
                        // image; otherwise a placeholder is drawn from the name and a color.
                        if (nimUserInfo != null && nimUserInfo.getAvatar() != null && !"".equals(nimUserInfo.getAvatar())) {
                            LoadImageUtils.loadImage(ivUnionAvatar, nimUserInfo.getAvatar());
                        } else {
                            // The color is cached per union id under the "UNION_ID" key, so a
                            // union without an avatar gets the same random color on every later
                            // visit; only the first visit generates and stores one.
                            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                            if (color == null) {
                                color = CommonUtil.createColorCodeByRadomNum();
                                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
                            }
                            // The placeholder text is the nickname, or "XN" when there is none,
                            // drawn on the stored color.
                            LoadImageUtils.loadImage(appContext, ivUnionAvatar, R.dimen.space_18, 180, 180, union.getNickName() != null ? union.getNickName() : "XN", color, 2);
                        }
                        tvUnionName.setText(union.getNickName());
                        tvUnionMobile.setText(CommonUtil.formatPhone(union.getMobilePhone()));
                        // Null parts become empty strings: a union with a province but no city
                        // shows just the province name, and one with neither shows an empty line.
                        tvUnionAddress.setText((union.getProvinceName() != null ? union.getProvinceName() : "") + (union.getCityName() != null ? union.getCityName() : ""));
                        // The alias comes from the cached friend record for followUnionId. A
                        // non-empty alias shows the alias row and puts the nickname into the
                        // formatted nickname string; otherwise the bare nickname is shown.
                        Friend friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(followUnionId));
                        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
                            llUnionAlias.setVisibility(View.VISIBLE);
                            tvUnionAlias.setText(friend.getAlias());
                            tvBuddyMyQrcode.setText(getString(R.string.nickname, union.getNickName()));
                        } else {
                            tvBuddyMyQrcode.setText(union.getNickName());
                        }
                        // Showing the right button here is what lets initPopupView open, and that
                        // is why it reads union without a null check.
                        viewCommonTitleBar.setRightVisibility(true);
                        ivDoMessage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(UnionActivity.this, message);
                }
            });
        } else {
            ToastUtils.showToast(UnionActivity.this, R.string.network_is_not_available);
        }

    }

    /**
     * 初始化popup
     */
    public void initPopupView() {
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_show_moreperson_dialog, null);
        // The width of 450 is in pixels and the height wraps the content; focusable lets the
        // window take input while it is shown.
        final PopupWindow window = new PopupWindow(view, 450,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(COLOR);
        window.setBackgroundDrawable(dw);
        // Drops the popup below the title bar's right button, shifted 45 pixels down.
        window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), 0, 45);
        LinearLayout scann = (LinearLayout) view.findViewById(R.id.popup_add_follow);
        LinearLayout addbuddy = (LinearLayout) view.findViewById(R.id.popup_add_buddy);
        LinearLayout alias = (LinearLayout) view.findViewById(R.id.popup_alias);

        final TextView textView = (TextView) view.findViewById(R.id.focus);
        final ImageView attention_iv = (ImageView) view.findViewById(R.id.add_attention_iv);
        // A one-element array lets the follow-list callback store its match for the later follow
        // click, because anonymous classes can only capture effectively final locals.
        final Follow[] follow = {null};
        FollowGetAllListRequest request = new FollowGetAllListRequest();
        // The list is requested for the union id saved under "unionId" in shared preferences, 0
        // when absent.
        request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
        appService.getFollowAllList(request, new ActionCallbackListener<FollowGetAllListResponse>() {
            @Override
            public void onSuccess(FollowGetAllListResponse response) {
                // 成功回调
                UIUtil.dismissDlg();
                // The first follow whose followUnionId equals this union's id marks it as
                // followed; equals compares values, so equal ids held in separate objects still
                // match.
                for (Follow f : response.getResult()) {
                    if (f.getFollowUnionId().equals(union.getId())) {
                        follow[0] = f;
                        break;
                    }
                }
                // A match sets the icon and label to cancel the follow; no match sets them to add
                // one.
                if (follow[0] != null) {
                    attention_iv.setBackgroundResource(R.mipmap.attentioned_icon);
                    textView.setText(getString(R.string.delete_follow));
                } else {
                    attention_iv.setBackgroundResource(R.mipmap.attention_defalut_icon);
                    textView.setText(getString(R.string.add_follow));
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // 异常回调
                UIUtil.dismissDlg();
                ToastUtils.showToast(UnionActivity.this, message);
            }
        });
        add_friend_iv = (ImageView) view.findViewById(R.id.add_friend_iv);
        buddy = (TextView) view.findViewById(R.id.buddy);
        // Friend status is read once, when the popup is built, and the alias entry is shown only
        // for a friend.
        isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(union.getId()));
        if (!isMyFriend) {
            add_friend_iv.setBackgroundResource(R.mipmap.add_friend_icon);
            buddy.setText(getString(R.string.add_friend));
        } else {
            alias.setVisibility(View.VISIBLE);
            add_friend_iv.setBackgroundResource(R.mipmap.added_friend_icon);
            buddy.setText(getString(R.string.delete_friend));
        }
        scann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(UnionActivity.this);
                    // If a follow was found, the click cancels it; otherwise it creates a follow
                    // from the saved "unionId" to this union.
                    if (follow[0] != null) {
                        FollowDeleteRequest request = new FollowDeleteRequest();
                        request.setId(follow[0].getFollowUnionId());
                        appService.deleteFollow(request, new ActionCallbackListener<FollowDeleteResponse>() {
                            @Override
                            public void onSuccess(FollowDeleteResponse response) {
                                UIUtil.dismissDlg();
                                // A positive result counts as cancelled; null or zero shows the
                                // failure toast.
                                if (response.getResult() != null && response.getResult() > 0L) {
                                    ToastUtils.showToast(UnionActivity.this, R.string.cancel_success);
                                } else {
                                    ToastUtils.showToast(UnionActivity.this, R.string.cancel_failed);
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(UnionActivity.this, message);
                            }
                        });
                    } else {
                        FollowCreateRequest request = new FollowCreateRequest();
                        request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
                        request.setFollowUnionId(union.getId());
                        // The follow is named after the nickname, or after the union's name when
                        // the nickname is null.
                        request.setFollowUnionName(union.getNickName() != null ? union.getNickName() : union.getName());
                        appService.createFollow(request, new ActionCallbackListener<FollowCreateResponse>() {
                            @Override
                            public void onSuccess(FollowCreateResponse response) {
                                UIUtil.dismissDlg();
                                // fastjson turns the returned id into text, and any non-empty
                                // string counts as success.
                                String id = JSON.toJSONString(response.getId());
                                if (!id.isEmpty()) {
                                    ToastUtils.showToast(UnionActivity.this, R.string.follow_success);
                                } else {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(UnionActivity.this, R.string.follow_failed);
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(UnionActivity.this, message);
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(UnionActivity.this, R.string.network_is_not_available);
                }
                // The popup closes on every click of this entry, including when the network is
                // down.
                window.dismiss();

            }
        });
        addbuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMyFriend was read when the popup opened, so this branch matches the label the
                // user saw.
                if (!isMyFriend) {
                    VerifyType verifyType = VerifyType.VERIFY_REQUEST; // 发起好友验证请求
                    // The verification message names the current user's nickname, taken from the
                    // locally stored union; on success this screen closes.
                    Union u = UnionTask.getInstance().get();
                    String msg = getString(R.string.request_to_add_friend, u.getNickName());
                    NIMClient.getService(FriendService.class).addFriend(new AddFriendData(String.valueOf(union.getId()), verifyType, msg))
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // 请求成功
                                    ToastUtils.showToast(UnionActivity.this, R.string.request_send_success);
                                    finish();
                                }

                                @Override
                                public void onFailed(int i) {
                                    // 请求失败
                                    ToastUtils.showToast(UnionActivity.this, R.string.request_send_failed);
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    // 异常情况
                                    ToastUtils.showToast(UnionActivity.this, R.string.request_send_exception);
                                }
                            });
                } else {
                    // Deleting only reports the outcome; the popup labels are not changed here,
                    // and isMyFriend is read afresh the next time the popup is built.
                    NIMClient.getService(FriendService.class).deleteFriend(String.valueOf(union.getId()))
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // 请求成功
                                    ToastUtils.showToast(UnionActivity.this, R.string.delete_success);
                                }

                                @Override
                                public void onFailed(int i) {
                                    // 请求失败
                                    ToastUtils.showToast(UnionActivity.this, R.string.delete_failed);
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    // 异常情况
                                    ToastUtils.showToast(UnionActivity.this, R.string.delete_exception);
                                }
                            });
                }
            }
        });
        alias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then the alias dialog is built and shown.
                window.dismiss();
                initAliasDialog();
            }
        });

    }

    /**
     * Builds and shows a dialog that edits this union's friend alias, with a new aliasEditText
     * each time, prefilled with the cached alias or given an input hint.
     */
    private void initAliasDialog() {
        aliasEditText = new EditText(appContext);
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(followUnionId));
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            aliasEditText.setText(friend.getAlias());
        } else {
            aliasEditText.setHint(getString(R.string.enter_alias));
        }
        aliasDialog = new AlertDialog.Builder(appContext).setTitle(getString(R.string.modfiy_alias))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(aliasEditText).setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // When doValidate returns false, nothing is sent and no toast is shown
                        // here.
                        if (doValidate()) {
                            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                                Map<FriendFieldEnum, Object> map = new HashMap<>();
                                // The new alias is the only entry in the update map, applied to
                                // the friend record keyed by this union's id.
                                map.put(FriendFieldEnum.ALIAS, getAlias());
                                NIMClient.getService(FriendService.class).updateFriendFields(String.valueOf(union.getId()), map)
                                        .setCallback(new RequestCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // 请求成功
                                                ToastUtils.showToast(UnionActivity.this, R.string.update_success);
                                                // On success the screen takes the same alias layout
                                                // as initData's alias branch, reading the text again
                                                // from aliasEditText.
                                                llUnionAlias.setVisibility(View.VISIBLE);
                                                tvUnionAlias.setText(getAlias());
                                                tvBuddyMyQrcode.setText(getString(R.string.nickname, union.getNickName()));
                                            }

                                            @Override
                                            public void onFailed(int i) {
                                                // 请求失败
                                                ToastUtils.showToast(UnionActivity.this, R.string.update_failed);
                                            }

                                            @Override
                                            public void onException(Throwable throwable) {
                                                // 异常情况
                                                ToastUtils.showToast(UnionActivity.this, R.string.update_exception);
                                            }
                                        });
                            } else {
                                ToastUtils.showToast(UnionActivity.this, R.string.network_is_not_available);
                            }
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // aliasDialog holds the dialog returned by show, so the cancel
                                // button can dismiss it.
                                aliasDialog.dismiss();
                            }
                        }).show();
    }
}
