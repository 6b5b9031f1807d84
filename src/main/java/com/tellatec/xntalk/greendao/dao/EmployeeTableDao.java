/*
 * Maps EmployeeTable objects to EMPLOYEE_TABLE rows for greenDAO's AbstractDao. For writes,
 * bindValues copies the eight fields into statement parameters 1 to 8. For reads, readEntity and
 * readKey take fields from the cursor starting at a given offset. After an insert,
 * updateKeyAfterInsert puts SQLite's new row id into the entity. The Properties ordinals, the
 * columns in createTable, the bind indices and the constructor argument order follow the same
 * sequence and must change together.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.EmployeeTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "EMPLOYEE_TABLE".
 */
public class EmployeeTableDao extends AbstractDao<EmployeeTable, Long> {

    /**
     * The name used in SQL; createTable and dropTable repeat it as literals.
     */
    public static final String TABLENAME = "EMPLOYEE_TABLE";

    /**
     * Each ordinal is both the offset-relative cursor index and the bind index minus one.
     * OrganizationId, for example, is ordinal 4, read at offset + 4 and bound at index 5. Only Id
     * is marked as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TenantId = new Property(1, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property UnionId = new Property(2, Long.class, "unionId", false, "UNION_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property OrganizationId = new Property(4, Long.class, "organizationId", false, "ORGANIZATION_ID");
        public final static Property JobId = new Property(5, Long.class, "jobId", false, "JOB_ID");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property MobilePhone = new Property(7, String.class, "mobilePhone", false, "MOBILE_PHONE");
    }

    public EmployeeTableDao(DaoConfig config) {
        super(config);
    }

    public EmployeeTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * USER_ID, ORGANIZATION_ID and JOB_ID are plain INTEGER columns with no foreign-key clause, so
     * SQLite does not check them against other tables. ID as INTEGER PRIMARY KEY aliases the rowid
     * and is filled in automatically when inserted as NULL.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"TENANT_ID\" INTEGER, \"UNION_ID\" INTEGER, \"USER_ID\" INTEGER, \"ORGANIZATION_ID\" INTEGER, \"JOB_ID\" INTEGER, \"NAME\" TEXT, \"MOBILE_PHONE\" TEXT);");
    }

    /**
     * If ifExists is false and the table is missing, SQLite raises SQLException.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_TABLE\"");
    }

    /**
     * Writes fields by fixed positions 1 to 8 in the column order of createTable. A null field is
     * skipped, which leaves that parameter as NULL after clearBindings.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmployeeTable entity) {
        // Removes bindings from a previous use of the statement, so a field that is null now is
        // stored as NULL rather than as the value bound for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving id unbound when null lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        Long unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindLong(3, unionId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        Long organizationId = entity.getOrganizationId();
        if (organizationId != null) {
            stmt.bindLong(5, organizationId);
        }
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(6, jobId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(8, mobilePhone);
        }
    }

    /**
     * Reads the key column at offset + 0. A NULL there gives null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an entity from columns offset to offset + 7. The isNull checks keep absent ids as
     * null instead of the 0 that getLong returns for NULL.
     */
    @Override
    public EmployeeTable readEntity(Cursor cursor, int offset) {
        return new EmployeeTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Refreshes an existing entity field by field. Any NULL column sets the matching field to
     * null, so no stale value survives.
     */
    @Override
    public void readEntity(Cursor cursor, EmployeeTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUnionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOrganizationId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setJobId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobilePhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Stores the row id from the insert as the entity's id and returns it. ID aliases the rowid,
     * so this matches the stored key.
     */
    @Override
    protected Long updateKeyAfterInsert(EmployeeTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Yields null for a null entity and for an entity with no id assigned yet.
     */
    @Override
    public Long getKey(EmployeeTable entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Permits AbstractDao to refresh existing EmployeeTable objects in place through the
     * three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
