package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import watch.StandInWatch;

/** The manage list shows the faces the watch reports (0xE4 0x56) and deletes one from the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceManageTest {
    private BackendServer backend;
    private StandInWatch watch;
    private ActivityController<WatchFaceActivity> screen;

    @Before
    public void aWatchWithTwoFaces() throws Exception {
        watch = MeSetup.bindWatch();
        // Both installed (deletable): the list then loads once, from the second of the watch's two answers.
        watch.installedFaces.add("Classic");
        watch.installedFaces.add("Runner");
        Hawk.put("dial_type", 2);
        Hawk.put("is_support_store_dial_id", true);
        Hawk.put("hide_center_dial", true);
        backend = new BackendServer().start(0);
        backend.useForApp();
        String sizeType = FirNewDeviceConstant.DEVICE_ZK_MODE + "-2";
        backend.publishBuiltInBackground(sizeType, "Classic", new byte[]{1});
        backend.publishBuiltInBackground(sizeType, "Runner", new byte[]{2});
    }

    @After
    public void close() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        backend.stop();
        BackendServer.local().useForApp();
        MeSetup.unbindWatch();
        for (String key : new String[]{"dial_type", "is_support_store_dial_id", "hide_center_dial",
                "not_support_delete_ids", "is_support_delete_ids"}) Hawk.delete(key);
    }

    @Test
    public void theWatchsFacesAreListedAndOneIsDeleted() throws Exception {
        screen = Robolectric.buildActivity(WatchFaceActivity.class).setup();
        RecyclerView grid = screen.get().findViewById(R.id.rvDialKindsContent);
        MeSetup.await(() -> grid.getChildCount() == 2);
        assertEquals("Classic", name(grid, 0));
        assertEquals("Runner", name(grid, 1));

        grid.getChildAt(1).findViewById(R.id.item_watch_face_delete_tv).performClick();
        assertEquals("Tip", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        MeSetup.await(() -> grid.getChildCount() == 1);
        assertEquals("Classic", name(grid, 0));
        assertEquals(java.util.Collections.singletonList("Classic"), watch.installedFaces);
    }

    private static String name(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.item_watch_face_name_tv)).getText().toString();
    }
}
