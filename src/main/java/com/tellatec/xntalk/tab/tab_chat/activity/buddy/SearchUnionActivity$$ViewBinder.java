/*
 * Wires the search screen's views into SearchUnionActivity's fields and releases them. bind
 * fetches each of the five ids from source through the finder, casts it to the field's type and
 * assigns it on target. unbind returns the same five fields to null. A missing id makes
 * findRequiredView fail with the quoted field description, so a layout lacking any of these views
 * cannot be bound.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

public class SearchUnionActivity$$ViewBinder<T extends SearchUnionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = (View) finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivAppIcon'");
    target.ivAppIcon = (XCRoundRectImageView) finder.castView(view, R.id.iv_union_avatar, "field 'ivAppIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_unionName, "field 'tvSearchUnionName'");
    target.tvSearchUnionName = (TextView) finder.castView(view, R.id.tv_search_unionName, "field 'tvSearchUnionName'");
    view = (View) finder.findRequiredView(source, R.id.rl_search_item, "field 'rlSearchItem'");
    target.rlSearchItem = (RelativeLayout) finder.castView(view, R.id.rl_search_item, "field 'rlSearchItem'");
  }

  /**
   * After this the activity's view fields are null again, so they can only be used between bind
   * and unbind.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.ivAppIcon = null;
    target.tvSearchUnionName = null;
    target.rlSearchItem = null;
  }
}
