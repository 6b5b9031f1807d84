/*
 * Fills ChangePasswordActivity's title bar, its three password input fields and the submit button
 * from the source by resource id, and clears the same five fields on unbind.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class ChangePasswordActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is not in the layout, and castView fails if the view does not
   * match the field's declared type, each quoting the field name; the activity's getters and click
   * handler assume all five fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    target.etNewPasswordAgain = finder.castView(view, R.id.et_new_password_again, "field 'etNewPasswordAgain'");
    view = finder.findRequiredView(source, R.id.bt_submit_password, "field 'btSubmitPassword'");
    target.btSubmitPassword = finder.castView(view, R.id.bt_submit_password, "field 'btSubmitPassword'");
  }

  /**
   * After this call, the activity's password getters and setters would hit null fields.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.btSubmitPassword = null;
  }
}
