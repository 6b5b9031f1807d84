/*
 * Binds three views of the phone-change screen into ModifyPhoneActivity's fields when
 * ButterKnife.bind(this) runs, and sets them back to null on unbind.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import com.tellatec.xntalk.R;

public class ModifyPhoneActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.ModifyPhoneActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so the layout and the activity must keep these ids in step.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.bt_modify, "field 'btModifyt'");
    target.btModifyt = finder.castView(view, R.id.bt_modify, "field 'btModifyt'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.phoneTv = null;
    target.btModifyt = null;
  }
}
