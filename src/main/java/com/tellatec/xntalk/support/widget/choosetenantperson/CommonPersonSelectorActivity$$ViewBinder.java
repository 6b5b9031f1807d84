/*
 * Looks up the activity's title bar by id in the content view, casts it to CommonTitleBar and
 * stores it; unbind clears that single field.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CommonPersonSelectorActivity$$ViewBinder<T extends CommonPersonSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id fails binding, with the field named in the message.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
  }

  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
  }
}
