/*
 * Connects each view field of the send-group-message screen to its view in the inflated layout,
 * and clears those fields again. bind looks up every id under source through the finder.
 * findRequiredView throws when an id is missing, and the quoted text names the field in that
 * error. castView turns the found view into the field's declared type. unbind sets the same 21
 * fields back to null, so the order of the two lists carries no meaning.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * T is bounded by SendGroupMsgActivity, so bind and unbind can write that activity's
 * package-private view fields directly.
 */
public class SendGroupMsgActivity$$ViewBinder<T extends SendGroupMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are found in; for an activity it is the activity itself. Each
   * assignment runs only after its lookup succeeded, so if an id is absent, bind stops at that
   * field and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Look-up then cast for every field; the description string is reused in both calls so any
    // failure names the same field.
    view = finder.findRequiredView(source, R.id.voice_tv, "field 'voiceTv'");
    target.voiceTv = finder.castView(view, R.id.voice_tv, "field 'voiceTv'");
    view = finder.findRequiredView(source, R.id.voice_line_iv, "field 'voiceLineIv'");
    // voiceLineIv is declared as a plain View, so the found view is stored as is with no castView
    // call; the same holds for textLineIv.
    target.voiceLineIv = view;
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textTv'");
    target.textTv = finder.castView(view, R.id.text_tv, "field 'textTv'");
    view = finder.findRequiredView(source, R.id.text_line_iv, "field 'textLineIv'");
    target.textLineIv = view;
    view = finder.findRequiredView(source, R.id.select_reciver_ly, "field 'selectReciverLy'");
    target.selectReciverLy = finder.castView(view, R.id.select_reciver_ly, "field 'selectReciverLy'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_play, "field 'voiceDisplayVoicePlay'");
    target.voiceDisplayVoicePlay = finder.castView(view, R.id.voice_display_voice_play, "field 'voiceDisplayVoicePlay'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_progressbar, "field 'voiceDisplayVoiceProgressbar'");
    target.voiceDisplayVoiceProgressbar = finder.castView(view, R.id.voice_display_voice_progressbar, "field 'voiceDisplayVoiceProgressbar'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_time, "field 'voiceDisplayVoiceTime'");
    target.voiceDisplayVoiceTime = finder.castView(view, R.id.voice_display_voice_time, "field 'voiceDisplayVoiceTime'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_layout, "field 'voiceDisplayVoiceLayout'");
    target.voiceDisplayVoiceLayout = finder.castView(view, R.id.voice_display_voice_layout, "field 'voiceDisplayVoiceLayout'");
    view = finder.findRequiredView(source, R.id.voice_iv, "field 'voiceIv'");
    target.voiceIv = finder.castView(view, R.id.voice_iv, "field 'voiceIv'");
    view = finder.findRequiredView(source, R.id.voice_delete_iv, "field 'voiceDeleteIv'");
    target.voiceDeleteIv = finder.castView(view, R.id.voice_delete_iv, "field 'voiceDeleteIv'");
    view = finder.findRequiredView(source, R.id.record_ly, "field 'recordLy'");
    target.recordLy = finder.castView(view, R.id.record_ly, "field 'recordLy'");
    view = finder.findRequiredView(source, R.id.tishi_tv, "field 'tishiTv'");
    target.tishiTv = finder.castView(view, R.id.tishi_tv, "field 'tishiTv'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    // The title bar is a custom CommonTitleBar widget; castView makes sure the view found at this
    // id really has that type before it is stored.
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.recever_tv, "field 'receverTv'");
    target.receverTv = finder.castView(view, R.id.recever_tv, "field 'receverTv'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    // gvContactSelectArea must be a GridView and viewContactSelectArea a HorizontalScrollView,
    // because the activity resizes the grid and scrolls the container from their exact types.
    target.gvContactSelectArea = finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    target.viewContactSelectArea = finder.castView(view, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    view = finder.findRequiredView(source, R.id.recivers_count_tv, "field 'reciversCountTv'");
    target.reciversCountTv = finder.castView(view, R.id.recivers_count_tv, "field 'reciversCountTv'");
    view = finder.findRequiredView(source, R.id.video_ly, "field 'videoLy'");
    target.videoLy = finder.castView(view, R.id.video_ly, "field 'videoLy'");
    view = finder.findRequiredView(source, R.id.text_ly, "field 'textLy'");
    target.textLy = finder.castView(view, R.id.text_ly, "field 'textLy'");
    view = finder.findRequiredView(source, R.id.text_et, "field 'textEt'");
    // textEt is bound last; the activity reads its text when sending and also uses it as its
    // validated input field.
    target.textEt = finder.castView(view, R.id.text_et, "field 'textEt'");
  }

  /**
   * Drops every reference set in bind, one null per field, so the views are no longer held through
   * the target after unbinding.
   */
  @Override public void unbind(T target) {
    target.voiceTv = null;
    target.voiceLineIv = null;
    target.textTv = null;
    target.textLineIv = null;
    target.selectReciverLy = null;
    target.voiceDisplayVoicePlay = null;
    target.voiceDisplayVoiceProgressbar = null;
    target.voiceDisplayVoiceTime = null;
    target.voiceDisplayVoiceLayout = null;
    target.voiceIv = null;
    target.voiceDeleteIv = null;
    target.recordLy = null;
    target.tishiTv = null;
    target.viewCommonTitleBar = null;
    target.receverTv = null;
    target.gvContactSelectArea = null;
    target.viewContactSelectArea = null;
    target.reciversCountTv = null;
    target.videoLy = null;
    target.textLy = null;
    target.textEt = null;
  }
}
