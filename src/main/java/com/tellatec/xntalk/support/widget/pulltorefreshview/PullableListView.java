/*
 * Adds nothing to ListView beyond the XML constructor; PullToRefreshLayout works with any first
 * child that can scroll.
 */
package com.tellatec.xntalk.support.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside a PullToRefreshLayout.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
