/*
 * Maps TenantTable entities (id, name, nameAlt, phone) to TENANT_TABLE through greenDAO's
 * AbstractDao. Schema creation and removal are static. bindValues and the readEntity methods move
 * the four fields between entity and statement or cursor by fixed position. The key is the INTEGER
 * PRIMARY KEY ID; updateKeyAfterInsert fills it from SQLite's row id after an insert, and getKey
 * reports it.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.TenantTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "TENANT_TABLE".
 */
public class TenantTableDao extends AbstractDao<TenantTable, Long> {

    public static final String TABLENAME = "TENANT_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NameAlt = new Property(2, String.class, "nameAlt", false, "NAME_ALT");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
    }

    public TenantTableDao(DaoConfig config) {
        super(config);
    }

    public TenantTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PHONE is TEXT, so the phone value keeps the characters it was given, such as leading
        // zeros or a plus sign, instead of being converted to a number.
        db.execSQL("CREATE TABLE " + constraint + "\"TENANT_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"NAME_ALT\" TEXT, \"PHONE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TENANT_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TenantTable entity) {
        // Bindings from the previous use of this statement are dropped, so null fields, which are
        // skipped below, end up as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String nameAlt = entity.getNameAlt();
        if (nameAlt != null) {
            stmt.bindString(3, nameAlt);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the ID column is NULL; otherwise returns the id read at the entity's
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TenantTable readEntity(Cursor cursor, int offset) {
        // Columns are read from offset + 0 to offset + 3 in DDL order; with offset 2, PHONE would
        // be cursor column 5.
        return new TenantTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, TenantTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameAlt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(TenantTable entity, long rowId) {
        // Stores SQLite's new row id on the entity so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TenantTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
