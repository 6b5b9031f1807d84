/*
 * Builds the Mine tab in two steps. onCreateView sets the title bar, hides its left side, and
 * wires three views to open the profile, billing and settings screens. onStart fills in the stored
 * union's nickname and avatar each time the tab starts. The avatar address comes from the IM user
 * cache keyed by the union id, and the nickname and id also go to the loader.
 */
package com.tellatec.xntalk.tab.tab_mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.MineMoreActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.SettingActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;

/**
 * The Mine tab: the signed-in user, and the ways to the profile, the billing companies and the
 * settings.
 */
public class MineFragment extends XXXBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        CommonTitleBar titleBar = (CommonTitleBar) view.findViewById(R.id.view_commonTitleBar);
        titleBar.setTitle("我的");
        titleBar.setLeftSideVisible(View.GONE);
        open(view, R.id.ll_mine_profile, MineMoreActivity.class);
        open(view, R.id.tv_mine_billing, LegalEntityActivity.class);
        open(view, R.id.tv_mine_setting, SettingActivity.class);
        return view;
    }

    @Override
    public void onStart() {
        // Refilled on every start, so changes made on other screens show when the user comes back
        // to this tab.
        super.onStart();
        Union union = UnionTask.getInstance().get();
        View view = getView();
        // With no stored union, or no view yet, the header stays as the layout drew it.
        if (union == null || view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_mine_nickname)).setText(union.getNickName());
        // A cache miss gives a null avatar address.
        NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(String.valueOf(union.getId()));
        RowViews.avatar(getActivity(), (XCRoundRectImageView) view.findViewById(R.id.iv_mine_avatar),
                info == null ? null : info.getAvatar(), union.getNickName(), String.valueOf(union.getId()));
    }

    /**
     * Each listener starts the given activity class from the fragment's activity, with no extras.
     */
    private void open(View view, int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
