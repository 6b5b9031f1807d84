/*
 * Binds each view field of a UserActivity to its layout view by resource id, and clears those
 * fields again. bind looks up each id in the given source through the finder, which requires the
 * view to exist, and then casts it to the field's declared type. The quoted string names the
 * field, so an error for a missing view or a failed cast points at it. unbind sets the same eleven
 * fields to null so the activity stops holding its views, and it pairs with an earlier bind on the
 * same target.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

// Generated code from Butter Knife. Do not modify!
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup and only holds a view until castView assigns it.
   * Field names do not always follow the ids: tv_myQrcode fills tvBuddyMyQrcode and iv_union_mail
   * fills ivUnionEmail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    target.ivUnionAvatar = finder.castView(view, R.id.iv_union_avatar, "field 'ivUnionAvatar'");
    view = finder.findRequiredView(source, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    target.tvBuddyMyQrcode = finder.castView(view, R.id.tv_myQrcode, "field 'tvBuddyMyQrcode'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    target.tvUnionMobile = finder.castView(view, R.id.tv_union_mobile, "field 'tvUnionMobile'");
    view = finder.findRequiredView(source, R.id.tv_union_email, "field 'tvUnionEmail'");
    target.tvUnionEmail = finder.castView(view, R.id.tv_union_email, "field 'tvUnionEmail'");
    view = finder.findRequiredView(source, R.id.iv_do_message, "field 'ivDoMessage'");
    target.ivDoMessage = finder.castView(view, R.id.iv_do_message, "field 'ivDoMessage'");
    view = finder.findRequiredView(source, R.id.iv_do_phone, "field 'ivDoPhone'");
    target.ivDoPhone = finder.castView(view, R.id.iv_do_phone, "field 'ivDoPhone'");
    view = finder.findRequiredView(source, R.id.iv_union_tel, "field 'ivUnionTel'");
    target.ivUnionTel = finder.castView(view, R.id.iv_union_tel, "field 'ivUnionTel'");
    view = finder.findRequiredView(source, R.id.iv_union_mail, "field 'ivUnionEmail'");
    target.ivUnionEmail = finder.castView(view, R.id.iv_union_mail, "field 'ivUnionEmail'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
  }

  /**
   * Clears exactly the fields bind assigned. After this the target's views are null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.ivUnionAvatar = null;
    target.tvBuddyMyQrcode = null;
    target.tvUnionName = null;
    target.tvUnionMobile = null;
    target.tvUnionEmail = null;
    target.ivDoMessage = null;
    target.ivDoPhone = null;
    target.ivUnionTel = null;
    target.ivUnionEmail = null;
    target.llPhone = null;
  }
}
