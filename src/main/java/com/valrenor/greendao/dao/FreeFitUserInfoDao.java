package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitUserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_USER_INFO".
 */
public class FreeFitUserInfoDao extends AbstractDao<FreeFitUserInfo, Long> {

    public static final String TABLENAME = "FREE_FIT_USER_INFO";

    /**
     * Properties of entity FreeFitUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadImageUrl = new Property(2, String.class, "headImageUrl", false, "HEAD_IMAGE_URL");
        public final static Property Signature = new Property(3, String.class, "signature", false, "SIGNATURE");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(7, Float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(8, Float.class, "weight", false, "WEIGHT");
        public final static Property StepWidth = new Property(9, Float.class, "stepWidth", false, "STEP_WIDTH");
        public final static Property StepGoal = new Property(10, int.class, "stepGoal", false, "STEP_GOAL");
        public final static Property SkinColor = new Property(11, String.class, "skinColor", false, "SKIN_COLOR");
        public final static Property SleepGoal = new Property(12, int.class, "sleepGoal", false, "SLEEP_GOAL");
        public final static Property WeightGoal = new Property(13, double.class, "weightGoal", false, "WEIGHT_GOAL");
        public final static Property UserId = new Property(14, long.class, "userId", false, "USER_ID");
        public final static Property IsUploaded = new Property(15, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitUserInfoDao(DaoConfig config) {
        super(config);
    }

    public FreeFitUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NICK_NAME\" TEXT ," + // 1: nickName
                "\"HEAD_IMAGE_URL\" TEXT ," + // 2: headImageUrl
                "\"SIGNATURE\" TEXT ," + // 3: signature
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"BIRTHDAY\" TEXT ," + // 6: birthday
                "\"HEIGHT\" REAL," + // 7: height
                "\"WEIGHT\" REAL," + // 8: weight
                "\"STEP_WIDTH\" REAL," + // 9: stepWidth
                "\"STEP_GOAL\" INTEGER NOT NULL ," + // 10: stepGoal
                "\"SKIN_COLOR\" TEXT ," + // 11: skinColor
                "\"SLEEP_GOAL\" INTEGER NOT NULL ," + // 12: sleepGoal
                "\"WEIGHT_GOAL\" REAL NOT NULL ," + // 13: weightGoal
                "\"USER_ID\" INTEGER NOT NULL ," + // 14: userId
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 15: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitUserInfo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getNickName();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getHeadImageUrl();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getSignature();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());
        String v7 = entity.getBirthday();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Float v8 = entity.getHeight();
        if (v8 != null) {
            stmt.bindDouble(8, v8);
        }
        Float v9 = entity.getWeight();
        if (v9 != null) {
            stmt.bindDouble(9, v9);
        }
        Float v10 = entity.getStepWidth();
        if (v10 != null) {
            stmt.bindDouble(10, v10);
        }
        stmt.bindLong(11, entity.getStepGoal());
        String v12 = entity.getSkinColor();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        stmt.bindLong(13, entity.getSleepGoal());
        stmt.bindDouble(14, entity.getWeightGoal());
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitUserInfo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getNickName();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getHeadImageUrl();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getSignature();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());
        String v7 = entity.getBirthday();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Float v8 = entity.getHeight();
        if (v8 != null) {
            stmt.bindDouble(8, v8);
        }
        Float v9 = entity.getWeight();
        if (v9 != null) {
            stmt.bindDouble(9, v9);
        }
        Float v10 = entity.getStepWidth();
        if (v10 != null) {
            stmt.bindDouble(10, v10);
        }
        stmt.bindLong(11, entity.getStepGoal());
        String v12 = entity.getSkinColor();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        stmt.bindLong(13, entity.getSleepGoal());
        stmt.bindDouble(14, entity.getWeightGoal());
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitUserInfo readEntity(Cursor cursor, int offset) {
        FreeFitUserInfo entity = new FreeFitUserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headImageUrl,
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // signature,
                cursor.getInt(offset + 4), // sex,
                cursor.getInt(offset + 5), // age,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday,
                cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // height,
                cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // weight,
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // stepWidth,
                cursor.getInt(offset + 10), // stepGoal,
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // skinColor,
                cursor.getInt(offset + 12), // sleepGoal,
                cursor.getDouble(offset + 13), // weightGoal,
                cursor.getLong(offset + 14), // userId,
                cursor.getShort(offset + 15) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitUserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeight(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setWeight(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setStepWidth(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setStepGoal(cursor.getInt(offset + 10));
        entity.setSkinColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSleepGoal(cursor.getInt(offset + 12));
        entity.setWeightGoal(cursor.getDouble(offset + 13));
        entity.setUserId(cursor.getLong(offset + 14));
        entity.setIsUploaded(cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitUserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitUserInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitUserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
