/*
 * Returns folders and files as two separate lists, one of Folder and one of FolderFile, so a
 * caller that needs both must read both getters; each list is stored by reference and is null if
 * never set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.domain.xntalk.FolderFile;
import java.util.List;

/**
 * Answer of the API method FolderFileFind.
 */
public class FolderFileFindResponse extends XiniuResponse {
    private List<Folder> folderList;
    private List<FolderFile> folderFileList;

    public List<Folder> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<Folder> folderList) {
        this.folderList = folderList;
    }

    public List<FolderFile> getFolderFileList() {
        return folderFileList;
    }

    public void setFolderFileList(List<FolderFile> folderFileList) {
        this.folderFileList = folderFileList;
    }
}
