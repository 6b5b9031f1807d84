/*
 * Binds three required views for the special-attention screen from the source into the target
 * activity's fields by resource id: the title bar, the list and the empty-state layout. Each view
 * is cast to the field's declared type. unbind nulls the same three fields, so the activity keeps
 * no references to those views after unbinding.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class FollowActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.ll_no_follow, "field 'llNoFollow'");
    target.llNoFollow = finder.castView(view, R.id.ll_no_follow, "field 'llNoFollow'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvCommon = null;
    target.llNoFollow = null;
  }
}
