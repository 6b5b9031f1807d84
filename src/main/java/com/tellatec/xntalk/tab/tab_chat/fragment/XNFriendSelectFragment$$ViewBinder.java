/*
 * Binds the friend ListView and the letter SideBar of an XNFriendSelectFragment by resource id,
 * failing with the quoted field name if either view is absent or of another type. unbind nulls
 * both fields so the fragment holds no views afterwards.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;

public class XNFriendSelectFragment$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.fragment.XNFriendSelectFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.friend_lv, "field 'lvFriend'");
        target.lvFriend = finder.castView(view, R.id.friend_lv, "field 'lvFriend'");
        view = finder.findRequiredView(source, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
        target.viewGroupSidebar = finder.castView(view, R.id.view_group_sidebar, "field 'viewGroupSidebar'");
    }

    @Override
    public void unbind(T target) {
        target.lvFriend = null;
        target.viewGroupSidebar = null;
    }
}
