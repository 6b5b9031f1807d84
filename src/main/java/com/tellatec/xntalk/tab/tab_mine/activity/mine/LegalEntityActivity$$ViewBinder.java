/*
 * Binds the three views of the legal-entity list screen to the activity's fields, and clears them
 * on unbind. bind looks up each view by id and casts it to the field's type; the quoted string
 * names the field in the finder's error messages.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class LegalEntityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_myCompanyInvoice, "field 'lvMyCompanyInvoice'");
    target.lvMyCompanyInvoice = (ListView) finder.castView(view, R.id.lv_myCompanyInvoice, "field 'lvMyCompanyInvoice'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.no_data_ly, "field 'noDataLy'");
    target.noDataLy = (RelativeLayout) finder.castView(view, R.id.no_data_ly, "field 'noDataLy'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity no longer holds references to its
   * view hierarchy after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.lvMyCompanyInvoice = null;
    target.viewCommonTitleBar = null;
    target.noDataLy = null;
  }
}
