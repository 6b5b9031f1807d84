/*
 * Gives YunSelectAdapter the id, name and creation time of each folder, and every folder gets the
 * same icon. folderIds is the list the base adapter fills with the ids of ticked folders, shared
 * by reference, so it shows the current selection.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;

import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.xntalk.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Folders of the cloud disk (and, on the disk list, the disks' root and trash folders).
 */
public class YunFolderListAdapter extends YunSelectAdapter<Folder> {
    public List<Long> folderIds;

    public YunFolderListAdapter(List<Folder> list, Context context) {
        this(list, context, 0, new ArrayList<Long>());
    }

    public YunFolderListAdapter(List<Folder> list, Context context, int diskTag) {
        this(list, context, diskTag, new ArrayList<Long>());
    }

    /**
     * ids goes both to super and to folderIds, so both names refer to one list.
     */
    private YunFolderListAdapter(List<Folder> list, Context context, int diskTag, List<Long> ids) {
        super(list, context, ids);
        folderIds = ids;
    }

    @Override
    Long idOf(Folder item) {
        return item.getId();
    }

    @Override
    String nameOf(Folder item) {
        return item.getName();
    }

    @Override
    Date timeOf(Folder item) {
        return item.getCreationTime();
    }

    @Override
    int iconOf(Folder item) {
        return R.mipmap.icon_flow_type_document;
    }
}
