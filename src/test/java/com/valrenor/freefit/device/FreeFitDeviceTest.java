package com.valrenor.freefit.device;

import static com.valrenor.freefit.module.me.MeSetup.lastFrame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.me.syncphone.ContactModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import watch.StandInWatch;
import watch.WatchOverShadows;

@RunWith(RobolectricTestRunner.class)
public class FreeFitDeviceTest {
    private StandInWatch watch;
    private FreeFitDevice device;
    private final List<FreeFitSportBean> sport = new ArrayList<>();

    @Subscribe
    public void onRealTimeSport(EventManager.OnRealTimeSport event) {
        sport.add(event.getFreeFitSportBean());
    }

    @Before
    public void connectTheWatch() throws Exception {
        watch = new StandInWatch("C0:11:22:33:44:66", "FF Watch");
        device = WatchOverShadows.connect(watch);
    }

    @After
    public void forgetTheWatch() {
        EventBus.getDefault().unregister(this);
        FirBluetoothManager.getInstance().removeAll();
    }

    @Test
    public void aSyncReplyLandsInTheDatabase() {
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.HOUR_OF_DAY, 10);
        hour.set(Calendar.MINUTE, 0);
        watch.holdSteps(hour.getTimeInMillis(), 1234, 56, 789);

        device.querySportData(hour.getTimeInMillis());
        shadowOf(Looper.getMainLooper()).idle();

        List<FreeFitStepsBean> rows = DBManager.INSTANCE.getMFreeFitStepsBeanManager().abstractDao().loadAll();
        assertEquals(2, rows.size());
        for (FreeFitStepsBean row : rows) {
            assertEquals(1234, (int) row.getSteps());
        }
    }

    @Test
    public void aDialPushGoesOnAtTheAckAndResendsAtTheNack() {
        watch.garbledDialPackets = 1;
        byte[] face = new byte[300];
        for (int i = 0; i < face.length; i++) face[i] = (byte) i;

        device.sendClockDialToDeviceByArray(face, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(watch.dialDone);
        assertEquals(3, watch.dialPackets.size());
        assertEquals(0, watch.garbledDialPackets);
    }

    @Test
    public void theScreenSettingsFrameCarriesTheFiveSettings() {
        device.startUpdateUI(2, 1, new byte[]{0x00, (byte) 0xAA}, 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new byte[]{(byte) 0x98, 'Q', 2, 1, 0x00, (byte) 0xAA, 3},
                watch.received.get(watch.received.size() - 1));
    }

    @Test
    public void aRealTimeSportFrameReadsItsBytesUnsigned() {
        EventBus.getDefault().register(this);
        // heart rate 150, steps 0x01 0x90 = 400
        device.onDataChanged(new BluetoothDeviceData(new byte[]{(byte) 0x83, 2, (byte) 150, 0x01, (byte) 0x90}, StandInWatch.NOTIFY));

        assertEquals(150, sport.get(0).getHeartRate());
        assertEquals(400, sport.get(0).getSteps());
    }

    @Test
    public void theFindPhoneRingGivesTheAudioModeBack() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
        AudioManager audio = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
        byte[] ring = {0x53, 0x01}, stop = {0x53, 0x00};

        device.onDataChanged(new BluetoothDeviceData(ring, StandInWatch.NOTIFY));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        device.onDataChanged(new BluetoothDeviceData(ring, StandInWatch.NOTIFY));
        device.onDataChanged(new BluetoothDeviceData(stop, StandInWatch.NOTIFY));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void aSyncedSportRecordIsSavedWhenANewQueryComesBeforeThePoolWrites() throws Exception {
        // The pool is busy until the new query has cleared the list.
        CountDownLatch busy = new CountDownLatch(1);
        ExecutorService pool = Executors.newSingleThreadExecutor();
        pool.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        device.fixedThreadPool = pool;
        // First packet of group 1: start 1,700,000,000 s, type 1, 1800 s, heart rates, 120 kcal.
        device.onDataChanged(new BluetoothDeviceData(new byte[]{(byte) 0x9B, 0, 1, 1, 0x65, 0x53, (byte) 0xF1, 0x00,
                1, 0, 0, 0x07, 0x08, 100, 80, (byte) 140, 0, 120}, StandInWatch.NOTIFY));
        device.onDataChanged(new BluetoothDeviceData(new byte[]{(byte) 0x9B, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, StandInWatch.NOTIFY));

        device.queryHistorySportData();
        busy.countDown();
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));

        List<FreeFitSportRecord> rows = DBManager.INSTANCE.getMFreeFitSportRecordManager().abstractDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(1_700_000_000_000L, (long) rows.get(0).getStartTime());
    }

    @Test
    public void theWatchRemindersStayOffWhenSwitchedOff() {
        Hawk.put("DEVICE_PERIOD_NOTICE_SWITCH", false);
        device.womenHealthByJL();
        shadowOf(Looper.getMainLooper()).idle();

        // bytes 8-10: the period, ovulation and reminder switches
        assertArrayEquals(new byte[]{0, 0, 0}, Arrays.copyOfRange(lastFrame(watch, 0x09), 8, 11));
    }

    @Test
    public void aNumberWithDotsReachesTheWatchAsItsDigits() {
        device.syncPhone(Collections.singletonList(new ContactModel("Dora", "555.123.4567")));
        device.syncPhoneByZk(Collections.singletonList(new ContactModel("Dora", "555.123.4567")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 0x9A: the length, then the digits; 0x2A: the digits, then 0xFF
        assertArrayEquals(new byte[]{10, 5, 5, 5, 1, 2, 3, 4, 5, 6, 7, 0}, Arrays.copyOfRange(lastFrame(watch, 0x9A, 2, 0, 1), 4, 16));
        assertArrayEquals(new byte[]{5, 5, 5, 1, 2, 3, 4, 5, 6, 7, -1}, Arrays.copyOfRange(lastFrame(watch, 0x2A, 2, 0, 1), 4, 15));
    }
}
