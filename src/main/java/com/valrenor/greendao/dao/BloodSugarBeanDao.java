/*
 * Maps BloodSugarBean objects to the BLOOD_SUGAR_BEAN SQLite table through greenDAO's AbstractDao,
 * which calls these methods whenever it inserts, updates or loads a row. The schema holds an
 * autoincremented key, sixteen nullable TEXT columns in eight time and number pairs, and a NOT
 * NULL upload flag. createTable and dropTable manage the table, the two bindValues overloads write
 * an entity into statement parameters, and the readEntity and readKey methods read a cursor row
 * back. A single column order links them all: property ordinal n is bind index n+1 and cursor
 * column offset+n. Any added or moved column must therefore change in Properties, the SQL text,
 * both binders and both readers together.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.BloodSugarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the autoincremented _id column; a null key means the entity has no row id
 * assigned yet.
 */
public class BloodSugarBeanDao extends AbstractDao<BloodSugarBean, Long> {

	public static final String TABLENAME = "BLOOD_SUGAR_BEAN";

    /**
     * Properties of entity BloodSugarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
    	/**
    	 * The Java property is id, but its Property carries the column name _id. Raw SQL must
    	 * therefore say _id, while QueryBuilder conditions built from this Property resolve the
    	 * name themselves.
    	 */
    	public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	public final static Property MorningBeforeTime = new Property(1, String.class, "morningBeforeTime", false, "MORNING_BEFORE_TIME");
    	/**
    	 * Readings are stored as TEXT, so SQL comparison and ORDER BY on these columns work on
    	 * strings. For example, "10" sorts before "9".
    	 */
    	public final static Property MorningBeforeNum = new Property(2, String.class, "morningBeforeNum", false, "MORNING_BEFORE_NUM");
		public final static Property MorningEndTime = new Property(3, String.class, "morningEndTime", false, "MORNING_END_TIME");
		public final static Property MorningEndNum = new Property(4, String.class, "morningEndNum", false, "MORNING_END_NUM");
    	
    	public final static Property LunchBeforeTime = new Property(5, String.class, "lunchBeforeTime", false, "LUNCH_BEFORE_TIME");
    	public final static Property LunchBeforeNum = new Property(6, String.class, "lunchBeforeNum", false, "LUNCH_BEFORE_NUM");
    	public final static Property LunchEndTime = new Property(7, String.class, "lunchEndTime", false, "LUNCH_END_TIME");
    	public final static Property LunchEndNum = new Property(8, String.class, "lunchEndNum", false, "LUNCH_END_NUM");
    	
    	public final static Property DinnerBeforeTime = new Property(9, String.class, "dinnerBeforeTime", false, "DINNER_BEFORE_TIME");
    	public final static Property DinnerBeforeNum = new Property(10, String.class, "dinnerBeforeNum", false, "DINNER_BEFORE_NUM");
    	public final static Property DinnerEndTime = new Property(11, String.class, "dinnerEndTime", false, "DINNER_END_TIME");
    	public final static Property DinnerEndNum = new Property(12, String.class, "dinnerEndNum", false, "DINNER_END_NUM");
    	
    	public final static Property BeforeBedTime = new Property(13, String.class, "beforeBedTime", false, "BEFORE_BED_TIME");
    	public final static Property BeforeBedNum = new Property(14, String.class, "beforeBedNum", false, "BEFORE_BED_NUM");
    	
    	public final static Property BeforeDawnTime = new Property(15, String.class, "beforeDawnTime", false, "BEFORE_DAWN_TIME");
    	public final static Property BeforeDawnNum = new Property(16, String.class, "beforeDawnNum", false, "BEFORE_DAWN_NUM");

