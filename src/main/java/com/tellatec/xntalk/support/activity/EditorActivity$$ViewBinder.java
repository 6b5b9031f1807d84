/*
 * Lets ButterKnife.bind(this) fill EditorActivity's six @Bind fields. bind looks up each view id
 * in the source, requires it to be present and casts it to the field's type; unbind sets the same
 * fields back to null. The ids and field names here must match the annotations in EditorActivity.
 */
package com.tellatec.xntalk.support.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlEditText;

public class EditorActivity$$ViewBinder<T extends EditorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the inflated layout, using the quoted field
   * description in its message; castView then casts to the target field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.note_content, "field 'noteContent'");
    target.noteContent = finder.castView(view, R.id.note_content, "field 'noteContent'");
    view = finder.findRequiredView(source, R.id.note_scrollview, "field 'noteScrollview'");
    target.noteScrollview = finder.castView(view, R.id.note_scrollview, "field 'noteScrollview'");
    view = finder.findRequiredView(source, R.id.keyboard_bar, "field 'keyboardBar'");
    target.keyboardBar = finder.castView(view, R.id.keyboard_bar, "field 'keyboardBar'");
    view = finder.findRequiredView(source, R.id.keyboard_bar_scroll, "field 'keyboardBarScroll'");
    target.keyboardBarScroll = finder.castView(view, R.id.keyboard_bar_scroll, "field 'keyboardBarScroll'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'imageIv'");
    target.imageIv = finder.castView(view, R.id.image_iv, "field 'imageIv'");
  }

  /**
   * Drops the activity's view references so the views are no longer held through these fields.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.noteContent = null;
    target.noteScrollview = null;
    target.keyboardBar = null;
    target.keyboardBarScroll = null;
    target.imageIv = null;
  }
}
