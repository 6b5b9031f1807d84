/*
 * Shows and edits the signed-in user's profile: avatar, nickname, QR code, gender, birth date and
 * region, plus one tab per employee profile fetched from the server. initData reads the stored
 * Union record, fills the labels and requests employee profiles. bindEvent gives each row a click
 * handler that opens a dialog, a picker activity or the photo picker, and picker results return
 * through onActivityResult keyed by request code. Each of the five edits sends an appService
 * request; on success it reads a fresh Union through getUnion, changes one field and writes the
 * record back to UnionTask after deleteAll. Labels are refreshed either before the request or in
 * its success callback.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.yoojia.zxing.qrcode.Encoder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.support.widget.wheel.activity.MainActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.media.ImageUtil;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.UserUpdateHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class MineMoreActivity extends XXXBaseActivity {

    /**
     * 日期格式yyyy-MM-dd
     */
    public static final String YYYY_MM_DD="yyyy-MM-dd";

    private static final int LAYOUT_ID = R.layout.layout_mine_more;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_avatar)
    XCRoundRectImageView ivAvatar;
    @Bind(R.id.rl_mine_more_avatar)
    RelativeLayout rlMineMoreAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickName;
    @Bind(R.id.rl_mine_more_nickname)
    RelativeLayout rlMineMoreNickName;
    @Bind(R.id.rl_mine_more_qrcode)
    RelativeLayout rlMineMoreQrcode;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rl_mine_more_gender)
    RelativeLayout rlMineMoreGender;
    @Bind(R.id.tv_birthdate)
    TextView tvBirthDate;
    @Bind(R.id.rl_mine_more_birthdate)
    RelativeLayout rlMineMoreBirthDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_mine_more_address)
    RelativeLayout rlMineMoreAddress;

    /**
     * Found by R.id.tabHost inside the employee-profile success callback; null until that response
     * arrives.
     */
    private TabHost tabHost;
    /**
     * Image view inside the QR dialog that is open now. initDialog sets it before starting
     * LoadImageViewTask, whose onPostExecute draws into it.
     */
    private ImageView ivQrcode = null;
    /**
     * Loaded once in initData. The edit callbacks read a fresh copy through getUnion instead,
     * while LoadImageViewTask reads this field for the id it encodes.
     */
    private Union union = null;
    private AlertDialog dialog = null;
    private AlertDialog nickNameDialog = null;
    private AlertDialog genderDialog = null;
    /**
     * Replaced with a new EditText each time the nickname dialog opens. The annotation declares it
     * required, with min 1 and max 15, and names it by R.string.nickname_s; the dialog's OK
     * handler calls doValidate before anything is sent.
     */
    @CheckField(max = 15, min = 1, name = R.string.nickname_s, notNull = true, order = 1)
    private EditText nickNameEditText = null;
    /**
     * Request code for the photo picker; onActivityResult matches it to take the picked image
     * path.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Gender code sent to the server, "M" or "W". It is set when the gender dialog opens and again
     * on each choice, then read by the OK handler and by its success callback.
     */
    private String genderStr = "";
    private DatePickerDialog datePickerDialog = null;

    /**
     * Returns the nickname dialog's current input, trimmed. Valid only after
     * initEditNickNameDialog has created nickNameEditText, which is null before that.
     */
    public String getNickName() {
        return nickNameEditText.getText().toString().trim();
    }

    public void setNickName(String nickName) {
        this.nickNameEditText.setText(nickName);
    }

    /**
     * The birth date label doubles as the value store: onDateSet writes the picked date into it,
     * and updateBirthDate sends whatever this method returns.
     */
    public String getBirthday() {
        return tvBirthDate.getText().toString().trim();
    }

    public void setBirthday(String birthday) {
        this.tvBirthDate.setText(birthday);
    }


    /**
     * The content view must be set before ButterKnife.bind so the bound ids resolve. doInit runs
     * after binding, so whatever it calls can use the bound fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    /**
     * Configures the shared title bar: the left side is shown and handed this activity, the title
     * is my_profile, and the right-side and search controls are hidden.
     */
    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.my_profile));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }


    /**
     * Each profile row opens its own editor. The QR row shows the code dialog; the nickname,
     * gender and birth date rows open dialogs; the address row starts the region picker; the
     * avatar row starts the photo picker. Both activities report back through onActivityResult.
     */
    @Override
    protected void bindEvent() {
        rlMineMoreQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });
        rlMineMoreNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditNickNameDialog();
            }
        });
        rlMineMoreGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditGenderDialog();
            }
        });
        rlMineMoreBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEditBirthDateDialog();
            }
        });
        rlMineMoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label goes along under "address" so the picker has the current
                // value, and request code 100 routes its answer in onActivityResult.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("address", tvAddress.getText().toString());
                startActivityForResult(intent, 100);
            }
        });
        rlMineMoreAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limited to one photo, with the camera option shown, since onActivityResult
                // uploads only the first selected path.
                PhotoPickerIntent intent = new PhotoPickerIntent(MineMoreActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

    }

    /**
     * Nothing is filled when no Union record is stored. Labels come from the local record first.
     * The employee-profile request runs only with a network and at least one stored tenant, and
     * the tabs are built only when it succeeds.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        union = getUnion();
        if (union != null) {

            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getId()));
            // A non-empty NIM avatar URL wins. Otherwise an image is drawn from the nickname and a
            // per-user color. The same branch appears in the nickname success callback and in
            // initDialog.
            if (user != null && user.getAvatar() != null && !"".equals(user.getAvatar())) {
                LoadImageUtils.loadImage(ivAvatar, user.getAvatar());
            } else {
                // Colors are keyed by the union id. The first time none exists, a random one is
                // created and stored, so later draws use the same color for this user.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
                }

                LoadImageUtils.loadImage(appContext, ivAvatar, R.dimen.space_18, 180, 180, union.getNickName(), color, 2);
            }

            tvNickName.setText(union.getNickName());
            // A null gender shows as 男, like "M"; any other code, including "W", shows as 女.
            tvGender.setText(union.getGender() != null ? (union.getGender().equals("M") ? "男" : "女") : "男");
            tvBirthDate.setText(union.getBirthDate());
            // Joined as province-dash-city, the shape that case 100 of onActivityResult splits. A
            // null part is replaced by its placeholder text.
            tvAddress.setText((union.getProvinceName() != null ? union.getProvinceName() : "未知省份") + "-" +
                    (union.getCityName() != null ? union.getCityName() : "未知城市"));

            // Without a network the profile request is skipped and only a toast is shown; the
            // labels above are already filled.
            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {

                // Profiles are requested for the first stored tenant only. The wait dialog shown
                // here is dismissed in both callbacks.
                final List<Tenant> tenants = TenantTask.getInstance().getList();
                if (null != tenants && tenants.size() > 0) {
                    UIUtil.showWaitDialog(this);
                    EmployeeProfileGetRequest request = new EmployeeProfileGetRequest();
                    request.setUnionId(union.getId());
                    request.setTenantId(tenants.get(0).getId());
                    appService.getEmployeeProfile(request, new ActionCallbackListener<EmployeeProfileGetResponse>() {
                        @Override
                        public void onSuccess(final EmployeeProfileGetResponse response) {
                            UIUtil.dismissDlg();
                            try {
                                // TabHost.setup must run before addTab, because the host is found
                                // by id rather than provided by a TabActivity.
                                tabHost = (TabHost) findViewById(R.id.tabHost);
                                tabHost.setup();
                                // One tab per result entry. Entry i is labelled with stored tenant
                                // i, preferring its alternate name, so both lists are read in the
                                // same order. finalI captures the index for the factory, which
                                // builds the content later.
                                for (int i = 0; i < response.getResult().size(); i++) {
                                    final int finalI = i;
                                    tabHost.addTab(tabHost.newTabSpec("tab_1").setContent(new TabHost.TabContentFactory() {
                                        @Override
                                        public View createTabContent(String tag) {
                                            View view = View.inflate(appContext, R.layout.view_mine_tenant_data, null);
                                            TextView name = (TextView) view.findViewById(R.id.tv_name);
                                            TextView mobile = (TextView) view.findViewById(R.id.tv_mobile);
                                            TextView tel = (TextView) view.findViewById(R.id.tv_tel);
                                            TextView email = (TextView) view.findViewById(R.id.tv_email);
                                            // The display name is the last name followed directly
                                            // by the first name, with no separator.
                                            name.setText(response.getResult().get(finalI).getLastName() + response.getResult().get(finalI).getFirstName());
                                            mobile.setText(response.getResult().get(finalI).getMobilePhone());
                                            tel.setText(response.getResult().get(finalI).getWorkPhone());
                                            email.setText(response.getResult().get(finalI).getWorkEmail());
                                            return view;
                                        }
                                    }).setIndicator(tenants.get(i).getNameAlt() != null ? tenants.get(i).getNameAlt() : tenants.get(i).getName()));
                                }
                                // Any exception while building the tabs is caught and printed, and
                                // the labels filled earlier stay in place.
                                tabHost.setCurrentTab(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(MineMoreActivity.this, message);
                        }
                    });
                }
            } else {
                ToastUtils.showToast(this, R.string.network_is_not_available);
            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker results are ignored; only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE:
                    if (data != null) {
                        // The photo picker returns the selected paths under SELECTED_PHOTOS. With
                        // the count set to one, the first entry is the picked image.
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        KLog.json("photos", JSON.toJSONString(photos));
                        uploadPictures(photos.get(0));

                    }
                    break;
                // 100 is the request code of the address picker started in bindEvent, which
                // returns "province-city" under "data": the label changes and the region is saved.
                case 100:
                    if (data != null) {
                        tvAddress.setText(data.getStringExtra("data"));
                        // The text is split on the dash. "A-B" gives province A and city B; text
                        // without a dash gives province A and an empty city. The label is set
                        // before the request, so it shows the new region while the save is
                        // pending.
                        final String[] area = data.getStringExtra("data").split("-");
                        UnionUpdateAreaRequest areaRequest = new UnionUpdateAreaRequest();
                        areaRequest.setProvinceName(area[0]);
                        areaRequest.setCityName(area.length > 1 ? area[1] : "");
                        appService.updateUnionArea(areaRequest, new ActionCallbackListener<UnionUpdateAreaResponse>() {
                            @Override
                            public void onSuccess(UnionUpdateAreaResponse response) {
                                // area is final so this callback can reuse the parsed parts. The
                                // record is re-read from the store here rather than taken from the
                                // activity's union field.
                                Union union = getUnion();
                                union.setProvinceName(area[0]);
                                union.setCityName(area.length > 1 ? area[1] : "");
                                // Writes the edited record back after deleteAll, the same save
                                // step used by every edit on this screen.
                                UnionTask.getInstance().deleteAll();
                                UnionTask.getInstance().insertOrReplace(union);
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                ToastUtils.showToast(MineMoreActivity.this, message);
                            }
                        });
                    }
                    break;
            }
        }
    }


    /**
     * 文件新增
     */
    private void uploadAvatar(List<String> data) {
        // Sends the Base64 image list built by uploadPictures.
        FileUploadRequest request = new FileUploadRequest();
        request.setContents(data);
        // The user id comes from shared preferences under "unionId", with 0 when it is absent, not
        // from the stored Union.
        request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
        appService.updateFile(request, new ActionCallbackListener<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse response) {

                // The server's file id becomes the record's avatarId. The returned URL is shown
                // right away and then set as the NIM user's avatar through UserUpdateHelper.
                Union union = getUnion();
                union.setAvatarId(response.getId());
                UnionTask.getInstance().deleteAll();
                UnionTask.getInstance().insertOrReplace(union);
                LoadImageUtils.loadImage(ivAvatar, response.getUrl());
                //更新当前云信通
                UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, response.getUrl(), new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // NIM reports success as code 200; any other code shows the failure toast.
                        // By this point the local record and the image are already updated.
                        if (code == 200) {
                            Toast.makeText(MineMoreActivity.this, R.string.head_update_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MineMoreActivity.this, R.string.head_update_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(MineMoreActivity.this, message);
            }
        });
    }




    /**
     * 修改生日弹出框
     */
    private void initEditBirthDateDialog() {
        final String[] birthday = {getBirthday()};
        // cd holds the current time, captured when the dialog opens. It seeds the default date and
        // the bounds checked in onDateSet.
        final Calendar cd = Calendar.getInstance();
        Date date = new Date();//取时间
        cd.setTime(date);
        int year,month,day;
        // An existing label is parsed as year-month-day. The month is reduced by one because
        // DatePickerDialog takes zero-based months, so a stored month 05 opens as index 4. With no
        // label, the picker starts ten years before today.
        if(birthday[0]!=null && birthday[0].length()>0){
            String[] birth = birthday[0].split("-");
            year=Integer.parseInt(birth[0].toString());
            month=Integer.parseInt(birth[1].toString())-1;
            day=Integer.parseInt(birth[2].toString());
        }else{
            year = cd.get(Calendar.YEAR)-10;
            month = cd.get(Calendar.MONTH);
            day = cd.get(Calendar.DAY_OF_MONTH);
        }

        // The listener's year, month and day parameters shadow the locals above. monthOfYear is
        // zero-based, hence the +1 when formatting.
        datePickerDialog =new DatePickerDialog(appContext, DatePickerDialog.THEME_HOLO_LIGHT,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The label is written first because both the range check and updateBirthDate read
                // the chosen date back from it.
                tvBirthDate.setText(getString(R.string.local_time,year,monthOfYear+1,dayOfMonth));

                String birthDateStr = tvBirthDate.getText().toString().trim();
                // Both bounds come from cd, which was set when the dialog opened, so they stay
                // fixed while it is shown. If that day is Y-M-D, tenStr is (Y-10)-M-D and
                // hundredStr is (Y-100)-M-D. Both go through local_time and are parsed with
                // YYYY_MM_DD, so local_time must produce yyyy-MM-dd.
                String tenStr= getString(R.string.local_time,cd.get(Calendar.YEAR)-10,cd.get(Calendar.MONTH)+1,cd.get(Calendar.DAY_OF_MONTH));
                String hundredStr= getString(R.string.local_time,cd.get(Calendar.YEAR)-100,cd.get(Calendar.MONTH)+1,cd.get(Calendar.DAY_OF_MONTH));

                // Nothing further happens when the formatted label is empty.
                if(birthDateStr != null && !TextUtils.isEmpty(birthDateStr)){
                    Date tenDate = null;
                    Date hundredDate = null;
                    //格式化
                    SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
                    Date choiceBirthDate = null;
                    try {
                        // All three strings are parsed with the same pattern. The check below is
                        // strict on both ends, so a date exactly ten or exactly a hundred years
                        // before the dialog opened is rejected.
                        choiceBirthDate = sdf.parse(birthDateStr);
                        tenDate = sdf.parse(tenStr);
                        hundredDate=sdf.parse(hundredStr);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //选择的生日须在十年前到一百年前之间
                    if( tenDate.getTime() > choiceBirthDate.getTime() && choiceBirthDate.getTime()>hundredDate.getTime() ){
                        // An in-range date is sent only when the network is available.
                        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                            updateBirthDate();
                        } else {
                            ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                        }
                    }else{
                        ToastUtils.showToast(MineMoreActivity.this,R.string.date_not_right);
                    }
                }
            }
        },year,month,day);
        datePickerDialog.show();
    }

    /**
     * 请求接口：修改生日
     */
    private void updateBirthDate() {
        // Sends the birth date label's text, so it must run after onDateSet has written the new
        // date.
        UIUtil.showWaitDialog(MineMoreActivity.this);
        UnionUpdateBirthDateRequest request = new UnionUpdateBirthDateRequest();
        request.setBirthDate(getBirthday());
        appService.updateUnionBirthDate(request, new ActionCallbackListener<UnionUpdateBirthDateResponse>() {
            @Override
            public void onSuccess(UnionUpdateBirthDateResponse response) {
                UIUtil.dismissDlg();
                // A result above zero counts as success. A null or zero result shows update_failed
                // and leaves the stored record unchanged.
                if (response.getResult() != null && response.getResult() > 0) {
                    Union union = getUnion();
                    union.setBirthDate(tvBirthDate.getText().toString().trim());
                    UnionTask.getInstance().deleteAll();
                    UnionTask.getInstance().insertOrReplace(union);
                } else {
                    ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                }
            }
            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(MineMoreActivity.this, message);
            }
        });
    }

    /**
     * 修改性别提示框
     */
    private void initEditGenderDialog() {
        // Choice indexes map to codes: index 0 is "M" and index 1 is "W".
        final String[] gender = {"男", "女"};
        int index = 0;
        Union union = getUnion();
        // Preselects 男 for a null or "M" gender and 女 for any other code.
        if (union.getGender() != null) {
            if (union.getGender().equals("M")) {
                index = 0;
            } else {
                index = 1;
            }
        }
        // 预选项对应的性别，未点选时直接确定也提交该值
        genderStr = index == 0 ? "M" : "W";
        genderDialog = new AlertDialog.Builder(appContext)
                .setTitle(getString(R.string.modify_sex))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(gender, index,
                        new DialogInterface.OnClickListener() {
                            // Only records the choice; nothing is sent until the positive button
                            // is pressed.
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        genderStr = "M";
                                        break;
                                    case 1:
                                        genderStr = "W";
                                        break;
                                }
                            }
                        }
                )
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request and its success callback both read the shared genderStr
                        // field.
                        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                            UIUtil.showWaitDialog(MineMoreActivity.this);
                            UnionUpdateGenderRequest request = new UnionUpdateGenderRequest();
                            request.setGender(genderStr);
                            appService.updateUnionGender(request, new ActionCallbackListener<UnionUpdateGenderResponse>() {
                                @Override
                                public void onSuccess(UnionUpdateGenderResponse data) {
                                    UIUtil.dismissDlg();
                                    // On success the stored record and the label take the same
                                    // code; a null or non-positive result shows update_failed.
                                    if (data.getResult() != null && data.getResult() > 0) {
                                        Union union = getUnion();
                                        union.setGender(genderStr);
                                        UnionTask.getInstance().deleteAll();
                                        UnionTask.getInstance().insertOrReplace(union);
                                        tvGender.setText(genderStr.equals("M") ? "男" : "女");
                                    } else {
                                        ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(MineMoreActivity.this, message);
                                }
                            });
                        } else {
                            ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // genderDialog is assigned from show(), which returns before any button
                        // can be tapped, so here the field refers to this dialog.
                        genderDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 修改昵称提示框
     */
    private void initEditNickNameDialog() {
        // A fresh input for each opening, prefilled with the current label. The field is
        // reassigned so that getNickName and doValidate see this dialog's text.
        nickNameEditText = new EditText(appContext);
        nickNameEditText.setText(tvNickName.getText());
        nickNameDialog = new AlertDialog.Builder(appContext)
                .setTitle(getString(R.string.modify_nickname))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(nickNameEditText)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wait dialog is shown before validation, so every branch below
                        // dismisses it, including failed validation and no network.
                        UIUtil.showWaitDialog(MineMoreActivity.this);
                        if (doValidate()) {
                            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                                UnionUpdateNickNameRequest request = new UnionUpdateNickNameRequest();
                                // Sends the trimmed text; the same trimmed text is saved in the
                                // success callback.
                                request.setNickName(nickNameEditText.getText().toString().trim());
                                appService.updateUnionNickName(request, new ActionCallbackListener<UnionUpdateNickNameResponse>() {
                                    @Override
                                    public void onSuccess(UnionUpdateNickNameResponse data) {
                                        UIUtil.dismissDlg();
                                        if (data.getResult() != null && data.getResult() > 0) {
                                            Union union = getUnion();
                                            union.setNickName(nickNameEditText.getText().toString().trim());
                                            UnionTask.getInstance().deleteAll();
                                            UnionTask.getInstance().insertOrReplace(union);
                                            nickNameDialog.dismiss();
                                            // Label and avatar refresh after saving. When no NIM
                                            // avatar is set, the image is redrawn from the new
                                            // nickname with the user's stored color.
                                            tvNickName.setText(getNickName());

                                            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getId()));
                                            if (user != null && user.getAvatar() != null && !"".equals(user.getAvatar())) {
                                                LoadImageUtils.loadImage(ivAvatar, user.getAvatar());
                                            } else {
                                                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                                                if (color == null) {
                                                    color = CommonUtil.createColorCodeByRadomNum();
                                                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
                                                }
                                                LoadImageUtils.loadImage(appContext, ivAvatar, R.dimen.space_18, 180, 180, union.getNickName(), color, 2);
                                            }


                                        } else {
                                            ToastUtils.showToast(MineMoreActivity.this, R.string.update_failed);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String message) {
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(MineMoreActivity.this, message);
                                    }
                                });
                            } else {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(MineMoreActivity.this, R.string.network_is_not_available);
                            }
                        } else {
                            UIUtil.dismissDlg();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nickNameDialog.dismiss();
                    }
                })
                .show();
    }



    /**
     * 显示我的二维码对话框
     */
    private void initDialog() {

        // setView takes the layout id. The dialog's views exist only after show(), so the lookups
        // below come after it.
        dialog = new AlertDialog.Builder(appContext)
                .setView(R.layout.layout_my_qrcode)
                .setCancelable(true)
                .show();
        dialog.setCanceledOnTouchOutside(true);


        XCRoundRectImageView ivIcon = (XCRoundRectImageView) dialog.findViewById(R.id.iv_icon);
        TextView tvUnionName = (TextView) dialog.findViewById(R.id.tv_union_name);
        TextView tvUnionAddress = (TextView) dialog.findViewById(R.id.tv_union_address);
        ivQrcode = (ImageView) dialog.findViewById(R.id.iv_qrcode);

        // Reads the latest stored record, so edits saved earlier on this screen show in the
        // dialog.
        Union union = getUnion();

        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getId()));
        if (user != null && user.getAvatar() != null && !"".equals(user.getAvatar())) {
            LoadImageUtils.loadImage(ivIcon, user.getAvatar());
        } else {
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
            if (color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
            }
            LoadImageUtils.loadImage(appContext, ivIcon, R.dimen.space_18, 180, 180, union.getNickName(), color, 2);
        }

        tvUnionName.setText(union.getNickName());
        // Country, province and city are joined with no separator, and each null part becomes
        // empty.
        tvUnionAddress.setText((union.getCountryName() != null ? union.getCountryName() : "") +
                (union.getProvinceName() != null ? union.getProvinceName() : "") +
                (union.getCityName() != null ? union.getCityName() : ""));
        // ivQrcode is assigned above before the task starts, because onPostExecute draws into it
        // on the main thread.
        new LoadImageViewTask().execute(union);

    }

    private Union getUnion() {
        return UnionTask.getInstance().get();
    }

    /**
     * Builds the QR bitmap off the main thread and hands it to ivQrcode in onPostExecute.
     */
    private class LoadImageViewTask extends AsyncTask<Union, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Union... params) {
            // The code is rendered as a square of this many pixels with no padding.
            int dimension = 600;
            Encoder encoder = new Encoder.Builder()
                    .setBackgroundColor(0xFFFFFF)
                    .setCodeColor(0xFF000000)
                    .setOutputBitmapWidth(dimension)
                    .setOutputBitmapHeight(dimension)
                    .setOutputBitmapPadding(0)
                    .build();
            // Encodes R.string.xn_union_qrcode formatted with the id from the activity's union
            // field, which initData sets.
            return encoder.encode(getString(R.string.xn_union_qrcode, union.getId()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    /**
     * 对图片进行压缩，然后转化成Base64编码格式
     *
     * @param fileImg 图片路径
     */
    private void uploadPictures(String fileImg) {

        //1.压缩
        Bitmap cameraBitmap = Utility.lessenUriImage(fileImg);

        //2.如果需要旋转 给它旋转
        cameraBitmap = ImageUtil.rotateBitmapInNeeded(fileImg, cameraBitmap);

        //3.再次压缩成JPEG
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 30 of 100 trades image detail for a smaller upload. The bitmap has already been
        // reduced and rotated from the file at fileImg.
        cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);

        // The Base64.DEFAULT output includes line breaks, and that text is sent as it is.
        byte[] bytes = outputStream.toByteArray();

        //4.将需要的图片转换成Base64位图片
        String strBase64 = new String(Base64.encode(bytes, Base64.DEFAULT));

        // Wrapped in a one-item list because uploadAvatar and FileUploadRequest.setContents take a
        // list of strings.
        List<String> base64List = new ArrayList<>();
        base64List.add(strBase64);
        uploadAvatar(base64List);
    }

}
