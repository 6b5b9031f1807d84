package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.TenantTable;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the tenant rows.
 */
public class TenantTask extends BaseTask<Tenant, TenantTable> {
    private static TenantTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized TenantTask getInstance() {
        if (singleton == null) {
            singleton = new TenantTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<TenantTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getTenantTableDao();
    }

    @Override
    protected TenantTable transferType(Tenant t) {
        return new TenantTable(t.getId(),
                t.getName(),
                t.getNameAlt(),
                t.getPhone());
    }

    /**
     * Builds a new Tenant from the same four fields transferType writes, so a tenant survives a
     * store-and-load round trip with those fields intact.
     */
    protected Tenant toDomain(TenantTable row) {
        Tenant t = new Tenant();
        t.setId(row.getId());
        t.setName(row.getName());
        t.setNameAlt(row.getNameAlt());
        t.setPhone(row.getPhone());
        return t;
    }

    /**
     * Keeps the row order and gives an empty list for no rows.
     */
    protected List<Tenant> toDomain(List<TenantTable> rows) {
        List<Tenant> list = new ArrayList<Tenant>();
        for (TenantTable row : rows) {
            list.add(toDomain(row));
        }
        return list;
    }

    /**
     * Returns all stored tenants, in the order the DAO's loadAll yields them.
     */
    public List<Tenant> getList() {
        return toDomain(getTableDao().loadAll());
    }
}
