/*
 * Butter Knife binder for the folder-creation screen. bind fetches the title bar and the name
 * field by layout id, casts each to its field's type and stores it, and unbind clears both fields.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class YunFolderCreateActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the layout makes the required lookup fail before onCreate reaches the
   * activity's own setup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yun_folder_create_title, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.yun_folder_create_title, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.discussion_name, "field 'tv_folderName'");
    target.tv_folderName = finder.castView(view, R.id.discussion_name, "field 'tv_folderName'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.tv_folderName = null;
  }
}
