/*
 * Maps FreeFitDeviceSettings objects to rows of one 27-column SQLite table for greenDAO's
 * AbstractDao. Each field's Properties ordinal fixes its place in three sequences that must stay
 * in step: the parameter index in both bindValues methods (ordinal plus 1), the cursor column in
 * both readEntity methods (offset plus ordinal), and the constructor's argument order. Of the 27
 * fields, twenty-one are ints in NOT NULL columns and are bound on every call. The id and the two
 * text fields are nullable and bound only when set, and the three boolean fields are stored as 1
 * or 0. After an insert the base class passes the new row id to updateKeyAfterInsert, which writes
 * it back into the object.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 *  FreeFitDeviceSettings 的数据库 dao 类
 */
public class FreeFitDeviceSettingsDao extends AbstractDao<FreeFitDeviceSettings, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FREE_FIT_DEVICE_SETTINGS";

    /**
     * Properties of entity FreeFitDeviceSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks ordinal 0 as the primary key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An int.class property is a primitive field, so it can never be null and bindValues binds
         * it unconditionally.
         */
        public final static Property Skype = new Property(1, int.class, "skype", false, "SKYPE");
        public final static Property Line = new Property(2, int.class, "line", false, "LINE");
        public final static Property LongTimeSit = new Property(3, int.class, "longTimeSit", false, "LONG_TIME_SIT");
        /**
         * Declared boolean but kept in an INTEGER column as 1 or 0, the same as ordinals 6 and 26.
         */
        public final static Property EnableLongTimeSit = new Property(4, boolean.class, "enableLongTimeSit", false, "ENABLE_LONG_TIME_SIT");
        public final static Property LongTimeDrinkWater = new Property(5, int.class, "longTimeDrinkWater", false, "LONG_TIME_DRINK_WATER");
        public final static Property EnableDrinkWater = new Property(6, boolean.class, "enableDrinkWater", false, "ENABLE_DRINK_WATER");
        /**
         * One of only two String properties; both map to TEXT columns without NOT NULL, so they
         * may hold null.
         */
        public final static Property RemindDrinkTime = new Property(7, String.class, "remindDrinkTime", false, "REMIND_DRINK_TIME");
        public final static Property LongSitTime = new Property(8, String.class, "longSitTime", false, "LONG_SIT_TIME");
        /**
         * Ordinals 9 to 25 are all ints, stored as given with no range check in this class.
         */
        public final static Property CallNotice = new Property(9, int.class, "callNotice", false, "CALL_NOTICE");
        public final static Property SmsNotice = new Property(10, int.class, "smsNotice", false, "SMS_NOTICE");
        public final static Property WeChat = new Property(11, int.class, "weChat", false, "WE_CHAT");
        public final static Property Qq = new Property(12, int.class, "qq", false, "QQ");
        public final static Property KakaoTalk = new Property(13, int.class, "kakaoTalk", false, "KAKAO_TALK");
        public final static Property Facebook = new Property(14, int.class, "facebook", false, "FACEBOOK");
        public final static Property Twittere = new Property(15, int.class, "twittere", false, "TWITTERE");
        public final static Property WhatsApp = new Property(16, int.class, "whatsApp", false, "WHATS_APP");
        public final static Property LinkedIn = new Property(17, int.class, "linkedIn", false, "LINKED_IN");
        public final static Property Instagram = new Property(18, int.class, "Instagram", false, "INSTAGRAM");
        public final static Property Zalo = new Property(19, int.class, "Zalo", false, "ZALO");
        public final static Property Messenger = new Property(20, int.class, "Messenger", false, "MESSENGER");
        public final static Property HeartRateMonitor = new Property(21, int.class, "heartRateMonitor", false, "HEART_RATE_MONITOR");
        public final static Property OtherPush = new Property(22, int.class, "otherPush", false, "OTHER_PUSH");
        public final static Property HandsUpScreenOn = new Property(23, int.class, "handsUpScreenOn", false, "HANDS_UP_SCREEN_ON");
        public final static Property HeartRateLoopMonitor = new Property(24, int.class, "heartRateLoopMonitor", false, "HEART_RATE_LOOP_MONITOR");
        public final static Property HeartRateMonitorIntervalTime = new Property(25, int.class, "heartRateMonitorIntervalTime", false, "HEART_RATE_MONITOR_INTERVAL_TIME");
        /**
         * The highest ordinal is 26, so an insert binds 27 parameters and a full row has 27
         * columns.
         */
        public final static Property IsUploaded = new Property(26, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }

    public FreeFitDeviceSettingsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Unlike the other constructor, this one also hands the base class a DaoSession.
     */
    public FreeFitDeviceSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so creating a table that already exists throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This _id has no AUTOINCREMENT, so SQLite gives a new row one more than the current
        // largest id. For example, with rows 1 to 5, deleting row 5 and inserting again yields id
        // 5 once more. Every int and boolean column is NOT NULL, which bindValues satisfies by
        // always binding them.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_DEVICE_SETTINGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SKYPE\" INTEGER NOT NULL ," + // 1: skype
                "\"LINE\" INTEGER NOT NULL ," + // 2: line
                "\"LONG_TIME_SIT\" INTEGER NOT NULL ," + // 3: longTimeSit
                "\"ENABLE_LONG_TIME_SIT\" INTEGER NOT NULL ," + // 4: enableLongTimeSit
                "\"LONG_TIME_DRINK_WATER\" INTEGER NOT NULL ," + // 5: longTimeDrinkWater
                "\"ENABLE_DRINK_WATER\" INTEGER NOT NULL ," + // 6: enableDrinkWater
                "\"REMIND_DRINK_TIME\" TEXT," + // 7: remindDrinkTime
                "\"LONG_SIT_TIME\" TEXT," + // 8: longSitTime
                "\"CALL_NOTICE\" INTEGER NOT NULL ," + // 9: callNotice
                "\"SMS_NOTICE\" INTEGER NOT NULL ," + // 10: smsNotice
                "\"WE_CHAT\" INTEGER NOT NULL ," + // 11: weChat
                "\"QQ\" INTEGER NOT NULL ," + // 12: qq
                "\"KAKAO_TALK\" INTEGER NOT NULL ," + // 13: kakaoTalk
                "\"FACEBOOK\" INTEGER NOT NULL ," + // 14: facebook
                "\"TWITTERE\" INTEGER NOT NULL ," + // 15: twittere
                "\"WHATS_APP\" INTEGER NOT NULL ," + // 16: whatsApp
                "\"LINKED_IN\" INTEGER NOT NULL ," + // 17: linkedIn
                "\"INSTAGRAM\" INTEGER NOT NULL ," + // 18: Instagram
                "\"ZALO\" INTEGER NOT NULL ," + // 19: Zalo
                "\"MESSENGER\" INTEGER NOT NULL ," + // 20: Messenger
                "\"HEART_RATE_MONITOR\" INTEGER NOT NULL ," + // 21: heartRateMonitor
                "\"OTHER_PUSH\" INTEGER NOT NULL ," + // 22: otherPush
                "\"HANDS_UP_SCREEN_ON\" INTEGER NOT NULL ," + // 23: handsUpScreenOn
                "\"HEART_RATE_LOOP_MONITOR\" INTEGER NOT NULL ," + // 24: heartRateLoopMonitor
                "\"HEART_RATE_MONITOR_INTERVAL_TIME\" INTEGER NOT NULL ," + // 25: heartRateMonitorIntervalTime
                "\"IS_UPLOADED\" INTEGER NOT NULL );"); // 26: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_DEVICE_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitDeviceSettings entity) {
        // Statements are reused, so old bindings are cleared first. Parameters 1, 8 and 9 then
        // stay NULL when the id or a text field is null, instead of keeping the previous entity's
        // values. A NULL id lets SQLite choose the row id on insert.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // From here each index is ordinal plus 1: skype has ordinal 1 and goes to index 2.
        stmt.bindLong(2, entity.getSkype());
        stmt.bindLong(3, entity.getLine());
        stmt.bindLong(4, entity.getLongTimeSit());
        // true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getEnableLongTimeSit() ? 1L : 0L);
        stmt.bindLong(6, entity.getLongTimeDrinkWater());
        stmt.bindLong(7, entity.getEnableDrinkWater() ? 1L : 0L);

        // Ordinal 7 goes to index 8. With remindDrinkTime null, index 8 is left NULL and the row
        // stores NULL in that column.
        String remindDrinkTime = entity.getRemindDrinkTime();
        if (remindDrinkTime != null) {
            stmt.bindString(8, remindDrinkTime);
        }

        String longSitTime = entity.getLongSitTime();
        if (longSitTime != null) {
            stmt.bindString(9, longSitTime);
        }
        // Ordinals 9 to 25 are int columns, bound in order to indexes 10 to 26.
        stmt.bindLong(10, entity.getCallNotice());
        stmt.bindLong(11, entity.getSmsNotice());
        stmt.bindLong(12, entity.getWeChat());
        stmt.bindLong(13, entity.getQq());
        stmt.bindLong(14, entity.getKakaoTalk());
        stmt.bindLong(15, entity.getFacebook());
        stmt.bindLong(16, entity.getTwittere());
        stmt.bindLong(17, entity.getWhatsApp());
        stmt.bindLong(18, entity.getLinkedIn());
        stmt.bindLong(19, entity.getInstagram());
        stmt.bindLong(20, entity.getZalo());
        stmt.bindLong(21, entity.getMessenger());
        stmt.bindLong(22, entity.getHeartRateMonitor());
        stmt.bindLong(23, entity.getOtherPush());
        stmt.bindLong(24, entity.getHandsUpScreenOn());
        stmt.bindLong(25, entity.getHeartRateLoopMonitor());
        stmt.bindLong(26, entity.getHeartRateMonitorIntervalTime());
        // The upload flag is the last parameter, at index 27.
        stmt.bindLong(27, entity.getIsUploaded() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt,
            FreeFitDeviceSettings entity) {
        // Must bind exactly as the DatabaseStatement version does; a change to one belongs in
        // both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSkype());
        stmt.bindLong(3, entity.getLine());
        stmt.bindLong(4, entity.getLongTimeSit());
        stmt.bindLong(5, entity.getEnableLongTimeSit() ? 1L : 0L);
        stmt.bindLong(6, entity.getLongTimeDrinkWater());
        stmt.bindLong(7, entity.getEnableDrinkWater() ? 1L : 0L);

        String remindDrinkTime = entity.getRemindDrinkTime();
        if (remindDrinkTime != null) {
            stmt.bindString(8, remindDrinkTime);
        }

        String longSitTime = entity.getLongSitTime();
        if (longSitTime != null) {
            stmt.bindString(9, longSitTime);
        }
        stmt.bindLong(10, entity.getCallNotice());
        stmt.bindLong(11, entity.getSmsNotice());
        stmt.bindLong(12, entity.getWeChat());
        stmt.bindLong(13, entity.getQq());
        stmt.bindLong(14, entity.getKakaoTalk());
        stmt.bindLong(15, entity.getFacebook());
        stmt.bindLong(16, entity.getTwittere());
        stmt.bindLong(17, entity.getWhatsApp());
        stmt.bindLong(18, entity.getLinkedIn());
        stmt.bindLong(19, entity.getInstagram());
        stmt.bindLong(20, entity.getZalo());
        stmt.bindLong(21, entity.getMessenger());
        stmt.bindLong(22, entity.getHeartRateMonitor());
        stmt.bindLong(23, entity.getOtherPush());
        stmt.bindLong(24, entity.getHandsUpScreenOn());
        stmt.bindLong(25, entity.getHeartRateLoopMonitor());
        stmt.bindLong(26, entity.getHeartRateMonitorIntervalTime());
        stmt.bindLong(27, entity.getIsUploaded() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; the isNull check is what lets a missing id come back
        // as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitDeviceSettings readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals. With
        // offset 2, skype is read from column 3 and isUploaded from column 28. Each getShort(...)
        // != 0 turns any nonzero stored value into true, not only 1.
        FreeFitDeviceSettings entity =
                new FreeFitDeviceSettings(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                        cursor.getInt(offset + 1), // skype
                        cursor.getInt(offset + 2), // line
                        cursor.getInt(offset + 3), // longTimeSit
                        cursor.getShort(offset + 4) != 0, // enableLongTimeSit
                        cursor.getInt(offset + 5), // longTimeDrinkWater
                        cursor.getShort(offset + 6) != 0, // enableDrinkWater
                        cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remindDrinkTime
                        cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // longSitTime
                        cursor.getInt(offset + 9), // callNotice
                        cursor.getInt(offset + 10), // smsNotice
                        cursor.getInt(offset + 11), // weChat
                        cursor.getInt(offset + 12), // qq
                        cursor.getInt(offset + 13), // kakaoTalk
                        cursor.getInt(offset + 14), // facebook
                        cursor.getInt(offset + 15), // twittere
                        cursor.getInt(offset + 16), // whatsApp
                        cursor.getInt(offset + 17), // linkedIn
                        cursor.getInt(offset + 18), // Instagram
                        cursor.getInt(offset + 19), // Zalo
                        cursor.getInt(offset + 20), // Messenger
                        cursor.getInt(offset + 21), // heartRateMonitor
                        cursor.getInt(offset + 22), // otherPush
                        cursor.getInt(offset + 23), // handsUpScreenOn
                        cursor.getInt(offset + 24), // heartRateLoopMonitor
                        cursor.getInt(offset + 25), // heartRateMonitorIntervalTime
                        cursor.getShort(offset + 26) != 0 // isUploaded
                );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitDeviceSettings entity, int offset) {
        // Refills an existing object in place from the same column positions the constructing
        // readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkype(cursor.getInt(offset + 1));
        entity.setLine(cursor.getInt(offset + 2));
        entity.setLongTimeSit(cursor.getInt(offset + 3));
        // Any nonzero stored value becomes true.
        entity.setEnableLongTimeSit(cursor.getShort(offset + 4) != 0);
        entity.setLongTimeDrinkWater(cursor.getInt(offset + 5));
        entity.setEnableDrinkWater(cursor.getShort(offset + 6) != 0);
        // Only the id and the two text columns are checked for NULL; the other columns are NOT
        // NULL in the table.
        entity.setRemindDrinkTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLongSitTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCallNotice(cursor.getInt(offset + 9));
        entity.setSmsNotice(cursor.getInt(offset + 10));
        entity.setWeChat(cursor.getInt(offset + 11));
        entity.setQq(cursor.getInt(offset + 12));
        entity.setKakaoTalk(cursor.getInt(offset + 13));
        entity.setFacebook(cursor.getInt(offset + 14));
        entity.setTwittere(cursor.getInt(offset + 15));
        entity.setWhatsApp(cursor.getInt(offset + 16));
        entity.setLinkedIn(cursor.getInt(offset + 17));
        entity.setInstagram(cursor.getInt(offset + 18));
        entity.setZalo(cursor.getInt(offset + 19));
        entity.setMessenger(cursor.getInt(offset + 20));
        entity.setHeartRateMonitor(cursor.getInt(offset + 21));
        entity.setOtherPush(cursor.getInt(offset + 22));
        entity.setHandsUpScreenOn(cursor.getInt(offset + 23));
        entity.setHeartRateLoopMonitor(cursor.getInt(offset + 24));
        entity.setHeartRateMonitorIntervalTime(cursor.getInt(offset + 25));
        // Last column, at offset plus 26.
        entity.setIsUploaded(cursor.getShort(offset + 26) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitDeviceSettings entity, long rowId) {
        // Stores the id SQLite gave the new row, so an object inserted with a null id can
        // afterwards be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitDeviceSettings entity) {
        if (entity != null) {
            // Returns null both for a null entity and for an entity whose id is still null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitDeviceSettings entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true on every call. The entity has a setter for each column, which the second
        // readEntity and updateKeyAfterInsert use.
        return true;
    }

}
