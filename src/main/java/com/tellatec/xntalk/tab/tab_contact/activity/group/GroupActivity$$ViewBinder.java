/*
 * Binds three required views for the group screen from the source into the target activity's
 * fields by resource id: the title bar, the group list and the empty-state layout. Each view is
 * cast to the field's declared type, and a missing id fails with a message naming that field.
 * unbind sets the same three fields back to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class GroupActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = finder.findRequiredView(source, R.id.ll_no_group, "field 'llNoGroup'");
    target.llNoGroup = finder.castView(view, R.id.ll_no_group, "field 'llNoGroup'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvGroup = null;
    target.llNoGroup = null;
  }
}
