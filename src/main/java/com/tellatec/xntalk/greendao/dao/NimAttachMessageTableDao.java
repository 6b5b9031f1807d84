/*
 * Maps NimAttachMessageTable entities to NIM_ATTACH_MESSAGE_TABLE through greenDAO's AbstractDao;
 * each entity has ten fields covering ids, tenant, title, summary, author, time and two URLs.
 * createTable and dropTable handle the schema. bindValues copies the entity into a prepared
 * statement, and readEntity and readKey copy a cursor row back. Every path depends on one
 * positional layout: Properties ordinal n is cursor column offset + n and bind index n + 1, and
 * the DDL lists the columns in that same order. When the entity's id is null, SQLite chooses the
 * row id on insert, and updateKeyAfterInsert then stores it on the entity.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.NimAttachMessageTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "NIM_ATTACH_MESSAGE_TABLE".
 */
public class NimAttachMessageTableDao extends AbstractDao<NimAttachMessageTable, Long> {

    public static final String TABLENAME = "NIM_ATTACH_MESSAGE_TABLE";

    /**
     * Ordinals run from 0 to 9 with no gaps. A new field must be appended here and added at the
     * same position in the DDL, bindValues and both readEntity methods.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ApplicationId = new Property(1, Long.class, "applicationId", false, "APPLICATION_ID");
        public final static Property ApplicationType = new Property(2, String.class, "applicationType", false, "APPLICATION_TYPE");
        public final static Property TenantId = new Property(3, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property PictureUrl = new Property(8, String.class, "pictureUrl", false, "PICTURE_URL");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
    }

    public NimAttachMessageTableDao(DaoConfig config) {
        super(config);
    }

    public NimAttachMessageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is a TEXT column, so the time value is stored and read back as an unparsed string.
        // ID, as INTEGER PRIMARY KEY, is the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"NIM_ATTACH_MESSAGE_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"APPLICATION_ID\" INTEGER, \"APPLICATION_TYPE\" TEXT, \"TENANT_ID\" INTEGER, \"TITLE\" TEXT, \"SUMMARY\" TEXT, \"AUTHOR\" TEXT, \"TIME\" TEXT, \"PICTURE_URL\" TEXT, \"URL\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NIM_ATTACH_MESSAGE_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NimAttachMessageTable entity) {
        // Clearing resets all ten parameters to NULL. Each field skipped below because it is null
        // is therefore stored as NULL, instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long applicationId = entity.getApplicationId();
        if (applicationId != null) {
            stmt.bindLong(2, applicationId);
        }
        String applicationType = entity.getApplicationType();
        if (applicationType != null) {
            stmt.bindString(3, applicationType);
        }
        // TENANT_ID is the fourth column, so it binds at index 4, between the string columns
        // APPLICATION_TYPE and TITLE. The column types alternate in this table, so each bind call
        // must match its column's type.
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(9, pictureUrl);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset; a NULL ID gives null instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NimAttachMessageTable readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive cursor columns. With offset 0 the URL comes
        // from column 9; with offset 4 it comes from column 13.
        return new NimAttachMessageTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public void readEntity(Cursor cursor, NimAttachMessageTable entity, int offset) {
        // Overwrites every field of an existing entity and sets null where the column is NULL, so
        // nothing from the entity's earlier state survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setApplicationType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPictureUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(NimAttachMessageTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NimAttachMessageTable entity) {
        // Returns null both for a null entity and for one whose id is still null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
