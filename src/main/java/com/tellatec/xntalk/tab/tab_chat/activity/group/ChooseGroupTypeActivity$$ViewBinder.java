/*
 * Copies the activity's views into its fields: bind looks up each required view by id and casts it
 * to the field's type, and unbind clears the same four fields.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ChooseGroupTypeActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.creat_tiye_group, "field 'creatTiyeGroup'");
    target.creatTiyeGroup = finder.castView(view, R.id.creat_tiye_group, "field 'creatTiyeGroup'");
    view = finder.findRequiredView(source, R.id.creat_tlz_group, "field 'creatTlzGroup'");
    target.creatTlzGroup = finder.castView(view, R.id.creat_tlz_group, "field 'creatTlzGroup'");
    // No cast here, because the bottomLine field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  /**
   * Nulling the fields stops the activity from keeping view references once unbinding runs.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.creatTiyeGroup = null;
    target.creatTlzGroup = null;
    target.bottomLine = null;
  }
}
