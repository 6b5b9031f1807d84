/*
 * Wires the views of the group-creation screen into its activity's fields and releases them again:
 * bind looks up four layout ids in the given source, casts each to its widget type and assigns it
 * to the matching field, and unbind sets those same four fields to null.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class GroupCreateActivity$$ViewBinder<T extends GroupCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife treats every view here as required, so a layout missing one of these ids, or
   * holding a view of another type, makes binding fail with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_buddy_nickname, "field 'viewBuddyNickName'");
    target.viewBuddyNickName = (ClearEditText) finder.castView(view, R.id.view_buddy_nickname, "field 'viewBuddyNickName'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = (ListView) finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = (SideBar) finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
  }

  /**
   * Dropping these references keeps the target from holding views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewBuddyNickName = null;
    target.lvContent = null;
    target.viewGroupSidebar = null;
  }
}
