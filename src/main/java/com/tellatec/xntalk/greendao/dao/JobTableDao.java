/*
 * Maps JobTable entities (id, tenant id, name) to JOB_TABLE for greenDAO's AbstractDao. The static
 * schema methods create or drop the table. bindValues fills a prepared insert or update statement
 * by position, and readEntity and readKey rebuild objects from a cursor row. All of them rely on
 * one fixed column order (ID, TENANT_ID, NAME), shared by Properties, the DDL, the bind indices
 * and the cursor offsets.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.JobTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "JOB_TABLE".
 */
public class JobTableDao extends AbstractDao<JobTable, Long> {

    public static final String TABLENAME = "JOB_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TenantId = new Property(1, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public JobTableDao(DaoConfig config) {
        super(config);
    }

    public JobTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in the clause keeps the concatenated SQL well formed. When
        // ifNotExists is false the clause is empty, and creating a table that already exists makes
        // execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"TENANT_ID\" INTEGER, \"NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, JobTable entity) {
        // Unbound parameters are NULL in SQLite. After clearing, a field whose getter returns null
        // leaves its column NULL rather than the last bound value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JobTable readEntity(Cursor cursor, int offset) {
        return new JobTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, JobTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(JobTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JobTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
