/*
 * Shows the add-friend screen, with a search box that opens the account search, a my-QR-code row,
 * a scanner row and a group row. onCreate inflates the layout, binds the annotated views and hands
 * off to doInit. initView configures the title bar, bindEvent attaches the click handlers and
 * initData loads the current union. Tapping the QR row builds a dialog with the union's avatar,
 * name and address, then LoadImageViewTask encodes the union id into a bitmap off the main thread
 * and puts it in that dialog.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.yoojia.zxing.qrcode.Encoder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

public class AddBuddyActivity extends XXXBaseActivity {

    private static final int LAYOUT_ID = R.layout.layout_buddy_add;

    @Bind(R.id.view_commonTitleBar)//标题栏
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.view_search)//搜索
    ClearEditText viewSearch;

    @Bind(R.id.ll_qrcode)//我的二维码
    LinearLayout llAddBuddyQrcode;

    @Bind(R.id.rl_buddy_scanner)//扫一扫
    RelativeLayout rlBuddyQrcode;

    @Bind(R.id.rl_buddy_tenant)
    RelativeLayout rlBuddyTenant;

    private AlertDialog dialog = null;
    private ImageView qrcodeImageView=null;
    private Union union = null;

    private Intent intent = null;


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

        // Not focusable, so tapping the box never starts editing here; it acts as a button that
        // opens SearchUnionActivity, where the real search happens.
        viewSearch.setFocusable(false);
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(AddBuddyActivity.this, SearchUnionActivity.class);
                startActivity(intent);
            }
        });

        llAddBuddyQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });

        rlBuddyQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(AddBuddyActivity.this, QRCodeScanActivity.class);
                startActivity(intent);
            }
        });

        rlBuddyTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(AddBuddyActivity.this, GroupCreateActivity.class);
                intent.putExtra("isCheckbox",false);
                startActivity(intent);
            }
        });



    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stored in the field that LoadImageViewTask reads when it builds the QR payload.
        union = UnionTask.getInstance().get();
    }

    private void initDialog() {
        // The content views are looked up only after show(), because the dialog's custom layout is
        // inflated when it is shown. Each tap builds a new dialog and replaces the previous dialog
        // and qrcodeImageView field values.
        dialog=new AlertDialog.Builder(appContext).setView(R.layout.layout_my_qrcode).setCancelable(true).show();
        dialog.setCanceledOnTouchOutside(true);
        XCRoundRectImageView icon=(XCRoundRectImageView) dialog.findViewById(R.id.iv_icon);
        TextView name=(TextView) dialog.findViewById(R.id.tv_union_name);
        TextView address=(TextView) dialog.findViewById(R.id.tv_union_address);

        qrcodeImageView=(ImageView) dialog.findViewById(R.id.iv_qrcode);

        // This local copy feeds the avatar, name and address; the QR task below reads the field
        // set in initData instead.
        Union union = UnionTask.getInstance().get();
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getId()));

        // An avatar URL from the NIM user info wins. A null user, null URL or empty URL falls
        // through to a generated avatar drawn from the nickname and a colour.
        if (user != null && (user.getAvatar() != null) &&!user.getAvatar().equals("")) {
            LoadImageUtils.loadImage(icon, user.getAvatar());
        } else {
            // The colour is stored per union id, so once generated the same colour is reused on
            // later openings instead of a new random one each time.
            String color=ColorTask.getInstance().getColor("UNION_ID",String.valueOf(union.getId()));
            if (color==null){
                color= CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()),color));
            }
            // A null nickname is drawn as the text XN.
            LoadImageUtils.loadImage(appContext,icon, R.dimen.space_18,180,180, union.getNickName()!=null?union.getNickName():"XN",color,2);
        }

        name.setText(union.getNickName());
        // Null parts become empty strings and the rest are joined without separators, e.g. country
        // China, province null and city Shenzhen give ChinaShenzhen.
        address.setText((union.getCountryName() != null ? union.getCountryName() : "") + (union.getProvinceName() != null ? union.getProvinceName() : "") + (union.getCityName() != null ? union.getCityName() : ""));
        new LoadImageViewTask().execute();
    }

    /**
     * Encodes the union's QR payload in doInBackground off the main thread and sets the result
     * into qrcodeImageView in onPostExecute on the main thread; the String params are not used.
     */
    private class LoadImageViewTask extends AsyncTask<String,Void,Bitmap>{

        @Override
        protected Bitmap doInBackground(String... params) {

           int size=600;

            Encoder build = new Encoder.Builder()
                    .setBackgroundColor(0xFFFFFF)
                    .setCodeColor(0xFF000000)
                    .setOutputBitmapWidth(size)
                    .setOutputBitmapHeight(size)
                    .setOutputBitmapPadding(0)
                    .build();

            // The payload is the xn_union_qrcode string resource formatted with the union id,
            // drawn as a 600 by 600 pixel bitmap with no padding.
            return build.encode(getString(R.string.xn_union_qrcode, union.getId()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // qrcodeImageView is the view from the dialog most recently built in initDialog.
            qrcodeImageView.setImageBitmap(bitmap);
        }
    }

}
