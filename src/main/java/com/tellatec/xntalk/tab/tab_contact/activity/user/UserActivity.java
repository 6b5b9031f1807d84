/*
 * Shows one contact's profile: the name, formatted phone and email come from the app's user
 * service, looked up by the userId and tenantId extras of the launching intent. The avatar comes
 * from NIM user info when the user has a positive union id, or else is drawn as an image with a
 * stored random color. If that union loads and is active, the title bar's right button and the
 * message icon appear. The right button opens a popup for following or unfollowing the union
 * through the app service and for adding or removing it as a NIM friend. The call and mail icons
 * read the text shown in the views, so they only work once initData has filled them.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.user;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

/**
 * initView, bindEvent and initData override the base activity's hooks. bindEvent uses
 * showMorePannel, which initView looks up, so initView must run first.
 */
public class UserActivity extends XXXBaseActivity {

	// 布局id
	private static final int LAYOUT_ID = R.layout.user;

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
	@Bind(R.id.iv_do_message)
	ImageView ivDoMessage;
	@Bind(R.id.iv_do_phone)
	ImageView ivDoPhone;
	@Bind(R.id.iv_union_tel)
	ImageView ivUnionTel;
	@Bind(R.id.iv_union_mail)
	ImageView ivUnionEmail;
	@Bind(R.id.ll_phone)
	LinearLayout llPhone;

	/**
	 * Stays 0 when the intent carries no "userId" extra.
	 */
	private Long userId = 0l;
	/**
	 * Shared by every call and mail handler, which overwrite it on each click.
	 */
	private Intent mIntent = null;
	private User user = null;
	/**
	 * Stays null until getUnion succeeds, and only users with a positive union id trigger that
	 * request.
	 */
	private Union union = null;
	private View showMorePannel;
	private ImageView add_friend_iv;
	private TextView buddy = null;

	/**
	 * ARGB fill for the popup's ColorDrawable background.
	 */
	public static final int COLOR = 0xb0000000;

	/**
	 * Refreshed from NIM each time the popup opens, and read later by the add/remove friend click.
	 */
	private boolean isMyFriend = false;

