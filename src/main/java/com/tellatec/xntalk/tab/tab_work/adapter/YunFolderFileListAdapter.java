/*
 * Gives YunSelectAdapter the id, name, creation time and type icon of each cloud-disk file.
 * fileIds is the same list the base adapter fills as rows are ticked, so reading it gives the
 * ticked file ids at that moment. The field is public and not final, and assigning a new list to
 * it would break that link.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;

import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.xntalk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Files of a cloud-disk folder, with an icon by type.
 */
public class YunFolderFileListAdapter extends YunSelectAdapter<FolderFile> {
    public List<Long> fileIds;

    public YunFolderFileListAdapter(List<FolderFile> list, Context context) {
        this(list, context, new ArrayList<Long>());
    }

    /**
     * Passing one list both to super and to fileIds is what makes them the same object.
     */
    private YunFolderFileListAdapter(List<FolderFile> list, Context context, List<Long> ids) {
        super(list, context, ids);
        fileIds = ids;
    }

    @Override
    Long idOf(FolderFile item) {
        return item.getId();
    }

    @Override
    String nameOf(FolderFile item) {
        return item.getFileName();
    }

    @Override
    Date timeOf(FolderFile item) {
        return item.getCreationTime();
    }

    @Override
    int iconOf(FolderFile item) {
        // With no file or no extension, the empty string fails every test and gets the "other"
        // icon; the extension is lowercased, so "PDF" matches "pdf" and gets the document icon.
        String ext = item.getFile() == null || item.getFile().getExtension() == null ? "" : item.getFile().getExtension().toLowerCase();
        // The groups are checked in order, and the first list that contains the extension decides
        // the icon.
        if (Arrays.asList("jpg", "jpeg", "png", "gif").contains(ext)) {
            return R.mipmap.yun_file_type_pic;
        }
        if (Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt").contains(ext)) {
            return R.mipmap.yun_file_type_doc;
        }
        if (Arrays.asList("mp3", "amr", "wav").contains(ext)) {
            return R.mipmap.yun_file_type_music;
        }
        if (Arrays.asList("mp4", "avi", "mov").contains(ext)) {
            return R.mipmap.yun_file_type_video;
        }
        if (Arrays.asList("zip", "rar", "7z").contains(ext)) {
            return R.mipmap.yun_file_type_rar;
        }
        if (ext.equals("apk")) {
            return R.mipmap.yun_file_type_application;
        }
        return R.mipmap.yun_file_type_other;
    }
}
