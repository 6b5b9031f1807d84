/*
 * Writes NimAttachMessage objects into the NimAttachMessageTable table through the session DAO.
 * Each object becomes a ten-field row, and one lazily created instance is shared.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the nimattachmessage rows.
 */
public class NimAttachMessageTask extends BaseTask<NimAttachMessage, NimAttachMessageTable> {
    private static NimAttachMessageTask singleton;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized NimAttachMessageTask getInstance() {
        if (singleton == null) {
            singleton = new NimAttachMessageTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<NimAttachMessageTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getNimAttachMessageTableDao();
    }

    @Override
    protected NimAttachMessageTable transferType(NimAttachMessage t) {
        // Arguments must keep the NimAttachMessageTable constructor order; several are strings of
        // the same type, so misordering them would silently swap title, summary, author or the two
        // URLs.
        return new NimAttachMessageTable(t.getId(),
                t.getApplicationId(),
                t.getApplicationType(),
                t.getTenantId(),
                t.getTitle(),
                t.getSummary(),
                t.getAuthor(),
                t.getTime(),
                t.getPictureUrl(),
                t.getUrl());
    }
}
