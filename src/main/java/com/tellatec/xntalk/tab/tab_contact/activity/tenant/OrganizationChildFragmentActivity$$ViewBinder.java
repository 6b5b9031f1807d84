/*
 * Binds the six views that OrganizationChildFragmentActivity marks with @Bind into its fields, and
 * clears those fields again on unbind. ButterKnife.bind(this) in the activity's onCreate runs
 * bind, so every field is set before initView reads it.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class OrganizationChildFragmentActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationChildFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field text if
    // the id is absent from source, so a layout lacking any of these ids stops binding.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // castView checks the found view against the field's type before the assignment.
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = (ListView) finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = (ListView) finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = (LinearLayout) finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = (LinearLayout) finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    target.llBackBreadThree = (LinearLayout) finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the activity no longer holds references to the views.
    target.viewCommonTitleBar = null;
    target.lvOrganization = null;
    target.lvTenant = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.llBackBreadThree = null;
  }
}
