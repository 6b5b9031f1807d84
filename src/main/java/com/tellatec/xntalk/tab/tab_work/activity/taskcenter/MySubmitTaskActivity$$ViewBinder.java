/*
 * Butter Knife binder that wires the views of the submitted-tasks screen into its fields and
 * releases them again. bind looks up each of the five views by its layout id and casts it to the
 * field's type, and unbind sets the same five fields back to null.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class MySubmitTaskActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.taskcenter.MySubmitTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, naming the quoted
   * field in the error, before the activity uses any field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refreshableView, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshableView, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.rl_task_list_empty, "field 'task_list_empty'");
    target.task_list_empty = finder.castView(view, R.id.rl_task_list_empty, "field 'task_list_empty'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.viewSearch = null;
    target.listview = null;
    target.refreshableView = null;
    target.task_list_empty = null;
  }
}
