package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "watch_cmd_set_settings_table".
 */
public class FreeFitCMDSetSettingsDao extends AbstractDao<FreeFitCMDSetSettings, Long> {

    public static final String TABLENAME = "watch_cmd_set_settings_table";

    /**
     * Properties of entity FreeFitCMDSetSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotDisturb = new Property(1, int.class, "notDisturb", false, "NOT_DISTURB");
        public final static Property AntiLossSwitch = new Property(2, int.class, "antiLossSwitch", false, "ANTI_LOSS_SWITCH");
        public final static Property NotDisturbStartHour = new Property(3, int.class, "notDisturbStartHour", false, "NOT_DISTURB_START_HOUR");
        public final static Property NotDisturbStartMin = new Property(4, int.class, "notDisturbStartMin", false, "NOT_DISTURB_START_MIN");
        public final static Property NotDisturbEndHour = new Property(5, int.class, "notDisturbEndHour", false, "NOT_DISTURB_END_HOUR");
        public final static Property NotDisturbEndMin = new Property(6, int.class, "notDisturbEndMin", false, "NOT_DISTURB_END_MIN");
        public final static Property NotDisturbSelectTimeSwitch = new Property(7, int.class, "notDisturbSelectTimeSwitch", false, "NOT_DISTURB_SELECT_TIME_SWITCH");
        public final static Property HandsUpScreenOnSwitch = new Property(8, int.class, "handsUpScreenOnSwitch", false, "HANDS_UP_SCREEN_ON_SWITCH");
        public final static Property HandsUpScreenOnSelectTimeSwitch = new Property(9, int.class, "handsUpScreenOnSelectTimeSwitch", false, "HANDS_UP_SCREEN_ON_SELECT_TIME_SWITCH");
        public final static Property HandsUpScreenOnSelectTimeStartHour = new Property(10, int.class, "handsUpScreenOnSelectTimeStartHour", false, "HANDS_UP_SCREEN_ON_SELECT_TIME_START_HOUR");
        public final static Property HandsUpScreenOnSelectTimeStartMin = new Property(11, int.class, "handsUpScreenOnSelectTimeStartMin", false, "HANDS_UP_SCREEN_ON_SELECT_TIME_START_MIN");
        public final static Property HandsUpScreenOnSelectTimeEndHour = new Property(12, int.class, "handsUpScreenOnSelectTimeEndHour", false, "HANDS_UP_SCREEN_ON_SELECT_TIME_END_HOUR");
        public final static Property HandsUpScreenOnSelectTimeEndMin = new Property(13, int.class, "handsUpScreenOnSelectTimeEndMin", false, "HANDS_UP_SCREEN_ON_SELECT_TIME_END_MIN");
    }


    public FreeFitCMDSetSettingsDao(DaoConfig config) {
        super(config);
    }

    public FreeFitCMDSetSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"watch_cmd_set_settings_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOT_DISTURB\" INTEGER NOT NULL ," + // 1: notDisturb
                "\"ANTI_LOSS_SWITCH\" INTEGER NOT NULL ," + // 2: antiLossSwitch
                "\"NOT_DISTURB_START_HOUR\" INTEGER NOT NULL ," + // 3: notDisturbStartHour
                "\"NOT_DISTURB_START_MIN\" INTEGER NOT NULL ," + // 4: notDisturbStartMin
                "\"NOT_DISTURB_END_HOUR\" INTEGER NOT NULL ," + // 5: notDisturbEndHour
                "\"NOT_DISTURB_END_MIN\" INTEGER NOT NULL ," + // 6: notDisturbEndMin
                "\"NOT_DISTURB_SELECT_TIME_SWITCH\" INTEGER NOT NULL ," + // 7: notDisturbSelectTimeSwitch
                "\"HANDS_UP_SCREEN_ON_SWITCH\" INTEGER NOT NULL ," + // 8: handsUpScreenOnSwitch
                "\"HANDS_UP_SCREEN_ON_SELECT_TIME_SWITCH\" INTEGER NOT NULL ," + // 9: handsUpScreenOnSelectTimeSwitch
                "\"HANDS_UP_SCREEN_ON_SELECT_TIME_START_HOUR\" INTEGER NOT NULL ," + // 10: handsUpScreenOnSelectTimeStartHour
                "\"HANDS_UP_SCREEN_ON_SELECT_TIME_START_MIN\" INTEGER NOT NULL ," + // 11: handsUpScreenOnSelectTimeStartMin
                "\"HANDS_UP_SCREEN_ON_SELECT_TIME_END_HOUR\" INTEGER NOT NULL ," + // 12: handsUpScreenOnSelectTimeEndHour
                "\"HANDS_UP_SCREEN_ON_SELECT_TIME_END_MIN\" INTEGER NOT NULL);"); // 13: handsUpScreenOnSelectTimeEndMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"watch_cmd_set_settings_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitCMDSetSettings entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getNotDisturb());
        stmt.bindLong(3, entity.getAntiLossSwitch());
        stmt.bindLong(4, entity.getNotDisturbStartHour());
        stmt.bindLong(5, entity.getNotDisturbStartMin());
        stmt.bindLong(6, entity.getNotDisturbEndHour());
        stmt.bindLong(7, entity.getNotDisturbEndMin());
        stmt.bindLong(8, entity.getNotDisturbSelectTimeSwitch());
        stmt.bindLong(9, entity.getHandsUpScreenOnSwitch());
        stmt.bindLong(10, entity.getHandsUpScreenOnSelectTimeSwitch());
        stmt.bindLong(11, entity.getHandsUpScreenOnSelectTimeStartHour());
        stmt.bindLong(12, entity.getHandsUpScreenOnSelectTimeStartMin());
        stmt.bindLong(13, entity.getHandsUpScreenOnSelectTimeEndHour());
        stmt.bindLong(14, entity.getHandsUpScreenOnSelectTimeEndMin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitCMDSetSettings entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getNotDisturb());
        stmt.bindLong(3, entity.getAntiLossSwitch());
        stmt.bindLong(4, entity.getNotDisturbStartHour());
        stmt.bindLong(5, entity.getNotDisturbStartMin());
        stmt.bindLong(6, entity.getNotDisturbEndHour());
        stmt.bindLong(7, entity.getNotDisturbEndMin());
        stmt.bindLong(8, entity.getNotDisturbSelectTimeSwitch());
        stmt.bindLong(9, entity.getHandsUpScreenOnSwitch());
        stmt.bindLong(10, entity.getHandsUpScreenOnSelectTimeSwitch());
        stmt.bindLong(11, entity.getHandsUpScreenOnSelectTimeStartHour());
        stmt.bindLong(12, entity.getHandsUpScreenOnSelectTimeStartMin());
        stmt.bindLong(13, entity.getHandsUpScreenOnSelectTimeEndHour());
        stmt.bindLong(14, entity.getHandsUpScreenOnSelectTimeEndMin());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitCMDSetSettings readEntity(Cursor cursor, int offset) {
        FreeFitCMDSetSettings entity = new FreeFitCMDSetSettings(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // notDisturb,
                cursor.getInt(offset + 2), // antiLossSwitch,
                cursor.getInt(offset + 3), // notDisturbStartHour,
                cursor.getInt(offset + 4), // notDisturbStartMin,
                cursor.getInt(offset + 5), // notDisturbEndHour,
                cursor.getInt(offset + 6), // notDisturbEndMin,
                cursor.getInt(offset + 7), // notDisturbSelectTimeSwitch,
                cursor.getInt(offset + 8), // handsUpScreenOnSwitch,
                cursor.getInt(offset + 9), // handsUpScreenOnSelectTimeSwitch,
                cursor.getInt(offset + 10), // handsUpScreenOnSelectTimeStartHour,
                cursor.getInt(offset + 11), // handsUpScreenOnSelectTimeStartMin,
                cursor.getInt(offset + 12), // handsUpScreenOnSelectTimeEndHour,
                cursor.getInt(offset + 13) // handsUpScreenOnSelectTimeEndMin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitCMDSetSettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotDisturb(cursor.getInt(offset + 1));
        entity.setAntiLossSwitch(cursor.getInt(offset + 2));
        entity.setNotDisturbStartHour(cursor.getInt(offset + 3));
        entity.setNotDisturbStartMin(cursor.getInt(offset + 4));
        entity.setNotDisturbEndHour(cursor.getInt(offset + 5));
        entity.setNotDisturbEndMin(cursor.getInt(offset + 6));
        entity.setNotDisturbSelectTimeSwitch(cursor.getInt(offset + 7));
        entity.setHandsUpScreenOnSwitch(cursor.getInt(offset + 8));
        entity.setHandsUpScreenOnSelectTimeSwitch(cursor.getInt(offset + 9));
        entity.setHandsUpScreenOnSelectTimeStartHour(cursor.getInt(offset + 10));
        entity.setHandsUpScreenOnSelectTimeStartMin(cursor.getInt(offset + 11));
        entity.setHandsUpScreenOnSelectTimeEndHour(cursor.getInt(offset + 12));
        entity.setHandsUpScreenOnSelectTimeEndMin(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitCMDSetSettings entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitCMDSetSettings entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitCMDSetSettings entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
