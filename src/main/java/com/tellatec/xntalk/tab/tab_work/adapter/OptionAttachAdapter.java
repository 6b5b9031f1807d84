/*
 * Lists the uploaded pictures attached to an opinion; each row loads its image from the upload
 * URL, shows the URL as text and has a delete button. The adapter only reports a delete, through
 * ButtonCallBack, with the row, the button and the position. The owner of the list must remove the
 * item and call notifyDataSetChanged, because the adapter reads the same list object it was given.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.interf.ButtonCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * The pictures attached to an opinion, each with a delete button.
 */
public class OptionAttachAdapter extends BaseAdapter {
    private final List<UploadResult> list;
    private final Context context;
    private final ButtonCallBack callBack;

    public OptionAttachAdapter(List<UploadResult> list, Context context, ButtonCallBack callBack) {
        this.list = list;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no listener left from
        // an earlier position stays on a reused row.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_option_attach, parent, false);
        UploadResult result = list.get(position);
        LoadImageUtils.loadImage((ImageView) view.findViewById(R.id.iv_attach), result.getUrl());
        ((TextView) view.findViewById(R.id.tv_attach)).setText(result.getUrl());
        final View delete = view.findViewById(R.id.iv_attach_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is built, so it is correct only until the list
                // changes and the rows are rebuilt.
                callBack.onDeleteClick(view, delete, position);
            }
        });
        return view;
    }
}
