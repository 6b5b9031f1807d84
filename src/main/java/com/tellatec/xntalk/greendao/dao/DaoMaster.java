/*
 * Defines the schema version and the static create and drop routines for twelve tables, each
 * handled by its own DAO class. These routines are wired into an SQLiteOpenHelper whose onCreate
 * builds every table on a new database. DevOpenHelper handles a version change by dropping all
 * tables and recreating them, so stored rows are lost on upgrade. A DaoMaster instance registers
 * the same twelve DAO classes, which builds the daoConfigMap that newSession hands to each
 * DaoSession.
 */
package com.tellatec.xntalk.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster; raising it makes an existing
     * database file go through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped. A new table must be added
        // here, in dropAllTables, in the constructor below and in DaoSession, or parts of the
        // schema fall out of step.
        UnionTableDao.createTable(db, ifNotExists);
        TenantTableDao.createTable(db, ifNotExists);
        OrganizationTableDao.createTable(db, ifNotExists);
        PositionTableDao.createTable(db, ifNotExists);
        UserTableDao.createTable(db, ifNotExists);
        EmployeeTableDao.createTable(db, ifNotExists);
        JobTableDao.createTable(db, ifNotExists);
        EmployeeProfileTableDao.createTable(db, ifNotExists);
        FollowTableDao.createTable(db, ifNotExists);
        FrequentUserTableDao.createTable(db, ifNotExists);
        ColorTableDao.createTable(db, ifNotExists);
        NimAttachMessageTableDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is not an error, so DevOpenHelper can drop tables
        // from a partial or older schema.
        UnionTableDao.dropTable(db, ifExists);
        TenantTableDao.dropTable(db, ifExists);
        OrganizationTableDao.dropTable(db, ifExists);
        PositionTableDao.dropTable(db, ifExists);
        UserTableDao.dropTable(db, ifExists);
        EmployeeTableDao.dropTable(db, ifExists);
        JobTableDao.dropTable(db, ifExists);
        EmployeeProfileTableDao.dropTable(db, ifExists);
        FollowTableDao.dropTable(db, ifExists);
        FrequentUserTableDao.dropTable(db, ifExists);
        ColorTableDao.dropTable(db, ifExists);
        NimAttachMessageTableDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because onUpgrade is not implemented here; each subclass decides how a version
     * change is handled.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Uses false because onCreate runs only on a newly created database file, where none
            // of the tables can exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, since onCreate creates tables without the
            // if-not-exists guard and would fail on tables that are still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Each registerDaoClass call adds a DaoConfig to daoConfigMap. DaoSession clones every entry
     * by class, so a DAO missing here makes its daoConfigMap.get return null and the session
     * constructor throw.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UnionTableDao.class);
        registerDaoClass(TenantTableDao.class);
        registerDaoClass(OrganizationTableDao.class);
        registerDaoClass(PositionTableDao.class);
        registerDaoClass(UserTableDao.class);
        registerDaoClass(EmployeeTableDao.class);
        registerDaoClass(JobTableDao.class);
        registerDaoClass(EmployeeProfileTableDao.class);
        registerDaoClass(FollowTableDao.class);
        registerDaoClass(FrequentUserTableDao.class);
        registerDaoClass(ColorTableDao.class);
        registerDaoClass(NimAttachMessageTableDao.class);
    }
    
    /**
     * Session scope makes loads of the same key within one session return the same cached entity
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
