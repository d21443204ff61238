package com.valrenor.freefit.db;

import static org.junit.Assert.assertEquals;

import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
