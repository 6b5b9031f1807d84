/*
 * Builds one equal-width text tab per title in the activity's tab row, stacks each matching page
 * in the content frame, then shows tab 0. A tab click and replace both go through show, which
 * makes only the picked page visible and colours its tab.
 */
package com.tellatec.xntalk.support.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;

/**
 * The tab row and content area of activity_tabs: one view per tab, the picked one shown.
 */
public class TabsScreen {
    private final LinearLayout row;
    private final FrameLayout content;
    private final View[] pages;

    public TabsScreen(Activity activity, String[] titles, View[] pages) {
        this.pages = pages;
        row = (LinearLayout) activity.findViewById(R.id.ll_tabs);
        content = (FrameLayout) activity.findViewById(R.id.fl_tab_content);
        // Loops over titles but indexes pages, so pages needs at least as many entries as titles.
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(activity);
            tab.setText(titles[i]);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(index);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the row.
            row.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            content.addView(pages[i]);
        }
        show(0);
    }

    /** Puts a new view in place of tab index's page. */
    public void replace(int index, View page) {
        content.removeView(pages[index]);
        pages[index] = page;
        content.addView(page);
        show(index);
    }

    public void show(int index) {
        // Walks pages and reads row child i for each one, so there must be a tab for every page,
        // in the same order.
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            ((TextView) row.getChildAt(i)).setTextColor(row.getResources().getColor(i == index ? R.color.app_blue : R.color.app_text_dark));
        }
    }
}
