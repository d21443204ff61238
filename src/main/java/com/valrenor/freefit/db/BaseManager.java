package com.valrenor.freefit.db;

import com.valrenor.greendao.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Base of the table managers: each names its DAO, and gets the common reads and writes here. The
 * session is the one App opens at start.
 */
public abstract class BaseManager<T, K> {

    private static DaoSession sDaoSession;

    public static void setDaoSession(DaoSession daoSession) {
        sDaoSession = daoSession;
    }

    public DaoSession getDaoSession() {
        return sDaoSession;
    }

    public abstract AbstractDao<T, K> abstractDao();

    public QueryBuilder<T> getQueryBuilder() {
        return abstractDao().queryBuilder();
    }

    public boolean insert(T t) {
        return abstractDao().insert(t) != -1;
    }

    public boolean insertOrReplace(T t) {
        return abstractDao().insertOrReplace(t) != -1;
    }

    public void insertList(List<T> list) {
        abstractDao().insertInTx(list);
    }

    public boolean insertOrReplaceList(List<T> list) {
        abstractDao().insertOrReplaceInTx(list);
        return true;
    }

    public boolean update(T t) {
        abstractDao().update(t);
        return true;
    }

    public void delete(T t) {
        abstractDao().delete(t);
    }

    public void deleteAll() {
        abstractDao().deleteAll();
    }

    public List<T> loadAll() {
        return abstractDao().loadAll();
    }
}
