/*
 * Connects the views in YunFolderFileListActivity's layout to that activity's fields, and later
 * releases them. bind looks up each of twelve ids in the source through the ButterKnife Finder,
 * requires each view to exist, and casts it to the field's declared type. unbind sets the same
 * twelve fields back to null.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class YunFolderFileListActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunFolderFileListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind(this) in the activity's onCreate, after setContentView, so the
   * layout's views already exist. findRequiredView throws when an id is absent, and the quoted
   * field strings are used only in that error text. The casts take their target type from each
   * field, such as ListView, Button or TextView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and the cast result is stored on the target right
    // away.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.yun_folder_listview, "field 'yunFolderListview'");
    target.yunFolderListview = finder.castView(view, R.id.yun_folder_listview, "field 'yunFolderListview'");
    view = finder.findRequiredView(source, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
    target.yunFolderFileListview = finder.castView(view, R.id.yun_folder_file_listview, "field 'yunFolderFileListview'");
    view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottom_ly'");
    target.bottom_ly = finder.castView(view, R.id.bottom_ly, "field 'bottom_ly'");
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'bottom_rl'");
    target.bottom_rl = finder.castView(view, R.id.bottom_rl, "field 'bottom_rl'");
    view = finder.findRequiredView(source, R.id.tv_yun_file_delete, "field 'yunFileDelete'");
    target.yunFileDelete = finder.castView(view, R.id.tv_yun_file_delete, "field 'yunFileDelete'");
    view = finder.findRequiredView(source, R.id.tv_yun_file_move, "field 'yunFileMove'");
    target.yunFileMove = finder.castView(view, R.id.tv_yun_file_move, "field 'yunFileMove'");
    view = finder.findRequiredView(source, R.id.yun_list_null_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.yun_list_null_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.yun_file_sort, "field 'yun_file_sort'");
    target.yun_file_sort = finder.castView(view, R.id.yun_file_sort, "field 'yun_file_sort'");
    view = finder.findRequiredView(source, R.id.yun_file_sort_img, "field 'yun_file_sort_img'");
    target.yun_file_sort_img = finder.castView(view, R.id.yun_file_sort_img, "field 'yun_file_sort_img'");
    view = finder.findRequiredView(source, R.id.yun_file_checked, "field 'yun_file_checked'");
    target.yun_file_checked = finder.castView(view, R.id.yun_file_checked, "field 'yun_file_checked'");
    view = finder.findRequiredView(source, R.id.yun_file_new_file, "field 'yun_file_new_file'");
    target.yun_file_new_file = finder.castView(view, R.id.yun_file_new_file, "field 'yun_file_new_file'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views. None of these
   * fields may be used after this call.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.yunFolderListview = null;
    target.yunFolderFileListview = null;
    target.bottom_ly = null;
    target.bottom_rl = null;
    target.yunFileDelete = null;
    target.yunFileMove = null;
    target.emptyView = null;
    target.yun_file_sort = null;
    target.yun_file_sort_img = null;
    target.yun_file_checked = null;
    target.yun_file_new_file = null;
  }
}
