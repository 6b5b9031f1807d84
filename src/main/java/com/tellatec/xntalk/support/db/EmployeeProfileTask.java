/*
 * Writes EmployeeProfile objects into the EmployeeProfileTable table. The singleton gets the DAO
 * from the global session on each call, and each object is converted field by field into a row.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.EmployeeProfile;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the employeeprofile rows.
 */
public class EmployeeProfileTask extends BaseTask<EmployeeProfile, EmployeeProfileTable> {
    private static EmployeeProfileTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized EmployeeProfileTask getInstance() {
        if (singleton == null) {
            singleton = new EmployeeProfileTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<EmployeeProfileTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getEmployeeProfileTableDao();
    }

    @Override
    protected EmployeeProfileTable transferType(EmployeeProfile t) {
        // Arguments must follow the EmployeeProfileTable constructor order; swapping the two phone
        // or two name values would store them in the wrong columns.
        return new EmployeeProfileTable(t.getId(),
                t.getTenantId(),
                t.getUnionId(),
                t.getFirstName(),
                t.getLastName(),
                t.getMobilePhone(),
                t.getWorkPhone(),
                t.getWorkEmail());
    }
}
