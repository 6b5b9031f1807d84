/*
 * Fills SettingActivity's ten bound fields from the inflated layout on bind: the title bar, seven
 * settings rows, the logout button and the version label. On unbind it sets all ten back to null,
 * so the activity no longer holds those views.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import com.tellatec.xntalk.R;

public class SettingActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the declared field type; a missing id or a view of
   * another type stops binding with an error that names the field in quotes.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_account_security, "field 'rlAccountSecurity'");
    target.rlAccountSecurity = finder.castView(view, R.id.rl_account_security, "field 'rlAccountSecurity'");
    view = finder.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage'");
    target.rlNewMessage = finder.castView(view, R.id.rl_new_message, "field 'rlNewMessage'");
    view = finder.findRequiredView(source, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
    target.rlBuddyTenant = finder.castView(view, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
    view = finder.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy'");
    target.rlPrivacy = finder.castView(view, R.id.rl_privacy, "field 'rlPrivacy'");
    view = finder.findRequiredView(source, R.id.rl_general, "field 'rlGeneral'");
    target.rlGeneral = finder.castView(view, R.id.rl_general, "field 'rlGeneral'");
    view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'rlFeedBack'");
    target.rlFeedBack = finder.castView(view, R.id.rl_feed_back, "field 'rlFeedBack'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'btLogout'");
    target.btLogout = finder.castView(view, R.id.bt_logout, "field 'btLogout'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
  }

  /**
   * Clears the same ten fields that bind set, in the same order; a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.rlAccountSecurity = null;
    target.rlNewMessage = null;
    target.rlBuddyTenant = null;
    target.rlPrivacy = null;
    target.rlGeneral = null;
    target.rlFeedBack = null;
    target.rlAbout = null;
    target.btLogout = null;
    target.tvAbout = null;
  }
}
