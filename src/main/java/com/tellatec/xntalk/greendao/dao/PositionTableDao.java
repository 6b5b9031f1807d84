/*
 * Maps PositionTable entities to POSITION_TABLE for greenDAO's AbstractDao. Each row holds six
 * integer ids (its own, tenant, employee, user, union and organization) followed by four text
 * fields, with the job and organization names stored as columns of this row. bindValues writes the
 * ten fields into a prepared statement, readEntity builds or refreshes an entity from a cursor
 * row, and readKey reads just the id, all by the same fixed positions. After an insert with a null
 * id, updateKeyAfterInsert stores SQLite's chosen row id on the entity, and getKey then returns
 * it.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.PositionTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "POSITION_TABLE".
 */
public class PositionTableDao extends AbstractDao<PositionTable, Long> {

    public static final String TABLENAME = "POSITION_TABLE";

    /**
     * Ordinal n means cursor column offset + n and bind index n + 1. The six Long properties come
     * first (0 to 5) and the four String properties last (6 to 9), matching the DDL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TenantId = new Property(1, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property EmployeeId = new Property(2, Long.class, "employeeId", false, "EMPLOYEE_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property UnionId = new Property(4, Long.class, "unionId", false, "UNION_ID");
        public final static Property OrganizationId = new Property(5, Long.class, "organizationId", false, "ORGANIZATION_ID");
        public final static Property FirstName = new Property(6, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(7, String.class, "lastName", false, "LAST_NAME");
        public final static Property JobName = new Property(8, String.class, "jobName", false, "JOB_NAME");
        public final static Property OrganizationName = new Property(9, String.class, "organizationName", false, "ORGANIZATION_NAME");
    }

    public PositionTableDao(DaoConfig config) {
        super(config);
    }

    public PositionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order is the contract for every positional read and bind in this class.
        // Reordering it without changing them would put values into the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"POSITION_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"TENANT_ID\" INTEGER, \"EMPLOYEE_ID\" INTEGER, \"USER_ID\" INTEGER, \"UNION_ID\" INTEGER, \"ORGANIZATION_ID\" INTEGER, \"FIRST_NAME\" TEXT, \"LAST_NAME\" TEXT, \"JOB_NAME\" TEXT, \"ORGANIZATION_NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PositionTable entity) {
        // An omitted parameter keeps its previous value, so bindings are cleared first. After
        // this, every null field below is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        Long employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindLong(3, employeeId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        Long unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindLong(5, unionId);
        }
        Long organizationId = entity.getOrganizationId();
        if (organizationId != null) {
            stmt.bindLong(6, organizationId);
        }
        // From here on the fields are Strings bound with bindString at indices 7 to 10. The Long
        // fields above use bindLong at indices 1 to 6.
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(7, firstName);
        }
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(8, lastName);
        }
        String jobName = entity.getJobName();
        if (jobName != null) {
            stmt.bindString(9, jobName);
        }
        String organizationName = entity.getOrganizationName();
        if (organizationName != null) {
            stmt.bindString(10, organizationName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the ID column at the start of this entity's columns; with offset 5, that is cursor
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PositionTable readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, from column offset + 0 through offset + 9. For
        // example, with offset 0, FIRST_NAME is column 6 and ORGANIZATION_NAME is column 9.
        return new PositionTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public void readEntity(Cursor cursor, PositionTable entity, int offset) {
        // Refreshes an existing instance in place. Every setter runs, so a NULL column clears its
        // field instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEmployeeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUnionId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOrganizationId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFirstName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJobName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrganizationName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(PositionTable entity, long rowId) {
        // rowId is the id SQLite assigned. For an entity inserted with a null id, it becomes the
        // entity's id here and is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PositionTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
