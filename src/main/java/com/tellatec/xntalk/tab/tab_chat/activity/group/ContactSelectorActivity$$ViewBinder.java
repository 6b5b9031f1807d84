/*
 * Binds the four view fields of the contact selector screen to their layout views. bind finds each
 * id in the source, casts it to the field's type and fails with the quoted field name if the view
 * is absent. unbind clears the same fields so the screen no longer holds its views.
 * ButterKnife.bind(this) in the activity's onCreate is what reaches bind.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListView;

public class ContactSelectorActivity$$ViewBinder<T extends ContactSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up and then cast under the same id and description, so an error message
    // names the field at fault.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
    target.btSelect = finder.castView(view, R.id.bt_select, "field 'btSelect'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    target.gvContactSelectArea = finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.hlv, "field 'hlv'");
    target.hlv = finder.castView(view, R.id.hlv, "field 'hlv'");
  }

  /**
   * Only these four fields are cleared; nothing else on the target is touched.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.btSelect = null;
    target.gvContactSelectArea = null;
    target.hlv = null;
  }
}
