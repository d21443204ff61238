package com.valrenor.freefit.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.adapter.TopItemViewAdapter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.module.home.activity.EditTopicActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home tab writes the newest heart-rate, blood-oxygen and blood-pressure readings in the database into their cards. */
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

        TopItemBean heartCard = homeCards().get(2);
        assertEquals("77", heartCard.getTopicContent());
        assertEquals("09:00", heartCard.getDate());
    }

    /** A sync stores records from several threads, so the newer reading can have the lower id. */
    @Test
    public void oxygenAndPressureCardsShowNewestReadingNotHighestId() {
        DBManager.INSTANCE.getMFreeFitBloodOxygenManager().insertOrReplace(oxygen(1L, 98, 2_000L));
        DBManager.INSTANCE.getMFreeFitBloodOxygenManager().insertOrReplace(oxygen(2L, 97, 1_000L));
        DBManager.INSTANCE.getMFreeFitBloodPressureManager().insertOrReplace(pressure(1L, 124, 81, 2_000L));
        DBManager.INSTANCE.getMFreeFitBloodPressureManager().insertOrReplace(pressure(2L, 118, 76, 1_000L));

        Map<Integer, TopItemBean> cards = homeCards();
        assertEquals("98", cards.get(5).getTopicContent());
        assertEquals("124/81", cards.get(6).getTopicContent());
    }

    /** The topic editor opened from the home tab saves a ticked ECG row with the other topics, and opens with it ticked again. */
    @Test
    public void anEcgTopicTickedInTheEditorIsSavedAndOpensTicked() {
        MainActivity home = screens.open(MainActivity.class).get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvEditTopic).performClick();
        EditTopicActivity editor = screens.open(EditTopicActivity.class, shadowOf(home).getNextStartedActivity()).get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.rlECGRecording).performClick();
        editor.findViewById(R.id.save).performClick();

        Intent saved = shadowOf(editor).getResultIntent();
        List<Integer> topicIds = new ArrayList<>();
        for (TopItemBean topic : DBManager.INSTANCE.getMTopItemBeanManager().loadAll()) topicIds.add(topic.getTopicId());
        assertTrue(topicIds.contains(8));

        EditTopicActivity again = screens.open(EditTopicActivity.class, new Intent(home, EditTopicActivity.class).putExtras(saved)).get();
        assertTrue(((CheckBox) again.findViewById(R.id.cbECGRecording)).isChecked());
    }

    /** The home tab's cards by topic id, once it has loaded. */
    private Map<Integer, TopItemBean> homeCards() {
        MainActivity activity = screens.open(MainActivity.class).get();
        // MainActivity reopens on the tab last chosen, so the home tab is chosen here.
        ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = activity.findViewById(R.id.rvTopic);
        TopItemViewAdapter adapter = (TopItemViewAdapter) cards.getAdapter();
        Map<Integer, TopItemBean> byId = new HashMap<>();
        for (TopItemBean card : adapter.getData()) byId.put(card.getTopicId(), card);
        return byId;
    }

    private static FreeFitBloodOxygenBean oxygen(long id, int percent, long time) {
        FreeFitBloodOxygenBean bean = new FreeFitBloodOxygenBean();
        bean.setId(id);
        bean.setBloodOxygen(percent);
        bean.setStartTimeInMillis(time);
        return bean;
    }

    private static FreeFitBloodPressure pressure(long id, int systolic, int diastolic, long time) {
        FreeFitBloodPressure bean = new FreeFitBloodPressure();
        bean.setId(id);
        bean.setSystolicPressure(systolic);
        bean.setDiastolicPressure(diastolic);
        bean.setStartTimeInMillis(time);
        return bean;
    }

    private static FreeFitHeartBean heart(int bpm, long time, String timeStr) {
        FreeFitHeartBean bean = new FreeFitHeartBean();
        bean.setHeart(bpm);
        bean.setTimeMillis(time);
        bean.setTimeStr(timeStr);
        return bean;
    }
}
