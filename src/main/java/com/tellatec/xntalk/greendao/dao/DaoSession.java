/*
 * Holds one DAO per table for the life of a single session. The constructor copies each table's
 * DaoConfig from the master's map, gives the copy its own identity scope of the requested type,
 * builds the DAO on that copy, and registers it under its entity class. That registration lets the
 * base session's generic methods find the DAO for an entity object. Because the configs are
 * cloned, identity caches belong to this session alone; clear empties all of them without touching
 * the database.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.sqlite.SQLiteDatabase;

import com.tellatec.xntalk.greendao.bean.ColorTable;
import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;
import com.tellatec.xntalk.greendao.bean.EmployeeTable;
import com.tellatec.xntalk.greendao.bean.FollowTable;
import com.tellatec.xntalk.greendao.bean.FrequentUserTable;
import com.tellatec.xntalk.greendao.bean.JobTable;
import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;
import com.tellatec.xntalk.greendao.bean.OrganizationTable;
import com.tellatec.xntalk.greendao.bean.PositionTable;
import com.tellatec.xntalk.greendao.bean.TenantTable;
import com.tellatec.xntalk.greendao.bean.UnionTable;
import com.tellatec.xntalk.greendao.bean.UserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs; each holds the identity scope that clear()
     * later empties.
     */
    private final DaoConfig unionTableDaoConfig;
    private final DaoConfig tenantTableDaoConfig;
    private final DaoConfig organizationTableDaoConfig;
    private final DaoConfig positionTableDaoConfig;
    private final DaoConfig userTableDaoConfig;
    private final DaoConfig employeeTableDaoConfig;
    private final DaoConfig jobTableDaoConfig;
    private final DaoConfig employeeProfileTableDaoConfig;
    private final DaoConfig followTableDaoConfig;
    private final DaoConfig frequentUserTableDaoConfig;
    private final DaoConfig colorTableDaoConfig;
    private final DaoConfig nimAttachMessageTableDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter returns the same instance
     * each time.
     */
    private final UnionTableDao unionTableDao;
    private final TenantTableDao tenantTableDao;
    private final OrganizationTableDao organizationTableDao;
    private final PositionTableDao positionTableDao;
    private final UserTableDao userTableDao;
    private final EmployeeTableDao employeeTableDao;
    private final JobTableDao jobTableDao;
    private final EmployeeProfileTableDao employeeProfileTableDao;
    private final FollowTableDao followTableDao;
    private final FrequentUserTableDao frequentUserTableDao;
    private final ColorTableDao colorTableDao;
    private final NimAttachMessageTableDao nimAttachMessageTableDao;

    /**
     * daoConfigMap must contain an entry for each of the twelve DAO classes, as DaoMaster's
     * constructor provides; otherwise get(...) returns null and clone() throws.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone comes before initIdentityScope so the scope is set on this session's copy
        // only, leaving the master's config untouched for later sessions.
        unionTableDaoConfig = daoConfigMap.get(UnionTableDao.class).clone();
        unionTableDaoConfig.initIdentityScope(type);

        tenantTableDaoConfig = daoConfigMap.get(TenantTableDao.class).clone();
        tenantTableDaoConfig.initIdentityScope(type);

        organizationTableDaoConfig = daoConfigMap.get(OrganizationTableDao.class).clone();
        organizationTableDaoConfig.initIdentityScope(type);

        positionTableDaoConfig = daoConfigMap.get(PositionTableDao.class).clone();
        positionTableDaoConfig.initIdentityScope(type);

        userTableDaoConfig = daoConfigMap.get(UserTableDao.class).clone();
        userTableDaoConfig.initIdentityScope(type);

        employeeTableDaoConfig = daoConfigMap.get(EmployeeTableDao.class).clone();
        employeeTableDaoConfig.initIdentityScope(type);

        jobTableDaoConfig = daoConfigMap.get(JobTableDao.class).clone();
        jobTableDaoConfig.initIdentityScope(type);

        employeeProfileTableDaoConfig = daoConfigMap.get(EmployeeProfileTableDao.class).clone();
        employeeProfileTableDaoConfig.initIdentityScope(type);

        followTableDaoConfig = daoConfigMap.get(FollowTableDao.class).clone();
        followTableDaoConfig.initIdentityScope(type);

        frequentUserTableDaoConfig = daoConfigMap.get(FrequentUserTableDao.class).clone();
        frequentUserTableDaoConfig.initIdentityScope(type);

        colorTableDaoConfig = daoConfigMap.get(ColorTableDao.class).clone();
        colorTableDaoConfig.initIdentityScope(type);

        nimAttachMessageTableDaoConfig = daoConfigMap.get(NimAttachMessageTableDao.class).clone();
        nimAttachMessageTableDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, since each DAO takes
        // its config at construction; passing this links each DAO to the session.
        unionTableDao = new UnionTableDao(unionTableDaoConfig, this);
        tenantTableDao = new TenantTableDao(tenantTableDaoConfig, this);
        organizationTableDao = new OrganizationTableDao(organizationTableDaoConfig, this);
        positionTableDao = new PositionTableDao(positionTableDaoConfig, this);
        userTableDao = new UserTableDao(userTableDaoConfig, this);
        employeeTableDao = new EmployeeTableDao(employeeTableDaoConfig, this);
        jobTableDao = new JobTableDao(jobTableDaoConfig, this);
        employeeProfileTableDao = new EmployeeProfileTableDao(employeeProfileTableDaoConfig, this);
        followTableDao = new FollowTableDao(followTableDaoConfig, this);
        frequentUserTableDao = new FrequentUserTableDao(frequentUserTableDaoConfig, this);
        colorTableDao = new ColorTableDao(colorTableDaoConfig, this);
        nimAttachMessageTableDao = new NimAttachMessageTableDao(nimAttachMessageTableDaoConfig, this);

        // Maps each entity class to its DAO. AbstractDaoSession uses this map for its generic
        // calls, which pick the DAO from the entity object's class.
        registerDao(UnionTable.class, unionTableDao);
        registerDao(TenantTable.class, tenantTableDao);
        registerDao(OrganizationTable.class, organizationTableDao);
        registerDao(PositionTable.class, positionTableDao);
        registerDao(UserTable.class, userTableDao);
        registerDao(EmployeeTable.class, employeeTableDao);
        registerDao(JobTable.class, jobTableDao);
        registerDao(EmployeeProfileTable.class, employeeProfileTableDao);
        registerDao(FollowTable.class, followTableDao);
        registerDao(FrequentUserTable.class, frequentUserTableDao);
        registerDao(ColorTable.class, colorTableDao);
        registerDao(NimAttachMessageTable.class, nimAttachMessageTableDao);
    }
    
    /**
     * Empties each table's identity cache, so later loads read rows from the database again
     * instead of returning objects cached earlier in this session; stored rows are not changed.
     */
    public void clear() {
        unionTableDaoConfig.getIdentityScope().clear();
        tenantTableDaoConfig.getIdentityScope().clear();
        organizationTableDaoConfig.getIdentityScope().clear();
        positionTableDaoConfig.getIdentityScope().clear();
        userTableDaoConfig.getIdentityScope().clear();
        employeeTableDaoConfig.getIdentityScope().clear();
        jobTableDaoConfig.getIdentityScope().clear();
        employeeProfileTableDaoConfig.getIdentityScope().clear();
        followTableDaoConfig.getIdentityScope().clear();
        frequentUserTableDaoConfig.getIdentityScope().clear();
        colorTableDaoConfig.getIdentityScope().clear();
        nimAttachMessageTableDaoConfig.getIdentityScope().clear();
    }

    public UnionTableDao getUnionTableDao() {
        return unionTableDao;
    }

    public TenantTableDao getTenantTableDao() {
        return tenantTableDao;
    }

    public OrganizationTableDao getOrganizationTableDao() {
        return organizationTableDao;
    }

    public PositionTableDao getPositionTableDao() {
        return positionTableDao;
    }

    public UserTableDao getUserTableDao() {
        return userTableDao;
    }

    public EmployeeTableDao getEmployeeTableDao() {
        return employeeTableDao;
    }

    public JobTableDao getJobTableDao() {
        return jobTableDao;
    }

    public EmployeeProfileTableDao getEmployeeProfileTableDao() {
        return employeeProfileTableDao;
    }

    public FollowTableDao getFollowTableDao() {
        return followTableDao;
    }

    public FrequentUserTableDao getFrequentUserTableDao() {
        return frequentUserTableDao;
    }

    public ColorTableDao getColorTableDao() {
        return colorTableDao;
    }

    public NimAttachMessageTableDao getNimAttachMessageTableDao() {
        return nimAttachMessageTableDao;
    }

}
