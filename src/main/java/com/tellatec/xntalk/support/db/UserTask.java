package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.UserTable;

import com.tellatec.xntalk.greendao.bean.EmployeeTable;
import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the user rows.
 */
public class UserTask extends BaseTask<User, UserTable> {
    private static UserTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized UserTask getInstance() {
        if (singleton == null) {
            singleton = new UserTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<UserTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getUserTableDao();
    }

    @Override
    protected UserTable transferType(User t) {
        // Argument order must match UserTable and the USER_TABLE columns: id, union id, tenant id,
        // then the five strings.
        return new UserTable(t.getId(),
                t.getUnionId(),
                t.getTenantId(),
                t.getName(),
                t.getNickName(),
                t.getMobilePhone(),
                t.getEmail(),
                t.getAvatar());
    }

    /**
     * Rebuilds a User from the same eight fields transferType writes, so the two must change
     * together.
     */
    protected User toDomain(UserTable row) {
        User t = new User();
        t.setId(row.getId());
        t.setUnionId(row.getUnionId());
        t.setTenantId(row.getTenantId());
        t.setName(row.getName());
        t.setNickName(row.getNickName());
        t.setMobilePhone(row.getMobilePhone());
        t.setEmail(row.getEmail());
        t.setAvatar(row.getAvatar());
        return t;
    }

    /**
     * Keeps the row order and gives an empty list for no rows.
     */
    protected List<User> toDomain(List<UserTable> rows) {
        List<User> list = new ArrayList<User>();
        for (UserTable row : rows) {
            list.add(toDomain(row));
        }
        return list;
    }

    /** Users bound to a union (activated). */
    public List<User> getActivateList() {
        List<User> list = new ArrayList<User>();
        // Every user is loaded and converted before filtering, so the cost grows with the table
        // size.
        for (User user : toDomain(getTableDao().loadAll())) {
            // Only a positive union id counts; for example a union id of 7 is kept, while null, 0
            // or -1 is skipped.
            if (user.getUnionId() != null && user.getUnionId() > 0) {
                list.add(user);
            }
        }
        return list;
    }

    /** The user of an employee, or null. */
    public User getByEmpLoyeeId(Long employeeId) {
        // The first lookup is by the employee table's key; an unknown id gives null.
        EmployeeTable employee = GlobalContext.getInstance().getDaoSession().getEmployeeTableDao().load(employeeId);
        // Either a missing employee or an employee without a user id ends the search with null.
        if (employee == null || employee.getUserId() == null) {
            return null;
        }
        // The second lookup uses the employee's user id as the UserTable key, and a missing user
        // row also gives null.
        UserTable row = GlobalContext.getInstance().getDaoSession().getUserTableDao().load(employee.getUserId());
        return row == null ? null : toDomain(row);
    }
}
