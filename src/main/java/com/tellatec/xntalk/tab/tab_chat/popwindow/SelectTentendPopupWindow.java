/*
 * Builds a full-width popup whose only content is a white list of tenants shown through
 * ApplicationTenantAdapter. Tapping a row passes the tenant at that position to the
 * OnItemClickListener. The popup does not dismiss itself on a tap, so closing it is left to the
 * listener or to the user.
 */
package com.tellatec.xntalk.tab.tab_chat.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.tab.tab_chat.adapter.ApplicationTenantAdapter;

import java.util.List;

/**
 * A bottom sheet listing the tenants; a tap hands the tenant to the listener.
 */
public class SelectTentendPopupWindow extends PopupWindow {

    public SelectTentendPopupWindow(Activity activity, final List<Tenant> tenants, final OnItemClickListener listener) {
        super(activity);
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ApplicationTenantAdapter(tenants, activity));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same tenants list the adapter shows, so that list must
                // not change while the popup is open.
                listener.deal(tenants.get(position));
            }
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back away from the activity.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public interface OnItemClickListener {
        void deal(Tenant tenant);
    }
}
