/*
 * Writes Position objects into the PositionTable table through the session DAO. Each object
 * becomes a ten-field row carrying its ids and the copied names, and one lazily created instance
 * is shared.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.PositionTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the position rows.
 */
public class PositionTask extends BaseTask<Position, PositionTable> {
    private static PositionTask singleton;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized PositionTask getInstance() {
        if (singleton == null) {
            singleton = new PositionTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<PositionTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getPositionTableDao();
    }

    @Override
    protected PositionTable transferType(Position t) {
        // Argument order must match the PositionTable constructor, since six Long ids and four
        // strings sit next to each other.
        return new PositionTable(t.getId(),
                t.getTenantId(),
                t.getEmployeeId(),
                t.getUserId(),
                t.getUnionId(),
                t.getOrganizationId(),
                t.getFirstName(),
                t.getLastName(),
                t.getJobName(),
                t.getOrganizationName());
    }
}
