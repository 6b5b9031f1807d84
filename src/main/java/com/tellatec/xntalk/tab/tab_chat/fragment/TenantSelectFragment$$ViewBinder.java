/*
 * Fills the five view fields of a TenantSelectFragment from its inflated layout. bind looks up
 * each view by resource id with findRequiredView, which fails with the quoted field name in its
 * message when the id is absent. castView then casts the view to the field's type and fails the
 * same way on a type mismatch.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class TenantSelectFragment$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.fragment.TenantSelectFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_tenant, "field 'lvTenant'");
        target.lvTenant = finder.castView(view, R.id.lv_tenant, "field 'lvTenant'");
        view = finder.findRequiredView(source, R.id.ll_qytxl, "field 'llqytxlLy'");
        target.llqytxlLy = finder.castView(view, R.id.ll_qytxl, "field 'llqytxlLy'");
        view = finder.findRequiredView(source, R.id.rl_contact_mobile, "field 'rlMobileContact'");
        target.rlMobileContact = finder.castView(view, R.id.rl_contact_mobile, "field 'rlMobileContact'");
        view = finder.findRequiredView(source, R.id.rl_contact_buddy, "field 'rlBuddyContact'");
        target.rlBuddyContact = finder.castView(view, R.id.rl_contact_buddy, "field 'rlBuddyContact'");
        view = finder.findRequiredView(source, R.id.lv_common, "field 'lvCommon'");
        target.lvCommon = finder.castView(view, R.id.lv_common, "field 'lvCommon'");
    }

    /**
     * Nulls every field set in bind, so the fragment holds no views after unbinding; any field
     * added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.lvTenant = null;
        target.llqytxlLy = null;
        target.rlMobileContact = null;
        target.rlBuddyContact = null;
        target.lvCommon = null;
    }
}
