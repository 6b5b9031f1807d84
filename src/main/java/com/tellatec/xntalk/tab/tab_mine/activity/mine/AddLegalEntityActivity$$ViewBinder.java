/*
 * Binds the add screen's title bar and name input into the activity's fields, and clears them
 * again. bind finds each id in the source and casts it to the field's type; unbind nulls both
 * fields.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AddLegalEntityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.AddLegalEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.legalentity_tv, "field 'legalentityTv'");
    target.legalentityTv = finder.castView(view, R.id.legalentity_tv, "field 'legalentityTv'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.legalentityTv = null;
  }
}
