/*
 * Shows each legal entity as a text-only row: the avatar is hidden and the title is the legal
 * entity name.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.content.Context;
import android.view.View;

import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * The billing companies by name.
 */
public class LegalEntityAdapter extends RowAdapter<Legalentity> {

    public LegalEntityAdapter(Context context, List<Legalentity> list) {
        super(context, list);
    }

    @Override
    protected void bind(RowViews row, Legalentity item, int position) {
        row.avatar.setVisibility(View.GONE);
        row.title.setText(item.getLegalentityName());
    }
}
