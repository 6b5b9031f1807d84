/*
 * Stores Color objects in the ColorTable table through the session DAO and reads single colour
 * values back by column match. Only one instance is kept and is created lazily.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.greendao.bean.ColorTable;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the color rows.
 */
public class ColorTask extends BaseTask<Color, ColorTable> {
    private static ColorTask singleton;

    /**
     * Synchronized so two threads asking at once for the first time cannot create two instances.
     */
    public static synchronized ColorTask getInstance() {
        if (singleton == null) {
            singleton = new ColorTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<ColorTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getColorTableDao();
    }

    @Override
    protected ColorTable transferType(Color t) {
        return new ColorTable(t.getUnionId(),
                t.getColor());
    }

    /** The colour stored where column equals key, or null. */
    public String getColor(String column, String key) {
        // Returns only the COLOR column of rows whose given column equals key; with several
        // matches the first row's value is used, with none the result is null.
        Cursor c = getTableDao().getDatabase().query(getTableDao().getTablename(), new String[]{"COLOR"},
                column + "=?", new String[]{key}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even when reading the row throws.
            c.close();
        }
    }
}
