/*
 * Maps FreeFitHealthBean objects to rows of the FREE_FIT_HEALTH_BEAN SQLite table, using hooks
 * that greenDAO's AbstractDao calls for every insert, query and update. The Properties ordinals,
 * the column order in createTable, the bind indexes and the cursor offsets all follow one layout:
 * column n is Property n, statement parameter n+1 and cursor index offset+n. When saving, data
 * goes from the entity through bindValues into a statement. When loading, it goes from a cursor
 * through readEntity into an entity, and after an insert updateKeyAfterInsert copies the new row
 * id back. createTable must run before the DAO is used, and adding or moving a column means
 * editing all of these places together.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitHealthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_HEALTH_BEAN".
 */
public class FreeFitHealthBeanDao extends AbstractDao<FreeFitHealthBean, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable; if only one is
     * renamed, queries built from TABLENAME point at a table that does not exist.
     */
    public static final String TABLENAME = "FREE_FIT_HEALTH_BEAN";

    /**
     * Properties of entity FreeFitHealthBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; Id is the only primary key, mapped to "_id", and its ordinal 0 is why readKey
         * reads offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstDay = new Property(1, String.class, "firstDay", false, "FIRST_DAY");
        public final static Property EndDay = new Property(2, String.class, "endDay", false, "END_DAY");
        /**
         * PeriodLength and PeriodCycle use int.class rather than a boxed type, so they can never
         * be null; the table declares them NOT NULL and bindValues binds them without a null
         * check.
         */
        public final static Property PeriodLength = new Property(3, int.class, "periodLength", false, "PERIOD_LENGTH");
        public final static Property PeriodCycle = new Property(4, int.class, "periodCycle", false, "PERIOD_CYCLE");
        public final static Property Ovulation = new Property(5, String.class, "ovulation", false, "OVULATION");
        public final static Property Yiyun = new Property(6, String.class, "yiyun", false, "YIYUN");
        public final static Property Period = new Property(7, String.class, "period", false, "PERIOD");
        public final static Property Year = new Property(8, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(9, String.class, "month", false, "MONTH");
        public final static Property Blood = new Property(10, String.class, "blood", false, "BLOOD");
        public final static Property KeenlyFeel = new Property(11, String.class, "keenlyFeel", false, "KEENLY_FEEL");
        public final static Property Mood = new Property(12, String.class, "mood", false, "MOOD");
        public final static Property HealthStatus = new Property(13, String.class, "healthStatus", false, "HEALTH_STATUS");
    }


    /**
     * This constructor takes only the config and attaches no DaoSession; the two-argument
     * constructor below is the one that links the DAO to a session.
     */
    public FreeFitHealthBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitHealthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true builds "CREATE TABLE IF NOT EXISTS \"FREE_FIT_HEALTH_BEAN\"
        // (...", which does nothing if the table already exists; false makes SQLite raise an error
        // in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite choose
        // the next id; only the two int columns are NOT NULL, and every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_HEALTH_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIRST_DAY\" TEXT," + // 1: firstDay
                "\"END_DAY\" TEXT," + // 2: endDay
                "\"PERIOD_LENGTH\" INTEGER NOT NULL ," + // 3: periodLength
                "\"PERIOD_CYCLE\" INTEGER NOT NULL ," + // 4: periodCycle
                "\"OVULATION\" TEXT," + // 5: ovulation
                "\"YIYUN\" TEXT," + // 6: yiyun
                "\"PERIOD\" TEXT," + // 7: period
                "\"YEAR\" TEXT," + // 8: year
                "\"MONTH\" TEXT," + // 9: month
                "\"BLOOD\" TEXT," + // 10: blood
                "\"KEENLY_FEEL\" TEXT," + // 11: keenlyFeel
                "\"MOOD\" TEXT," + // 12: mood
                "\"HEALTH_STATUS\" TEXT);"); // 13: healthStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true the
        // statement is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_HEALTH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitHealthBean entity) {
        // The statement is reused across entities, so clearing it first makes every parameter
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, which inserts NULL into _id and lets SQLite assign the key;
        // updateKeyAfterInsert then stores that key on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The bind index is the Property ordinal plus one because statement parameters start at 1;
        // firstDay has ordinal 1 and binds at 2, and each nullable string below follows the same
        // skip-if-null pattern.
        String firstDay = entity.getFirstDay();
        if (firstDay != null) {
            stmt.bindString(2, firstDay);
        }

        String endDay = entity.getEndDay();
        if (endDay != null) {
            stmt.bindString(3, endDay);
        }
        // The int getters are bound without a null check and widened to long; for example, a
        // periodLength of 5 binds as 5L in parameter 4.
        stmt.bindLong(4, entity.getPeriodLength());
        stmt.bindLong(5, entity.getPeriodCycle());

        String ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindString(6, ovulation);
        }

        String yiyun = entity.getYiyun();
        if (yiyun != null) {
            stmt.bindString(7, yiyun);
        }

        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(8, period);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(10, month);
        }

        String blood = entity.getBlood();
        if (blood != null) {
            stmt.bindString(11, blood);
        }

        String keenlyFeel = entity.getKeenlyFeel();
        if (keenlyFeel != null) {
            stmt.bindString(12, keenlyFeel);
        }

        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(13, mood);
        }

        String healthStatus = entity.getHealthStatus();
        if (healthStatus != null) {
            stmt.bindString(14, healthStatus);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on Android's own
     * SQLiteStatement; both overloads must keep the same indexes and null handling, or rows
     * written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitHealthBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String firstDay = entity.getFirstDay();
        if (firstDay != null) {
            stmt.bindString(2, firstDay);
        }

        String endDay = entity.getEndDay();
        if (endDay != null) {
            stmt.bindString(3, endDay);
        }
        stmt.bindLong(4, entity.getPeriodLength());
        stmt.bindLong(5, entity.getPeriodCycle());

        String ovulation = entity.getOvulation();
        if (ovulation != null) {
            stmt.bindString(6, ovulation);
        }

        String yiyun = entity.getYiyun();
        if (yiyun != null) {
            stmt.bindString(7, yiyun);
        }

        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(8, period);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(10, month);
        }

        String blood = entity.getBlood();
        if (blood != null) {
            stmt.bindString(11, blood);
        }

        String keenlyFeel = entity.getKeenlyFeel();
        if (keenlyFeel != null) {
            stmt.bindString(12, keenlyFeel);
        }

        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(13, mood);
        }

        String healthStatus = entity.getHealthStatus();
        if (healthStatus != null) {
            stmt.bindString(14, healthStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose row begins with other columns; a
        // NULL _id returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FreeFitHealthBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through its all-fields constructor, so the arguments must follow the
        // constructor's parameter order as well as the column order; NULL text columns become
        // null, while the int columns are read directly because NOT NULL guarantees them a value.
        FreeFitHealthBean entity = new FreeFitHealthBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstDay
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endDay
                cursor.getInt(offset + 3), // periodLength
                cursor.getInt(offset + 4), // periodCycle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ovulation
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // yiyun
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // period
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // year
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // month
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // blood
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // keenlyFeel
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mood
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // healthStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FreeFitHealthBean entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor form above, so
        // any change to the field order must be made in both methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndDay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPeriodLength(cursor.getInt(offset + 3));
        entity.setPeriodCycle(cursor.getInt(offset + 4));
        entity.setOvulation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYiyun(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPeriod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYear(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMonth(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBlood(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKeenlyFeel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMood(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHealthStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * rowId is the SQLite row id from the insert, and with an INTEGER PRIMARY KEY it equals _id;
     * for example, rowId 42 sets id 42 and returns 42 as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(FreeFitHealthBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing, and a bean that was never inserted also
     * gives null because its id is null.
     */
    @Override
    public Long getKey(FreeFitHealthBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so callers must pass a non-null bean; false
     * means the bean has no id yet.
     */
    @Override
    public boolean hasKey(FreeFitHealthBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao the bean may be changed in place, which
     * updateKeyAfterInsert and the three-argument readEntity both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
