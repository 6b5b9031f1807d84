/*
 * Generated ButterKnife binder that looks up the title bar and the camera preview surface in the
 * source view hierarchy and stores them in the activity's fields, then clears both fields on
 * unbind.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class QRCodeScanActivity$$ViewBinder<T extends QRCodeScanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id fails here instead of leaving a field
   * null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.sv_capture_preview, "field 'svCapturePreview'");
    target.svCapturePreview = finder.castView(view, R.id.sv_capture_preview, "field 'svCapturePreview'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.svCapturePreview = null;
  }
}
