/*
 * Maps FreeFitDialInfoBean objects to rows of one SQLite table for greenDAO's AbstractDao. Apart
 * from the nullable id, all five fields are ints in NOT NULL columns, so bindValues binds each one
 * on every call and readEntity reads each with getInt. Binding uses parameter index ordinal plus 1
 * and reading uses column offset plus ordinal. After each insert the base class passes the new
 * row's id to updateKeyAfterInsert.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitDialInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *  FreeFitDialInfoBean 的数据库 dao 类
 */
public class FreeFitDialInfoBeanDao extends AbstractDao<FreeFitDialInfoBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FREE_FIT_DIAL_INFO_BEAN";

    /**
     * Properties of entity FreeFitDialInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /** 主键 id */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /** 表盘形状 */
        public final static Property Shape = new Property(1, int.class, "shape", false, "SHAPE");
        /** 点阵 X 轴点数 */
        public final static Property XLatticeNumber = new Property(2, int.class, "xLatticeNumber", false, "X_LATTICE_NUMBER");
        /** 点阵 Y 轴点数 */
        public final static Property YLatticeNumber = new Property(3, int.class, "yLatticeNumber", false, "Y_LATTICE_NUMBER");
        /** 设备平台 */
        public final static Property Platform = new Property(4, int.class, "platform", false, "PLATFORM");
        /** 表盘尺寸 */
        public final static Property Size = new Property(5, int.class, "size", false, "SIZE");
    }

    public FreeFitDialInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitDialInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from giving a deleted row's id to a new row. With ifNotExists
        // false, the statement fails when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_DIAL_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHAPE\" INTEGER NOT NULL ," + // 1: shape
                "\"X_LATTICE_NUMBER\" INTEGER NOT NULL ," + // 2: xLatticeNumber
                "\"Y_LATTICE_NUMBER\" INTEGER NOT NULL ," + // 3: yLatticeNumber
                "\"PLATFORM\" INTEGER NOT NULL ," + // 4: platform
                "\"SIZE\" INTEGER NOT NULL );"); // 5: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_DIAL_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitDialInfoBean entity) {
        // Clearing leaves parameter 1 NULL when the id is null, so SQLite assigns the id on insert
        // instead of reusing the previous bean's binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Indexes are ordinal plus 1: a bean with shape 2 and size 5 binds 2 at index 2 and 5 at
        // index 6.
        stmt.bindLong(2, entity.getShape());
        stmt.bindLong(3, entity.getXLatticeNumber());
        stmt.bindLong(4, entity.getYLatticeNumber());
        stmt.bindLong(5, entity.getPlatform());
        stmt.bindLong(6, entity.getSize());
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt,
            FreeFitDialInfoBean entity) {
        // Must bind exactly as the DatabaseStatement version does; a change to one belongs in
        // both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShape());
        stmt.bindLong(3, entity.getXLatticeNumber());
        stmt.bindLong(4, entity.getYLatticeNumber());
        stmt.bindLong(5, entity.getPlatform());
        stmt.bindLong(6, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column; the isNull check makes a missing id come back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitDialInfoBean readEntity(Cursor cursor, int offset) {
        // offset is where this bean's columns start in the row: with offset 4, the id comes from
        // column 4 and size from column 9.
        FreeFitDialInfoBean entity =
                new FreeFitDialInfoBean(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                        cursor.getInt(offset + 1), // shape
                        cursor.getInt(offset + 2), // xLatticeNumber
                        cursor.getInt(offset + 3), // yLatticeNumber
                        cursor.getInt(offset + 4), // platform
                        cursor.getInt(offset + 5) // size
                );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitDialInfoBean entity, int offset) {
        // Refills an existing bean in place from the same columns, in the same order as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShape(cursor.getInt(offset + 1));
        entity.setXLatticeNumber(cursor.getInt(offset + 2));
        entity.setYLatticeNumber(cursor.getInt(offset + 3));
        entity.setPlatform(cursor.getInt(offset + 4));
        entity.setSize(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitDialInfoBean entity, long rowId) {
        // Stores the row id SQLite returned, so the bean can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitDialInfoBean entity) {
        // Returns null both for a null bean and for a bean whose id is still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitDialInfoBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true on every call. The bean has a setter for each column, which the second
        // readEntity and updateKeyAfterInsert use.
        return true;
    }

}
