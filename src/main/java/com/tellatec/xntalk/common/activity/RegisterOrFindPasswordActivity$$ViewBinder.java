/*
 * Looks up the register screen's title bar, next button, phone field and notice text by resource
 * id, and stores each one in the matching package-visible field of the target activity. Each view
 * is first fetched with findRequiredView, which fails with the quoted field description when the
 * id is absent. castView then checks the view against the field's type. unbind clears the same
 * four fields so the activity no longer holds those views.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class RegisterOrFindPasswordActivity$$ViewBinder<T extends RegisterOrFindPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext'");
        target.btnRegisterNext = (Button) finder.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'");
        view = (View) finder.findRequiredView(source, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
        target.etRegisterMobilePhone = (EditText) finder.castView(view, R.id.et_register_mobilePhone, "field 'etRegisterMobilePhone'");
        view = (View) finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'");
        target.noticeTv = (TextView) finder.castView(view, R.id.notice_tv, "field 'noticeTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so any field added to bind needs a matching
        // null here.
        target.viewCommonTitleBar = null;
        target.btnRegisterNext = null;
        target.etRegisterMobilePhone = null;
        target.noticeTv = null;
    }
}