		/**
		 * A primitive boolean, so the column is NOT NULL and holds 1 or 0.
		 */
		public final static Property IsUploaded = new Property(17, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public BloodSugarBeanDao(DaoConfig config) {
        super(config);
    }

    public BloodSugarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix turns a second creation call into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, only IS_UPLOADED is NOT NULL; the sixteen TEXT columns accept NULL
        // to match the entity's nullable Strings. No index is created, so filtering on any column
        // other than _id reads through the whole table.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_SUGAR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MORNING_BEFORE_TIME\" TEXT," + // 1: morningBeforeTime
                "\"MORNING_BEFORE_NUM\" TEXT," + // 2: morningBeforeNum
				"\"MORNING_END_TIME\" TEXT," + // 3: morningEndTime
				"\"MORNING_END_NUM\" TEXT," + // 4: morningEndNum
                "\"LUNCH_BEFORE_TIME\" TEXT," + // 5: lunchBeforeTime
                "\"LUNCH_BEFORE_NUM\" TEXT," + // 6: lunchBeforeNum
                "\"LUNCH_END_TIME\" TEXT," + // 7: lunchEndTime
                "\"LUNCH_END_NUM\" TEXT," + // 8: lunchEndNum
                "\"DINNER_BEFORE_TIME\" TEXT," + // 9: dinnerBeforeTime
                "\"DINNER_BEFORE_NUM\" TEXT," + // 10: dinnerBeforeNum
                "\"DINNER_END_TIME\" TEXT," + // 11: dinnerEndTime
                "\"DINNER_END_NUM\" TEXT," + // 12: dinnerEndNum
                "\"BEFORE_BED_TIME\" TEXT," + // 13: beforeBedTime
                "\"BEFORE_BED_NUM\" TEXT," + // 14: beforeBedNum
                "\"BEFORE_DAWN_TIME\" TEXT," + // 15: beforeDawnTime
                "\"BEFORE_DAWN_NUM\" TEXT," + // 16: beforeDawnNum
				"\"IS_UPLOADED\" INTEGER NOT NULL );"); // 17: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_SUGAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodSugarBean entity) {
        // Clearing resets every parameter to NULL, so each null String skipped below is stored as
        // NULL rather than a value left over from the previous entity on this reused statement.
        stmt.clearBindings();
 
        // An unbound key parameter lets SQLite pick the next autoincrement value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String is bound only when non-null, so a null reading leaves its parameter as NULL.
        String morningBeforeTime = entity.getMorningBeforeTime();
        if (morningBeforeTime != null) {
            stmt.bindString(2, morningBeforeTime);
        }
 
        String morningBeforeNum = entity.getMorningBeforeNum();
        if (morningBeforeNum != null) {
            stmt.bindString(3, morningBeforeNum);
        }

		// morningEndTime has ordinal 3, so it binds at index 4 and must stay the fourth column in
		// the CREATE TABLE text.
		String morningEndTime = entity.getMorningEndTime();
		if (morningEndTime != null) {
			stmt.bindString(4, morningEndTime);
		}

		String morningEndNum = entity.getMorningEndNum();
		if (morningEndNum != null) {
			stmt.bindString(5, morningEndNum);
		}
 
        // The lunch pair starts at ordinal 5, giving bind indexes 6 through 9 for its four
        // columns.
        String lunchBeforeTime = entity.getLunchBeforeTime();
        if (lunchBeforeTime != null) {
            stmt.bindString(6, lunchBeforeTime);
        }
 
        String lunchBeforeNum = entity.getLunchBeforeNum();
        if (lunchBeforeNum != null) {
            stmt.bindString(7, lunchBeforeNum);
        }
 
        String lunchEndTime = entity.getLunchEndTime();
        if (lunchEndTime != null) {
            stmt.bindString(8, lunchEndTime);
        }
 
        String lunchEndNum = entity.getLunchEndNum();
        if (lunchEndNum != null) {
            stmt.bindString(9, lunchEndNum);
        }
 
        String dinnerBeforeTime = entity.getDinnerBeforeTime();
        if (dinnerBeforeTime != null) {
            stmt.bindString(10, dinnerBeforeTime);
        }
 
        String dinnerBeforeNum = entity.getDinnerBeforeNum();
        if (dinnerBeforeNum != null) {
            stmt.bindString(11, dinnerBeforeNum);
        }
 
        String dinnerEndTime = entity.getDinnerEndTime();
        if (dinnerEndTime != null) {
            stmt.bindString(12, dinnerEndTime);
        }
 
        String dinnerEndNum = entity.getDinnerEndNum();
        if (dinnerEndNum != null) {
            stmt.bindString(13, dinnerEndNum);
        }
 
        String beforeBedTime = entity.getBeforeBedTime();
        if (beforeBedTime != null) {
            stmt.bindString(14, beforeBedTime);
        }
 
        String beforeBedNum = entity.getBeforeBedNum();
        if (beforeBedNum != null) {
            stmt.bindString(15, beforeBedNum);
        }
 
        String beforeDawnTime = entity.getBeforeDawnTime();
        if (beforeDawnTime != null) {
            stmt.bindString(16, beforeDawnTime);
        }
 
        String beforeDawnNum = entity.getBeforeDawnNum();
        if (beforeDawnNum != null) {
            stmt.bindString(17, beforeDawnNum);
        }

