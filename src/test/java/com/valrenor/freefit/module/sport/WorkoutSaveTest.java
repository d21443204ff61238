package com.valrenor.freefit.module.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valrenor.freefit.R;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.event.EventManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A workout with the watch's live data, stopped from the dialog, is saved as a sport record. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutSaveTest {

    @Before
    public void inline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void stoppedWorkoutIsSaved() {
        SportBean walking = new SportBean(RuntimeEnvironment.getApplication().getString(R.string.sport_walking),
                R.mipmap.sports_type_1, (byte) 3, true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InMotionActivity.class)
                .putExtra(InMotionActivity.SPORT_BEAN, walking);
        InMotionActivity activity = Robolectric.buildActivity(InMotionActivity.class, start).setup().get();

        // 600 s, 1500 steps and 12000/10 = 1200 m from the watch
        EventBus.getDefault().post(new EventManager.OnFreeFitRealTimeDataPart1Bean(
                new FreeFitRealTimeDataPart1Bean(3, 600, 110, 80, 1500, 12000)));
        activity.showChoiceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<FreeFitSportRecord> records = DBManager.INSTANCE.getMFreeFitSportRecordManager().loadAll();
        assertEquals(1, records.size());
        assertEquals(600L, records.get(0).getDuringTime());
        assertEquals(1500, records.get(0).getSteps());
    }
}
