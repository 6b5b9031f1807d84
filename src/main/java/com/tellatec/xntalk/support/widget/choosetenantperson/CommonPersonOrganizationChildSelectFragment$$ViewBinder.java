/*
 * Connects the fragment's six view fields to views in its layout by resource id, and clears them
 * again when unbinding.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;

/**
 * The type parameter lets the same binder serve the fragment and any of its subclasses.
 */
public class CommonPersonOrganizationChildSelectFragment$$ViewBinder<T extends CommonPersonOrganizationChildSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when an id is absent, and castView
    // converts to the field's declared type, so the layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'positionListView'");
    target.positionListView = finder.castView(view, R.id.lv_tenant, "field 'positionListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    target.llBackBreadThree = finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    view = finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
    target.selectAllLy = finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the fragment release its views; the fields stay unusable until
    // bind runs again.
    target.lvOrganization = null;
    target.positionListView = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.llBackBreadThree = null;
    target.selectAllLy = null;
  }
}
