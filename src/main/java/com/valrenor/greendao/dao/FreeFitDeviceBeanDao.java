/*
 * Maps FreeFitDeviceBean objects to rows of one SQLite table for greenDAO's AbstractDao.
 * bindValues writes the id, mac and upload flag into statement parameters 1 to 3. readEntity and
 * readKey read them back from a cursor at offset plus the Properties ordinal, so those orders must
 * stay in step. After an insert the base class passes the new row id to updateKeyAfterInsert.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitDeviceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *  FreeFitDeviceBean 的数据库 dao 类
 */
public class FreeFitDeviceBeanDao extends AbstractDao<FreeFitDeviceBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FREE_FIT_DEVICE_BEAN";

    /**
     * Properties of entity FreeFitDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /** 主键id */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /** 设备mac 地址 */
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        /** 设备对象是否已上传 */
        public final static Property IsUploaded = new Property(2, boolean.class, "isUploaded", false,
                "IS_UPLOADED");
    }

    public FreeFitDeviceBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing a deleted row's id. MAC is UNIQUE, so inserting
        // a second row with an equal MAC fails, though several rows with a NULL MAC are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_DEVICE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT UNIQUE ," + // 1: mac
                "\"IS_UPLOADED\" INTEGER NOT NULL );"); // 2: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitDeviceBean entity) {
        // Clearing first makes a null id or mac bind as NULL instead of keeping the previous
        // entity's value; a NULL id lets SQLite choose the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        // The flag is kept as 1 or 0 in an INTEGER NOT NULL column.
        stmt.bindLong(3, entity.getIsUploaded() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, FreeFitDeviceBean entity) {
        // Must bind exactly as the DatabaseStatement version does; a change to one belongs in
        // both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindLong(3, entity.getIsUploaded() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitDeviceBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 3, the id comes from
        // column 3, mac from 4 and the flag from 5. Any nonzero flag value reads as true.
        FreeFitDeviceBean entity =
                new FreeFitDeviceBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
                        cursor.getShort(offset + 2) != 0 // isUploaded
                );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitDeviceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsUploaded(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitDeviceBean entity, long rowId) {
        // Stores the id SQLite gave the new row, so later updates and deletes by key can find it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitDeviceBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitDeviceBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
