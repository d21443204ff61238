package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.payment.google.GoogleOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOOGLE_ORDER_BEAN".
 */
public class GoogleOrderBeanDao extends AbstractDao<GoogleOrderBean, Long> {

    public static final String TABLENAME = "GOOGLE_ORDER_BEAN";

    /**
     * Properties of entity GoogleOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PurchaseToken = new Property(1, String.class, "purchaseToken", false, "PURCHASE_TOKEN");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property OrderId = new Property(3, int.class, "orderId", false, "ORDER_ID");
        public final static Property BackgroundId = new Property(4, int.class, "backgroundId", false, "BACKGROUND_ID");
        public final static Property GoogleOrderId = new Property(5, String.class, "googleOrderId", false, "GOOGLE_ORDER_ID");
        public final static Property PurchaseTime = new Property(6, long.class, "purchaseTime", false, "PURCHASE_TIME");
        public final static Property IsAcknowledged = new Property(7, boolean.class, "isAcknowledged", false, "IS_ACKNOWLEDGED");
        public final static Property IsUploaded = new Property(8, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public GoogleOrderBeanDao(DaoConfig config) {
        super(config);
    }

    public GoogleOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOOGLE_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PURCHASE_TOKEN\" TEXT ," + // 1: purchaseToken
                "\"PRODUCT_ID\" TEXT ," + // 2: productId
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 3: orderId
                "\"BACKGROUND_ID\" INTEGER NOT NULL ," + // 4: backgroundId
                "\"GOOGLE_ORDER_ID\" TEXT ," + // 5: googleOrderId
                "\"PURCHASE_TIME\" INTEGER NOT NULL ," + // 6: purchaseTime
                "\"IS_ACKNOWLEDGED\" INTEGER NOT NULL ," + // 7: isAcknowledged
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 8: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOGLE_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoogleOrderBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getPurchaseToken();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getProductId();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        stmt.bindLong(4, entity.getOrderId());
        stmt.bindLong(5, entity.getBackgroundId());
        String v6 = entity.getGoogleOrderId();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getPurchaseTime());
        stmt.bindLong(8, entity.getIsAcknowledged() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoogleOrderBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getPurchaseToken();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getProductId();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        stmt.bindLong(4, entity.getOrderId());
        stmt.bindLong(5, entity.getBackgroundId());
        String v6 = entity.getGoogleOrderId();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getPurchaseTime());
        stmt.bindLong(8, entity.getIsAcknowledged() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoogleOrderBean readEntity(Cursor cursor, int offset) {
        GoogleOrderBean entity = new GoogleOrderBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // purchaseToken,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId,
                cursor.getInt(offset + 3), // orderId,
                cursor.getInt(offset + 4), // backgroundId,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // googleOrderId,
                cursor.getLong(offset + 6), // purchaseTime,
                cursor.getShort(offset + 7) != 0, // isAcknowledged,
                cursor.getShort(offset + 8) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoogleOrderBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPurchaseToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderId(cursor.getInt(offset + 3));
        entity.setBackgroundId(cursor.getInt(offset + 4));
        entity.setGoogleOrderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPurchaseTime(cursor.getLong(offset + 6));
        entity.setIsAcknowledged(cursor.getShort(offset + 7) != 0);
        entity.setIsUploaded(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(GoogleOrderBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoogleOrderBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoogleOrderBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
