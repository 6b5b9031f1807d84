/*
 * Looks up the six views the position-employee screen uses from its inflated layout and stores
 * each one in the matching field of the activity. The views are the title bar, the employee list
 * and four breadcrumb containers, read in that order. `unbind` sets the same six fields back to
 * null. Each lookup uses `findRequiredView`, so a layout missing any of these ids makes binding
 * fail. The quoted field text names the field in that failure. The field names here must match the
 * fields declared in the activity.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class PositionEmployeeFragmentActivity$$ViewBinder<T extends PositionEmployeeFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each found view is cast into the field's own type, so `view_commonTitleBar` must be a
    // `CommonTitleBar` and `lv_position_employee` must be a `ListView`.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_position_employee, "field 'positionEmployeeListView'");
    target.positionEmployeeListView = finder.castView(view, R.id.lv_position_employee, "field 'positionEmployeeListView'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'back_bread_one_ly'");
    target.back_bread_one_ly = finder.castView(view, R.id.ll_back_bread_one, "field 'back_bread_one_ly'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'back_bread_two_ly'");
    target.back_bread_two_ly = finder.castView(view, R.id.ll_back_bread_two, "field 'back_bread_two_ly'");
    // The third and fourth breadcrumb containers are required as well, so this layout needs all
    // four of them.
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'back_bread_three_ly'");
    target.back_bread_three_ly = finder.castView(view, R.id.ll_back_bread_three, "field 'back_bread_three_ly'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_four, "field 'back_bread_four_ly'");
    target.back_bread_four_ly = finder.castView(view, R.id.ll_back_bread_four, "field 'back_bread_four_ly'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in `bind`, so the activity keeps no view references after unbinding.
    target.commonTitleBar = null;
    target.positionEmployeeListView = null;
    target.back_bread_one_ly = null;
    target.back_bread_two_ly = null;
    target.back_bread_three_ly = null;
    target.back_bread_four_ly = null;
  }
}
