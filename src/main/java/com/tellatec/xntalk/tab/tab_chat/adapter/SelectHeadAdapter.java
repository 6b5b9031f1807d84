/*
 * Feeds a grid of preset head images from an array of drawable ids. A selected mark is drawn over
 * the tile whose position equals mposition. The owner changes mposition and refreshes the grid to
 * move the mark; -1 shows no mark.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tellatec.xntalk.R;

/**
 * The preset group heads; the first tile is the camera. mposition is the picked tile (-1 none).
 */
public class SelectHeadAdapter extends BaseAdapter {
    private final int[] heads;
    private final Context context;
    /**
     * Public so the owner sets it directly. Any value outside 0 to length-1 shows no mark.
     */
    public int mposition = -1;

    public SelectHeadAdapter(int[] heads, Context context) {
        this.heads = heads;
        this.context = context;
    }

    @Override
    public int getCount() {
        return heads.length;
    }

    @Override
    public Object getItem(int position) {
        return heads[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout tile = new FrameLayout(context);
        // 64dp converted to pixels by density and truncated. At density 1.5 this is 96px, and the
        // mark below is a third of that, 32px.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView head = new ImageView(context);
        head.setImageResource(heads[position]);
        tile.addView(head, new FrameLayout.LayoutParams(size, size));
        if (position == mposition) {
            ImageView mark = new ImageView(context);
            mark.setImageResource(R.drawable.nim_picker_image_selected);
            // Added after the head so it draws on top, at the top-left by FrameLayout's default
            // gravity.
            tile.addView(mark, new FrameLayout.LayoutParams(size / 3, size / 3));
        }
        return tile;
    }
}
