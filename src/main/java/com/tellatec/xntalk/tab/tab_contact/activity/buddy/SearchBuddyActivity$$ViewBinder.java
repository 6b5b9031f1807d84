/*
 * Attaches the title bar, search box and list fields of SearchBuddyActivity to the views found by
 * id in source, casting each one to its field type. unbind nulls the same three fields, so the
 * activity no longer refers to those views.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class SearchBuddyActivity$$ViewBinder<T extends SearchBuddyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the finder's error message when an id cannot be found
    // or cast.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = (ClearEditText) finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
    target.lvCommon = (ListView) finder.castView(view, R.id.lv_common, "field 'lvCommon'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.lvCommon = null;
  }
}
