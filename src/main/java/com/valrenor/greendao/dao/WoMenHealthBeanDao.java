package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.WoMenHealthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WO_MEN_HEALTH_BEAN".
 */
public class WoMenHealthBeanDao extends AbstractDao<WoMenHealthBean, Long> {

    public static final String TABLENAME = "WO_MEN_HEALTH_BEAN";

    /**
     * Properties of entity WoMenHealthBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstDay = new Property(1, String.class, "firstDay", false, "FIRST_DAY");
        public final static Property PeriodCycle = new Property(2, int.class, "periodCycle", false, "PERIOD_CYCLE");
        public final static Property PeriodLength = new Property(3, int.class, "periodLength", false, "PERIOD_LENGTH");
        public final static Property Year = new Property(4, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(5, int.class, "month", false, "MONTH");
    }


    public WoMenHealthBeanDao(DaoConfig config) {
        super(config);
    }

    public WoMenHealthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WO_MEN_HEALTH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIRST_DAY\" TEXT ," + // 1: firstDay
                "\"PERIOD_CYCLE\" INTEGER NOT NULL ," + // 2: periodCycle
                "\"PERIOD_LENGTH\" INTEGER NOT NULL ," + // 3: periodLength
                "\"YEAR\" INTEGER NOT NULL ," + // 4: year
                "\"MONTH\" INTEGER NOT NULL);"); // 5: month
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WO_MEN_HEALTH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WoMenHealthBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getFirstDay();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        stmt.bindLong(3, entity.getPeriodCycle());
        stmt.bindLong(4, entity.getPeriodLength());
        stmt.bindLong(5, entity.getYear());
        stmt.bindLong(6, entity.getMonth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WoMenHealthBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getFirstDay();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        stmt.bindLong(3, entity.getPeriodCycle());
        stmt.bindLong(4, entity.getPeriodLength());
        stmt.bindLong(5, entity.getYear());
        stmt.bindLong(6, entity.getMonth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WoMenHealthBean readEntity(Cursor cursor, int offset) {
        WoMenHealthBean entity = new WoMenHealthBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstDay,
                cursor.getInt(offset + 2), // periodCycle,
                cursor.getInt(offset + 3), // periodLength,
                cursor.getInt(offset + 4), // year,
                cursor.getInt(offset + 5) // month
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WoMenHealthBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPeriodCycle(cursor.getInt(offset + 2));
        entity.setPeriodLength(cursor.getInt(offset + 3));
        entity.setYear(cursor.getInt(offset + 4));
        entity.setMonth(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(WoMenHealthBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WoMenHealthBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WoMenHealthBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
