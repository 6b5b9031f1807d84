/*
 * Lets the user pick recipients and send all of them one text or one recorded voice message in a
 * single batch request. onCreate binds the views, then doInit runs initView, bindEvent and
 * initData in that order. Recipients come back from a selector screen as JSON and fill
 * selectAllIdList, which the send listener copies into unionIds. Holding voiceIv records to a file
 * under PATH while a worker thread advances mRecord_Time and posts updates to mRecordHandler. For
 * a voice send the file is uploaded through NosService, and the returned url plus duration and
 * size become the message body for doSend. type holds 0 for text or 2 for voice; it is both the
 * current UI mode and the message type sent.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.nos.NosService;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.ContactSelectAvatarAdapter;
import com.tellatec.xntalk.utils.RecordUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群发文本或语音消息给选定的人
 */
public class SendGroupMsgActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.activity_send_groupmsg;

    @Bind(R.id.voice_tv)
    TextView voiceTv;
    @Bind(R.id.voice_line_iv)
    View voiceLineIv;
    @Bind(R.id.text_tv)
    TextView textTv;
    @Bind(R.id.text_line_iv)
    View textLineIv;
    @Bind(R.id.select_reciver_ly)
    RelativeLayout selectReciverLy;
    @Bind(R.id.voice_display_voice_play)
    ImageView voiceDisplayVoicePlay;
    @Bind(R.id.voice_display_voice_progressbar)
    ProgressBar voiceDisplayVoiceProgressbar;
    @Bind(R.id.voice_display_voice_time)
    TextView voiceDisplayVoiceTime;
    @Bind(R.id.voice_display_voice_layout)
    LinearLayout voiceDisplayVoiceLayout;
    @Bind(R.id.voice_iv)
    RelativeLayout voiceIv;
    @Bind(R.id.voice_delete_iv)
    ImageView voiceDeleteIv;
    @Bind(R.id.record_ly)
    RelativeLayout recordLy;
    @Bind(R.id.tishi_tv)
    TextView tishiTv;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.recever_tv)
    TextView receverTv;
    @Bind(R.id.gv_contact_select_area)
    GridView gvContactSelectArea;
    @Bind(R.id.view_contact_select_area)
    HorizontalScrollView viewContactSelectArea;
    @Bind(R.id.recivers_count_tv)
    TextView reciversCountTv;
    private ContactSelectAvatarAdapter contactSelectedAdapter;
    @Bind(R.id.video_ly)
    LinearLayout videoLy;
    @Bind(R.id.text_ly)
    LinearLayout textLy;
    /**
     * Validation metadata for the text field (required, order 1); sendListener calls doValidate
     * before any text send.
     */
    @CheckField(name = R.string.tab_chat, notNull = true, order = 1)
    @Bind(R.id.text_et)
    EditText textEt;

    /**
     * Trimmed, so input of only spaces yields an empty string; this is the text put into the JSON
     * body.
     */
    public String getTextMsg() {
        return textEt.getText().toString().trim();
    }

    public void setTextMsg(String txt) {
        textEt.setText(txt);
    }

    private int fromType;//来源

    //录音消息相关
    private static final String PATH = "/sdcard/SampleApp/Record/";
    /**
     * Recording states: NO until the first press, ING while held, ED after release or after the
     * time cap, and back to NO only when a recording is too short.
     */
    private static final int RECORD_NO = 0;
    private static final int RECORD_ING = 1;
    private static final int RECORD_ED = 2;
    /**
     * Also used as the progress bar maximum while recording, so the bar fills over these 60
     * seconds.
     */
    private static final int MAX_TIME = 60;//最长录制时间，单位秒，0为无时间限制
    private static final int MIN_TIME = 2;//最短录制时间，单位秒，0为无时间限制
    private RecordUtil mRecordUtil;
    private int mRecord_State = RECORD_NO;                //录音的状态
    /**
     * Seconds, raised by 0.2 on each 200 ms tick of drawThread and shown truncated to whole
     * seconds; for example 3.4 becomes "3″".
     */
    private float mRecord_Time;                            //录音的时间
    /**
     * Amplitude read on each tick while recording and set to 0.0 when the recorder stops.
     */
    private double mRecord_Volume;                        //麦克风获取的音量值
    private Drawable drawable_voice_press;
    private Drawable drawable_voice_defalut;
    private Drawable drawable_text_press;
    private Drawable drawable_text_defalut;
    private Thread drawThread;
    /**
     * Empty string means there is no recording; the send listener rejects a voice send in that
     * case.
     */
    private String mRecordPath;//录音文件路径

    /**
     * True from the start of playback until completion or a stop tap; it decides what a tap on the
     * player does.
     */
    private boolean mPlayState;//播放状态
    private MediaPlayer mMediaPlayer;//播放器
    private int mPlayCurrentPosition;//当前播放位置

    private int mMINVolume;                        //最小音量
    private int mMAXVolume;                        //最大音量

    private Context mContext;//上下文

    /**
     * Replaced as a whole on each selector result; its size chooses which selector screen opens
     * next.
     */
    List<Person> selectAllIdList = new ArrayList<Person>();//选择的接收人
    private static final int REQUEST_CODE_CONTACT_SELECT = 108;//选择联系人
    /**
     * Extra key under which the selector returns the chosen persons as a JSON array.
     */
    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * 0 for text, 2 for voice, sent as the message type string; initView calls
     * showVideoOrText(true), so the screen opens in voice mode with 2.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and mContext must be set before
        // doInit, because initView loads drawables through mContext.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        mContext = this;
        doInit(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player still playing is left to its progress thread, which reads it until it stops.
        if (mMediaPlayer != null && !mPlayState) {
            mMediaPlayer.release();
        }
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        // Views are configured before listeners are attached, and data is loaded last.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {

        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.app_name));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        // sendListener is a field initializer, so it already exists here during onCreate.
        viewCommonTitleBar.setRightTextButton("发送", sendListener);

        // The adapter must exist before notifySelectAreaDataSetChanged, which sizes the grid from
        // its count.
        contactSelectedAdapter = new ContactSelectAvatarAdapter(this);
        gvContactSelectArea.setAdapter(contactSelectedAdapter);

        notifySelectAreaDataSetChanged();
        //初始化语音/文字切换图标
        drawable_voice_press = mContext.getResources().getDrawable(R.drawable.voice_pressed);
        // setCompoundDrawables draws only drawables whose bounds are set, so each icon gets bounds
        // of its own minimum size.
        drawable_voice_press.setBounds(0, 0, drawable_voice_press.getMinimumWidth(), drawable_voice_press.getMinimumHeight());
        drawable_voice_defalut = mContext.getResources().getDrawable(R.drawable.voice_normal);
        drawable_voice_defalut.setBounds(0, 0, drawable_voice_defalut.getMinimumWidth(), drawable_voice_defalut.getMinimumHeight());
        drawable_text_press = mContext.getResources().getDrawable(R.drawable.text_pressed);
        drawable_text_press.setBounds(0, 0, drawable_text_press.getMinimumWidth(), drawable_text_press.getMinimumHeight());
        drawable_text_defalut = mContext.getResources().getDrawable(R.drawable.text_normal);
        drawable_text_defalut.setBounds(0, 0, drawable_text_defalut.getMinimumWidth(), drawable_text_defalut.getMinimumHeight());
        showVideoOrText(true);

    }

    @Override
    protected void bindEvent() {

        selectReciverLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With recipients already chosen, the person list screen opens with them;
                // otherwise the contact selector opens. Both get the own unionId from preferences
                // (default 0), type 8 and the current list as JSON, and both use one request code,
                // so one result branch handles either.
                if (selectAllIdList.size() > 0) {
                    Intent intent = new Intent(mContext, PersonSelectActivity.class);
                    intent.putExtra("unionId", SharedPreferenceUtils.getValue(mContext, "unionId", 0l));
                    intent.putExtra("type", 8);
                    intent.putExtra("recivers", JSON.toJSONString(selectAllIdList));
                    startActivityForResult(intent, REQUEST_CODE_CONTACT_SELECT);
                } else {
                    Intent intent = new Intent(mContext, ContactSelectorActivity.class);
                    intent.putExtra("unionId", SharedPreferenceUtils.getValue(mContext, "unionId", 0l));
                    intent.putExtra("type", 8);
                    intent.putExtra("recivers", JSON.toJSONString(selectAllIdList));
                    startActivityForResult(intent, REQUEST_CODE_CONTACT_SELECT);
                }

            }
        });

        videoLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                showVideoOrText(true);
            }
        });

        textLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showVideoOrText(false);
            }
        });

        voiceDeleteIv.setOnClickListener(new View.OnClickListener() {// 删除录音

            @Override
            public void onClick(View v) {
                // Removes the recording and clears the path, so a voice send is refused until a
                // new recording exists.
                File file = new File(mRecordPath);
                if (file.exists()) {//文件存在，则删除
                    file.delete();
                }
                mRecordPath = "";
                voiceDisplayVoiceLayout.setVisibility(View.GONE);
                updateVideoArea(false);
                // Re-enables the record button, which updateVideoArea(true) turned off;
                // updateVideoArea(false) does not do this itself.
                voiceIv.setClickable(true);

            }
        });

        // Returning true for every event consumes ACTION_DOWN, which is what lets this view
        // receive the matching ACTION_UP.
        voiceIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:                            //手指按下，开始录音
                        // A second down event during a recording is ignored, so only one recorder
                        // and one tick thread run.
                        if (mRecord_State != RECORD_ING) {
                            mRecord_State = RECORD_ING;
                            voiceDisplayVoiceProgressbar.setMax(MAX_TIME);
                            // Each recording gets a new random file name under PATH.
                            mRecordPath = PATH + UUID.randomUUID().toString() + ".amr";
                            mRecordUtil = new RecordUtil(mRecordPath);
                            try {
                                mRecordUtil.start();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Every 200 ms the thread adds 0.2 s and, if still recording, reads
                            // the amplitude and sends message 1. Once the time reaches MAX_TIME it
                            // sends message 0, and the main thread moves the state off RECORD_ING,
                            // which ends the loop.
                            drawThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mRecord_Time = 0.0f;
                                    while (mRecord_State == RECORD_ING) {
                                        if (mRecord_Time >= MAX_TIME && MAX_TIME != 0) {
                                            mRecordHandler.sendEmptyMessage(0);
                                        } else {
                                            try {
                                                Thread.sleep(200);
                                                mRecord_Time += 0.2;
                                                // Checked again after the sleep so that no amplitude
                                                // read or tick message follows a release that has
                                                // already stopped the recorder.
                                                if (mRecord_State == RECORD_ING) {
                                                    mRecord_Volume = mRecordUtil.getAmplitude();
                                                    mRecordHandler.sendEmptyMessage(1);
                                                }
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            drawThread.start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //手指抬起，录音结束
                        Log.e("TAG", "手抬起来啦");
                        if (mRecord_State == RECORD_ING) {
                            // The state changes before stop, so the tick thread leaves its loop at
                            // its next check.
                            mRecord_State = RECORD_ED;
                            try {
                                mRecordUtil.stop();
                                mRecord_Volume = 0.0;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A hold of about 2 s or less is discarded. The state returns to NO,
                            // the counters are zeroed and the short file is deleted with its path.
                            if (mRecord_Time <= MIN_TIME && MIN_TIME != 0) {
                                Toast.makeText(mContext, "录音时间过短", Toast.LENGTH_SHORT).show();
                                new File(mRecordPath).delete();
                                mRecordPath = "";
                                mRecord_State = RECORD_NO;
                                mRecord_Time = 0.0f;
                                voiceDisplayVoiceTime.setText("0″");
                                voiceDisplayVoiceProgressbar.setProgress(0);
                            } else {
                                // A kept recording: for example 7.4 s sets the player bar maximum
                                // to 7 and the label to "7″".
                                voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                                voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                                voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                                voiceDisplayVoiceProgressbar.setProgress(0);
                                voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                                // Disables the record button until the recording is deleted.
                                updateVideoArea(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        //点击播放录音
        voiceDisplayVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each playback creates a new MediaPlayer and releases the stopped one before it.
                // mPlayState tells whether a tap starts playback or resets it.
                if (!mPlayState) {//没有播放任务，开始播放
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = new MediaPlayer();
                    try {
                        // Plays the file at mRecordPath; an error here is only printed, and
                        // mPlayState stays false.
                        mMediaPlayer.setDataSource(mRecordPath);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();//开始播放
                        //开启更新线程，更新进度条
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                                mPlayCurrentPosition = 0;
                                while (mMediaPlayer.isPlaying()) {//正在播放
                                    mPlayCurrentPosition = mMediaPlayer.getCurrentPosition() / 1000;
                                    voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                                }
                            }
                        }).start();
                        mPlayState = true;
                        voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_stop);
                        // On completion the player is stopped and the icon and bar reset; the
                        // player object is kept and released before the next playback.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {//播放完成
                                mMediaPlayer.stop();
                                mPlayState = false;
                                voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                                mPlayCurrentPosition = 0;
                                voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                            }
                        });
                    } catch (IllegalArgumentException e) {

                        e.printStackTrace();
                    } catch (IllegalStateException e) {

                        e.printStackTrace();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                } else {
                    // A tap while mPlayState is true always resets to the stopped state, so the
                    // next tap starts a new playback from the beginning.
                    if (mMediaPlayer != null) {
                        if (mMediaPlayer.isPlaying()) {//正在播放
                            //把播放重置为0
                            mPlayState = false;
                            mMediaPlayer.stop();
                            voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                            mPlayCurrentPosition = 0;
                            voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                        } else {//未在播放
                            mPlayState = false;
                            voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                            mPlayCurrentPosition = 0;
                            voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                        }
                    }
                }
            }
        });
    }

    /**
     * Created on the main thread as a field, so the messages from drawThread run their view
     * updates there. what 0 means the time cap was reached; 1 is a tick.
     */
    Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:                                        //0、达到最长录制时间，录音结束
                    // Only acts while still recording. The ACTION_UP that follows then finds
                    // RECORD_ED and does nothing more.
                    if (mRecord_State == RECORD_ING) {
                        mRecord_State = RECORD_ED;
                        try {
                            mRecordUtil.stop();
                            mRecord_Volume = 0.0;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                        voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                        voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                        voiceDisplayVoiceProgressbar.setProgress(0);
                        voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                    }
                    break;
                case 1:

                    // Tick: the time label shows live whole seconds; after 11 ticks, 2.2 s, it
                    // reads "2″".
                    voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                    voiceDisplayVoiceProgressbar.setProgress((int) mRecord_Time);
                    voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                    break;

                default:
                    break;
            }
        }
    };

    View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utility.isConnected(GlobalContext.getInstance())) {
                // Cleared on every attempt, so repeated taps do not add the same ids twice.
                unionIds.clear();
                if (selectAllIdList == null || selectAllIdList.size() == 0) {
                    ToastUtils.showToast(mContext, "请选择接收人");
                    return;
                }
                for (Person person : selectAllIdList) {
                    unionIds.add(person.getUnionId());
                }
                // Text: validate, then send {"msg": text} directly. Voice: require a recorded
                // path, then upload first. In both cases the wait dialog is dismissed in the
                // callbacks.
                if (type == 0) {//文本信息
                    if (doValidate()) {
                        UIUtil.showWaitDialog(SendGroupMsgActivity.this);
                        doSend(toJsonStr(getTextMsg()));

                    }

                } else {//语音消息
                    if (mRecordPath == null || "".equals(mRecordPath)) {
                        ToastUtils.showToast(mContext, "语音文件不能为空");
                        return;
                    }
                    UIUtil.showWaitDialog(SendGroupMsgActivity.this);
                    doUploadVedio();
                }

            } else {
                // Without a connection nothing is sent and the recipients and recording are kept.
                ToastUtils.showToast(SendGroupMsgActivity.this, R.string.network_is_not_available);
            }
        }
    };

    /**
     * Rebuilt from selectAllIdList on each send tap and read by doSend as the receiver list.
     */
    private List<Long> unionIds = new ArrayList<>();

    /**
     * Sends one batch request: the sender comes from preferences (default 0), the receivers are
     * unionIds, the type is "0" or "2" from type, and the data is the JSON body. Success closes
     * the screen; failure shows the server message and keeps the screen open for another try.
     */
    private void doSend(String msg) {
        MessageBatchSendRequest request = new MessageBatchSendRequest();
        request.setSendUnionId(SharedPreferenceUtils.getValue(mContext, "unionId", 0l));
        request.setReceiveUnionIds(unionIds);
        request.setMessageType(String.valueOf(type));
        request.setMessageData(msg);
        appService.sendGroupMsg(request, new ActionCallbackListener<MessageBatchSendResponse>() {

            @Override
            public void onSuccess(MessageBatchSendResponse data) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(mContext, "发送成功");
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(mContext, message);
            }
        });

    }

    private void doUploadVedio() {
        // The upload name is "vedio_" plus the current milliseconds; the success value is turned
        // to a string and used as the file url.
        NIMClient.getService(NosService.class).upload(new File(mRecordPath), "vedio_" + System.currentTimeMillis()).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                UIUtil.dismissDlg();
                KLog.e("System.out", "语音文件返回路径:" + o.toString());
                // The JSON is built while the local file still exists, so its size can be read;
                // the file is deleted only after the send request is made.
                String vedioData = toVedioJsonStr(o.toString(), new File(mRecordPath));
                doSend(vedioData);
                new File(mRecordPath).delete();
                mRecordPath = "";
            }

            @Override
            public void onFailed(int i) {
                UIUtil.dismissDlg();
                UIUtil.showToast(SendGroupMsgActivity.this, "文件上传失败");

            }

            @Override
            public void onException(Throwable throwable) {
                UIUtil.dismissDlg();
                UIUtil.showToast(SendGroupMsgActivity.this, "文件上传异常");

            }
        });

    }


    /**
     * 语音上传完成，描述文件json
     */
    private String toVedioJsonStr(String url, File file) {
        JSONObject json = new JSONObject();
        try {
            json.put("dur", mRecord_Time*1000);
            json.put("md5", Utility.md5(url));
            json.put("url", url);
            json.put("ext", "aac");
            json.put("size", file.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 切换录音界面和文字界面
     */
    private void showVideoOrText(Boolean isVedio) {
        if (isVedio) {
            voiceTv.setCompoundDrawables(drawable_voice_press, null, null, null);
            voiceTv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
            textTv.setCompoundDrawables(drawable_text_defalut, null, null, null);
            textTv.setTextColor(getResources().getColor(R.color.main_gray));
            voiceLineIv.setVisibility(View.VISIBLE);
            textLineIv.setVisibility(View.GONE);
            recordLy.setVisibility(View.VISIBLE);
            textEt.setVisibility(View.GONE);

            type = 2;
        } else {
            voiceTv.setCompoundDrawables(drawable_voice_defalut, null, null, null);
            voiceTv.setTextColor(getResources().getColor(R.color.main_gray));
            textTv.setCompoundDrawables(drawable_text_press, null, null, null);
            textTv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
            voiceLineIv.setVisibility(View.GONE);
            textLineIv.setVisibility(View.VISIBLE);
            recordLy.setVisibility(View.GONE);
            textEt.setVisibility(View.VISIBLE);
            type = 0;
        }
    }

    /**
     * true shows the player state: the record button is disabled, the tip is hidden and delete is
     * shown. false shows the tip and hides delete again.
     */
    private void updateVideoArea(Boolean isRecored) {
        if (isRecored) {//显示播放区域
            voiceIv.setClickable(false);
            tishiTv.setVisibility(View.GONE);
            voiceDeleteIv.setVisibility(View.VISIBLE);
        } else {//显示录音区域
            tishiTv.setVisibility(View.VISIBLE);
            voiceDeleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONTACT_SELECT:
                    // 选择多个联系人
                    selectAllIdList = JSON.parseArray(data.getExtras().getString(RESULT_DATA), Person.class);
                    KLog.json("SENDGROUPMSG", JSON.toJSONString(selectAllIdList));
                    contactSelectedAdapter.addAllContact(selectAllIdList);
                    notifySelectAreaDataSetChanged();
                    reciversCountTv.setText(selectAllIdList.size() + "人");
                    break;
            }
        }
    }

    /**
     * 设置选择区域宽度，更新选择区域
     */
    private void notifySelectAreaDataSetChanged() {
        int converViewWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParams = gvContactSelectArea.getLayoutParams();
        layoutParams.width = contactSelectedAdapter.getCount() * converViewWidth;
        layoutParams.height = converViewWidth;
        gvContactSelectArea.setLayoutParams(layoutParams);
        gvContactSelectArea.setNumColumns(contactSelectedAdapter.getCount());
        try {
            final int x = layoutParams.width;
            final int y = layoutParams.height;
            new Handler().post(new Runnable() {
                public void run() {
                    viewContactSelectArea.scrollTo(x, y);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        contactSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * 读取录音文件并转为Base64字符串
     */
    private String vedioToStr() {
        Log.e("System.out", "语音路径:" + mRecordPath);
        byte[] recordBytes = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileInputStream fis;
            fis = new FileInputStream(new File(mRecordPath));
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = fis.read(buf))) {
                bos.write(buf, 0, n);
            }
            recordBytes = bos.toByteArray();
        } catch (Exception e) {
        }
        return new String(Base64.encode(recordBytes, Base64.DEFAULT));
    }


    /**
     * 发文本消息，描述文件json
     */
    private String toJsonStr(String txt) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", txt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
