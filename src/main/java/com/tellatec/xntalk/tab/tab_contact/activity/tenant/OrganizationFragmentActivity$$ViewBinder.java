/*
 * Looks up the five views the organization screen uses from its inflated layout and stores each
 * one in the matching field of the activity. `unbind` clears the same five fields. Each lookup
 * uses `findRequiredView`, so a layout lacking one of these ids fails at bind time. The quoted
 * field text is only used to name the field when that lookup or cast fails.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class OrganizationFragmentActivity$$ViewBinder<T extends OrganizationFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast into the field's own type, so the id must point to a view
    // of that type (`ListView`, `CommonTitleBar` or `LinearLayout`).
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_none, "field 'lvNone'");
    target.lvNone = finder.castView(view, R.id.lv_none, "field 'lvNone'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references to the views so the activity no longer holds them after unbinding. It
    // does not touch the views themselves.
    target.lvOrganization = null;
    target.viewCommonTitleBar = null;
    target.lvNone = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
  }
}
