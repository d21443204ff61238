package com.valrenor.freefit.db;

import static org.junit.Assert.assertEquals;

import com.valrenor.freefit.db.helper.MyOpenHelper;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.ifly.bean.AiRecordBean;
import com.valrenor.greendao.dao.DaoMaster;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The database App opens at start, through the table managers. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void profileIsStoredAndReplacedByKey() {
        FreeFitUserInfo user = new FreeFitUserInfo();
        user.setUserId(1L);
        user.setNickName("Ann");
        user.setHeight(165f);
        DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(user);
        user.setNickName("Anne");
        DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(user);

        List<FreeFitUserInfo> users = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder()
                .where(FreeFitUserInfoDao.Properties.UserId.eq(1)).list();
        assertEquals(1, users.size());
        assertEquals("Anne", users.get(0).getNickName());
        assertEquals(165f, users.get(0).getHeight(), 0f);
    }

    @Test
    public void aiRecordsOutliveASchemaUpgrade() {
        MyOpenHelper helper = new MyOpenHelper(RuntimeEnvironment.getApplication(), "upgrade.db", null);
        Database db = helper.getWritableDb();
        AiRecordBean record = new AiRecordBean();
        record.setContent("Hello");
        new DaoMaster(db).newSession().getAiRecordBeanDao().insert(record);

        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        List<AiRecordBean> kept = new DaoMaster(db).newSession().getAiRecordBeanDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("Hello", kept.get(0).getContent());
        helper.close();
    }
}
