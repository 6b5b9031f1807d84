/*
 * Binds the login screen's seven views onto the matching fields of a LoginActivity by resource id,
 * and later clears those same fields. bind looks each id up inside the view tree given as source,
 * so the layout must already be inflated when it runs. unbind drops every reference so the views
 * can be released with the screen.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.SwitchButton;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails during bind
   * instead of leaving a null field. The quoted text names the field in that failure message.
   * castView narrows the found View to the field's declared type, such as EditText or
   * SwitchButton.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.et_password, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.bt_switch, "field 'btSwitch'");
    target.btSwitch = finder.castView(view, R.id.bt_switch, "field 'btSwitch'");
  }

  /**
   * Nulls every field that bind set. After this call the activity must not touch any of these
   * views.
   */
  @Override public void unbind(T target) {
    target.ivUnionAvatar = null;
    target.etAccount = null;
    target.edPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvReset = null;
    target.btSwitch = null;
  }
}
