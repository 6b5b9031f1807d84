/*
 * Connects the views of the message screen's layout to the fields of an AppReceiveMessageActivity
 * for ButterKnife. bind looks up each of six views by resource id in source and casts it to its
 * field's type. unbind clears the same six fields so the activity no longer holds the views.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.appmessage;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AppReceiveMessageActivity$$ViewBinder<T extends AppReceiveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, and
    // the quoted field description is what its error names. castView then casts the found view to
    // the declared type of the field.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_appMessageType, "field 'tvAppMessageType'");
    target.tvAppMessageType = finder.castView(view, R.id.tv_appMessageType, "field 'tvAppMessageType'");
    view = finder.findRequiredView(source, R.id.tv_doChoiceAppMessage, "field 'tvDoChoiceAppMessage'");
    target.tvDoChoiceAppMessage = finder.castView(view, R.id.tv_doChoiceAppMessage, "field 'tvDoChoiceAppMessage'");
    view = finder.findRequiredView(source, R.id.lv_appMessage, "field 'lvAppMessage'");
    target.lvAppMessage = finder.castView(view, R.id.lv_appMessage, "field 'lvAppMessage'");
    view = finder.findRequiredView(source, R.id.rl_app_message_type, "field 'rlAppMessageType'");
    target.rlAppMessageType = finder.castView(view, R.id.rl_app_message_type, "field 'rlAppMessageType'");
    view = finder.findRequiredView(source, R.id.no_data_ly, "field 'noDataLy'");
    target.noDataLy = finder.castView(view, R.id.no_data_ly, "field 'noDataLy'");
  }

  /**
   * Sets back to null exactly the fields that bind assigned; no lookup is needed here.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.tvAppMessageType = null;
    target.tvDoChoiceAppMessage = null;
    target.lvAppMessage = null;
    target.rlAppMessageType = null;
    target.noDataLy = null;
  }
}
