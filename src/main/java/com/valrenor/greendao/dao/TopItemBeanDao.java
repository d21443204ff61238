package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.TopItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOP_ITEM_BEAN".
 */
public class TopItemBeanDao extends AbstractDao<TopItemBean, Long> {

    public static final String TABLENAME = "TOP_ITEM_BEAN";

    /**
     * Properties of entity TopItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, int.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicString = new Property(2, String.class, "topicString", false, "TOPIC_STRING");
        public final static Property TopImageId = new Property(3, int.class, "topImageId", false, "TOP_IMAGE_ID");
        public final static Property TopicContent = new Property(4, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property TopicUnit = new Property(6, String.class, "topicUnit", false, "TOPIC_UNIT");
    }


    public TopItemBeanDao(DaoConfig config) {
        super(config);
    }

    public TopItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_ITEM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 1: topicId
                "\"TOPIC_STRING\" TEXT ," + // 2: topicString
                "\"TOP_IMAGE_ID\" INTEGER NOT NULL ," + // 3: topImageId
                "\"TOPIC_CONTENT\" TEXT ," + // 4: topicContent
                "\"DATE\" TEXT ," + // 5: date
                "\"TOPIC_UNIT\" TEXT);"); // 6: topicUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopItemBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getTopicId());
        String v3 = entity.getTopicString();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        stmt.bindLong(4, entity.getTopImageId());
        String v5 = entity.getTopicContent();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getDate();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTopicUnit();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopItemBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getTopicId());
        String v3 = entity.getTopicString();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        stmt.bindLong(4, entity.getTopImageId());
        String v5 = entity.getTopicContent();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getDate();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTopicUnit();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopItemBean readEntity(Cursor cursor, int offset) {
        TopItemBean entity = new TopItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // topicId,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // topicString,
                cursor.getInt(offset + 3), // topImageId,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicContent,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // topicUnit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.getInt(offset + 1));
        entity.setTopicString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTopImageId(cursor.getInt(offset + 3));
        entity.setTopicContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTopicUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TopItemBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopItemBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopItemBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
