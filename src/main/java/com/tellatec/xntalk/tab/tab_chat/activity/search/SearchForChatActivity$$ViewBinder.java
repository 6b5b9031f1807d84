/*
 * Connects the search screen's fields to its layout. bind looks up ten views by resource id in the
 * source, casts each to its field's type and assigns it onto the target activity, and unbind sets
 * the same ten fields back to null. T may be SearchForChatActivity or any subclass of it, and bind
 * must run before the activity reads any of these fields.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SearchForChatActivity$$ViewBinder<T extends SearchForChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails with a message naming the
   * field, such as "field 'tvBuddy'", rather than leaving a null. castView then converts the found
   * View to the field's declared type, for example ListView for lvBuddy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'tvNoResult'");
    target.tvNoResult = finder.castView(view, R.id.tv_no_result, "field 'tvNoResult'");
    view = finder.findRequiredView(source, R.id.tv_buddy, "field 'tvBuddy'");
    target.tvBuddy = finder.castView(view, R.id.tv_buddy, "field 'tvBuddy'");
    view = finder.findRequiredView(source, R.id.lv_buddy, "field 'lvBuddy'");
    target.lvBuddy = finder.castView(view, R.id.lv_buddy, "field 'lvBuddy'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = finder.findRequiredView(source, R.id.tv_conversation, "field 'tvConversation'");
    target.tvConversation = finder.castView(view, R.id.tv_conversation, "field 'tvConversation'");
    view = finder.findRequiredView(source, R.id.lv_conversation, "field 'lvConversation'");
    target.lvConversation = finder.castView(view, R.id.lv_conversation, "field 'lvConversation'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_chat_search_range, "field 'viewChatSearchRange'");
    target.viewChatSearchRange = finder.castView(view, R.id.view_chat_search_range, "field 'viewChatSearchRange'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target keeps no view references
   * after unbinding; it does not check whether bind ran.
   */
  @Override public void unbind(T target) {
    target.viewSearch = null;
    target.tvNoResult = null;
    target.tvBuddy = null;
    target.lvBuddy = null;
    target.tvGroup = null;
    target.lvGroup = null;
    target.tvConversation = null;
    target.lvConversation = null;
    target.commonTitleBar = null;
    target.viewChatSearchRange = null;
  }
}