	/**
	 * Stays 0 when the intent carries no "tenantId" extra.
	 */
	private Long tenantId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(LAYOUT_ID);
		// Runs after setContentView because the @Bind fields can only be found once the layout is
		// inflated.
		ButterKnife.bind(this);
		doInit(savedInstanceState);
	}


	@Override
	protected void initView() {
		viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
		//设置左边监听函数
		viewCommonTitleBar.setLeftClickFinish(this);
		//隐藏搜索
		viewCommonTitleBar.setRightSearchVisibility(false);
		//隐藏右边按钮
		viewCommonTitleBar.setRightVisibility(false);
		// 添加好友
		showMorePannel = (View) viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right);

		// The message icon stays hidden until initData finds an active union for this user.
		ivDoMessage.setVisibility(View.GONE);

	}

	@Override
	protected void bindEvent() {
		showMorePannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is only built when the network is up, because building it starts a
				// follow-list request.
				if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
					initPopupView();
				} else {
					ToastUtils.showToast(UserActivity.this, R.string.network_is_not_available);
				}
			}
		});

		ivDoMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The P2P session id is the union id. The displayed name is the nickname, or the
				// union name when the nickname is null.
				SessionHelper.startP2PSession(appContext,
						String.valueOf(union.getId()), union.getNickName() != null ? union.getNickName() : union.getName());
			}
		});

		ivDoPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The number is the trimmed, formatted text from tvUnionMobile, not the raw mobile
				// value from the user.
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

		ivUnionEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The address is taken from the email view, so it is empty until initData has set
				// it.
				String mail = tvUnionEmail.getText().toString().trim();
				mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
				startActivity(mIntent);
			}
		});

		llPhone.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// Returning false leaves the long press unconsumed.
				CommonUtil.showLongClickMenu(appContext, tvUnionMobile.getText().toString());
				return false;
			}
		});

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Missing extras default to 0, and those zeros are sent as-is in the request.
		userId = this.getIntent().getLongExtra("userId", 0l);
		tenantId = this.getIntent().getLongExtra("tenantId", 0l);

		if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
			//显示等待窗口
			UIUtil.showWaitDialog(UserActivity.this);
			UserGetRequest getRequest = new UserGetRequest();
			getRequest.setId(userId);
			getRequest.setTenantId(tenantId);
			appService.getUser(getRequest, new ActionCallbackListener<UserGetResponse>() {
				@Override
				public void onSuccess(UserGetResponse response) {
					//dismiss dialog
					UIUtil.dismissDlg();
					if (response.getUser() != null) {
						// 保存用户
						user = response.getUser();
						// A union id counts only when it is non-null and positive. Only then is
						// the NIM avatar used, and only then is the union fetched below.
						if (user.getUnionId() != null && user.getUnionId() > 0) {
							NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(user.getUnionId()));
							// If NIM returns no info, the avatar view keeps whatever the layout
							// shows.
							if (nimUserInfo != null) {
								// 加载头像
								LoadImageUtils.loadImage(ivUnionAvatar, nimUserInfo.getAvatar() + "@52w_52h_100q.jpg");
							}
						} else {
							// The color key is the union id, or the user id when the union id is
							// null. For example, id 42 with a null union id gives key "42", while
							// a union id of 0 gives key "0".
							String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(user.getUnionId() == null ? user.getId() : user.getUnionId()));
							// A color is generated once per key and stored, so later visits draw
							// the same avatar color.
							if (color == null) {
								color = CommonUtil.createColorCodeByRadomNum();
								ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(user.getUnionId() == null ? user.getId() : user.getUnionId()), color));
							}

							// 加载头像
							LoadImageUtils.loadImage(appContext, ivUnionAvatar, R.dimen.space_18, 180, 180, user.getName(), color, 2);
						}

						// The name fills both the title text and the name field.
						tvBuddyMyQrcode.setText(user.getName());
						tvUnionName.setText(user.getName());
						tvUnionMobile.setText(CommonUtil.formatPhone(user.getMobilePhone()));
						tvUnionEmail.setText(user.getEmail());

						if (user.getUnionId() != null && user.getUnionId() > 0) {
							UnionGetRequest request = new UnionGetRequest();
							request.setId(user.getUnionId());
							appService.getUnion(request, new ActionCallbackListener<UnionGetResponse>() {
								@Override
								public void onSuccess(UnionGetResponse response) {
									union = response.getUnion();
									if (union != null) {
										// Only an active union enables the popup button and the
										// message icon. An inactive or missing union leaves both
										// hidden.
										if (union.getIsActive()) {
											viewCommonTitleBar.setRightVisibility(true);
											ivDoMessage.setVisibility(View.VISIBLE);
										}
									}
								}

								@Override
								public void onFailure(String errorCode, String message) {
									ToastUtils.showToast(UserActivity.this, message);
								}
							});
						}
					}
				}

				@Override
				public void onFailure(String errorCode, String message) {
					//dismiss dialog
					UIUtil.dismissDlg();
					ToastUtils.showToast(appContext, message);

				}
			});
		} else {
			ToastUtils.showToast(UserActivity.this, R.string.network_is_not_available);
		}

	}

	/**
	 * A new popup and a new follow-list request are created on every click, so the labels reflect
	 * the server state at that moment.
	 */
	public void initPopupView() {
		// 加载popupwindow布局文件
		LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_show_moreperson_dialog, null);
		// The width is a fixed 450 pixels, and the height wraps the content.
		PopupWindow window = new PopupWindow(view, 450, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		// 设置popupWindow的背景
		ColorDrawable dw = new ColorDrawable(COLOR);
		window.setBackgroundDrawable(dw);
		// 设置popupWindow的位置
		window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), 0, 45);
		LinearLayout scann = (LinearLayout) view.findViewById(R.id.popup_add_follow);
		LinearLayout addbuddy = (LinearLayout) view.findViewById(R.id.popup_add_buddy);
		TextView textView = (TextView) view.findViewById(R.id.focus);
		ImageView attention_iv = (ImageView) view.findViewById(R.id.add_attention_iv);

		// A one-element array so the anonymous callbacks can set the found follow from inside.
		final Follow[] follow = {null};
		FollowGetAllListRequest request = new FollowGetAllListRequest();
		// The current user's union id comes from shared preferences, with 0 when it is absent.
		request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
		appService.getFollowAllList(request, new ActionCallbackListener<FollowGetAllListResponse>() {
			@Override
			public void onSuccess(FollowGetAllListResponse response) {
				//dismiss dialog
				UIUtil.dismissDlg();
				// The first follow whose followed union id equals this page's union id is kept. If
				// none matches, follow[0] stays null and the "add follow" label is shown.
				for (Follow f : response.getResult()) {
					if (f.getFollowUnionId().equals(union.getId())) {
						follow[0] = f;
						break;
					}
				}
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
				//dismiss dialog
				UIUtil.dismissDlg();
				ToastUtils.showToast(UserActivity.this, message);

			}
		});
		// 添加好友
		add_friend_iv = (ImageView) view.findViewById(R.id.add_friend_iv);
		buddy = (TextView) view.findViewById(R.id.buddy);
		// Read synchronously while the popup opens. The friend label and the later click both rely
		// on this value.
		isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(union.getId()));
		if (!isMyFriend) {
			add_friend_iv.setBackgroundResource(R.mipmap.add_friend_icon);
			buddy.setText(getString(R.string.button_add_buddy));
		} else {
			add_friend_iv.setBackgroundResource(R.mipmap.added_friend_icon);
			buddy.setText(getString(R.string.button_cancel_buddy));
		}
		// 关注 / 取消关注
		scann.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
					UIUtil.showWaitDialog(UserActivity.this);
					// follow[0] is filled asynchronously. A click before the list request returns
					// still sees null and takes the create path.
					if (follow[0] != null) {
						// 取消关注
						FollowDeleteRequest request = new FollowDeleteRequest();
						// The delete request's id is taken from the found follow's followed union
						// id.
						request.setId(follow[0].getFollowUnionId());
						appService.deleteFollow(request, new ActionCallbackListener<FollowDeleteResponse>() {
							@Override
							public void onSuccess(FollowDeleteResponse response) {
								UIUtil.dismissDlg();
								// A positive result count counts as success. A null or
								// non-positive count shows the failure message.
								if(response.getResult()!=null&&response.getResult()>0){
									ToastUtils.showToast(UserActivity.this, R.string.cancel_success);
								}else{
									ToastUtils.showToast(UserActivity.this, R.string.cancel_failed);
								}
							}

							@Override
							public void onFailure(String errorCode, String message) {
								UIUtil.dismissDlg();
								ToastUtils.showToast(UserActivity.this, message);
							}
						});

					} else {
						// 添加关注
						FollowCreateRequest request = new FollowCreateRequest();
						// The follower is the current user's stored union id and the followed
						// union is this page's. The name uses the nickname when it is present.
						request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
						request.setFollowUnionId(union.getId());
						request.setFollowUnionName(union.getNickName() != null ? union.getNickName() : union.getName());
						appService.createFollow(request, new ActionCallbackListener<FollowCreateResponse>() {
							@Override
							public void onSuccess(FollowCreateResponse response) {
								UIUtil.dismissDlg();
								// The response id is serialized to JSON text, and non-empty text
								// counts as success.
								String id = JSON.toJSONString(response.getId());
								if(!id.isEmpty()){
									ToastUtils.showToast(UserActivity.this, R.string.follow_success);
								}else{
									ToastUtils.showToast(UserActivity.this, R.string.follow_failed);
								}
							}

							@Override
							public void onFailure(String errorCode, String message) {
								UIUtil.dismissDlg();
								ToastUtils.showToast(UserActivity.this, message);
							}
						});
					}
				} else {
					ToastUtils.showToast(UserActivity.this, R.string.network_is_not_available);
				}
				// The popup closes after every click, whether a request was sent or the network
				// was down.
				window.dismiss();
			}
		});

		addbuddy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isMyFriend) {
					// 添加好友
					VerifyType verifyType = VerifyType.VERIFY_REQUEST; // 发起好友验证请求
					// The current user's own union comes from the local table, and its nickname
					// fills the friend-request message.
					Union u = UnionTask.getInstance().get();
					String msg = getString(R.string.request_to_add_friend, u.getNickName());
					NIMClient.getService(FriendService.class)
							.addFriend(new AddFriendData(String.valueOf(union.getId()), verifyType, msg))
							.setCallback(new RequestCallback<Void>() {
								@Override
								public void onSuccess(Void aVoid) {
									ToastUtils.showToast(UserActivity.this, R.string.request_send_success);
									// The activity closes only when the friend request is sent
									// successfully. Failures and exceptions leave it open.
									UserActivity.this.finish();
								}

								@Override
								public void onFailed(int code) {
									ToastUtils.showToast(UserActivity.this, R.string.request_send_failed);
								}

								@Override
								public void onException(Throwable throwable) {
									ToastUtils.showToast(UserActivity.this, R.string.request_send_exception);
								}
							});
				} else {
					// 删除好友
					NIMClient.getService(FriendService.class).deleteFriend(String.valueOf(union.getId()))
							.setCallback(new RequestCallback<Void>() {
								@Override
								public void onSuccess(Void aVoid) {
									ToastUtils.showToast(UserActivity.this, R.string.delete_success);
								}

								@Override
								public void onFailed(int code) {
									ToastUtils.showToast(UserActivity.this, R.string.delete_failed);
								}

								@Override
								public void onException(Throwable throwable) {
									ToastUtils.showToast(UserActivity.this, R.string.delete_exception);
								}
							});
				}

			}
		});
	}

	/***
	 * 获取电话
	 */
	public String getMobilePhone() {
		// Callers get the trimmed text currently shown, so the phone keeps the formatting
		// CommonUtil.formatPhone applied.
		return tvUnionMobile.getText().toString().trim();
	}

	/***
	 * 设置电话
	 */
	public void setMobilePhone(String data) {
		// Replaces the shown text as given, without formatting, and later calls read this value.
		tvUnionMobile.setText(data);
	}

}
