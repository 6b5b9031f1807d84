/*
 * Builds the screen from its intent alone. The title bar shows the fileName extra, its left button
 * finishes the screen, and LoadImageUtils loads the url extra into the image view.
 */
package com.tellatec.xntalk.common.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.LoadImageUtils;

/**
 * A picture full screen: extras url, fileName (the title) and extension.
 */
public class WatchBigPictureActivity extends XXXBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle(getIntent().getStringExtra("fileName"));
        titleBar.setLeftClickFinish(this);
        // A missing url extra is passed on as null; what happens then depends on LoadImageUtils.
        LoadImageUtils.loadImage((ImageView) findViewById(R.id.iv_big_picture), getIntent().getStringExtra("url"));
    }
}
