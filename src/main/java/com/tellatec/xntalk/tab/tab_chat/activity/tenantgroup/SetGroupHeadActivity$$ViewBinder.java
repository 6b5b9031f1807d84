/*
 * Binds the five views that the screen's layout must contain to the activity's fields and clears
 * them again on unbind. Each view is found by id with findRequiredView, which fails if the id is
 * absent. castView then converts it to the field's declared type. The quoted field name is the
 * label used in those failure messages.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

public class SetGroupHeadActivity$$ViewBinder<T extends SetGroupHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.group_head_iv, "field 'groupHeadIv'");
    target.groupHeadIv = finder.castView(view, R.id.group_head_iv, "field 'groupHeadIv'");
    view = finder.findRequiredView(source, R.id.group_name_tv, "field 'groupNameTv'");
    target.groupNameTv = finder.castView(view, R.id.group_name_tv, "field 'groupNameTv'");
    view = finder.findRequiredView(source, R.id.head_gv, "field 'headGv'");
    target.headGv = finder.castView(view, R.id.head_gv, "field 'headGv'");
    view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottomLy'");
    target.bottomLy = finder.castView(view, R.id.bottom_ly, "field 'bottomLy'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity holds no view references afterwards.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.groupHeadIv = null;
    target.groupNameTv = null;
    target.headGv = null;
    target.bottomLy = null;
  }
}
