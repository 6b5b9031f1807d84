/*
 * Maps FollowTable entities to the FOLLOW_TABLE SQLite table for greenDAO's AbstractDao, which
 * calls every method here. createTable and dropTable manage the schema. bindValues writes an
 * entity's four fields into a prepared statement, and the two readEntity methods and readKey read
 * a cursor row back. Each of these matches columns only by position, so the Properties ordinals,
 * the CREATE TABLE column order, the bind indices and the cursor offsets must stay aligned. After
 * an insert, updateKeyAfterInsert copies the SQLite row id into the entity, and getKey returns it
 * so later updates and deletes can find the row.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.FollowTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "FOLLOW_TABLE".
 */
public class FollowTableDao extends AbstractDao<FollowTable, Long> {

    public static final String TABLENAME = "FOLLOW_TABLE";

    /**
     * Column metadata used to build queries. Each ordinal equals the zero-based cursor position
     * read below and is one less than the bind index in bindValues; for example, FollowUnionName
     * has ordinal 3 and bind index 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property UnionId = new Property(1, Long.class, "unionId", false, "UNION_ID");
        public final static Property FollowUnionId = new Property(2, Long.class, "followUnionId", false, "FOLLOW_UNION_ID");
        public final static Property FollowUnionName = new Property(3, String.class, "followUnionName", false, "FOLLOW_UNION_NAME");
    }

    public FollowTableDao(DaoConfig config) {
        super(config);
    }

    public FollowTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns a new
        // one when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"UNION_ID\" INTEGER, \"FOLLOW_UNION_ID\" INTEGER, \"FOLLOW_UNION_NAME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FollowTable entity) {
        // The statement is reused, and a null field is skipped rather than bound. Without this
        // clear, that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindLong(2, unionId);
        }
        Long followUnionId = entity.getFollowUnionId();
        if (followUnionId != null) {
            stmt.bindLong(3, followUnionId);
        }
        String followUnionName = entity.getFollowUnionName();
        if (followUnionName != null) {
            stmt.bindString(4, followUnionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FollowTable readEntity(Cursor cursor, int offset) {
        return new FollowTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, FollowTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFollowUnionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFollowUnionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(FollowTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FollowTable entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
