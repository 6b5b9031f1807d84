/*
 * Maps UnionTable entities, each with twelve fields of profile data, to UNION_TABLE through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes the
 * entity into a prepared statement, and readEntity and readKey rebuild it from a cursor, each
 * matching columns only by position. Text fields such as gender and birth date are stored as raw
 * strings. isActive is the only Boolean; it is kept as an INTEGER 1 or 0 and turned back into true
 * or false on read. updateKeyAfterInsert puts SQLite's assigned row id on the entity after an
 * insert.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.UnionTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "UNION_TABLE".
 */
public class UnionTableDao extends AbstractDao<UnionTable, Long> {

    public static final String TABLENAME = "UNION_TABLE";

    /**
     * Ordinals 0 to 11 fix the layout: ordinal n is cursor column offset + n and bind index n + 1.
     * So IsActive (ordinal 10) binds at 11 and AvatarId (ordinal 11) binds at 12.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
        public final static Property MobilePhone = new Property(4, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property BirthDate = new Property(6, String.class, "birthDate", false, "BIRTH_DATE");
        public final static Property CountryName = new Property(7, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property ProvinceName = new Property(8, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CityName = new Property(9, String.class, "cityName", false, "CITY_NAME");
        public final static Property IsActive = new Property(10, Boolean.class, "isActive", false, "IS_ACTIVE");
        public final static Property AvatarId = new Property(11, Long.class, "avatarId", false, "AVATAR_ID");
    }

    public UnionTableDao(DaoConfig config) {
        super(config);
    }

    public UnionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_ACTIVE is INTEGER because SQLite has no Boolean type. BIRTH_DATE is TEXT, so each
        // date is stored as whatever string the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"UNION_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"NICK_NAME\" TEXT, \"ACCOUNT\" TEXT, \"MOBILE_PHONE\" TEXT, \"GENDER\" TEXT, \"BIRTH_DATE\" TEXT, \"COUNTRY_NAME\" TEXT, \"PROVINCE_NAME\" TEXT, \"CITY_NAME\" TEXT, \"IS_ACTIVE\" INTEGER, \"AVATAR_ID\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNION_TABLE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UnionTable entity) {
        // A reused statement keeps its earlier bindings, so they are cleared here. Each null field
        // skipped below is then stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(5, mobilePhone);
        }
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(7, birthDate);
        }
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(8, countryName);
        }
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(9, provinceName);
        }
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(10, cityName);
        }
        // isActive has three states: true binds 1, false binds 0, and null binds nothing, which
        // leaves IS_ACTIVE NULL.
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(11, isActive ? 1L : 0L);
        }
        Long avatarId = entity.getAvatarId();
        if (avatarId != null) {
            stmt.bindLong(12, avatarId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; for example, column 3 when the
        // cursor has three columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UnionTable readEntity(Cursor cursor, int offset) {
        // Any non-zero IS_ACTIVE value reads as true, 0 reads as false, and NULL stays null; for
        // example, a stored 1 gives true. AVATAR_ID, the last column, is read at offset + 11.
        return new UnionTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0,
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, UnionTable entity, int offset) {
        // Fills every field of an existing instance, including nulls, so a reused entity carries
        // nothing over from its previous row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobilePhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountryName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvinceName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Uses the same conversion as the constructor path: non-zero becomes true, 0 becomes false
        // and NULL becomes null.
        entity.setIsActive(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setAvatarId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected Long updateKeyAfterInsert(UnionTable entity, long rowId) {
        // Writes the row id SQLite returned for the insert into the entity and returns it as the
        // key; for example, 42 when the new row got id 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UnionTable entity) {
        // Returns null for a null entity or for one whose id is still null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
