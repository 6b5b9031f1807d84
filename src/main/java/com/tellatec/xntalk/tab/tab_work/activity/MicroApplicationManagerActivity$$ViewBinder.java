/*
 * Looks up the five views of the application-manager screen by id and stores them in the
 * activity's fields, then clears those fields again on unbind. bind has to run after the layout is
 * set, because every lookup here is required.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class MicroApplicationManagerActivity$$ViewBinder<T extends MicroApplicationManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found and then cast in turn. A missing id makes findRequiredView throw an
        // error that carries the quoted field text, so the layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.lv_applications, "field 'lvApplications'");
        target.lvApplications = finder.castView(view, R.id.lv_applications, "field 'lvApplications'");
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_applications_other, "field 'lvApplicationsOther'");
        target.lvApplicationsOther = finder.castView(view, R.id.lv_applications_other, "field 'lvApplicationsOther'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
        target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
        view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon'");
        target.tvCommon = finder.castView(view, R.id.tv_common, "field 'tvCommon'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the activity's references to its views once unbinding
        // is done.
        target.lvApplications = null;
        target.viewCommonTitleBar = null;
        target.lvApplicationsOther = null;
        target.tvOther = null;
        target.tvCommon = null;
    }
}
