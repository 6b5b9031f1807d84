/*
 * Shows a team's latest announcement and, for an allowed user, lets it be edited and published.
 * onCreate inflates the layout and binds views. initView then sets up the title bar, and initData
 * reads the intent extras, loads the team from TeamDataCache and parses its latest announcement
 * before updateView fills the screen. For an editing user the title-bar button toggles the text
 * field between read-only and editable, and a second tap with text opens a confirm popup.
 * Confirming calls updateAnnounce, which writes the team's announcement through TeamService and,
 * on success, broadcasts an at-all message, returns RESULT_OK and closes.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.ui.dialog.DialogMaker;
import com.tellatec.xntalk.uikit.team.helper.AnnouncementHelper;
import com.tellatec.xntalk.uikit.team.model.Announcement;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

public class EditViewGonggaoActivity extends XXXBaseActivity{
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.head_iv)
    XCRoundRectImageView headIv;
    @Bind(R.id.creator_tv)
    TextView creatorTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.legalentity_tv)
    EditText legalentityTv;
    @Bind(R.id.notice_ly)
    RelativeLayout noticeLy;

    /**
     * True while the text field is in edit mode; the title-bar button reads it to decide whether a
     * tap starts editing or submits.
     */
    private boolean isEditbale;
    /**
     * Read from the "isSelf" intent extra; true hides noticeLy and adds the edit button, while
     * false leaves the screen read-only.
     */
    private boolean isSelf;
    private Team team;
    private Announcement announcement;
    private String teamId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editview_gonggao);
        // Binding must follow setContentView so the @Bind ids resolve against the inflated layout,
        // and precede doInit, whose methods use the bound fields.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle("群公告");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void updateView() {
        if(!isSelf){
            noticeLy.setVisibility(View.VISIBLE);
        }else{
            noticeLy.setVisibility(View.GONE);
            viewCommonTitleBar.setRightTextButton("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // First tap: enter edit mode, relabel the button and enable the field.
                    if(!isEditbale){
                        isEditbale = true;
                        viewCommonTitleBar.setRightTextButtonText("完成");
                        legalentityTv.setEnabled(true);
                    }else{
                        // Second tap: empty or whitespace-only text shows a toast and stays in
                        // edit mode; otherwise the flag is reset, the keyboard closed and the
                        // confirm popup shown.
                        if(!TextUtils.isEmpty(legalentityTv.getText().toString().trim())){
                            isEditbale = false;
                            KeyBoardUtils.closeKeybord(legalentityTv,EditViewGonggaoActivity.this);
                            initFabuPopupView();
                        }else{
                            ToastUtils.showToast(appContext,"请输入公告信息");
                        }
                    }
                }
            });
        }

        // With no announcement the creator, time and text keep their layout defaults, but the
        // field is still disabled below.
        if (announcement != null) {
        NimUserInfo creator = NimUserInfoCache.getInstance().getUserInfo(announcement.getCreator());
        creatorTv.setText(creator.getName());
            // The stored time is multiplied by 1000 into the milliseconds formatTime takes, e.g.
            // 1500 becomes 1500000.
            timeTv.setText(UIUtil.formatTime(announcement.getTime() * 1000L));
            if (TextUtils.isEmpty(creator.getAvatar())) {
                // Without an avatar the creator gets a color kept per account in ColorTask; a new
                // random code is saved on first use so the same creator shows the same color
                // later.
                String color = ColorTask.getInstance().getColor("UNION_ID", creator.getAccount());
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    Color colorInfo = new Color(creator.getAccount(), color);
                    ColorTask.getInstance().insertOrReplace(colorInfo);
                }
                LoadImageUtils.loadImage(appContext,headIv, R.dimen.space_18, 180, 180, creator.getName(), color, 2);
            } else {
                LoadImageUtils.loadImage(headIv, creator.getAvatar());
            }

        legalentityTv.setText(announcement.getContent());
        }
        // Runs for every user, so the text stays read-only until the edit button enables it.
        legalentityTv.setEnabled(false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        teamId = bundle.getString("teamId");
        isSelf = bundle.getBoolean("isSelf");
        team = TeamDataCache.getInstance().getTeamById(teamId);
        // The result may be null, which updateView checks before reading creator, time or content.
        announcement = AnnouncementHelper.getLastAnnouncement(teamId, team.getAnnouncement());

        updateView();
    }

    private void updateAnnounce() {
        // The previous text (or "" when there is none), an empty URL and the new trimmed text go
        // into makeAnnounceJson, whose result replaces the team's Announcement field.
        String announceText = announcement == null ? "" : announcement.getContent();
        String announceUrl = "";
        String allContent = AnnouncementHelper.makeAnnounceJson(announceText, announceUrl, legalentityTv.getText().toString().trim());
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Announcement,
                allContent).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                DialogMaker.dismissProgressDialog();
                // The broadcast carries "@所有人", a newline and the new text under the "sendmessage"
                // action for any registered receiver.
                String message = "@所有人" + "\n" + legalentityTv.getText().toString().trim();
                Intent intent = new Intent();// 创建Intent对象
                intent.putExtra("message", message);
                intent.setAction("sendmessage");
                appContext.sendBroadcast(intent);
                // RESULT_OK tells the caller the announcement changed before this screen closes.
                setResult(Activity.RESULT_OK);
                finish();
                Toast.makeText(EditViewGonggaoActivity.this, R.string.update_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // The SDK error code is formatted into the update_failed string.
                Toast.makeText(EditViewGonggaoActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }
    public void initFabuPopupView(){
        // 获取自定义布局文件dialog_fabu_gonggao.xml的视图
        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_fabu_gonggao, null);
        // Full-screen, focusable popup that also closes on outside touches, anchored under the
        // title bar's right button with a one-pixel negative offset.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);
        TextView cancel_tv = (TextView)popupView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView sure_tv = (TextView)popupView.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the update starts; its result arrives later in the
                // callback.
                popupWindow.dismiss();
                updateAnnounce();
            }
        });
        // Tapping the popup's background dismisses it just as cancel does.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
