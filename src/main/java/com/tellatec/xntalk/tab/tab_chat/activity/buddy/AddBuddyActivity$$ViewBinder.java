/*
 * Wires the views of AddBuddyActivity's layout into its fields and releases them again. bind looks
 * up each of the five ids in source through the finder, casts the view to the field's type and
 * stores it on target. unbind sets the same five fields back to null, so bind must run before the
 * activity touches any of them.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AddBuddyActivity$$ViewBinder<T extends AddBuddyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without one of these views stops binding instead of leaving a null field behind.
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_qrcode, "field 'llAddBuddyQrcode'");
    target.llAddBuddyQrcode = (LinearLayout) finder.castView(view, R.id.ll_qrcode, "field 'llAddBuddyQrcode'");
    view = (View) finder.findRequiredView(source, R.id.rl_buddy_scanner, "field 'rlBuddyQrcode'");
    target.rlBuddyQrcode = (RelativeLayout) finder.castView(view, R.id.rl_buddy_scanner, "field 'rlBuddyQrcode'");
    view = (View) finder.findRequiredView(source, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
    target.rlBuddyTenant = (RelativeLayout) finder.castView(view, R.id.rl_buddy_tenant, "field 'rlBuddyTenant'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.llAddBuddyQrcode = null;
    target.rlBuddyQrcode = null;
    target.rlBuddyTenant = null;
  }
}
