/*
 * Finds the password screen's title bar, password field, nickname field, complete button and
 * visibility switch by id, and assigns each to the matching field of the target activity.
 * findRequiredView fails with the quoted description when a view is missing, and castView enforces
 * the field's declared type. unbind nulls the same five fields.
 */
package com.tellatec.xntalk.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.SwitchButton;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.et_password_password, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.et_password_password, "field 'etPassword'");
        view = (View) finder.findRequiredView(source, R.id.et_password_nickName, "field 'etPasswordNickName'");
        target.etPasswordNickName = (EditText) finder.castView(view, R.id.et_password_nickName, "field 'etPasswordNickName'");
        view = (View) finder.findRequiredView(source, R.id.btn_password_complete, "field 'btnComplete'");
        target.btnComplete = (Button) finder.castView(view, R.id.btn_password_complete, "field 'btnComplete'");
        // The switch is cast to the app's SwitchButton, so the layout view with this id must be
        // that class or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.bt_switch, "field 'btSwitch'");
        target.btSwitch = (SwitchButton) finder.castView(view, R.id.bt_switch, "field 'btSwitch'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; keeping both lists in step ensures no view stays
        // referenced after unbinding.
        target.viewCommonTitleBar = null;
        target.etPassword = null;
        target.etPasswordNickName = null;
        target.btnComplete = null;
        target.btSwitch = null;
    }
}
