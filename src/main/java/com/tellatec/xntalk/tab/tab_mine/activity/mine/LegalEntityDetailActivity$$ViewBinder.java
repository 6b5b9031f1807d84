/*
 * Binds the detail screen's name text and voice icon to the activity's fields by id, casting each
 * to its field type. unbind nulls both fields again.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class LegalEntityDetailActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_company_name, "field 'myCompanyName'");
    target.myCompanyName = (TextView) finder.castView(view, R.id.my_company_name, "field 'myCompanyName'");
    view = finder.findRequiredView(source, R.id.my_company_voice, "field 'myCompanyVoice'");
    target.myCompanyVoice = (ImageView) finder.castView(view, R.id.my_company_voice, "field 'myCompanyVoice'");
  }

  @Override
  public void unbind(T target) {
    target.myCompanyName = null;
    target.myCompanyVoice = null;
  }
}
