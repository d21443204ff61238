package com.valrenor.freefit.blue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.valrenor.freefit.event.EventManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import watch.StandInWatch;
import watch.WatchOverShadows;

@RunWith(RobolectricTestRunner.class)
public class EarbudsOverSppTest {
    private final LinkedBlockingQueue<byte[]> eqReplies = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEq(EventManager.OnZwsvibeEqData event) {
        eqReplies.add(event.getData());
    }

    @After
    public void hangUp() {
        EventBus.getDefault().unregister(this);
        ConnectBlueDevice.disconnectBtBlue();
    }

    @Test
    public void anEqSettingGoesOverSppAndTheEarbudsConfirmIt() throws Exception {
        StandInWatch earbuds = new StandInWatch("C0:11:22:33:55:01", "FF Buds");
        BluetoothDevice device = WatchOverShadows.switchOn(earbuds);
        CountDownLatch connected = new CountDownLatch(1);
        ConnectBlueDevice.connectBtBlue(null, device, code -> {
            if (code == 0) connected.countDown();
        });
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        Field socket = ConnectBlueDevice.class.getDeclaredField("socket");
        socket.setAccessible(true);
        WatchOverShadows.serveSpp(earbuds, (BluetoothSocket) socket.get(null));
        EventBus.getDefault().register(this);

        byte[] eq = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        SendDataUtil.setEq(3, eq);

        byte[] reply = eqReplies.poll(5, TimeUnit.SECONDS);
        assertEquals(17, reply.length);
        assertEquals((byte) 0xFB, reply[0]);
        assertEquals(0x02, reply[2]);
        assertEquals(3, reply[4]);
        assertArrayEquals(eq, Arrays.copyOfRange(reply, 5, 15));
    }
}
