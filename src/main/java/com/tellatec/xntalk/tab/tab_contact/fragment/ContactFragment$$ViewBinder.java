/*
 * Generated Butter Knife binder that fills ContactFragment's annotated view fields from an
 * inflated layout and clears them again. bind looks up each required view by id and casts it into
 * the matching field; unbind sets all the same fields to null.
 */
package com.tellatec.xntalk.tab.tab_contact.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

// Generated code from Butter Knife. Do not modify!
public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout, so a layout change breaks binding at once instead of failing later.
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = finder.findRequiredView(source, R.id.rl_contact_mobile, "field 'rlContactMobile'");
    target.rlContactMobile = finder.castView(view, R.id.rl_contact_mobile, "field 'rlContactMobile'");
    view = finder.findRequiredView(source, R.id.rl_contact_buddy, "field 'rlContactBuddy'");
    target.rlContactBuddy = finder.castView(view, R.id.rl_contact_buddy, "field 'rlContactBuddy'");
    view = finder.findRequiredView(source, R.id.rl_contact_group, "field 'rlContactGroup'");
    target.rlContactGroup = finder.castView(view, R.id.rl_contact_group, "field 'rlContactGroup'");
    view = finder.findRequiredView(source, R.id.rl_contact_follow, "field 'rlContactFollow'");
    target.rlContactFollow = finder.castView(view, R.id.rl_contact_follow, "field 'rlContactFollow'");
    // The lv_common list goes into the field named rlCommon, matching the field as ContactFragment
    // declares it.
    view = finder.findRequiredView(source, R.id.lv_common, "field 'rlCommon'");
    target.rlCommon = finder.castView(view, R.id.lv_common, "field 'rlCommon'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  /**
   * After unbind the fields are null, so the fragment must not touch them until the next bind.
   */
  @Override public void unbind(T target) {
    target.lvTenant = null;
    target.rlContactMobile = null;
    target.rlContactBuddy = null;
    target.rlContactGroup = null;
    target.rlContactFollow = null;
    target.rlCommon = null;
    target.viewCommonTitleBar = null;
  }
}
