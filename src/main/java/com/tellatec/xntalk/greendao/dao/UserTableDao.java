/*
 * Maps UserTable entities to rows of the USER_TABLE SQLite table for the greenDAO base class.
 * createTable and dropTable manage the schema, and bindValues writes an entity into a prepared
 * statement. The two readEntity methods and readKey read cursor columns back. All of them rely on
 * one column order: ID, UNION_ID, TENANT_ID, NAME, NICK_NAME, MOBILE_PHONE, EMAIL, AVATAR. That
 * order must stay the same in the CREATE statement, the Properties ordinals, the bind indexes and
 * the cursor offsets. ID is the key, and after an insert the row id SQLite assigns is written back
 * into the entity.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.UserTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "USER_TABLE".
 */
public class UserTableDao extends AbstractDao<UserTable, Long> {

    public static final String TABLENAME = "USER_TABLE";

    /**
     * Each ordinal is the column's offset in a cursor row, and its bind index is ordinal + 1
     * because SQLiteStatement parameters start at 1; Id is the only property flagged as primary
     * key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property UnionId = new Property(1, Long.class, "unionId", false, "UNION_ID");
        public final static Property TenantId = new Property(2, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property MobilePhone = new Property(5, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
    }

    public UserTableDao(DaoConfig config) {
        super(config);
    }

    public UserTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, running against a database that already has the table leaves it as it is
        // instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID declared INTEGER PRIMARY KEY becomes SQLite's rowid, so an entity inserted with a
        // null id receives a fresh one, which updateKeyAfterInsert then stores.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"UNION_ID\" INTEGER, \"TENANT_ID\" INTEGER, \"NAME\" TEXT, \"NICK_NAME\" TEXT, \"MOBILE_PHONE\" TEXT, \"EMAIL\" TEXT, \"AVATAR\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserTable entity) {
        // The statement is reused for many entities, and a null field skips its bind; clearing
        // first makes that slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind index is the property ordinal plus one, so Id (ordinal 0) goes to 1 and Avatar
            // (ordinal 7) to 8.
            stmt.bindLong(1, id);
        }
        Long unionId = entity.getUnionId();
        if (unionId != null) {
            stmt.bindLong(2, unionId);
        }
        Long tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start anywhere in a wider joined row; a NULL ID
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserTable readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, and each column is checked with
        // isNull first so a NULL column comes back as null rather than a number or string.
        return new UserTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, UserTable entity, int offset) {
        // Fills an existing entity in place using the same offsets as the constructor version, so
        // both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobilePhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(UserTable entity, long rowId) {
        // The SQLite row id of the insert is the new ID, and storing it lets later updates or
        // deletes of this entity find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserTable entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True marks the table's rows as changeable, so the base class allows updates of existing
        // entities.
        return true;
    }
}
