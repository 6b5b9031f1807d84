/*
 * Connects the seven annotated view fields of PersonSelectActivity to their views in the inflated
 * layout, and later clears them. ButterKnife.bind in the activity runs bind, which fills the
 * fields, so the activity can only use them after that call.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class PersonSelectActivity$$ViewBinder<T extends PersonSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: the required view is looked up by id, then cast to the field's
   * type. The quoted field description is what ButterKnife puts in its error if the id is missing
   * or the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.select_person_ly, "field 'selectPersonLy'");
    target.selectPersonLy = finder.castView(view, R.id.select_person_ly, "field 'selectPersonLy'");
    view = finder.findRequiredView(source, R.id.selected_person_tv, "field 'selectedPersonTv'");
    target.selectedPersonTv = finder.castView(view, R.id.selected_person_tv, "field 'selectedPersonTv'");
    view = finder.findRequiredView(source, R.id.select_all_ck, "field 'selectAllCk'");
    target.selectAllCk = finder.castView(view, R.id.select_all_ck, "field 'selectAllCk'");
    view = finder.findRequiredView(source, R.id.friend_lv, "field 'friendLv'");
    target.friendLv = finder.castView(view, R.id.friend_lv, "field 'friendLv'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
    target.tvDialog = finder.castView(view, R.id.tv_dialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
  }

  /**
   * Drops the references to all seven views so the target no longer holds them; after this, any
   * field access on the target gives null.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.selectPersonLy = null;
    target.selectedPersonTv = null;
    target.selectAllCk = null;
    target.friendLv = null;
    target.tvDialog = null;
    target.viewGroupSidebar = null;
  }
}
