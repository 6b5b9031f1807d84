/*
 * Maps EmployeeProfileTable objects to EMPLOYEE_PROFILE_TABLE rows for greenDAO's AbstractDao. On
 * insert or update, AbstractDao calls bindValues to copy the eight fields into statement
 * parameters 1 to 8. On reads, it calls readEntity or readKey with the cursor offset where this
 * table's columns begin. After an insert, updateKeyAfterInsert stores the row id SQLite produced
 * in the entity. The order of Properties ordinals, the CREATE TABLE columns, the bind indices and
 * the constructor arguments must all match. Changing one of them alone would misplace values
 * without any error.
 */
package com.tellatec.xntalk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tellatec.xntalk.greendao.bean.EmployeeProfileTable;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of the table "EMPLOYEE_PROFILE_TABLE".
 */
public class EmployeeProfileTableDao extends AbstractDao<EmployeeProfileTable, Long> {

    /**
     * Table name for SQL use; createTable and dropTable repeat it as a literal, so renaming
     * requires changing all three.
     */
    public static final String TABLENAME = "EMPLOYEE_PROFILE_TABLE";

    /**
     * The ordinal of each Property is its column index relative to the offset. WorkEmail, for
     * example, is ordinal 7, read at offset + 7 and bound at index 8. Only Id is flagged true as
     * the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property TenantId = new Property(1, Long.class, "tenantId", false, "TENANT_ID");
        public final static Property UnionId = new Property(2, Long.class, "unionId", false, "UNION_ID");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property MobilePhone = new Property(5, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property WorkPhone = new Property(6, String.class, "workPhone", false, "WORK_PHONE");
        public final static Property WorkEmail = new Property(7, String.class, "workEmail", false, "WORK_EMAIL");
    }

    public EmployeeProfileTableDao(DaoConfig config) {
        super(config);
    }

    public EmployeeProfileTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ID is declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid. Inserting
     * with ID NULL therefore makes SQLite choose a value, normally one above the largest existing
     * id, or 1 in an empty table. With ifNotExists false, an existing table causes SQLException.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMPLOYEE_PROFILE_TABLE\" (\"ID\" INTEGER PRIMARY KEY, \"TENANT_ID\" INTEGER, \"UNION_ID\" INTEGER, \"FIRST_NAME\" TEXT, \"LAST_NAME\" TEXT, \"MOBILE_PHONE\" TEXT, \"WORK_PHONE\" TEXT, \"WORK_EMAIL\" TEXT);");
    }

    /**
     * Without IF EXISTS, dropping a table that is not present throws SQLException.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMPLOYEE_PROFILE_TABLE\"");
    }

    /**
     * Binds by fixed one-based positions that match the column order in createTable. For an entity
     * with only firstName set, index 4 gets the name and the other seven parameters stay unbound,
     * so they are written as NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, EmployeeProfileTable entity) {
        // Clears values left from a previous entity on the same statement. Otherwise a field that
        // is null now would silently inherit an earlier row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound. On insert this lets SQLite assign the key, as described for
        // createTable.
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
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(6, mobilePhone);
        }
        String workPhone = entity.getWorkPhone();
        if (workPhone != null) {
            stmt.bindString(7, workPhone);
        }
        String workEmail = entity.getWorkEmail();
        if (workEmail != null) {
            stmt.bindString(8, workEmail);
        }
    }

    /**
     * Reads only the ID column at offset + 0. With offset 0 it reads the first cursor column; with
     * offset 8 it reads the ninth.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from eight consecutive cursor columns starting at offset. Each NULL is
     * checked with isNull first, because getLong on a NULL column would yield 0 instead of null.
     */
    @Override
    public EmployeeProfileTable readEntity(Cursor cursor, int offset) {
        return new EmployeeProfileTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Overwrites every field of an existing entity from the same column layout as the
     * constructor-based readEntity. A NULL column clears the matching field to null.
     * isEntityUpdateable returning true permits this path.
     */
    @Override
    public void readEntity(Cursor cursor, EmployeeProfileTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUnionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobilePhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWorkPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * Copies the row id returned by the insert into the entity and returns it as the key. Because
     * ID aliases the rowid, the two values are the same number.
     */
    @Override
    protected Long updateKeyAfterInsert(EmployeeProfileTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity as well as for one not yet inserted, whose id is still unset.
     */
    @Override
    public Long getKey(EmployeeProfileTable entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Tells AbstractDao that entities of this type can be refreshed in place through
     * readEntity(cursor, entity, offset).
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
