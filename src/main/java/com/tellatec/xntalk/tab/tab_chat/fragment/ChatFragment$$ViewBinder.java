/*
 * Connects the five view fields of a ChatFragment to views in its inflated layout, and releases
 * them again. bind looks up each required view by resource id in the source and casts it to the
 * field's type. The quoted field name goes into the error raised when a view is missing. unbind
 * sets the same five fields back to null, so the fragment keeps no view references after it.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class  ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails as soon as the layout lacks that id, so fields after a missing one are
    // never assigned.
    view = finder.findRequiredView(source, R.id.lv_chat_messages, "field 'lvChatMessages'");
    target.lvChatMessages = finder.castView(view, R.id.lv_chat_messages, "field 'lvChatMessages'");
    view = finder.findRequiredView(source, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
    target.tvChatMessageListEmptyHint = finder.castView(view, R.id.tv_chat_message_list_empty_hint, "field 'tvChatMessageListEmptyHint'");
    view = finder.findRequiredView(source, R.id.rl_chat_empty, "field 'rlChatEmpty'");
    target.rlChatEmpty = finder.castView(view, R.id.rl_chat_empty, "field 'rlChatEmpty'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
  }

  @Override public void unbind(T target) {
    // Every field that bind assigns is cleared here, matching one for one.
    target.lvChatMessages = null;
    target.tvChatMessageListEmptyHint = null;
    target.rlChatEmpty = null;
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
  }
}
