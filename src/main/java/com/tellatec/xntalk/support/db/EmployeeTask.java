/*
 * Writes Employee objects into the EmployeeTable table. The singleton gets the DAO from the global
 * session on each call and converts each object field by field into a row.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.EmployeeTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the employee rows.
 */
public class EmployeeTask extends BaseTask<Employee, EmployeeTable> {
    private static EmployeeTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized EmployeeTask getInstance() {
        if (singleton == null) {
            singleton = new EmployeeTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<EmployeeTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getEmployeeTableDao();
    }

    @Override
    protected EmployeeTable transferType(Employee t) {
        // Argument order must match the EmployeeTable constructor, since several of the ids are
        // Long and a swap would not be caught.
        return new EmployeeTable(t.getId(),
                t.getTenantId(),
                t.getUnionId(),
                t.getUserId(),
                t.getOrganizationId(),
                t.getJobId(),
                t.getName(),
                t.getMobilePhone());
    }
}
