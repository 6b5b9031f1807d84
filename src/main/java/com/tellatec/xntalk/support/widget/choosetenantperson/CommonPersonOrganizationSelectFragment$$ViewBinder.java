/*
 * Attaches the fragment's eight layout views by resource id and releases them afterwards. bind
 * looks up each view in the source with findRequiredView, casts it with castView and stores it in
 * the matching package-private field of the target, one pair of calls per field. unbind sets the
 * same eight fields back to null. bind has to run before the fragment reads any of these fields,
 * which is why the fragment binds right after inflating its layout.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class CommonPersonOrganizationSelectFragment$$ViewBinder<T extends com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonOrganizationSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field, so the error raised when a required id is missing
    // from the layout points at that field.
    view = finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    // castView returns the view as the field's declared type, so the ListView, LinearLayout,
    // ImageView and TextView fields need no explicit cast here.
    target.lvOrganization = finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    view = finder.findRequiredView(source, R.id.lv_none, "field 'noneListView'");
    target.noneListView = finder.castView(view, R.id.lv_none, "field 'noneListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
    target.selectAllLy = finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
    view = finder.findRequiredView(source, R.id.imgicon, "field 'imgicon'");
    target.imgicon = finder.castView(view, R.id.imgicon, "field 'imgicon'");
    view = finder.findRequiredView(source, R.id.txtemptyMessage, "field 'txtemptyMessage'");
    target.txtemptyMessage = finder.castView(view, R.id.txtemptyMessage, "field 'txtemptyMessage'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * After this runs, the fragment holds no reference to the old view tree, and any later read of
   * these fields yields null.
   */
  @Override public void unbind(T target) {
    target.lvOrganization = null;
    target.noneListView = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.selectAllLy = null;
    target.imgicon = null;
    target.txtemptyMessage = null;
    target.container = null;
  }
}
