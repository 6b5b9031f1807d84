/*
 * Binds the import screen's seven views into the activity's fields by id and nulls them all in
 * unbind. The title bar, list, select button, count label, empty-state layout, scroll area and
 * control bar are each found as a required view and cast to the field's declared type, so the
 * import layout must contain every id.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ImportLegalEntityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.ImportLegalEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the required view, which fails with the quoted description if the id is
    // missing, then casts it to the target field's type.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
    target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    target.gvContactSelectArea = finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.no_data_ly, "field 'noDataLy'");
    target.noDataLy = finder.castView(view, R.id.no_data_ly, "field 'noDataLy'");
    view = finder.findRequiredView(source, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    target.viewContactSelectArea = finder.castView(view, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    view = finder.findRequiredView(source, R.id.rl_ctrl, "field 'rlCtrl'");
    target.rlCtrl = finder.castView(view, R.id.rl_ctrl, "field 'rlCtrl'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.listview = null;
    target.btSelect = null;
    target.gvContactSelectArea = null;
    target.noDataLy = null;
    target.viewContactSelectArea = null;
    target.rlCtrl = null;
  }
}
