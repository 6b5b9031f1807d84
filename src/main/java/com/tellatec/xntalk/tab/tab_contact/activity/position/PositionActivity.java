/*
 * Shows one employee's profile (avatar, name, mobile, email, organization and job) loaded by the
 * positionId and tenantId in the starting Intent, and lets the user call, mail, start a chat,
 * follow or unfollow, add or delete a friend, and set a friend alias for the employee's linked
 * union account. onCreate sets the layout, binds the views and then calls the base class's doInit;
 * initView, bindEvent and initData are the overrides here. initData's employee-detail callback
 * stores employeeDetail and, for a positive union id, starts a second request that fills union.
 * The title bar's right button and the message icon become visible only when that union is active,
 * and the popup and alias dialog they lead to all read union's id. State shared between these
 * steps lives in fields: employeeDetail, union, friend, name, isMyFriend and aliasEditText.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.position;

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
import android.view.ViewGroup;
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
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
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

public class PositionActivity extends XXXBaseActivity {
    /**
     * Id sent in the employee-detail request, read from the Intent extra "positionId"; it is 0
     * when the extra is absent.
     */
    private Long positionId = 0L;
    /**
     * Holds the most recently built call or mail Intent; each click handler overwrites it just
     * before starting it.
     */
    private Intent mIntent;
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
    @Bind(R.id.tv_union_email)
    TextView tvUnionEmail;
    @Bind(R.id.tv_orgaization)
    TextView tvOrganization;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.iv_union_tel)
    ImageView ivUnionTel;
    @Bind(R.id.iv_union_mail)
    ImageView ibUnionMail;
    @Bind(R.id.tv_union_alias)
    TextView tvUnionAlias;
    @Bind(R.id.ll_union_alias)
    LinearLayout llUnionAlias;
    @Bind(R.id.iv_do_message)
    ImageView ivDoMessage;
    @Bind(R.id.iv_do_phone)
    ImageView ivDoPhone;
    @Bind(R.id.iv_union_gender)
    ImageView ivUnionGender;
    @Bind(R.id.phone_ly)
    LinearLayout phoneLy;

    /**
     * Returns the number as displayed, which initData sets through CommonUtil.formatPhone, so the
     * tel: URI receives that formatted text trimmed of outer spaces.
     */
    public String getMobilePhone() {
        return tvUnionMobile.getText().toString().trim();
    }

    public void setMobilePhone(String data) {
        tvUnionMobile.setText(data);
    }

    /**
     * Reads the alias dialog's text field, which stays null until initAliasDialog has built it.
     */
    public String getAlias() {
        return aliasEditText.getText().toString().trim();
    }

    public void setAlias(String alias) {
        aliasEditText.setText(alias);
    }

    /**
     * Account linked to the employee, set only in the getUnion callback inside initData; the
     * popup, the friend actions and the alias dialog all use its id.
     */
    private Union union = null;
    /**
     * The title bar's right button, found in initView and given its click handler in bindEvent.
     */
    private View showMorePannel;
    private ImageView add_friend_iv;
    private TextView buddy = null;
    /**
     * Recomputed from the friend service each time the popup opens; it decides whether the friend
     * entry adds or deletes.
     */
    private boolean isMyFriend = false;
    private static final int LAYOUT_ID = R.layout.position;
    /**
     * These CheckField limits (required, 1 to 16 characters) are what doValidate checks when OK is
     * pressed in the alias dialog.
     */
    @CheckField(name = R.string.alias, max = 16, min = 1, notNull = true, order = 1)
    private EditText aliasEditText = null;
    private AlertDialog aliasDialog = null;
    /**
     * Cached friend record for the union id, read in initData to decide whether an alias row is
     * shown.
     */
    private Friend friend = null;
    /**
     * Last name followed directly by first name with no separator, e.g. "Doe" and "Jane" give
     * "DoeJane"; it also titles the chat session.
     */
    private String name = "";
    private Context context;
    /**
     * Read from the Intent extra "tenantId" and sent with the detail request; it is 0 when the
     * extra is absent.
     */
    private Long tenantId = null;
    private EmployeeDetail employeeDetail = null;
    private Position position = null;
    /**
     * ARGB value handed to the ColorDrawable that forms the popup window's background.
     */
    public static final int COLOR = 0xB0000000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind looks up the views, and doInit runs
        // last so the overrides find the fields bound.
        setContentView(LAYOUT_ID);
        context = this;
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The wait dialog stays up until the detail request answers or initData finds no network;
        // each of those paths calls UIUtil.dismissDlg.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The right button starts hidden and the message icon gone; the getUnion callback reveals
        // both only for an active union.
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        // This button belongs to the title bar's own layout, so it is looked up there instead of
        // being bound.
        showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right);
        ivDoMessage.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {
        showMorePannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first because opening the popup immediately requests the
                // follow list.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    initPopupView();
                } else {
                    ToastUtils.showToast(PositionActivity.this, R.string.network_is_not_available);
                }

            }
        });
        ivDoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee's union id is used as the chat account; the icon only becomes
                // visible after getUnion succeeds, by which time employeeDetail has been set.
                SessionHelper.startP2PSession(appContext, String.valueOf(employeeDetail.getUnionId()), name);
            }
        });
        ivDoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly instead of opening the dialer with the
                // number.
                mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                startActivity(mIntent);
            }
        });
        ivUnionTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                startActivity(mIntent);
            }
        });
        ibUnionMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = tvUnionEmail.getText().toString().trim();
                // The displayed address is put into a mailto: URI, and ACTION_SENDTO hands it to a
                // mail app.
                mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
                startActivity(mIntent);
            }
        });
        phoneLy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommonUtil.showLongClickMenu(context, tvUnionMobile.getText().toString());
                // Returning false leaves the long press unconsumed after the copy menu is shown.
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both extras default to 0 when the Intent does not carry them.
        positionId = getIntent().getLongExtra("positionId", 0);
        tenantId = getIntent().getLongExtra("tenantId", 0);

        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            EmployeeDetailGetRequest employeeDetailGetRequest = new EmployeeDetailGetRequest();
            employeeDetailGetRequest.setId(positionId);
            employeeDetailGetRequest.setTenantId(tenantId);
            appService.getEmployeeDetail(employeeDetailGetRequest, new ActionCallbackListener<EmployeeDetailGetResponse>() {
                @Override
                public void onSuccess(EmployeeDetailGetResponse employeeDetailGetResponse) {
                    // The wait dialog is dismissed first, so it closes even when the response
                    // holds neither a detail nor a position.
                    UIUtil.dismissDlg();
                    if (employeeDetailGetResponse.getEmployeeDetail() != null) {
                        employeeDetail = employeeDetailGetResponse.getEmployeeDetail();
                        if (employeeDetail.getUnionId() != null) {
                            // A non-empty avatar URL on the chat user is loaded directly; a
                            // missing user, a null URL or an empty URL falls through to a drawn
                            // text avatar.
                            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(employeeDetail.getUnionId()));
                            if (user != null && !(user.getAvatar() == null) && !("".equals(user.getAvatar()))) {
                                LoadImageUtils.loadImage(ivUnionAvatar, user.getAvatar());
                            } else {
                                // The text avatar's colour is stored per union id in ColorTask, so
                                // the same person keeps the same colour across visits; a random
                                // colour is created and saved on first use.
                                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employeeDetail.getUnionId()));
                                if (color == null) {
                                    color = CommonUtil.createColorCodeByRadomNum();
                                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employeeDetail.getUnionId()), color));
                                }
                                LoadImageUtils.loadImage(PositionActivity.this, ivUnionAvatar, R.dimen.space_18, 180, 180, employeeDetail.getLastName() + employeeDetail.getFirstName(), color, 2);
                            }
                        } else {
                            // Here the union id is null, and String.valueOf of a null object gives
                            // "null", so all employees without a union id share the colour stored
                            // under that key.
                            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employeeDetail.getUnionId()));
                            if (color == null) {
                                color = CommonUtil.createColorCodeByRadomNum();
                                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employeeDetail.getUnionId()), color));
                            }
                            LoadImageUtils.loadImage(PositionActivity.this, ivUnionAvatar, R.dimen.space_18, 180, 180, employeeDetail.getLastName() + employeeDetail.getFirstName(), color, 2);
                        }
                        // The friend lookup and union request run only for a positive id;
                        // otherwise friend stays null and no alias row is shown.
                        if (employeeDetail.getUnionId() != null && employeeDetail.getUnionId() > 0) {
                            friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(employeeDetail.getUnionId()));
                            UnionGetRequest unionGetRequest = new UnionGetRequest();
                            unionGetRequest.setId(employeeDetail.getUnionId());
                            // This nested request is the only place union is set; until it
                            // succeeds union stays null.
                            appService.getUnion(unionGetRequest, new ActionCallbackListener<UnionGetResponse>() {
                                @Override
                                public void onSuccess(UnionGetResponse data) {
                                    union = data.getUnion();
                                    if (union != null && union.getIsActive()) {
                                        viewCommonTitleBar.setRightVisibility(true);
                                        ivDoMessage.setVisibility(View.VISIBLE);
                                    }
                                    if (union != null && union.getGender() != null) {
                                        // Any gender value other than "M" shows the female icon,
                                        // while a null gender leaves the icon as the layout
                                        // defines it.
                                        if (union.getGender().equals("M")) {
                                            ivUnionGender.setVisibility(View.VISIBLE);
                                            ivUnionGender.setImageDrawable(getResources().getDrawable(R.mipmap.setting_icon_male));
                                        } else {
                                            ivUnionGender.setVisibility(View.VISIBLE);
                                            ivUnionGender.setImageDrawable(getResources().getDrawable(R.mipmap.setting_icon_female));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    ToastUtils.showToast(PositionActivity.this, message);
                                }
                            });
                        }
                        name = employeeDetail.getLastName() + employeeDetail.getFirstName();
                        // With an alias, the alias gets its own row and the header shows the real
                        // name through R.string.nickname; without one, the header shows the name
                        // alone.
                        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
                            llUnionAlias.setVisibility(View.VISIBLE);
                            tvUnionAlias.setText(friend.getAlias());
                            tvBuddyMyQrcode.setText(getString(R.string.nickname, name));
                        } else {
                            tvBuddyMyQrcode.setText(name);
                        }
                        tvUnionName.setText(employeeDetail.getLastName() + employeeDetail.getFirstName());
                        // The formatted number written here is the text getMobilePhone later reads
                        // for both call buttons.
                        tvUnionMobile.setText(CommonUtil.formatPhone(employeeDetail.getMobilePhone()));
                        tvUnionEmail.setText(employeeDetail.getWorkEmail());
                    }
                    // Organization and job come from a separate position object and are filled
                    // even when the response carries no employee detail.
                    if (employeeDetailGetResponse.getPosition() != null) {
                        position = employeeDetailGetResponse.getPosition();
                        tvOrganization.setText(position.getOrganizationName());
                        tvPosition.setText(position.getJobName());
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            // No request is made without network, so the wait dialog opened in initView has to be
            // dismissed here.
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }

    }

    /**
     * Builds and shows the options popup under the title bar's right button, with entries for
     * follow or unfollow, add or delete friend, and an alias entry shown only for friends. Follow
     * state arrives asynchronously and later sets the first entry's icon and label, while friend
     * state is read at once from the friend service. Every entry uses union's id, so this relies
     * on getUnion having succeeded.
     */
    public void initPopupView() {

        LayoutInflater layoutInflater = (LayoutInflater)
                appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_show_moreperson_dialog, null);

        // The popup is 450 pixels wide and as tall as its content.
        final PopupWindow window = new PopupWindow(view, 450, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus a background drawable let the popup take input and close when the user
        // touches outside it.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(COLOR);
        window.setBackgroundDrawable(dw);
        window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), 0, 45);

        LinearLayout scann = (LinearLayout) view.findViewById(R.id.popup_add_follow);
        LinearLayout addbuddy = (LinearLayout) view.findViewById(R.id.popup_add_buddy);
        LinearLayout alias = (LinearLayout) view.findViewById(R.id.popup_alias);
        TextView textView = (TextView) view.findViewById(R.id.focus);
        final ImageView attention_iv = (ImageView) view.findViewById(R.id.add_attention_iv);

        // A one-element array lets the anonymous callbacks store the matched follow record, which
        // the click handler reads later.
        final Follow[] follow = {null};
        FollowGetAllListRequest followGetAllListRequest = new FollowGetAllListRequest();
        // The current user's union id comes from shared preferences, or 0 when it is not stored.
        followGetAllListRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", Long.valueOf(0L)));
        appService.getFollowAllList(followGetAllListRequest, new ActionCallbackListener<FollowGetAllListResponse>() {
            @Override
            public void onSuccess(FollowGetAllListResponse data) {
                UIUtil.dismissDlg();
                // Stops at the first follow record whose followed union id equals the shown
                // union's id.
                for (Follow f : data.getResult()) {
                    if (f.getFollowUnionId().equals(union.getId())) {
                        follow[0] = f;
                        break;
                    }
                }
                // A matching record means the user already follows this person, so the entry
                // offers unfollow; otherwise it offers follow.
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
                UIUtil.dismissDlg();
                ToastUtils.showToast(PositionActivity.this, message);
            }
        });

        add_friend_iv = (ImageView) view.findViewById(R.id.add_friend_iv);
        buddy = (TextView) view.findViewById(R.id.buddy);
        // Friend state is read once per popup; the alias entry is made visible only when the two
        // are friends.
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
                    UIUtil.showWaitDialog(PositionActivity.this);
                    // follow[0] is read at click time, so a click made before the follow list has
                    // answered takes the create branch.
                    if (follow[0] != null) {
                        FollowDeleteRequest followDeleteRequest = new FollowDeleteRequest();
                        // The delete request is given the record's followed union id as its id.
                        followDeleteRequest.setId(follow[0].getFollowUnionId());
                        appService.deleteFollow(followDeleteRequest, new ActionCallbackListener<FollowDeleteResponse>() {
                            @Override
                            public void onSuccess(FollowDeleteResponse data) {
                                UIUtil.dismissDlg();
                                // Only a positive result counts as success; a null or zero result
                                // shows the failure toast.
                                if (data.getResult() != null && data.getResult() > 0) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.cancel_success);
                                } else {
                                    ToastUtils.showToast(PositionActivity.this, R.string.cancel_failed);
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(PositionActivity.this, message);
                            }
                        });
                    } else {
                        FollowCreateRequest followCreateRequest = new FollowCreateRequest();
                        followCreateRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", Long.valueOf(0L)));
                        followCreateRequest.setFollowUnionId(union.getId());
                        // The nick name is used when present, otherwise the real name.
                        followCreateRequest.setFollowUnionName(union.getNickName() != null ? union.getNickName() : union.getName());
                        appService.createFollow(followCreateRequest, new ActionCallbackListener<FollowCreateResponse>() {
                            @Override
                            public void onSuccess(FollowCreateResponse data) {
                                UIUtil.dismissDlg();
                                // The returned id is serialized with fastjson, and any non-empty
                                // string is taken as success.
                                String id = JSON.toJSONString(data.getId());
                                if (!id.isEmpty()) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.follow_success);
                                } else {
                                    ToastUtils.showToast(PositionActivity.this, R.string.follow_failed);
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(PositionActivity.this, message);
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(PositionActivity.this, R.string.network_is_not_available);
                }

                // The popup closes after every click on this entry, whichever branch ran; a
                // started request continues after it closes.
                window.dismiss();
            }

        });
        addbuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the isMyFriend value read when this popup was opened.
                if (!isMyFriend) {
                    VerifyType verifyType = VerifyType.VERIFY_REQUEST;
                    // The request text is filled with the current user's nick name, taken from the
                    // locally stored union.
                    Union u = UnionTask.getInstance().get();
                    String msg = getString(R.string.request_to_add_friend, u.getNickName());
                    NIMClient.getService(FriendService.class).addFriend(new AddFriendData(String.valueOf(union.getId()), verifyType, msg))
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.request_send_success);
                                    // After the request is sent the activity closes.
                                    finish();
                                }

                                @Override
                                public void onFailed(int code) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.request_send_failed);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.request_send_exception);
                                }
                            });
                } else {
                    // Deleting leaves isMyFriend, the labels and the alias row as they were; they
                    // are only recomputed when the popup is opened again.
                    NIMClient.getService(FriendService.class).deleteFriend(String.valueOf(union.getId()))
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.delete_success);
                                }

                                @Override
                                public void onFailed(int code) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.delete_failed);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    ToastUtils.showToast(PositionActivity.this, R.string.delete_exception);
                                }
                            });
                }
            }
        });
        alias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the dialog is built and shown.
                window.dismiss();
                initAliasDialog();
            }
        });
    }


    /**
     * Creates a new EditText for each dialog and stores it in aliasEditText, so doValidate and
     * getAlias read the field currently on screen. The field is prefilled with the cached alias,
     * or shows a hint when there is none. OK saves the alias through the friend service and, on
     * success, updates the alias row and the header.
     */
    private void initAliasDialog() {
        aliasEditText = new EditText(appContext);
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(union.getId()));
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            aliasEditText.setText(friend.getAlias());
        } else {
            aliasEditText.setHint(getString(R.string.enter_alias));
        }
        aliasDialog = new AlertDialog.Builder(appContext).setTitle(getString(R.string.modfiy_alias)).setIcon(android.R.drawable.ic_dialog_info).setView(aliasEditText).setCancelable(true).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is sent unless doValidate returns true and the network is available.
                if (doValidate()) {
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {

                        Map<FriendFieldEnum, Object> map = new HashMap<>();
                        // Only the ALIAS field is updated, with the entered text trimmed.
                        map.put(FriendFieldEnum.ALIAS, aliasEditText.getText().toString().trim());
                        NIMClient.getService(FriendService.class).updateFriendFields(String.valueOf(union.getId()), map)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        ToastUtils.showToast(PositionActivity.this, R.string.update_success);
                                        llUnionAlias.setVisibility(View.VISIBLE);
                                        tvUnionAlias.setText(aliasEditText.getText().toString().trim());
                                        // After a save the header shows R.string.nickname filled
                                        // with the union's nick name, where initData used the
                                        // employee's full name.
                                        tvBuddyMyQrcode.setText(getString(R.string.nickname, union.getNickName()));
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        ToastUtils.showToast(PositionActivity.this, R.string.update_failed);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        ToastUtils.showToast(PositionActivity.this, R.string.update_exception);
                                    }
                                });
                    } else {
                        ToastUtils.showToast(PositionActivity.this, R.string.network_is_not_available);
                    }
                }
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no alias change is sent.
                aliasDialog.dismiss();
            }
        }).show();
    }
}
