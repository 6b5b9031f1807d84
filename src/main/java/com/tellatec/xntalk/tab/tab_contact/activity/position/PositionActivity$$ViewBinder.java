/*
 * Copies each view that PositionActivity marks with @Bind out of the layout into the matching
 * activity field, and on unbind drops those references again. bind looks up each id through the
 * Finder's findRequiredView, which requires the view to exist, and then casts it with castView to
 * the field's declared type. The quoted string in each call names the field, so an error report
 * points at the right one. bind and unbind cover the same sixteen fields, so a field added to one
 * must be added to the other.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.position;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

/**
 * T is bounded by PositionActivity so its package-private fields can be assigned directly, and the
 * same binder also serves any subclass of the activity.
 */
public class PositionActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and only carries the found view into the castView call that
    // follows it.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    // The layout id tv_myQrcode feeds the field tvBuddyMyQrcode; the names differ, so search by id
    // when tracing where this text is set.
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    target.tvBuddyMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    target.tvUnionMobile = finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    view = finder.findRequiredView(source, R.id.tv_union_email, "field 'tvUnionEmail'");
    target.tvUnionEmail = finder.castView(view, R.id.tv_union_email, "field 'tvUnionEmail'");
    // The id is spelled tv_orgaization in the resources and must stay identical to the one in the
    // activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_orgaization, "field 'tvOrganization'");
    target.tvOrganization = finder.castView(view, R.id.tv_orgaization, "field 'tvOrganization'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.iv_union_tel, "field 'ivUnionTel'");
    target.ivUnionTel = finder.castView(view, R.id.iv_union_tel, "field 'ivUnionTel'");
    // The iv_union_mail view goes into a field named ibUnionMail, which the activity declares as
    // an ImageView.
    view = finder.findRequiredView(source, R.id.iv_union_mail, "field 'ibUnionMail'");
    target.ibUnionMail = finder.castView(view, R.id.iv_union_mail, "field 'ibUnionMail'");
    view = finder.findRequiredView(source, R.id.tv_union_alias, "field 'tvUnionAlias'");
    target.tvUnionAlias = finder.castView(view, R.id.tv_union_alias, "field 'tvUnionAlias'");
    view = finder.findRequiredView(source, R.id.ll_union_alias, "field 'llUnionAlias'");
    target.llUnionAlias = finder.castView(view, R.id.ll_union_alias, "field 'llUnionAlias'");
    view = finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
    target.ivDoMessage = finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
    view = finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
    target.ivDoPhone = finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
    view = finder.findRequiredView(source, R.id.iv_union_gender, "field 'ivUnionGender'");
    target.ivUnionGender = finder.castView(view, R.id.iv_union_gender, "field 'ivUnionGender'");
    view = finder.findRequiredView(source, R.id.phone_ly, "field 'phoneLy'");
    target.phoneLy = finder.castView(view, R.id.phone_ly, "field 'phoneLy'");
  }

  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.ivUnionAvatar = null;
    target.tvBuddyMyQrcode = null;
    target.tvUnionName = null;
    target.tvUnionMobile = null;
    target.tvUnionEmail = null;
    target.tvOrganization = null;
    target.tvPosition = null;
    target.ivUnionTel = null;
    target.ibUnionMail = null;
    target.tvUnionAlias = null;
    target.llUnionAlias = null;
    target.ivDoMessage = null;
    target.ivDoPhone = null;
    target.ivUnionGender = null;
    target.phoneLy = null;
  }
}
