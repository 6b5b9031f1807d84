/*
 * Writes Follow objects into the FollowTable table through the session DAO, converting each object
 * into a four-field row; a single lazily created instance is shared.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.FollowTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the follow rows.
 */
public class FollowTask extends BaseTask<Follow, FollowTable> {
    private static FollowTask singleton;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized FollowTask getInstance() {
        if (singleton == null) {
            singleton = new FollowTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<FollowTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getFollowTableDao();
    }

    @Override
    protected FollowTable transferType(Follow t) {
        // The order must match the FollowTable constructor: row id, own union id, followed union
        // id, followed name.
        return new FollowTable(t.getId(),
                t.getUnionId(),
                t.getFollowUnionId(),
                t.getFollowUnionName());
    }
}
