/*
 * Binds the ten view fields of the union profile screen to views looked up by resource id, and
 * clears them again on unbind. Each bind step finds a required view in the given source and casts
 * it to the type of the field it fills; unbind sets the same fields back to null.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.union;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

/**
 * T is bounded by UnionActivity, so the binder works on that class or a subclass and can assign
 * its package-visible fields directly.
 */
public class UnionActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id in source, so a layout without one of these
    // ids breaks binding at the first one absent; the quoted string only names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // castView converts the found view to the target field's type, so the view with this id must
    // be a CommonTitleBar or the cast fails.
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    target.tvBuddyMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    target.tvUnionMobile = finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    view = finder.findRequiredView(source, R.id.tv_union_address, "field 'tvUnionAddress'");
    target.tvUnionAddress = finder.castView(view, R.id.tv_union_address, "field 'tvUnionAddress'");
    view = finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
    target.ivDoMessage = finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
    view = finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
    target.ivDoPhone = finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
    view = finder.findRequiredView(source, R.id.tv_union_alias, "field 'tvUnionAlias'");
    target.tvUnionAlias = finder.castView(view, R.id.tv_union_alias, "field 'tvUnionAlias'");
    view = finder.findRequiredView(source, R.id.ll_union_alias, "field 'llUnionAlias'");
    target.llUnionAlias = finder.castView(view, R.id.ll_union_alias, "field 'llUnionAlias'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views; after this, any use
    // of them throws NullPointerException until bind runs again.
    target.viewCommonTitleBar = null;
    target.ivUnionAvatar = null;
    target.tvBuddyMyQrcode = null;
    target.tvUnionName = null;
    target.tvUnionMobile = null;
    target.tvUnionAddress = null;
    target.ivDoMessage = null;
    target.ivDoPhone = null;
    target.tvUnionAlias = null;
    target.llUnionAlias = null;
  }
}
