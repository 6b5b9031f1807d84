/*
 * Looks up the four views of FlowStepResultActivity by resource id within the given source, casts
 * each to its field type and stores it on the target. unbind clears the same four fields to null
 * so the activity stops holding the views.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class FlowStepResultActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.activity.taskcenter.FlowStepResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from the source, and the quoted
    // field name appears in that error message; castView does the same if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_option, "field 'etOption'");
    target.etOption = (EditText) finder.castView(view, R.id.et_option, "field 'etOption'");
    view = finder.findRequiredView(source, R.id.rl_option_attach, "field 'rlOptionAttach'");
    target.rlOptionAttach = (RelativeLayout) finder.castView(view, R.id.rl_option_attach, "field 'rlOptionAttach'");
    view = finder.findRequiredView(source, R.id.lv_option_attach, "field 'lvOptionAttach'");
    target.lvOptionAttach = (ListView) finder.castView(view, R.id.lv_option_attach, "field 'lvOptionAttach'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is reset here, so the bind and unbind lists must be kept in
    // step.
    target.viewCommonTitleBar = null;
    target.etOption = null;
    target.rlOptionAttach = null;
    target.lvOptionAttach = null;
  }
}
