package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.bean.DevicesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICES_BEAN".
 */
public class DevicesBeanDao extends AbstractDao<DevicesBean, Long> {

    public static final String TABLENAME = "DEVICES_BEAN";

    /**
     * Properties of entity DevicesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "deviceName");
        public final static Property DeviceMac = new Property(2, String.class, "deviceMac", false, "deviceMac");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "imgUrl");
        public final static Property IsBtBlue = new Property(4, boolean.class, "isBtBlue", false, "isBtBlue");
    }


    public DevicesBeanDao(DaoConfig config) {
        super(config);
    }

    public DevicesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICES_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"deviceName\" TEXT ," + // 1: deviceName
                "\"deviceMac\" TEXT ," + // 2: deviceMac
                "\"imgUrl\" TEXT ," + // 3: imgUrl
                "\"isBtBlue\" INTEGER NOT NULL);"); // 4: isBtBlue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DevicesBean entity) {
        stmt.clearBindings();
        Long v1 = entity.get_id();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getDeviceName();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getDeviceMac();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getImgUrl();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsBtBlue() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DevicesBean entity) {
        stmt.clearBindings();
        Long v1 = entity.get_id();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getDeviceName();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getDeviceMac();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getImgUrl();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsBtBlue() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DevicesBean readEntity(Cursor cursor, int offset) {
        DevicesBean entity = new DevicesBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id,
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceMac,
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl,
                cursor.getShort(offset + 4) != 0 // isBtBlue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DevicesBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsBtBlue(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DevicesBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DevicesBean entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DevicesBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
