/*
 * Copies six views from the activity's layout into the target's matching fields by resource id,
 * and clears them again on unbind. findRequiredView fails when an id is missing, using the quoted
 * field name in its message. castView converts the view to the field's declared type.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

public class EditViewGonggaoActivity$$ViewBinder<T extends EditViewGonggaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup, so each find and its cast must stay
    // paired in this order.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.creator_tv, "field 'creatorTv'");
    target.creatorTv = finder.castView(view, R.id.creator_tv, "field 'creatorTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.legalentity_tv, "field 'legalentityTv'");
    target.legalentityTv = finder.castView(view, R.id.legalentity_tv, "field 'legalentityTv'");
    view = finder.findRequiredView(source, R.id.notice_ly, "field 'noticeLy'");
    target.noticeLy = finder.castView(view, R.id.notice_ly, "field 'noticeLy'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from keeping the views once they are no longer
    // used.
    target.viewCommonTitleBar = null;
    target.headIv = null;
    target.creatorTv = null;
    target.timeTv = null;
    target.legalentityTv = null;
    target.noticeLy = null;
  }
}
