/*
 * Connects five CheckCodeActivity fields to their views in the activity's layout. bind looks up
 * each id in the source, casts the view to the field's declared type and assigns it; unbind clears
 * the same fields. The lookups are required, so bind must run after the layout is set, and
 * ButterKnife reports a missing id or a wrong view class as an error naming the field in the
 * description string.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CheckCodeActivity$$ViewBinder<T extends CheckCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup before its cast and assignment.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_checkcode_next, "field 'btnCheckcodeNext'");
    target.btnCheckcodeNext = (Button) finder.castView(view, R.id.btn_checkcode_next, "field 'btnCheckcodeNext'");
    view = finder.findRequiredView(source, R.id.tv_send_mobile_msg, "field 'tvSendMobileMsg'");
    target.tvSendMobileMsg = (TextView) finder.castView(view, R.id.tv_send_mobile_msg, "field 'tvSendMobileMsg'");
    view = finder.findRequiredView(source, R.id.tv_reload_verification_code, "field 'tvReloadVerificationCode'");
    target.tvReloadVerificationCode = (TextView) finder.castView(view, R.id.tv_reload_verification_code, "field 'tvReloadVerificationCode'");
    view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
    target.pswView = (GridPasswordView) finder.castView(view, R.id.pswView, "field 'pswView'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled, so the views are not held after unbinding and the fields read
    // as null from then on.
    target.viewCommonTitleBar = null;
    target.btnCheckcodeNext = null;
    target.tvSendMobileMsg = null;
    target.tvReloadVerificationCode = null;
    target.pswView = null;
  }
}
