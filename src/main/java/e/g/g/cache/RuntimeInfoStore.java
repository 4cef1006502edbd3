/*
 * Keeps one RuntimeInfo row per package name in the greenDAO database file app_run.db, and reads,
 * replaces or deletes that row by name. A single shared instance comes from getInstance. Its
 * constructor opens the helper and a DAO session at once, and getDao and getDatabase rebuild
 * either one if its field is null. Query errors are caught and printed, so callers get null or 0
 * instead of an exception.
 */
package e.g.g.cache;

import android.database.sqlite.SQLiteDatabase;

import com.green.MyApplication;
import com.green.cpa.bean.DaoMaster;
import com.green.cpa.bean.RuntimeInfo;
import com.green.cpa.bean.RuntimeInfoDao;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 运行信息表操作
 *
 */
public class RuntimeInfoStore {
    public static volatile RuntimeInfoStore instance;
    public RuntimeInfoDao runtimeInfoDao;
    public DaoMaster.DevOpenHelper helper;

    public RuntimeInfoStore() {
        helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance().getApplicationContext(), "app_run.db", null);
        runtimeInfoDao = new DaoMaster(getDatabase()).newSession().getRuntimeInfoDao();
    }

    public static RuntimeInfoStore getInstance() {
        // The lock is taken on every call, so two threads can never both pass the null check and
        // each build a store.
        synchronized (RuntimeInfoStore.class) {
            if (instance == null) {
                instance = new RuntimeInfoStore();
            }
        }
        return instance;
    }

    public int deleteRuntimeInfo(String pkg_name) {
        try {
            QueryBuilder<RuntimeInfo> qb = getDao().queryBuilder();
            qb.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkg_name));
            DeleteQuery<RuntimeInfo> deleteQuery = qb.buildDelete();
            // Matching rows are deleted in SQL without detaching cached entities from the session,
            // so objects already loaded for this package stay in the cache.
            deleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public RuntimeInfo getRuntimeInfo(String pkg_name) {
        RuntimeInfo runtimeInfo = null;
        try {
            QueryBuilder<RuntimeInfo> qb = getDao().queryBuilder();
            qb.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkg_name));
            Query<RuntimeInfo> query = qb.build();
            // unique returns null when no row matches. More than one match throws, which is caught
            // below and also yields null.
            runtimeInfo = query.unique();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return runtimeInfo;
    }

    public final RuntimeInfoDao getDao() {
        if (runtimeInfoDao == null) {
            runtimeInfoDao = new DaoMaster(getDatabase()).newSession().getRuntimeInfoDao();
        }
        return runtimeInfoDao;
    }

    public final SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance().getApplicationContext(), "app_run.db", null);
        }
        return helper.getWritableDatabase();
    }

    public boolean insertInfo(RuntimeInfo runtimeInfo) {
        // insertOrReplace returns the row id, so a positive id counts as success. A row with the
        // same key is overwritten, which is why insert and update behave the same.
        return getDao().insertOrReplace(runtimeInfo) > 0;
    }

    public boolean updateInfo(RuntimeInfo runtimeInfo) {
        return getDao().insertOrReplace(runtimeInfo) > 0;
    }
}
