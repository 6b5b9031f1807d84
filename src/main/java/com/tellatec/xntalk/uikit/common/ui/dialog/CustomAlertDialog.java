/*
 * Collects list entries, each with its own click action, and shows them under a title as a
 * standard AlertDialog item list. addItem fills items and listeners together, so the index the
 * dialog reports for a tap picks the matching listener.
 */
package com.tellatec.xntalk.uikit.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of actions.
 */
public class CustomAlertDialog {
    private final Context context;
    private String title;
    private final List<String> items = new ArrayList<String>();
    /**
     * Must keep the same length and order as items, because show looks up a listener by the tapped
     * item's index.
     */
    private final List<onSeparateItemClickListener> listeners = new ArrayList<onSeparateItemClickListener>();

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addItem(String item, onSeparateItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
    }

    /**
     * Each call builds a new dialog from the current entries, so items added after a show appear
     * on the next one.
     */
    public void show() {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listeners.get(which).onClick();
                    }
                }).show();
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }
}
