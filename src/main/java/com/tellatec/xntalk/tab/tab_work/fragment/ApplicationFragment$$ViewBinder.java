/*
 * Connects the four view fields of ApplicationFragment to the views with matching ids in its
 * inflated layout, and clears them again. ButterKnife.bind runs bind from the fragment's
 * onCreateView, and ButterKnife.unbind runs unbind from its onDestroyView.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.DragGrid;
import com.tellatec.xntalk.support.widget.MyGridView;

public class ApplicationFragment$$ViewBinder<T extends ApplicationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field takes two steps: findRequiredView looks the id up, and the quoted text names the
    // field in its error when the view is missing; castView then casts the view to the field's
    // widget type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_banner_pager, "field 'viewBannerPager'");
    target.viewBannerPager = (BGABanner) finder.castView(view, R.id.view_banner_pager, "field 'viewBannerPager'");
    view = (View) finder.findRequiredView(source, R.id.gv_applications, "field 'gvApplications'");
    target.gvApplications = (DragGrid) finder.castView(view, R.id.gv_applications, "field 'gvApplications'");
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
    target.gvApplicationsCommon = (MyGridView) finder.castView(view, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is how the fragment tells that its views are gone: updateView returns
    // early when gvApplications is null.
    target.viewBannerPager = null;
    target.gvApplications = null;
    target.commonTitleBar = null;
    target.gvApplicationsCommon = null;
  }
}
