/*
 * Wraps one Disk object as the answer payload; the field is null until set and is returned without
 * copying.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Disk;

/**
 * Answer of the API method DiskByObjectId.
 */
public class DiskByObjectIdResponse extends XiniuResponse {
    private Disk disk;

    public Disk getDisk() {
        return disk;
    }

    public void setDisk(Disk disk) {
        this.disk = disk;
    }
}
