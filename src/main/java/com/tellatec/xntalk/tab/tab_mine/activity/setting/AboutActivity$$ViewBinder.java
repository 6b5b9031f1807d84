/*
 * Looks up each of the eight views the About screen needs in the given source by resource id,
 * casts it to the type of the matching AboutActivity field and stores it there; unbind later nulls
 * those same fields.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a find-then-cast pair: findRequiredView fails when the id is absent
   * from the source, and castView fails when the view does not fit the field type, both naming the
   * quoted field in the error, so a layout change that removes or retypes one of these ids breaks
   * binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate'");
    target.rlCheckUpdate = finder.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy'");
    target.llPrivacy = finder.castView(view, R.id.ll_privacy, "field 'llPrivacy'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion'");
    target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    view = finder.findRequiredView(source, R.id.ll_tools, "field 'llTools'");
    target.llTools = finder.castView(view, R.id.ll_tools, "field 'llTools'");
  }

  /**
   * Clears every field set by bind, so the activity keeps no references to these views afterwards.
   */
  @Override public void unbind(T target) {
    target.commonTitleBar = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
    target.llFunction = null;
    target.llService = null;
    target.llPrivacy = null;
    target.llVersion = null;
    target.llTools = null;
  }
}
