/*
 * Butter Knife binder for the filtered cloud-disk file list. bind finds the title bar, the list,
 * the empty-state layout and the caption text by layout id, casts each to its field's type and
 * assigns it to the target, and unbind sets all four fields to null.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class YunFolderFileSearchListActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileSearchListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these four ids fails at bind time, naming
   * the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
    target.yunFolderFileListview = finder.castView(view, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
    view = finder.findRequiredView(source, R.id.yun_list_null_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.yun_list_null_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.yun_file_search_txt, "field 'yun_file_search_txt'");
    target.yun_file_search_txt = finder.castView(view, R.id.yun_file_search_txt, "field 'yun_file_search_txt'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.yunFolderFileListview = null;
    target.emptyView = null;
    target.yun_file_search_txt = null;
  }
}