		// isUploaded, ordinal 17, is the last parameter at index 18, so the statement carries 18
		// parameters in all. It is always bound because the column rejects NULL.
		stmt.bindLong(18, entity.getIsUploaded() ? 1L: 0L);
    }
    
    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to an index
     * or field here must be made there as well, or the two statement types would store different
     * data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodSugarBean entity) {
        // As in the other overload, clearing stops a null field from inheriting the previous
        // entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String morningBeforeTime = entity.getMorningBeforeTime();
        if (morningBeforeTime != null) {
            stmt.bindString(2, morningBeforeTime);
        }
 
        String morningBeforeNum = entity.getMorningBeforeNum();
        if (morningBeforeNum != null) {
            stmt.bindString(3, morningBeforeNum);
        }

		String morningEndTime = entity.getMorningEndTime();
		if (morningEndTime != null) {
			stmt.bindString(4, morningEndTime);
		}

		String morningEndNum = entity.getMorningEndNum();
		if (morningEndNum != null) {
			stmt.bindString(5, morningEndNum);
		}
 
        String lunchBeforeTime = entity.getLunchBeforeTime();
        if (lunchBeforeTime != null) {
            stmt.bindString(6, lunchBeforeTime);
        }
 
        String lunchBeforeNum = entity.getLunchBeforeNum();
        if (lunchBeforeNum != null) {
            stmt.bindString(7, lunchBeforeNum);
        }
 
        String lunchEndTime = entity.getLunchEndTime();
        if (lunchEndTime != null) {
            stmt.bindString(8, lunchEndTime);
        }
 
        String lunchEndNum = entity.getLunchEndNum();
        if (lunchEndNum != null) {
            stmt.bindString(9, lunchEndNum);
        }
 
        String dinnerBeforeTime = entity.getDinnerBeforeTime();
        if (dinnerBeforeTime != null) {
            stmt.bindString(10, dinnerBeforeTime);
        }
 
        String dinnerBeforeNum = entity.getDinnerBeforeNum();
        if (dinnerBeforeNum != null) {
            stmt.bindString(11, dinnerBeforeNum);
        }
 
        String dinnerEndTime = entity.getDinnerEndTime();
        if (dinnerEndTime != null) {
            stmt.bindString(12, dinnerEndTime);
        }
 
        String dinnerEndNum = entity.getDinnerEndNum();
        if (dinnerEndNum != null) {
            stmt.bindString(13, dinnerEndNum);
        }
 
        String beforeBedTime = entity.getBeforeBedTime();
        if (beforeBedTime != null) {
            stmt.bindString(14, beforeBedTime);
        }
 
        String beforeBedNum = entity.getBeforeBedNum();
        if (beforeBedNum != null) {
            stmt.bindString(15, beforeBedNum);
        }
 
        String beforeDawnTime = entity.getBeforeDawnTime();
        if (beforeDawnTime != null) {
            stmt.bindString(16, beforeDawnTime);
        }
 
        String beforeDawnNum = entity.getBeforeDawnNum();
        if (beforeDawnNum != null) {
            stmt.bindString(17, beforeDawnNum);
        }

		// Same 1 or 0 encoding as the other overload, so both statement types store identical flag
		// values.
		stmt.bindLong(18, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BloodSugarBean readEntity(Cursor cursor, int offset) {
        // The eighteen constructor arguments follow ordinal order, so column offset+n supplies
        // argument n. NULL text columns become null Strings. The flag in column offset+17 is read
        // with getShort and mapped to true for any nonzero value.
        BloodSugarBean entity = new BloodSugarBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // morningBeforeTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // morningBeforeNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // morningEndTime
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // morningEndNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lunchBeforeTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lunchBeforeNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lunchEndTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lunchEndNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dinnerBeforeTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dinnerBeforeNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dinnerEndTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dinnerEndNum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // beforeBedTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // beforeBedNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // beforeDawnTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // beforeDawnNum
			cursor.getShort(offset + 17) != 0  // isUploaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BloodSugarBean entity, int offset) {
        // Overwrites all eighteen fields of an existing instance in place, in the same column
        // order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMorningBeforeTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMorningBeforeNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setMorningEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setMorningEndNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setLunchBeforeTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLunchBeforeNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLunchEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLunchEndNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDinnerBeforeTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDinnerBeforeNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDinnerEndTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDinnerEndNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBeforeBedTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBeforeBedNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBeforeDawnTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBeforeDawnNum(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored value becomes true, matching the 1 or 0 written by bindValues.
        entity.setIsUploaded(cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BloodSugarBean entity, long rowId) {
        // Copying the new rowid into the entity makes hasKey true, so a later update or delete of
        // this object targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BloodSugarBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BloodSugarBean entity) {
        // This dereferences entity, so the argument must be non-null; it reports whether a row id
        // has been assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO write into existing instances, as the in-place readEntity and
        // updateKeyAfterInsert do.
        return true;
    }
    
}
