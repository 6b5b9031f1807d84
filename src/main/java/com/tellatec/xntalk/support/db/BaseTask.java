/*
 * Writes app objects of type T into a local table as rows of type E. Each subclass supplies the
 * greenDAO DAO and a converter from T to E. The shared methods convert first and then write
 * through that DAO, replacing rows with the same key. A list is written in one transaction, and a
 * null list writes nothing.
 */
package com.tellatec.xntalk.support.db;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * A local table holding rows E made from the app's objects T.
 */
public abstract class BaseTask<T, E> {

    protected abstract AbstractDao<E, ?> getTableDao();

    protected abstract E transferType(T t);

    public void deleteAll() {
        getTableDao().deleteAll();
    }

    public void insertOrReplace(T t) {
        getTableDao().insertOrReplace(transferType(t));
    }

    public void insertOrReplace(List<T> list) {
        if (list == null) {
            return;
        }
        List<E> rows = new ArrayList<E>();
        for (T t : list) {
            rows.add(transferType(t));
        }
        getTableDao().insertOrReplaceInTx(rows);
    }
}
