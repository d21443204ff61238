package com.valrenor.freefit.module.me;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;

import java.util.function.BooleanSupplier;

import phone.Screen;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** The stand-in watch as the Me screens find it, bound as the app's device, and waiting on the app. */
public final class MeSetup {
    private MeSetup() {
    }

    /** The stand-in watch connected and bound as the app's device ("DEVICE"), as the Me screens find it. */
    public static StandInWatch bindWatch() throws Exception {
        StandInWatch watch = new StandInWatch("C0:11:22:33:44:77", "FF Watch");
        WatchOverShadows.connect(watch);
        Hawk.put("DEVICE", watch.address);
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
        return watch;
    }

    public static void unbindWatch() {
        FirBluetoothManager.getInstance().removeAll();
    }

    /** Runs the main looper until done holds, for at most 10 s, its clock moving with real time ({@link Screen#await}). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        Screen.await(done, 10);
    }

    /** As {@link #await(BooleanSupplier)}, for at most the given seconds. */
    public static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        Screen.await(done, seconds);
    }

    /** The last frame the watch received that starts with these bytes, or null. */
    public static byte[] lastFrame(StandInWatch watch, int... head) {
        byte[] found = null;
        for (byte[] frame : watch.received) {
            boolean match = frame.length >= head.length;
            for (int i = 0; match && i < head.length; i++) match = (frame[i] & 0xFF) == head[i];
            if (match) found = frame;
        }
        return found;
    }
}
