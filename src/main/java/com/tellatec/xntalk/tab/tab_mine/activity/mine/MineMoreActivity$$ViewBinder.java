/*
 * Wires MineMoreActivity's twelve view fields to the views in its layout through ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id in source, casts it to the field's
 * declared widget type and assigns it to the target. unbind sets the same fields back to null. The
 * activity calls ButterKnife.bind(this) after setContentView, so the lookups run against the
 * layout that is already set.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

public class MineMoreActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.MineMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls finds a view that must exist under the id and then casts it. The quoted
    // field text is how the finder names the field when that view is absent or of another type.
    // One local view is reused across all lookups, and the order does not matter because each
    // field is set independently.
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (XCRoundRectImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_avatar, "field 'rlMineMoreAvatar'");
    target.rlMineMoreAvatar = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_avatar, "field 'rlMineMoreAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_nickname, "field 'rlMineMoreNickName'");
    target.rlMineMoreNickName = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_nickname, "field 'rlMineMoreNickName'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_qrcode, "field 'rlMineMoreQrcode'");
    target.rlMineMoreQrcode = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_qrcode, "field 'rlMineMoreQrcode'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = (TextView) finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_gender, "field 'rlMineMoreGender'");
    target.rlMineMoreGender = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_gender, "field 'rlMineMoreGender'");
    view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthDate'");
    target.tvBirthDate = (TextView) finder.castView(view, R.id.tv_birthdate, "field 'tvBirthDate'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_birthdate, "field 'rlMineMoreBirthDate'");
    target.rlMineMoreBirthDate = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_birthdate, "field 'rlMineMoreBirthDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_mine_more_address, "field 'rlMineMoreAddress'");
    target.rlMineMoreAddress = (RelativeLayout) finder.castView(view, R.id.rl_mine_more_address, "field 'rlMineMoreAddress'");
  }

  /**
   * Clears every field that bind assigned, so the activity holds no view references after
   * unbinding and any later access to them sees null.
   */
  @Override
  public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.ivAvatar = null;
    target.rlMineMoreAvatar = null;
    target.tvNickName = null;
    target.rlMineMoreNickName = null;
    target.rlMineMoreQrcode = null;
    target.tvGender = null;
    target.rlMineMoreGender = null;
    target.tvBirthDate = null;
    target.rlMineMoreBirthDate = null;
    target.tvAddress = null;
    target.rlMineMoreAddress = null;
  }
}
