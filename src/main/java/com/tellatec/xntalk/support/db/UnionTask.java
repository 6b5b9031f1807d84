package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.UnionTable;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the union rows.
 */
public class UnionTask extends BaseTask<Union, UnionTable> {
    private static UnionTask singleton;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized UnionTask getInstance() {
        if (singleton == null) {
            singleton = new UnionTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<UnionTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getUnionTableDao();
    }

    @Override
    protected UnionTable transferType(Union t) {
        // Argument order must match the UnionTable constructor, since many neighbouring fields are
        // strings.
        return new UnionTable(t.getId(),
                t.getName(),
                t.getNickName(),
                t.getAccount(),
                t.getMobilePhone(),
                t.getGender(),
                t.getBirthDate(),
                t.getCountryName(),
                t.getProvinceName(),
                t.getCityName(),
                t.getIsActive(),
                t.getAvatarId());
    }

    /**
     * Rebuilds a Union from the same twelve fields transferType writes.
     */
    protected Union toDomain(UnionTable row) {
        Union t = new Union();
        t.setId(row.getId());
        t.setName(row.getName());
        t.setNickName(row.getNickName());
        t.setAccount(row.getAccount());
        t.setMobilePhone(row.getMobilePhone());
        t.setGender(row.getGender());
        t.setBirthDate(row.getBirthDate());
        t.setCountryName(row.getCountryName());
        t.setProvinceName(row.getProvinceName());
        t.setCityName(row.getCityName());
        // A NULL stored flag becomes false, since the setter takes a plain boolean; for example a
        // null, false or true column gives false, false and true.
        t.setIsActive(row.getIsActive() != null && row.getIsActive());
        t.setAvatarId(row.getAvatarId());
        return t;
    }

    /**
     * Keeps the row order and gives an empty list for no rows.
     */
    protected List<Union> toDomain(List<UnionTable> rows) {
        List<Union> list = new ArrayList<Union>();
        for (UnionTable row : rows) {
            list.add(toDomain(row));
        }
        return list;
    }

    /** The signed-in union, or null when none is stored. */
    public Union get() {
        // Every row is loaded even though only the first is used.
        List<UnionTable> rows = getTableDao().loadAll();
        // An empty table yields null; when several rows exist, the one returned is whichever
        // loadAll lists first.
        return rows.isEmpty() ? null : toDomain(rows.get(0));
    }
}
