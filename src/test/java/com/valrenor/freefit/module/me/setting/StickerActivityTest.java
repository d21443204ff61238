package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import phone.Screen;
import watch.StandInWatch;

/** From the earphones' device tab, the Stickers row lists the watch's stickers, and the one tapped goes to the watch. */
@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        MeSetup.unbindWatch();
        Hawk.delete("is_support_ienjoy");
        SPUtils.setDevicePlateFirmware("");
    }

    @Test
    public void aStickerChosenOnTheListReachesTheWatch() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        App.state = 0;
        StandInWatch watch = MeSetup.bindWatch();
        Hawk.put("is_support_ienjoy", true);
        // The project code the watch's function list stored at its last sync, and carries again at
        // this connection's sync (its byte 3).
        SPUtils.setDevicePlateFirmware("41");
        watch.functions[2] = 41;
        server.publishSticker("41", "Cat", new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        int dog = server.publishSticker("41", "Dog", new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        server.publishSticker("42", "Other watch", new byte[]{'G', 'I', 'F', '8', '9', 'a'});

        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ViewPager pager = main.get().findViewById(R.id.viewPager);
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar)).selectTab(pager.getAdapter().getCount() - 2);
        ShadowLooper.idleMainLooper();
        main.get().findViewById(R.id.tvSticker).performClick();
        StickerActivity stickers = screens.open(main.get(), StickerActivity.class);
        RecyclerView list = stickers.findViewById(R.id.recyclerView);
        Screen.await(() -> list.getAdapter().getItemCount() == 2);
        Screen.row(list, 1).performClick();
        Screen.await(() -> watch.sticker == dog);
        assertEquals("Dog", ((TextView) stickers.findViewById(R.id.stickerSelectTv)).getText().toString());
    }
}
