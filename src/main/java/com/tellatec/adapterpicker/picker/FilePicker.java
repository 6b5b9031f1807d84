/*
 * Lets the user walk the folder tree in a chain of list dialogs and returns the path of the file
 * they tap. show opens the root path. open lists a folder, sorts it, drops dot-names unless they
 * are allowed, and shows one row per entry with a slash after folders. Tapping a folder calls open
 * again for it, while tapping a file hands its absolute path to the listener. The hidden-name flag
 * is read each time a folder is opened, and the listener each time a file is tapped.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the folders from the root path and picks a file.
 */
public class FilePicker {
    private final Activity activity;
    /**
     * When false, any entry whose name starts with a dot is left out, whether it is a file or a
     * folder.
     */
    private boolean showHideDir = true;
    private String rootPath = "/";
    private OnFilePickListener listener;

    public FilePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setShowHideDir(boolean show) {
        showHideDir = show;
    }

    public void setRootPath(String path) {
        rootPath = path;
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        open(new File(rootPath));
    }

    private void open(final File dir) {
        // listFiles gives null when the path is not a readable directory; the list then stays
        // empty and the dialog shows no rows.
        File[] found = dir.listFiles();
        final List<File> files = new ArrayList<File>();
        if (found != null) {
            // File compares by pathname, so the rows come in that order.
            Arrays.sort(found);
            for (File f : found) {
                if (showHideDir || !f.getName().startsWith(".")) {
                    files.add(f);
                }
            }
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            // names and files share indices, and the click handler relies on that to map a row
            // back to its File.
            names[i] = files.get(i).isDirectory() ? files.get(i).getName() + "/" : files.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle(dir.getAbsolutePath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        File f = files.get(which);
                        if (f.isDirectory()) {
                            // The tapped list closes on an item click, so only the new folder's
                            // dialog stays on screen.
                            open(f);
                        } else if (listener != null) {
                            listener.onFilePicked(f.getAbsolutePath());
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    public interface OnFilePickListener {
        void onFilePicked(String currentPath);
    }
}
