/*
 * Shows one legal entity's name with an entrance animation and reads it aloud through the Baidu
 * text-to-speech SDK when the voice icon is tapped. initView prepares the engine in two steps.
 * First, initialEnv copies two offline model files from assets into a folder on external storage.
 * Then startTTS points the synthesizer at those copies, authenticates it and initialises it in
 * mixed mode. initData puts the name from the "tenantId" extra into companyId, and the icon's
 * click handler passes that value to speak. The synthesizer listener callbacks only log.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.android.common.logging.Log;
import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LegalEntityDetailActivity extends XXXBaseActivity  implements SpeechSynthesizerListener {

    /**
     * 填写网页上申请的appkey
     */
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * 填写网页上申请的APP ID
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * 填写网页上申请的APP SECRET
     */
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";


    private static final int LAYOUT_ID = R.layout.layout_my_company_invoice_detail;
    /**
     * Name of the folder under the external storage root. Both initialEnv and startTTS build the
     * model file paths from it.
     */
    private static final String SAMPLE_DIR_NAME = "baiduTTS";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";

    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    @Bind(R.id.my_company_name)
    TextView myCompanyName;
    @Bind(R.id.my_company_voice)
    ImageView myCompanyVoice;
    /**
     * Holds the value received under "tenantId", which is what gets displayed and spoken. It stays
     * null until initData runs.
     */
    String companyId =null;
    // ================== 初始化参数设置开始 ==========================

    private String mSampleDirPath;
    /**
     * Assigned in startTTS; the icon's click handler uses it without a null check.
     */
    private SpeechSynthesizer mSpeechSynthesizer;
    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_my_company_invoice_detail);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // initialEnv must run before startTTS: it sets mSampleDirPath and puts the model files in
        // place, and startTTS builds its model paths from that field.
        initialEnv();
        LoggerProxy.printable(true); // 日志打印在logcat中
        startTTS();
    }

    @Override
    protected void bindEvent() {
        myCompanyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpeechSynthesizer.speak(companyId);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        companyId = getIntent().getStringExtra("tenantId");
        myCompanyName.setText(companyId);

        Animation push_down_in = AnimationUtils.loadAnimation(appContext, R.anim.popshow_anim);
        myCompanyName.startAnimation(push_down_in);
    }

    /**
     * 初始化环境
     */
    private void initialEnv() {
        // The folder path is computed only once per activity instance. Example: with an external
        // storage root of /storage/emulated/0, the folder is /storage/emulated/0/baiduTTS.
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/" + SAMPLE_DIR_NAME;
        }
        makeDir(mSampleDirPath);
        copyFromAssetsToSdcard(false,SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);

        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/" + TEXT_MODEL_NAME);

    }

    /**
     * mkdirs also creates any missing parent directories. An existing directory is left as it is,
     * and the boolean result is not checked.
     */
    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    //从asset从复制到sd卡
    private void copyFromAssetsToSdcard(boolean isCover, String srcFileName, String destFileName) {
        File file = new File(destFileName);
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = getResources().getAssets().open(srcFileName);
                fos = new FileOutputStream(destFileName);
                byte[] buffer = new byte[1024];
                int size = 0;
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    // ================== 初始化参数设置完毕 ==========================

    //开始语音合成
    private void startTTS() {

        // The order is context, listener, credentials and model paths, then auth, then initTts, so
        // those last two calls see everything that was configured before them.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();

        mSpeechSynthesizer.setContext(appContext);

        mSpeechSynthesizer.setSpeechSynthesizerListener(this);


        mSpeechSynthesizer.setApiKey(API_KEY, SECRET_KEY);
        mSpeechSynthesizer.setAppId(APP_ID);


        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/"
                + TEXT_MODEL_NAME);
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);

        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);

        // Whether auth succeeds or fails only changes what is logged; initTts runs in both cases.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
            Log.i("authInfo","isSuccess");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            Log.i("authInfo",errorMsg);
        }
        mSpeechSynthesizer.initTts(TtsMode.MIX);

    }

    /**
     * Each callback logs a fixed tag and event name only; utteranceId, the error, the progress
     * values and the audio bytes are all ignored.
     */
    @Override
    public void onError(String utteranceId, SpeechError error) {
        Log.i("msg","onError");
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        Log.i("msg","onSpeechFinish");
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        Log.i("msg","onSpeechProgressChanged");
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        Log.i("msg","onSpeechStart");
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
        Log.i("msg","onSynthesizeDataArrived");
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        Log.i("msg","onSynthesizeFinish");
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        Log.i("msg","onSynthesizeStart");
    }

}
