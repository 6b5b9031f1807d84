/*
 * Links the fragment's three view fields to views of its layout by id in bind. ButterKnife fails
 * with the quoted field name when a view is missing or has another type. unbind sets the same
 * fields back to null, so the fragment holds no views after teardown.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class BranchPersonFragment$$ViewBinder<T extends BranchPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.lv_organization, "field 'lvOrganization'");
    target.lvOrganization = (ListView) finder.castView(view, R.id.lv_organization, "field 'lvOrganization'");
    View view1 = (View) finder.findRequiredView(source, R.id.lv_none, "field 'noneListView'");
    target.noneListView = (ListView) finder.castView(view1, R.id.lv_none, "field 'noneListView'");
    View view2 = (View) finder.findRequiredView(source, R.id.select_all_ck, "field 'selectAllCk'");
    target.selectAllCk = (ImageView) finder.castView(view2, R.id.select_all_ck, "field 'selectAllCk'");
  }

  @Override
  public void unbind(T target) {
    target.lvOrganization = null;
    target.noneListView = null;
    target.selectAllCk = null;
  }
}
