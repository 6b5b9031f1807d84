/*
 * Writes Job objects into the JobTable table through the session DAO as rows of id, tenant id and
 * name; one lazily created instance is shared.
 */
package com.tellatec.xntalk.support.db;

import com.tellatec.api.domain.xntalk.Job;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.bean.JobTable;

import de.greenrobot.dao.AbstractDao;

/**
 * Local copy of the job rows.
 */
public class JobTask extends BaseTask<Job, JobTable> {
    private static JobTask singleton;

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized JobTask getInstance() {
        if (singleton == null) {
            singleton = new JobTask();
        }
        return singleton;
    }

    @Override
    protected AbstractDao<JobTable, ?> getTableDao() {
        return GlobalContext.getInstance().getDaoSession().getJobTableDao();
    }

    @Override
    protected JobTable transferType(Job t) {
        return new JobTable(t.getId(),
                t.getTenantId(),
                t.getName());
    }
}
