package com.valrenor.freefit.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.adapter.TopItemViewAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.TopItemBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab writes the newest heart-rate reading in the database into its heart-rate card. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void inline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void heartCardShowsNewestReading() {
        FreeFitHeartBean old = heart(64, 1_000L, "08:00");
        FreeFitHeartBean newest = heart(77, 2_000L, "09:00");
        DBManager.INSTANCE.getMFreeFitHeartBeanManager().insertOrReplace(old);
        DBManager.INSTANCE.getMFreeFitHeartBeanManager().insertOrReplace(newest);

        MainActivity activity = screens.open(MainActivity.class).get();
        // MainActivity reopens on the tab last chosen, so the home tab is chosen here.
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = activity.findViewById(R.id.rvTopic);
        TopItemViewAdapter adapter = (TopItemViewAdapter) cards.getAdapter();
        TopItemBean heartCard = null;
        for (TopItemBean card : adapter.getData()) if (card.getTopicId() == 2) heartCard = card;
        assertEquals("77", heartCard.getTopicContent());
        assertEquals("09:00", heartCard.getDate());
    }

    private static FreeFitHeartBean heart(int bpm, long time, String timeStr) {
        FreeFitHeartBean bean = new FreeFitHeartBean();
        bean.setHeart(bpm);
        bean.setTimeMillis(time);
        bean.setTimeStr(timeStr);
        return bean;
    }
}
