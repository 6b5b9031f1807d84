package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;

/**
 * The grid of home applications: a long press shows the delete badges of the real applications
 * (not of "更多" and the blank cells, which have no applicationId above 0) and picks the tile up;
 * dragging it over another tile swaps them, and dropping it saves the new order through
 * DragAdapter.
 */
public class DragGrid extends GridView {
    private DragAdapter dragAdapter;
    private int dragPosition = INVALID_POSITION;
    private boolean moved;

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (dragAdapter == null || position >= DragAdapter.lastOne) {
                    return false;
                }
                for (int i = 0; i < dragAdapter.getCount(); i++) {
                    ApplicationInstallBean app = dragAdapter.getItem(i);
                    app.setIsDelete(app.getApplicationId() != null && app.getApplicationId() > 0);
                }
                dragAdapter.notifyDataSetChanged();
                dragPosition = position;
                moved = false;
                return true;
            }
        });
    }

    public void setAdapter(DragAdapter adapter) {
        dragAdapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION && dragAdapter != null) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to != INVALID_POSITION && to != dragPosition && to < DragAdapter.lastOne) {
                    dragAdapter.exchange(dragPosition, to);
                    dragPosition = to;
                    moved = true;
                }
                return true;
            }
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                dragPosition = INVALID_POSITION;
                if (moved) {
                    moved = false;
                    dragAdapter.setShowDropItem(true);
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
