package com.valrenor.freefit.module.zwsvibe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** With earbuds bound, MainActivity opens on the earbuds' home tab. */
@RunWith(RobolectricTestRunner.class)
public class EqFragmentTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        FirBluetoothManager.getInstance().removeAll();
    }

    @Test
    public void theHomeTabShowsTheStoredNoiseMode() throws Exception {
        BackendServer.local().useForApp();
        App.state = 0;
        StandInWatch earbuds = new StandInWatch("C0:11:22:33:55:04", "FF Buds");
        WatchOverShadows.connect(earbuds);
        Hawk.put("DEVICE", earbuds.address);
        Hawk.put("is_support_ienjoy", true);
        Hawk.put("is_support_anc", true);
        Hawk.put("ZWSVIBE_ANC_INDEX", 2);

        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ShadowLooper.idleMainLooper();

        RadioGroup modes = main.get().findViewById(R.id.zwsvibe_anc_rg);
        assertTrue(modes.isShown());
        assertEquals(R.id.zwsvibe_anc_transparency_rb, modes.getCheckedRadioButtonId());
    }
}
