/*
 * Fills AccountSecurityActivity's title bar and its two settings rows from the source by resource
 * id, failing with the quoted field name if an id is missing or its view has the wrong type, and
 * nulls those three fields again on unbind.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class AccountSecurityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_modify_pas, "field 'rlModifyPas'");
    target.rlModifyPas = finder.castView(view, R.id.rl_modify_pas, "field 'rlModifyPas'");
    view = finder.findRequiredView(source, R.id.rl_modify_phone, "field 'rlModifyPhone'");
    target.rlModifyPhone = finder.castView(view, R.id.rl_modify_phone, "field 'rlModifyPhone'");
  }

  /**
   * Resets exactly the three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.rlModifyPas = null;
    target.rlModifyPhone = null;
  }
}
