/*
 * Connects the fields of BuddyActivity to the views in its layout, and later lets them go again.
 * bind takes each of seven ids in turn: the finder looks the view up in source, then casts it to
 * the widget type of its field. unbind sets the same seven fields back to null, so the activity
 * stops holding those views.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class BuddyActivity$$ViewBinder<T extends BuddyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines does one lookup and one cast. The quoted string only names the field in
    // the finder's error message when the id cannot be found or cast.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = (ListView) finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    view = finder.findRequiredView(source, R.id.ll_no_buddy, "field 'llNoBuddy'");
    target.llNoBuddy = (LinearLayout) finder.castView(view, R.id.ll_no_buddy, "field 'llNoBuddy'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (XCRoundRectImageView) finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.add_friend_ly, "field 'addFriendLy'");
    target.addFriendLy = (RelativeLayout) finder.castView(view, R.id.add_friend_ly, "field 'addFriendLy'");
    view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    target.viewGroupSidebar = (SideBar) finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
  }

  /**
   * Nulls exactly the fields that bind assigned. The activity must not touch these views after
   * this call.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.lvCommon = null;
    target.llNoBuddy = null;
    target.viewSearch = null;
    target.iv = null;
    target.addFriendLy = null;
    target.viewGroupSidebar = null;
  }
}
