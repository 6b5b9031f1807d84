/*
 * Fills the fragment's view fields from its inflated layout, and clears them again on unbind. bind
 * looks up each id with findRequiredView, casts the view to the field's declared type and assigns
 * it. The six fields are the position list, the four breadcrumb rows and the select-all row, so a
 * layout missing any of these ids fails binding.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class CommonPersonPositionSelectFragment$$ViewBinder<T extends CommonPersonPositionSelectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, so a failure message says which
   * field had no matching view; views are searched within source, the fragment's inflated root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_position_employee, "field 'lvPositionEmployee'");
    target.lvPositionEmployee = finder.castView(view, R.id.lv_position_employee, "field 'lvPositionEmployee'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    target.llBackBreadOne = finder.castView(view, R.id.ll_back_bread_one, "field 'llBackBreadOne'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    target.llBackBreadTwo = finder.castView(view, R.id.ll_back_bread_two, "field 'llBackBreadTwo'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    target.llBackBreadThree = finder.castView(view, R.id.ll_back_bread_three, "field 'llBackBreadThree'");
    view = finder.findRequiredView(source, R.id.ll_back_bread_four, "field 'llBackBreadFour'");
    target.llBackBreadFour = finder.castView(view, R.id.ll_back_bread_four, "field 'llBackBreadFour'");
    view = finder.findRequiredView(source, R.id.select_all_ly, "field 'selectAllLy'");
    target.selectAllLy = finder.castView(view, R.id.select_all_ly, "field 'selectAllLy'");
  }

  /**
   * Sets exactly the six bound fields back to null, so the fragment keeps no reference to these
   * views once unbinding has run.
   */
  @Override public void unbind(T target) {
    target.lvPositionEmployee = null;
    target.llBackBreadOne = null;
    target.llBackBreadTwo = null;
    target.llBackBreadThree = null;
    target.llBackBreadFour = null;
    target.selectAllLy = null;
  }
}
