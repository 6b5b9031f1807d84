/*
 * Writes Organization objects into the OrganizationTable table through the session DAO. Each
 * object becomes a row of id, tenant id, parent id and name, and one lazily created instance is
 * shared.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Organization;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.OrganizationTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the organization rows.
 */
public class OrganizationTask extends BaseTask<Organization, OrganizationTable> {
    private static OrganizationTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized OrganizationTask getInstance() {
        if (singleton == null) {
            singleton = new OrganizationTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<OrganizationTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getOrganizationTableDao();
    }

    @Override
    protected OrganizationTable transferType(Organization t) {
        // The parent id is kept per row, so the organization tree can be rebuilt from these rows.
        return new OrganizationTable(t.getId(),
                t.getTenantId(),
                t.getParentId(),
                t.getName());
    }
}
