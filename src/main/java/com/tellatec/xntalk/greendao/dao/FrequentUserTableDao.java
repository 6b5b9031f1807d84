/*
 * Maps FrequentUserTable entities to the keyless FREQUENT_USER_TABLE through greenDAO's
 * AbstractDao. bindValues writes the three string fields by position, and the readEntity methods
 * read them back from the same positions, starting at the caller's cursor offset. No column is a
 * primary key, so readKey, getKey and updateKeyAfterInsert all return null. As a result, this DAO
 * cannot find a row by key.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.FrequentUserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "FREQUENT_USER_TABLE".
 */
public class FrequentUserTableDao extends AbstractDao<FrequentUserTable, Void> {

    public static final String TABLENAME = "FREQUENT_USER_TABLE";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property UnionId = new Property(1, String.class, "unionId", false, "UNION_ID");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
    }

    public FrequentUserTableDao(DaoConfig config) {
        super(config);
    }

    public FrequentUserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREQUENT_USER_TABLE\" (\"ID\" TEXT, \"UNION_ID\" TEXT, \"TAG\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREQUENT_USER_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FrequentUserTable entity) {
        // Reused statements keep their old bindings. Clearing here makes each null field go in as
        // NULL instead of the previous row's value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindString(2, unionId);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FrequentUserTable readEntity(Cursor cursor, int offset) {
        // The three fields are read from consecutive columns starting at offset. With offset 2,
        // for example, ID, UNION_ID and TAG come from cursor columns 2, 3 and 4, so the query must
        // list them in that order.
        return new FrequentUserTable(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, FrequentUserTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The SQLite row id passed in is discarded, because no field on the entity receives it.
     */
    @Override
    protected Void updateKeyAfterInsert(FrequentUserTable entity, long rowId) {
        // this table has no key
        return null;
    }

    @Override
    public Void getKey(FrequentUserTable entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
