/*
 * Maps OrganizationTable entities to ORGANIZATION_TABLE for greenDAO's AbstractDao, using the
 * columns ID, TENANT_ID, PARENT_ID and NAME. PARENT_ID is a plain INTEGER column with no declared
 * foreign key, so any link to a parent row exists only in the stored values. bindValues writes an
 * entity into a prepared statement and the readEntity methods rebuild it from a cursor, both by
 * fixed position. updateKeyAfterInsert copies SQLite's new row id back onto the entity.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.OrganizationTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "ORGANIZATION_TABLE".
 */
public class OrganizationTableDao extends AbstractDao<OrganizationTable, Long> {

    public static final String TABLENAME = "ORGANIZATION_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TenantId = new Property(1, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }

    public OrganizationTableDao(DaoConfig config) {
        super(config);
    }

    public OrganizationTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID has a constraint. As INTEGER PRIMARY KEY it is the row id, so an insert with a
        // NULL id gets a fresh number. The other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"TENANT_ID\" INTEGER, \"PARENT_ID\" INTEGER, \"NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OrganizationTable entity) {
        // Statements are reused across entities, so bindings are cleared first. Any null getter
        // below then leaves its column NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrganizationTable readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order and the column order. For
        // example, at offset 0, PARENT_ID comes from column 2 and NAME from column 3.
        return new OrganizationTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, OrganizationTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(OrganizationTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrganizationTable entity) {
        // Returns null both for a null entity and for an entity whose id is null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
