package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.ColorTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "COLOR_TABLE".
 */
public class ColorTableDao extends AbstractDao<ColorTable, String> {

    /**
     * The table name used in SQL; the same literal is written out again in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "COLOR_TABLE";

    /**
     * Each Property ordinal equals the cursor column index read at offset + ordinal, and the bind
     * index minus one. For example, Color is ordinal 1, read at offset + 1 and bound at index 2.
     * The true flag marks UnionId as the primary key.
     */
    public static class Properties {
        public final static Property UnionId = new Property(0, String.class, "unionId", true, "UNION_ID");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
    }

    public ColorTableDao(DaoConfig config) {
        super(config);
    }

    public ColorTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, running this again on an existing table is a no-op. With false,
     * SQLite throws SQLException if COLOR_TABLE already exists.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_TABLE\" (\"UNION_ID\" TEXT PRIMARY KEY, \"COLOR\" TEXT);");
    }

    /**
     * With ifExists false, dropping a missing table throws SQLException.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ColorTable entity) {
        // Clears bindings left by an earlier entity on a reused statement. Without this, a null
        // field would keep that entity's value instead of being written as NULL.
        stmt.clearBindings();
        String unionId = entity.getUnionId();
        // A null unionId is left unbound, so it is written as NULL. Nothing here supplies a key in
        // its place.
        if (unionId != null) {
            stmt.bindString(1, unionId);
        }
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
    }

    /**
     * Reads the key from column offset + 0. The offset shifts the columns when this table's
     * columns do not start at index 0 of the cursor.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from two consecutive columns starting at offset. A NULL column becomes
     * null rather than an empty string.
     */
    @Override
    public ColorTable readEntity(Cursor cursor, int offset) {
        return new ColorTable(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Refills an existing entity in place, overwriting both fields, including with null.
     * isEntityUpdateable returning true allows this to be used.
     */
    @Override
    public void readEntity(Cursor cursor, ColorTable entity, int offset) {
        entity.setUnionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Returns the entity's own unionId and ignores rowId. SQLite's internal row number never
     * becomes this table's key.
     */
    @Override
    protected String updateKeyAfterInsert(ColorTable entity, long rowId) {
        return entity.getUnionId();
    }

    /**
     * Returns null both for a null entity and for an entity whose unionId is unset.
     */
    @Override
    public String getKey(ColorTable entity) {
        return entity != null ? entity.getUnionId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
