/*
 * Connects the search screen's views to its fields and releases them again. bind looks up each of
 * fourteen layout ids in the source, casts the found view to the type of the matching field and
 * stores it on the target. unbind sets the same fourteen fields back to null. bind has to run
 * after the layout is in place, because every lookup is a required one.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.search;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * The bound on T lets this binder assign the package-visible fields of SearchActivity, or of a
 * subclass, directly with plain field writes.
 */
public class SearchActivity$$ViewBinder<T extends  SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; each view is cast and stored before the next
    // id is looked up.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    // castView converts the found view to the field's declared type and reports the same field
    // name if the view is of another type.
    target.commonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.view_search, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
    target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
    view = finder.findRequiredView(source, R.id.lv_branch, "field 'lvBranch'");
    target.lvBranch = finder.castView(view, R.id.lv_branch, "field 'lvBranch'");
    view = finder.findRequiredView(source, R.id.lv_user, "field 'lvUser'");
    target.lvUser = finder.castView(view, R.id.lv_user, "field 'lvUser'");
    view = finder.findRequiredView(source, R.id.lv_employee, "field 'lvEmployee'");
    target.lvEmployee = finder.castView(view, R.id.lv_employee, "field 'lvEmployee'");
    view = finder.findRequiredView(source, R.id.lv_follow, "field 'lvFollow'");
    target.lvFollow = finder.castView(view, R.id.lv_follow, "field 'lvFollow'");
    view = finder.findRequiredView(source, R.id.tv_tenant, "field 'tvTenant'");
    target.tvTenant = finder.castView(view, R.id.tv_tenant, "field 'tvTenant'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee'");
    target.tvEmployee = finder.castView(view, R.id.tv_employee, "field 'tvEmployee'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = finder.findRequiredView(source, R.id.rl_chat_empty, "field 'rlChatEmpty'");
    target.rlChatEmpty = finder.castView(view, R.id.rl_chat_empty, "field 'rlChatEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views; the fields must not be
    // used again until bind runs.
    target.commonTitleBar = null;
    target.searchEt = null;
    target.lvTenant = null;
    target.lvBranch = null;
    target.lvUser = null;
    target.lvEmployee = null;
    target.lvFollow = null;
    target.tvTenant = null;
    target.tvUser = null;
    target.tvEmployee = null;
    target.tvFollow = null;
    target.tvGroup = null;
    target.lvGroup = null;
    target.rlChatEmpty = null;
  }
}
