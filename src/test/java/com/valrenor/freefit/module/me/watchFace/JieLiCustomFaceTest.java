package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.bean.DialCustomBean;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.jl.JlDialCustomFragment;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watch.StandInWatch;

/** On a JieLi watch the watch-face center's custom tab asks the watch for its screen and lists the backgrounds that fit it. */
@RunWith(RobolectricTestRunner.class)
public class JieLiCustomFaceTest {
    @Rule
    public final Screens screens = new Screens();

    private BackendServer backend;

    @After
    public void close() throws Exception {
        if (backend != null) backend.stop();
        BackendServer.local().useForApp();
        MeSetup.unbindWatch();
        Hawk.delete("dial_type");
        Hawk.delete("DEVICE_MODE");
    }

    @Test
    public void theCustomTabListsTheBackgroundsOfTheWatchsScreen() throws Exception {
        backend = new BackendServer().start(0);
        backend.useForApp();
        backend.publishCustomBackground("6-3", "Dunes", new byte[]{1, 2, 3});
        StandInWatch watch = MeSetup.bindWatch();
        watch.dial[4] = 3;
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        // The watch is taken for a JieLi one; the app last knew another dial type.
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
        Hawk.put("dial_type", 2);

        WatchFaceCenterActivity center = screens.open(WatchFaceCenterActivity.class).get();
        TabLayout tabs = center.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JlDialCustomFragment tab = null;
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof JlDialCustomFragment) tab = (JlDialCustomFragment) f;
        }
        RecyclerView grid = tab.requireView().findViewById(R.id.rvDialCustomContent);
        MeSetup.await(() -> grid.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DialCustomBean, ?> shown = (BaseQuickAdapter<DialCustomBean, ?>) grid.getAdapter();
        assertEquals("Dunes", shown.getData().get(0).getPo().getBackgroundName());
        assertEquals(3, (int) Hawk.get("dial_type", 0));
    }
}
